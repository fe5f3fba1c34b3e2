// Stand-in for FML's mod loading, from neoforge.mods.toml on.
package net.neoforged.fml;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.slf4j.LoggerFactory;

public class ModLoader {
    private static final ClassLoader LOADER = ModLoader.class.getClassLoader();

    /** Constructs each mod of the toml with its mod bus and registers its subscribers for the dist; then registration and setup. */
    public static List<ModContainer> load(Dist dist) {
        try {
            URI toml = LOADER.getResource("META-INF/neoforge.mods.toml").toURI();
            List<Class<?>> classes = classesBeside(Path.of(toml).getParent().getParent());
            List<ModContainer> mods = new ArrayList<>();
            for (String table : Files.readString(Path.of(toml)).split("\n(?=\\[)")) {
                Matcher id = Pattern.compile("(?m)^modId\\s*=\\s*\"(.+)\"").matcher(table);
                if (!table.startsWith("[[mods]]") || !id.find()) continue;
                String modId = id.group(1);
                Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                        .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class found for mod id " + modId));
                ModContainer mod = new ModContainer(modId, BusBuilder.builder().markerType(IModBusEvent.class).build());
                Component.loadLanguage(modId);
                // Needs a public constructor taking exactly an IEventBus and a ModContainer; FML
                // also accepts other parameter sets, such as none or one with Dist.
                modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(mod.getEventBus(), mod);
                for (Class<?> c : classes) {
                    EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
                    // An empty modid matches no mod here, so that class is never registered; FML
                    // takes the id of the mod being loaded instead.
                    if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(dist)) NeoForge.EVENT_BUS.register(c);
                }
                mods.add(mod);
                LoggerFactory.getLogger(ModLoader.class).info("Loaded {} ({}) on {}", modId, modClass.getName(), dist);
            }
            BuiltInRegistries.REGISTRIES.forEach(registry -> postAll(mods, () -> new RegisterEvent(registry)));
            postAll(mods, FMLCommonSetupEvent::new);
            return mods;
        } catch (Exception e) {
            throw new IllegalStateException("Failed to load mods: " + e.getMessage(), e);
        }
    }

    /** Loads the mods and goes on as the game does: the creative tabs are built, then the server starts. */
    public static List<ModContainer> launch(Dist dist) {
        List<ModContainer> mods = load(dist);
        for (CreativeModeTab tab : CreativeModeTabs.allTabs()) {
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
            ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab));
            postAll(mods, () -> new BuildCreativeModeTabContentsEvent(tab, key));
        }
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
        return mods;
    }

    private static void postAll(List<ModContainer> mods, Supplier<? extends Event> event) {
        mods.forEach(mod -> mod.getEventBus().post(event.get()));
    }

    /** The classes of the folder that holds the mods.toml, loaded without initialising them. */
    private static List<Class<?>> classesBeside(Path root) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString().replace('/', '.');
                if (name.endsWith(".class")) classes.add(Class.forName(name.substring(0, name.length() - 6), false, LOADER));
            }
        }
        return classes;
    }
}
