// Stand-in for NeoForge's client data run.
package net.neoforged.neoforge.data.loading;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import org.slf4j.LoggerFactory;

public class DatagenModLoader {
    /** Usage: DatagenModLoader OUTPUT_FOLDER */
    public static void main(String[] args) {
        run(ModLoader.load(Dist.CLIENT), Path.of(args[0]));
    }

    public static void run(List<ModContainer> mods, Path folder) {
        for (ModContainer mod : mods) {
            // The lookup is empty, unlike NeoForge's, which holds the game's registries.
            var event = new GatherDataEvent.Client(new PackOutput(folder), CompletableFuture.completedFuture(new HolderLookup.Provider() { }));
            for (DataProvider provider : mod.getEventBus().post(event).providers) {
                provider.run().join();
                LoggerFactory.getLogger(DatagenModLoader.class).info("{} written to {}", provider.getName(), folder);
            }
        }
    }
}
