/*
 * Checks the mod on a client. A one-time launch first records what reading an item before loading
 * gives, then loads the mod for the whole class. Before each test the shared Minecraft singleton
 * leaves its world, posting LoggingOut, and joins a fresh client level and player, so effects,
 * ores and post effects don't carry over; its options and the static device's buffer list do.
 * Tests drive mc.tick() and mc.renderLevel() and inspect the draws the stub device records, the
 * post effect id and the data run's files.
 */
package com.galvavia.moreapples;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galvavia.moreapples.effect.ModEffects;
import com.galvavia.moreapples.item.ModItems;
import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.systems.RenderPass;
import com.mojang.blaze3d.systems.RenderSystem;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.data.loading.DatagenModLoader;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.opengl.GL11;

/** The mod loaded on a client: jobs 1 and 2, and 6 to 9. */
class ClientTest {
    /**
     * Must be captured before ModLoader.launch, so it is static and set in the BeforeAll step.
     */
    static String unboundRead;
    /**
     * Kept from the launch because the data run needs the loaded containers.
     */
    static List<ModContainer> mods;
    final Minecraft mc = Minecraft.getInstance();

    @BeforeAll
    static void launch() {
        unboundRead = assertThrows(NullPointerException.class, ModItems.BLACK_APPLE::get).getMessage();
        mods = ModLoader.launch(Dist.CLIENT);
    }

    @BeforeEach
    void joinWorld() {
        // Leaving first lets the mod drop the previous test's outlines and post effect, as
        // leavingTheWorldDropsOutlinesAndPostEffect checks; with no player set nothing is posted.
        mc.disconnect();
        mc.level = new Level(true);
        mc.player = new Player(mc.level);
    }

    void put(Block ore, int x, int y, int z) {
        mc.level.setBlockAndUpdate(new BlockPos(x, y, z), ore.defaultBlockState());
    }

    void give(DeferredHolder<MobEffect, MobEffect> effect, int duration, int amplifier) {
        mc.player.addEffect(new MobEffectInstance(effect, duration, amplifier));
    }

    /** The draws of one frame after the given client ticks. */
    List<RenderPass.Draw> frameAfter(int ticks) {
        for (int tick = 0; tick < ticks; tick++) mc.tick();
        // Cleared after ticking and right before the frame, because the static device otherwise
        // still holds draws from earlier frames and tests.
        RenderSystem.getDevice().draws.clear();
        mc.renderLevel();
        // Copied so the result survives the next frame clearing the device's list.
        return List.copyOf(RenderSystem.getDevice().draws);
    }

    static List<String> apples(Collection<?> entries) {
        // Matches on the string form and keeps registry order, so the list comparisons below are
        // order-sensitive.
        return entries.stream().map(String::valueOf).filter(id -> id.startsWith("moreapples:")).toList();
    }

    @Test
    void registersFourEffectsAndTwelveApplesOnlyOnLoading() {
        assertTrue(unboundRead.contains("moreapples:black_apple"), unboundRead);
        assertEquals(4, apples(BuiltInRegistries.MOB_EFFECT.entries().keySet()).size());
        assertEquals(12, apples(BuiltInRegistries.ITEM.entries().keySet()).size());
    }

    @Test
    void fillsTheModTabAfterFoodAndDrinksAndBothInTheCodesOrder() {
        List<CreativeModeTab> tabs = CreativeModeTabs.allTabs();
        CreativeModeTab mod = MoreApples.MORE_APPLES_TAB.get();
        // The mod's tab must sit directly after Food & Drinks in allTabs; if it came first, index
        // -1 would throw.
        assertEquals(BuiltInRegistries.CREATIVE_MODE_TAB.entries().get(CreativeModeTabs.FOOD_AND_DRINKS.identifier()), tabs.get(tabs.indexOf(mod) - 1));
        assertEquals("More Apples", mod.getDisplayName().getString());
        assertEquals(ModItems.ENCHANTED_DIAMOND_APPLE.get(), mod.getIconItem().getItem());
        List<String> apples = apples(BuiltInRegistries.ITEM.entries().keySet());
        assertEquals("minecraft:enchanted_golden_apple", mod.getDisplayItems().get(0).toString());
        // Index 0 is the vanilla enchanted golden apple, then subList(1, 13) holds all 12 mod
        // apples in registration order.
        assertEquals(apples, apples(mod.getDisplayItems().subList(1, 13)));
        // The same 12 apples are also appended to Food & Drinks, in the same order.
        assertEquals(apples, apples(tabs.get(tabs.indexOf(mod) - 1).getDisplayItems()));
    }

    @Test
    void badAppleTurnsTheScreenGreyThenBlackAndWhiteThenBackAndLeavesOtherEffects() {
        give(ModEffects.BAD_APPLE, 1200, 0);
        mc.tick();
        assertEquals("moreapples:bad_apple_gray", String.valueOf(mc.gameRenderer.currentPostEffect()));
        // Duration 2 with amplifier 3 replaces the gray instance: the first tick shows black and
        // white, and by the second the effect has run out and the post effect is cleared.
        give(ModEffects.BAD_APPLE, 2, 3);
        mc.tick();
        assertEquals("moreapples:bad_apple_bw", String.valueOf(mc.gameRenderer.currentPostEffect()));
        mc.tick();
        assertNull(mc.gameRenderer.currentPostEffect());
        Identifier other = Identifier.withDefaultNamespace("creeper");
        mc.gameRenderer.setPostEffect(other);
        // With no player, the handler must leave alone a post effect it didn't set.
        mc.player = null;
        mc.tick();
        assertEquals(other, mc.gameRenderer.currentPostEffect());
    }

