// Stand-in for Minecraft's ServerLevel, whose tick posts EntityTickEvent.Pre before each entity's.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    /**
     * Ticks entities only; the game's tick also runs chunks and weather.
     */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity)).isCanceled()) entity.tick();
        }
    }
}
