// Stand-in for Minecraft's RecipeProvider; its Runner writes the saved recipes as JSON.
package net.minecraft.data.recipes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider {
    protected final RecipeOutput output;

    protected RecipeProvider(HolderLookup.Provider registries, RecipeOutput output) { this.output = output; }

    protected abstract void buildRecipes();

    protected ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) { return ShapedRecipeBuilder.shaped(category, result); }

    protected Criterion has(ItemLike item) {
        return new Criterion("minecraft:inventory_changed", Map.of("items", List.of(Map.of("items", Ingredient.of(item).toJson()))));
    }

    protected static String getHasName(ItemLike item) { return "has_" + getItemName(item); }

    protected static String getItemName(ItemLike item) { return BuiltInRegistries.ITEM.getKey(item.asItem()).path(); }

    public abstract static class Runner implements DataProvider {
        private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
        private final PackOutput packOutput;
        private final CompletableFuture<HolderLookup.Provider> registries;

        protected Runner(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> registries) {
            this.packOutput = packOutput;
            this.registries = registries;
        }

        protected abstract RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output);

        public final CompletableFuture<?> run() {
            // A recipe id saved twice overwrites its file here, where Minecraft's runner throws on
            // duplicates.
            return registries.thenAccept(lookup -> createRecipeProvider(lookup, (key, recipe, advancementId, advancement) -> {
                write(key.identifier(), "recipe", recipe.toJson());
                write(advancementId, "advancement", advancement);
            }).buildRecipes());
        }

        private void write(Identifier id, String kind, Object json) {
            Path path = packOutput.getOutputFolder().resolve("data/" + id.namespace() + "/" + kind + "/" + id.path() + ".json");
            try {
                Files.createDirectories(path.getParent());
                // Writes each file straight to disk, with none of the hash cache Minecraft's
                // providers use to skip unchanged output.
                Files.writeString(path, GSON.toJson(json));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
