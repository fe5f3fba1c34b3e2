/*
 * Behaves exactly like BaseAppleItem, except that isFoil returns true for every stack, so the item
 * always shows the enchantment glint.
 */
package com.galvavia.moreapples.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Consumable;

public class EnchantedAppleItem extends BaseAppleItem {
    public EnchantedAppleItem(Properties properties, FoodProperties food, Consumable consumable) {
        super(properties, food, consumable);
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return true;
    }
}
