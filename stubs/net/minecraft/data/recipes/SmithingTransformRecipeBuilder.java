// Stand-in for Minecraft's SmithingTransformRecipeBuilder.
package net.minecraft.data.recipes;

import java.util.Map;
import net.minecraft.advancements.Criterion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

public class SmithingTransformRecipeBuilder extends RecipeBuilder {
    private final Map<String, Object> recipe;

    private SmithingTransformRecipeBuilder(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
        super(category, result);
        recipe = json("type", "minecraft:smithing_transform", "template", template.toJson(), "base", base.toJson(), "addition", addition.toJson(), "result", resultJson());
    }

    public static SmithingTransformRecipeBuilder smithing(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
        return new SmithingTransformRecipeBuilder(template, base, addition, category, result);
    }

    public SmithingTransformRecipeBuilder unlocks(String name, Criterion criterion) {
        unlockedBy(name, criterion);
        return this;
    }

    protected Map<String, Object> toJson() { return recipe; }
}
