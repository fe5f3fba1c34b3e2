package com.galvavia.moreapples.item;

import com.galvavia.moreapples.effect.ModEffects;

import java.util.Arrays;
import java.util.function.Function;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    /**
     * Must stay above the item fields, because static fields initialise in order and every
     * registerApple call uses ITEMS.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("moreapples");

    /**
     * Shared by every apple: 4 hunger points and a 1.2 modifier give 4 × 1.2 × 2 = 9.6 saturation.
     * alwaysEdible allows eating with a full hunger bar.
     */
    private static final FoodProperties GOLDEN_APPLE_FOOD = new FoodProperties.Builder()
            .nutrition(4)
            .saturationModifier(1.2F)
            .alwaysEdible()
            .build();

    /**
     * Starts from the default food consumable and adds one consume effect that applies all given
     * effects together. With no arguments, the list is empty and nothing extra is applied.
     */
    private static Consumable consumableWithEffects(MobEffectInstance... effects) {
        return Consumables.defaultFood()
                .onConsume(new ApplyStatusEffectsConsumeEffect(Arrays.asList(effects)))
                .build();
    }

    /**
     * The register supplies the Item.Properties the factory receives. The returned DeferredItem
     * resolves only after registration.
     */
    private static DeferredItem<Item> registerApple(String name, Function<Item.Properties, Item> factory) {
        return ITEMS.registerItem(name, factory);
    }

    // ==================== Curse ====================
    public static final DeferredItem<Item> BLACK_APPLE = registerApple("black_apple", props ->
            new BaseAppleItem(props, GOLDEN_APPLE_FOOD,
            consumableWithEffects(
                    new MobEffectInstance(ModEffects.BAD_APPLE, 1200, 0),
                    new MobEffectInstance(MobEffects.POISON, 60, 0)
            )));

    /**
     * Amplifier 1 means Bad Apple II for 60 s and Poison II for 5 s. getRenderLevel maps amplifier
     * 1 to 2.
     */
    public static final DeferredItem<Item> ENCHANTED_BLACK_APPLE = registerApple("enchanted_black_apple", props ->
            new EnchantedAppleItem(props, GOLDEN_APPLE_FOOD,
            consumableWithEffects(
                    new MobEffectInstance(ModEffects.BAD_APPLE, 1200, 1),
                    new MobEffectInstance(MobEffects.POISON, 100, 1)
            )));

    // ==================== Everyday foods ====================
    public static final DeferredItem<Item> IRON_APPLE = registerApple("iron_apple", props ->
            new BaseAppleItem(props, GOLDEN_APPLE_FOOD,
            consumableWithEffects(
                    new MobEffectInstance(MobEffects.REGENERATION, 100, 0),
                    new MobEffectInstance(MobEffects.STRENGTH, 2400, 0)
            )));

    public static final DeferredItem<Item> ENCHANTED_IRON_APPLE = registerApple("enchanted_iron_apple", props ->
            new EnchantedAppleItem(props, GOLDEN_APPLE_FOOD,
            consumableWithEffects(
                    new MobEffectInstance(MobEffects.REGENERATION, 200, 0),
                    new MobEffectInstance(MobEffects.STRENGTH, 3600, 1)
            )));

    public static final DeferredItem<Item> COPPER_APPLE = registerApple("copper_apple", props ->
            new BaseAppleItem(props, GOLDEN_APPLE_FOOD,
            consumableWithEffects(
                    new MobEffectInstance(ModEffects.LIGHTNING_ATTRACTION, 3600, 0),
                    new MobEffectInstance(MobEffects.SATURATION, 20, 0)
            )));

    /**
     * Amplifier 1 doubles the strike chance to 0.4 for 6000 ticks (5 min), and adds Regeneration.
     */
    public static final DeferredItem<Item> ENCHANTED_COPPER_APPLE = registerApple("enchanted_copper_apple", props ->
            new EnchantedAppleItem(props, GOLDEN_APPLE_FOOD,
            consumableWithEffects(
                    new MobEffectInstance(ModEffects.LIGHTNING_ATTRACTION, 6000, 1),
                    new MobEffectInstance(MobEffects.REGENERATION, 100, 0),
                    new MobEffectInstance(MobEffects.SATURATION, 20, 0)
            )));

    // ==================== Special foods ====================
    public static final DeferredItem<Item> DIAMOND_APPLE = registerApple("diamond_apple", props ->
            new BaseAppleItem(props, GOLDEN_APPLE_FOOD,
            consumableWithEffects(
                    new MobEffectInstance(MobEffects.ABSORPTION, 2400, 1),
                    new MobEffectInstance(MobEffects.REGENERATION, 200, 1),
                    new MobEffectInstance(ModEffects.ORE_VISION, 3600, 1)
            )));

    /**
     * Ore Vision amplifier 4 gives getScanRadius 5 × 5 = 25 blocks, against 10 for the plain
     * diamond apple's amplifier 1. This is also the smithing base for the enchanted netherite
     * apple.
     */
    public static final DeferredItem<Item> ENCHANTED_DIAMOND_APPLE = registerApple("enchanted_diamond_apple", props ->
            new EnchantedAppleItem(props, GOLDEN_APPLE_FOOD,
            consumableWithEffects(
                    new MobEffectInstance(MobEffects.ABSORPTION, 3600, 4),
                    new MobEffectInstance(MobEffects.REGENERATION, 600, 1),
                    new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 6000, 0),
                    new MobEffectInstance(MobEffects.RESISTANCE, 6000, 1),
                    new MobEffectInstance(ModEffects.ORE_VISION, 6000, 4)
            )));

    public static final DeferredItem<Item> EMERALD_APPLE = registerApple("emerald_apple", props ->
            new BaseAppleItem(props, GOLDEN_APPLE_FOOD,
            consumableWithEffects(
                    new MobEffectInstance(MobEffects.ABSORPTION, 2400, 1),
                    new MobEffectInstance(MobEffects.REGENERATION, 200, 1),
                    new MobEffectInstance(MobEffects.HERO_OF_THE_VILLAGE, 12000, 0)
            )));

    /**
     * Keeps the plain emerald apple's Absorption and Regeneration, raises Hero of the Village to
     * level III, and adds 5 minutes of Water Breathing.
     */
    public static final DeferredItem<Item> ENCHANTED_EMERALD_APPLE = registerApple("enchanted_emerald_apple", props ->
            new EnchantedAppleItem(props, GOLDEN_APPLE_FOOD,
            consumableWithEffects(
                    new MobEffectInstance(MobEffects.ABSORPTION, 2400, 1),
                    new MobEffectInstance(MobEffects.REGENERATION, 200, 1),
                    new MobEffectInstance(MobEffects.WATER_BREATHING, 6000, 0),
                    new MobEffectInstance(MobEffects.HERO_OF_THE_VILLAGE, 12000, 2)
            )));

    /**
     * No shaped recipe makes this apple; ModRecipeProvider upgrades a diamond apple with a
     * netherite ingot. Its Fire Resistance runs 24000 ticks, which is 20 minutes.
     */
    public static final DeferredItem<Item> NETHERITE_APPLE = registerApple("netherite_apple", props ->
            new BaseAppleItem(props, GOLDEN_APPLE_FOOD,
            consumableWithEffects(
                    new MobEffectInstance(MobEffects.ABSORPTION, 3600, 5),
                    new MobEffectInstance(MobEffects.REGENERATION, 1200, 2),
                    new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 24000, 0),
                    new MobEffectInstance(MobEffects.RESISTANCE, 9600, 1),
                    new MobEffectInstance(MobEffects.STRENGTH, 6000, 2),
                    new MobEffectInstance(MobEffects.SATURATION, 1200, 0),
                    new MobEffectInstance(MobEffects.LUCK, 12000, 0),
                    new MobEffectInstance(MobEffects.SPEED, 12000, 0),
                    new MobEffectInstance(ModEffects.INSTANT_KILL, 6000, 0)
            )));

    /**
     * Raises the netherite apple's levels, for example Absorption VII and Instant Kill amplifier
     * 1, while Resistance IV lasts 6000 ticks instead of 9600.
     */
    public static final DeferredItem<Item> ENCHANTED_NETHERITE_APPLE = registerApple("enchanted_netherite_apple", props ->
            new EnchantedAppleItem(props, GOLDEN_APPLE_FOOD,
            consumableWithEffects(
                    new MobEffectInstance(MobEffects.ABSORPTION, 6000, 6),
                    new MobEffectInstance(MobEffects.REGENERATION, 1200, 2),
                    new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 24000, 0),
                    new MobEffectInstance(MobEffects.RESISTANCE, 6000, 3),
                    new MobEffectInstance(MobEffects.STRENGTH, 6000, 4),
                    new MobEffectInstance(MobEffects.SATURATION, 1200, 0),
                    new MobEffectInstance(MobEffects.LUCK, 12000, 0),
                    new MobEffectInstance(MobEffects.SPEED, 12000, 0),
                    new MobEffectInstance(ModEffects.INSTANT_KILL, 6000, 1)
            )));
}
