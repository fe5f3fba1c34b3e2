// Stand-in for Minecraft's client, with the host's client tick, frame and leaving a world.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    /**
     * Built eagerly, so getInstance never gives null here, unlike the game before its client is
     * constructed.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    public Player player;
    public Level level;
    public final Options options = new Options();
    public final GameRenderer gameRenderer = new GameRenderer();
    private final RenderTarget mainRenderTarget = new RenderTarget(new Object(), new Object());

    public static Minecraft getInstance() { return INSTANCE; }

    public RenderTarget getMainRenderTarget() { return mainRenderTarget; }

    /**
     * Ticks the player directly and posts only the Post tick event; the game posts
     * ClientTickEvent.Pre first and ticks entities through the level.
     */
    public void tick() {
        if (player != null) player.tick();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    public void renderLevel() {
        // Posts only the AfterWeather stage, with a new empty pose stack, where the game's frame
        // posts every stage in turn.
        if (level != null) NeoForge.EVENT_BUS.post(new RenderLevelStageEvent.AfterWeather(new PoseStack()));
    }

    public void disconnect() {
        if (player != null) NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        player = null;
        level = null;
    }
}
