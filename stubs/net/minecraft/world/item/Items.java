// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Items {
    public static final Item APPLE = register("apple");
    public static final Item ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple");
    public static final Item GOLD_BLOCK = register("gold_block");
    public static final Item COAL = register("coal");
    public static final Item COAL_BLOCK = register("coal_block");
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item IRON_BLOCK = register("iron_block");
    public static final Item COPPER_INGOT = register("copper_ingot");
    public static final Item COPPER_BLOCK = register("copper_block");
    public static final Item DIAMOND = register("diamond");
    public static final Item DIAMOND_BLOCK = register("diamond_block");
    public static final Item EMERALD = register("emerald");
    public static final Item EMERALD_BLOCK = register("emerald_block");
    public static final Item NETHERITE_INGOT = register("netherite_ingot");
    public static final Item NETHERITE_BLOCK = register("netherite_block");
    public static final Item NETHERITE_UPGRADE_SMITHING_TEMPLATE = register("netherite_upgrade_smithing_template");

    /**
     * Every item is registered without food or other properties, unlike Minecraft's apples.
     */
    private static Item register(String name) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return BuiltInRegistries.ITEM.register(id, new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id)))).value();
    }
}
