// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.function.Function;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(Function<Level, T> factory) {
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = new EntityType<>(LightningBolt::new);

    /**
     * No feature check here; Minecraft's returns null for a disabled type.
     */
    public T create(Level level, EntitySpawnReason reason) { return factory.apply(level); }
}
