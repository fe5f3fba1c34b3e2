// Stand-in for Minecraft's Ingredient.
package net.minecraft.world.item.crafting;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;

/**
 * Holds one item; Minecraft's Ingredient holds a set of items.
 */
public record Ingredient(ItemLike item) {
    public static Ingredient of(ItemLike item) { return new Ingredient(item); }

    public String toJson() { return BuiltInRegistries.ITEM.getKey(item.asItem()).toString(); }
}
