// Stand-in for Minecraft's ShapedRecipeBuilder.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends RecipeBuilder {
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, String> key = new LinkedHashMap<>();

    private ShapedRecipeBuilder(RecipeCategory category, ItemLike result) { super(category, result); }

    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) { return new ShapedRecipeBuilder(category, result); }

    public ShapedRecipeBuilder pattern(String row) {
        rows.add(row);
        return this;
    }

    /**
     * A redefined symbol replaces its ingredient here; Minecraft's builder throws instead.
     */
    public ShapedRecipeBuilder define(Character symbol, ItemLike item) {
        key.put(symbol, Ingredient.of(item).toJson());
        return this;
    }

    protected Map<String, Object> toJson() {
        return json("type", "minecraft:crafting_shaped", "category", "misc", "key", key, "pattern", rows, "result", resultJson());
    }
}
