// Stand-in for Minecraft's BuiltInRegistries, in RegisterEvent order.
package net.minecraft.core.registries;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    public static final Registry<MobEffect> MOB_EFFECT = new Registry<>(Registries.MOB_EFFECT);
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.CREATIVE_MODE_TAB);
    /**
     * Only three registries, unlike the game's BuiltInRegistries, which holds many more.
     */
    public static final List<Registry<?>> REGISTRIES = List.of(MOB_EFFECT, ITEM, CREATIVE_MODE_TAB);
}
