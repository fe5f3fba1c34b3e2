/*
 * Generates the mod's recipe files during data generation. The data generator constructs the
 * nested Runner, which builds a ModRecipeProvider bound to the registry lookup and recipe output.
 * That provider's buildRecipes then writes every recipe. Eleven shaped recipes share one
 * ring-around-an-apple layout through the shapedApple overloads, and two smithing recipes turn
 * diamond apples into netherite apples. Each recipe is saved under a moreapples key from
 * recipeKey, so recipe names must not repeat.
 */
package com.galvavia.moreapples.datagen;

import com.galvavia.moreapples.item.ModItems;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.SmithingTransformRecipeBuilder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;

public class ModRecipeProvider extends RecipeProvider {

    protected ModRecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        super(registries, output);
    }

    /**
     * Each builder's save call hands its recipe to output, so nothing is returned. The ModItems
     * get() calls resolve registered items, so the items must already be registered when this
     * runs.
     */
    @Override
    protected void buildRecipes() {
        // Enchanted golden apple: 8 gold blocks around an apple.
        shapedApple(Items.ENCHANTED_GOLDEN_APPLE, Items.GOLD_BLOCK,
                "enchanted_golden_apple");

        // Each apple: a ring of 8 of its material around an apple.
        shapedApple(ModItems.BLACK_APPLE.get(), Items.COAL);
        // The plain apple of each material takes the ingot or gem, and its enchanted form takes
        // that material's block.
        shapedApple(ModItems.ENCHANTED_BLACK_APPLE.get(), Items.COAL_BLOCK);
        shapedApple(ModItems.IRON_APPLE.get(), Items.IRON_INGOT);
        shapedApple(ModItems.ENCHANTED_IRON_APPLE.get(), Items.IRON_BLOCK);
        shapedApple(ModItems.COPPER_APPLE.get(), Items.COPPER_INGOT);
        shapedApple(ModItems.ENCHANTED_COPPER_APPLE.get(), Items.COPPER_BLOCK);
        shapedApple(ModItems.DIAMOND_APPLE.get(), Items.DIAMOND);
        shapedApple(ModItems.ENCHANTED_DIAMOND_APPLE.get(), Items.DIAMOND_BLOCK);
        shapedApple(ModItems.EMERALD_APPLE.get(), Items.EMERALD);
        shapedApple(ModItems.ENCHANTED_EMERALD_APPLE.get(), Items.EMERALD_BLOCK);

        // Netherite apples are upgraded from the matching diamond apple at a smithing table.
        SmithingTransformRecipeBuilder.smithing(
                        Ingredient.of(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE),
                        Ingredient.of(ModItems.DIAMOND_APPLE.get()),
                        Ingredient.of(Items.NETHERITE_INGOT),
                        RecipeCategory.FOOD,
                        ModItems.NETHERITE_APPLE.get())
                .unlocks("has_netherite_ingot", has(Items.NETHERITE_INGOT))
                .save(output, recipeKey("netherite_apple_smithing"));

        // Mirrors the first smithing recipe, but upgrades the enchanted diamond apple with a
        // netherite block, and unlocks once a netherite block is held.
        SmithingTransformRecipeBuilder.smithing(
                        Ingredient.of(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE),
                        Ingredient.of(ModItems.ENCHANTED_DIAMOND_APPLE.get()),
                        Ingredient.of(Items.NETHERITE_BLOCK),
                        RecipeCategory.FOOD,
                        ModItems.ENCHANTED_NETHERITE_APPLE.get())
                .unlocks("has_netherite_block", has(Items.NETHERITE_BLOCK))
                .save(output, recipeKey("enchanted_netherite_apple_smithing"));
    }

    /**
     * Names the recipe after the result's registry path, so the diamond apple recipe becomes
     * moreapples:diamond_apple.
     */
    private void shapedApple(ItemLike result, ItemLike ring) {
        shapedApple(result, ring, getItemName(result));
    }

    /**
     * '#' fills the eight outer cells with ring and 'A' puts an apple in the centre. The recipe
     * unlocks once the player holds a ring item.
     */
    private void shapedApple(ItemLike result, ItemLike ring, String name) {
        shaped(RecipeCategory.FOOD, result)
                .pattern("###")
                .pattern("#A#")
                .pattern("###")
                .define('#', ring)
                .define('A', Items.APPLE)
                .unlockedBy(getHasName(ring), has(ring))
                .save(output, recipeKey(name));
    }

    /**
     * For example, "netherite_apple_smithing" becomes moreapples:netherite_apple_smithing.
     */
    private static ResourceKey<Recipe<?>> recipeKey(String name) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("moreapples", name));
    }

    /**
     * The base Runner waits for the registry lookup, then calls createRecipeProvider for a
     * provider that fills the output.
     */
    public static class Runner extends RecipeProvider.Runner {
        public Runner(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
            super(output, registries);
        }

        @Override
        protected RecipeProvider createRecipeProvider(HolderLookup.Provider registries,
                                                      RecipeOutput output) {
            return new ModRecipeProvider(registries, output);
        }

        @Override
        public String getName() {
            return "More Apples Recipes";
        }
    }
}
