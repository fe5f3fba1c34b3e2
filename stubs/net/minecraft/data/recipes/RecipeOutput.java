// Stand-in for Minecraft's RecipeOutput.
package net.minecraft.data.recipes;

import java.util.Map;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.Recipe;

public interface RecipeOutput {
    void accept(ResourceKey<Recipe<?>> key, Recipe<?> recipe, Identifier advancementId, Map<String, Object> advancement);
}
