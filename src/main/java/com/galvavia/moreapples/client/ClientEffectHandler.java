/*
 * Drives two client-side visuals from the local player's effects. Each client tick passes the
 * player to OreVisionRenderer for ore scanning, then swaps a full-screen post effect to match the
 * bad apple level. Rendering after weather hands off to OreVisionRenderer.render. Logging out runs
 * cleanup, which empties the ore renderer and drops either of this mod's post effects. A post
 * effect is cleared only when it is one of the two identifiers held here, so a post effect set by
 * anything else is left in place.
 */
package com.galvavia.moreapples.client;

import com.galvavia.moreapples.MoreApples;
import com.galvavia.moreapples.effect.BadAppleEffect;
import com.galvavia.moreapples.effect.ModEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

@EventBusSubscriber(modid = MoreApples.MODID, value = Dist.CLIENT)
public final class ClientEffectHandler {
    private static final Identifier BAD_APPLE_GRAY = Identifier.fromNamespaceAndPath(MoreApples.MODID, "bad_apple_gray");
    private static final Identifier BAD_APPLE_BW = Identifier.fromNamespaceAndPath(MoreApples.MODID, "bad_apple_bw");

    private ClientEffectHandler() {
    }

    /**
     * Returns the current bad apple level for this player (0 if none).
     */
    public static int getBadAppleLevel() {
        // Returns 0 both before a client player exists and when the effect is absent. Otherwise
        // the amplifier is mapped through BadAppleEffect.getRenderLevel.
        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;
        if (player == null) return 0;
        MobEffectInstance effect = player.getEffect(ModEffects.BAD_APPLE);
        if (effect == null) return 0;
        return BadAppleEffect.getRenderLevel(effect.getAmplifier());
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        final Minecraft mc = Minecraft.getInstance();
        final Player player = mc.player;
        // With no player, ore scanning is skipped, but the post effect update still runs: the
        // level reads as 0, so a leftover bad apple shader gets cleared.
        if (player != null) {
            OreVisionRenderer.onPlayerTick(player);
        }

        updateBadApplePostEffect(mc);
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent.AfterWeather event) {
        OreVisionRenderer.render(event);
    }

    private static void updateBadApplePostEffect(Minecraft mc) {
        int level = getBadAppleLevel();
        Identifier current = mc.gameRenderer.currentPostEffect();

        // A level of 0 or below means the effect is gone, so only this mod's own post effects are
        // removed.
        if (level <= 0) {
            if (BAD_APPLE_GRAY.equals(current) || BAD_APPLE_BW.equals(current)) {
                mc.gameRenderer.clearPostEffect();
            }
            return;
        }

        // For example, level 1 picks the gray effect, while level 2 or any higher value picks the
        // black-and-white one.
        Identifier desired = level == 1 ? BAD_APPLE_GRAY : BAD_APPLE_BW;
        // Setting the effect only when it differs keeps the shader from being reapplied on every
        // tick.
        if (!desired.equals(current)) {
            mc.gameRenderer.setPostEffect(desired);
        }
    }

    public static void initBadAppleShader() {
        MoreApples.LOGGER.debug("Bad Apple post effects initialized");
    }

    public static void onResize(int width, int height) {
    }

    /**
     * Resets ore vision state and GPU buffers, then drops this mod's post effect the same way the
     * tick update does when the level falls to zero.
     */
    public static void cleanup() {
        OreVisionRenderer.clear();

        Minecraft mc = Minecraft.getInstance();
        Identifier current = mc.gameRenderer.currentPostEffect();
        if (BAD_APPLE_GRAY.equals(current) || BAD_APPLE_BW.equals(current)) {
            mc.gameRenderer.clearPostEffect();
        }
    }

    /**
     * Leaving a world drops the outlines, buffers and post effect, so none carry over to the next.
     */
    @SubscribeEvent
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        cleanup();
    }
}