    @Test
    void oreVisionDrawsOneColouredLineBufferPerChunkThroughBlocks() {
        give(ModEffects.ORE_VISION, 600, 0);
        put(Blocks.DIAMOND_ORE, 2, 0, 1);
        put(Blocks.DEEPSLATE_DIAMOND_ORE, 1, -2, 3);
        put(Blocks.IRON_ORE, -3, 1, 0);
        GpuBufferSlice worldFog = RenderSystem.getShaderFog();
        List<RenderPass.Draw> frame = frameAfter(5);
        // Diamonds at y 0 and -2 fall in different sections yet share one draw, iron at x -3 is in
        // chunk -1: two draws, 48 and 24 indices.
        assertEquals(2, frame.size());
        for (RenderPass.Draw draw : frame) {
            assertFalse(draw.depthTest());
            // The colour is read at byte 12, the first vertex's colour after its three position
            // floats.
            assertEquals(draw.indexCount() == 48 ? 0xF226F2FF : 0xF2E5E5BF, draw.vertexBuffer().data.getInt(12));
        }
        // The pass may turn depth testing and fog off only for itself; both must be back for the
        // rest of the world.
        assertTrue(GL11.glIsEnabled(GL11.GL_DEPTH_TEST));
        assertSame(worldFog, RenderSystem.getShaderFog());
    }

    @Test
    void oreVisionScansEveryFifthTickWithinItsCappedRadius() {
        give(ModEffects.ORE_VISION, 600, 0);
        put(Blocks.GOLD_ORE, 5, 0, 0);
        put(Blocks.EMERALD_ORE, 0, 6, 0);
        // Nothing after four ticks, then a scan on the fifth finds one 24-index box: gold 5 blocks
        // away counts, emerald 6 up does not.
        assertEquals(List.of(), frameAfter(4));
        assertEquals(24, frameAfter(1).get(0).indexCount());
        give(ModEffects.ORE_VISION, 600, 9);
        put(Blocks.COAL_ORE, 30, 0, 0);
        put(Blocks.REDSTONE_ORE, 40, 0, 0);
        mc.options.renderDistance = 2;
        // Amplifier 9 widens the radius but 2 render chunks cap it at 32 blocks: coal at 30 is in,
        // redstone at 40 is out, so gold, emerald and coal make 3 boxes.
        assertEquals(3 * 24, frameAfter(5).stream().mapToInt(RenderPass.Draw::indexCount).sum());
        // Options live on the shared Minecraft and joinWorld doesn't reset them, so the default is
        // put back by hand.
        mc.options.renderDistance = 12;
    }

    @Test
    void oreVisionKeepsItsBufferUntilOresChangeAndReleasesItWhenItEnds() {
        give(ModEffects.ORE_VISION, 600, 0);
        put(Blocks.LAPIS_ORE, 1, 0, 1);
        GpuBuffer built = frameAfter(5).get(0).vertexBuffer();
        // The same buffer after another scan with no ore change shows the mesh is reused, not
        // rebuilt.
        assertEquals(built, frameAfter(5).get(0).vertexBuffer());
        mc.player.removeEffect(ModEffects.ORE_VISION);
        assertEquals(List.of(), frameAfter(5));
        // Ending the effect must close the buffer, not just stop drawing it.
        assertTrue(built.isClosed());
    }

    @Test
    void leavingTheWorldDropsOutlinesAndPostEffect() {
        give(ModEffects.ORE_VISION, 600, 0);
        give(ModEffects.BAD_APPLE, 1200, 0);
        put(Blocks.COPPER_ORE, 1, 0, 1);
        GpuBuffer built = frameAfter(5).get(0).vertexBuffer();
        mc.disconnect();
        assertNull(mc.gameRenderer.currentPostEffect());
        assertTrue(built.isClosed());
        joinWorld();
        give(ModEffects.ORE_VISION, 600, 0);
        // No ticks run, so any draw here would be an outline left from before disconnecting; the
        // stub pass throws if it draws a closed buffer.
        assertEquals(List.of(), frameAfter(0));
    }

    @Test
    void dataRunWritesElevenRingRecipesAndTwoSmithingUpgradesWithUnlocks(@TempDir Path out) throws Exception {
        DatagenModLoader.run(mods, out);
        List<Path> recipes = Files.list(out.resolve("data/moreapples/recipe")).toList();
        int rings = 0;
        for (Path recipe : recipes) {
            // Whitespace is stripped so the checks don't depend on the JSON layout.
            String json = Files.readString(recipe).replaceAll("\\s", "");
            rings += json.contains("[\"###\",\"#A#\",\"###\"]") && json.contains("\"A\":\"minecraft:apple\"") ? 1 : 0;
            // A recipe without a pattern must be a smithing upgrade on a diamond or enchanted
            // diamond apple.
            assertTrue(json.contains("pattern") || json.matches(".*\"base\":\"moreapples:(enchanted_)?diamond_apple\".*"), json);
            // Each recipe needs an unlock advancement of the same file name with an
            // inventory_changed trigger.
            assertTrue(Files.readString(out.resolve("data/moreapples/advancement/recipes/food/" + recipe.getFileName())).contains("inventory_changed"));
        }
        // 13 recipes, 11 of them rings, leave the 2 smithing upgrades.
        assertEquals(List.of(13, 11), List.of(recipes.size(), rings));
    }
}
