// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.Objects;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    private final Properties properties;

    public Item(Properties properties) {
        Objects.requireNonNull(properties.id, "Item id not set");
        this.properties = properties;
    }

    public Item asItem() { return this; }

    public ItemStack getDefaultInstance() { return new ItemStack(this); }

    /**
     * Always false here; Minecraft's shows the glint for enchanted stacks.
     */
    public boolean isFoil(ItemStack stack) { return false; }

    /**
     * Never takes an item from the stack, unlike Minecraft's, which consumes one.
     */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        FoodProperties food = properties.food;
        if (food != null && entity instanceof Player player) {
            if (!player.canEat(food.canAlwaysEat())) return stack;
            player.eat(food);
        }
        if (properties.consumable != null && !level.isClientSide()) {
            properties.consumable.onConsumeEffects().forEach(effect -> effect.apply(level, stack, entity));
        }
        return stack;
    }

    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public static class Properties {
        private ResourceKey<Item> id;
        private FoodProperties food;
        private Consumable consumable;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties food(FoodProperties food, Consumable consumable) {
            this.food = food;
            this.consumable = consumable;
            return this;
        }
    }
}
