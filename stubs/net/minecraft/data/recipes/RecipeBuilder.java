// Stand-in for Minecraft's RecipeBuilder.
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.advancements.Criterion;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeBuilder {
    private final RecipeCategory category;
    private final ItemLike result;
    private final Map<String, Object> criteria = new LinkedHashMap<>();

    protected RecipeBuilder(RecipeCategory category, ItemLike result) {
        this.category = category;
        this.result = result;
    }

    public RecipeBuilder unlockedBy(String name, Criterion criterion) {
        criteria.put(name, criterion);
        return this;
    }

    protected abstract Map<String, Object> toJson();

    protected static Map<String, Object> json(Object... keysAndValues) {
        Map<String, Object> json = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) json.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return json;
    }

    protected Map<String, Object> resultJson() { return json("count", 1, "id", Ingredient.of(result).toJson()); }

    /**
     * Saves even with no unlockedBy criteria; Minecraft's builders throw when none was given.
     */
    public void save(RecipeOutput output, ResourceKey<Recipe<?>> key) {
        Identifier id = key.identifier();
        Map<String, Object> all = json("has_the_recipe", new Criterion("minecraft:recipe_unlocked", json("recipe", id.toString())));
        all.putAll(criteria);
        output.accept(key, this::toJson, Identifier.fromNamespaceAndPath(id.namespace(), "recipes/" + category.getFolderName() + "/" + id.path()),
                json("parent", "minecraft:recipes/root", "criteria", all, "requirements", List.of(all.keySet()), "rewards", json("recipes", List.of(id.toString()))));
    }
}
