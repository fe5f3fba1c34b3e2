package com.galvavia.moreapples;

import com.galvavia.moreapples.datagen.ModRecipeProvider;
import com.galvavia.moreapples.effect.ModEffects;
import com.galvavia.moreapples.item.ModItems;
import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

// The value here should match an entry in the META-INF/neoforge.mods.toml file
@Mod(MoreApples.MODID)
public class MoreApples {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "moreapples";

    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();

    // Create a Deferred Register to hold CreativeModeTabs which will all be registered under the "moreapples" namespace
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    // Creates a creative tab with the id "moreapples:moreapples_tab" for the mod's apples, that is placed after the food and drinks tab
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MORE_APPLES_TAB = CREATIVE_MODE_TABS.register("moreapples_tab", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.moreapples")) // The language key for the title of your CreativeModeTab
            .withTabsBefore(CreativeModeTabs.FOOD_AND_DRINKS)
            .icon(() -> ModItems.ENCHANTED_DIAMOND_APPLE.get().getDefaultInstance())
            .displayItems((parameters, output) -> {
                // Add vanilla enchanted golden apple
                output.accept(Items.ENCHANTED_GOLDEN_APPLE);
                // Add black apples
                output.accept(ModItems.BLACK_APPLE.get());
                // Every enchanted apple follows its plain form. The order here is the order in the
                // tab.
                output.accept(ModItems.ENCHANTED_BLACK_APPLE.get());
                // Add ore apples
                output.accept(ModItems.IRON_APPLE.get());
                // The same apples are also listed in addCreative. A new apple needs an entry in
                // both places to show up in both tabs.
                output.accept(ModItems.ENCHANTED_IRON_APPLE.get());
                output.accept(ModItems.COPPER_APPLE.get());
                output.accept(ModItems.ENCHANTED_COPPER_APPLE.get());
                output.accept(ModItems.DIAMOND_APPLE.get());
                output.accept(ModItems.ENCHANTED_DIAMOND_APPLE.get());
                output.accept(ModItems.EMERALD_APPLE.get());
                output.accept(ModItems.ENCHANTED_EMERALD_APPLE.get());
                output.accept(ModItems.NETHERITE_APPLE.get());
                output.accept(ModItems.ENCHANTED_NETHERITE_APPLE.get());
            }).build());

    // The constructor for the mod class is the first code that is run when your mod is loaded.
    // FML will recognize some parameter types like IEventBus or ModContainer and pass them in automatically.
    public MoreApples(IEventBus modEventBus, ModContainer modContainer) {
        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Register the Deferred Register to the mod event bus so tabs get registered
        CREATIVE_MODE_TABS.register(modEventBus);

        // Register ModEffects
        ModEffects.EFFECTS.register(modEventBus);

        // Register ModItems
        ModItems.ITEMS.register(modEventBus);

        // Register ourselves for server and other game events we are interested in.
        // Note that this is necessary if and only if we want *this* class (MoreApples) to respond directly to events.
        // Do not add this line if there are no @SubscribeEvent-annotated functions in this class, like onServerStarting() below.
        NeoForge.EVENT_BUS.register(this);

        // Register EffectEvents for server-side effect logic
        NeoForge.EVENT_BUS.register(new EffectEvents());

        // Register the items to a creative tab
        modEventBus.addListener(this::addCreative);

        // Data generation runs the recipe provider, so the recipes ship with the mod
        modEventBus.addListener(GatherDataEvent.Client.class, event -> event.createProvider(ModRecipeProvider.Runner::new));
    }

    /**
     * This runs once on the mod bus after registration and only logs.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        // Some common setup code
        LOGGER.info("MoreApples: Common setup complete");
    }

    // Add the mod's apples to the food and drinks tab
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // ResourceKey instances are interned, so an identity comparison reliably matches the
        // vanilla food and drinks tab.
        if (event.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS) {
            // Black apples
            event.accept(ModItems.BLACK_APPLE);
            event.accept(ModItems.ENCHANTED_BLACK_APPLE);
            // Ore apples
            event.accept(ModItems.IRON_APPLE);
            event.accept(ModItems.ENCHANTED_IRON_APPLE);
            event.accept(ModItems.COPPER_APPLE);
            event.accept(ModItems.ENCHANTED_COPPER_APPLE);
            event.accept(ModItems.DIAMOND_APPLE);
            event.accept(ModItems.ENCHANTED_DIAMOND_APPLE);
            event.accept(ModItems.EMERALD_APPLE);
            event.accept(ModItems.ENCHANTED_EMERALD_APPLE);
            event.accept(ModItems.NETHERITE_APPLE);
            // Keep this list in the same order as the mod tab's displayItems so both tabs show the
            // apples the same way.
            event.accept(ModItems.ENCHANTED_NETHERITE_APPLE);
        }
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // Do something when the server starts
        LOGGER.info("MoreApples: Server starting");
    }
}
