// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

/**
 * No count or components here.
 */
public record ItemStack(Item getItem) {
    public ItemStack(ItemLike item) { this(item.asItem()); }

    public boolean isFoil() { return getItem.isFoil(this); }

    @Override
    public String toString() { return getItem.toString(); }
}
