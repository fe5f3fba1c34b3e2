/*
 * Extends Item so an apple can be built with its food and consumable components attached in one
 * call. The second constructor keeps the properties unchanged.
 */
package com.galvavia.moreapples.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.Consumable;

/**
 * Base class for every More Apples food item.
 */
public class BaseAppleItem extends Item {
    public BaseAppleItem(Properties properties, FoodProperties food, Consumable consumable) {
        super(properties.food(food, consumable));
    }

    public BaseAppleItem(Properties properties) {
        super(properties);
    }
}
