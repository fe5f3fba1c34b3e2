/*
 * Outlines ore blocks around the local player while the ore vision effect is active, as colored
 * line boxes visible through terrain. Every fifth call to onPlayerTick scans a cube around the
 * player and groups ore positions by chunk. When that grouping differs from the last scan, it
 * replaces renderChunks and frees all cached GPU buffers. render then builds one vertex buffer per
 * chunk lazily on first draw, caches it in vertexBuffers and draws it with the LINES pipeline and
 * depth testing off. clear resets all of this state; it runs when the effect is gone and from the
 * client handler's cleanup.
 */
package com.galvavia.moreapples.client;

import com.galvavia.moreapples.effect.ModEffects;
import com.galvavia.moreapples.effect.OreVisionEffect;
import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.systems.RenderPass;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.MeshData;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.DynamicUniforms;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.ShapeRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.ARGB;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;
import org.joml.Matrix4fStack;
import org.joml.Vector3f;
import org.joml.Vector4f;
import org.lwjgl.opengl.GL11;

public final class OreVisionRenderer {
    /**
     * One sequential index buffer for LINES mode, shared by every chunk draw and sized per draw
     * from the chunk's index count.
     */
    private static final RenderSystem.AutoStorageIndexBuffer INDICES = RenderSystem.getSequentialBuffer(VertexFormat.Mode.LINES);
    /**
     * Synchronized, and render iterates a copy of its entries, so a scan replacing the contents
     * does not break an iteration in progress.
     */
    private static final Map<ChunkPos, Set<OreRenderTarget>> renderChunks = Collections.synchronizedMap(new HashMap<>());
    /**
     * Uses the same chunk keys as renderChunks. Each holder owns a GPU buffer, so entries must be
     * dropped through clearVbos, which closes them first.
     */
    private static final Map<ChunkPos, VboHolder> vertexBuffers = new HashMap<>();
    /**
     * Matched by block identity, as well as through the tag checks in isOreBlock.
     */
    private static final Set<Block> VANILLA_ORES = Set.of(
            Blocks.COAL_ORE,
            Blocks.DEEPSLATE_COAL_ORE,
            Blocks.IRON_ORE,
            Blocks.DEEPSLATE_IRON_ORE,
            Blocks.COPPER_ORE,
            Blocks.DEEPSLATE_COPPER_ORE,
            Blocks.GOLD_ORE,
            Blocks.DEEPSLATE_GOLD_ORE,
            Blocks.EMERALD_ORE,
            Blocks.DEEPSLATE_EMERALD_ORE,
            Blocks.DIAMOND_ORE,
            Blocks.DEEPSLATE_DIAMOND_ORE,
            Blocks.ANCIENT_DEBRIS,
            Blocks.LAPIS_ORE,
            Blocks.DEEPSLATE_LAPIS_ORE,
            Blocks.REDSTONE_ORE,
            Blocks.DEEPSLATE_REDSTONE_ORE
    );
    /**
     * The common c:ores tag picks up any tagged ore block that the vanilla ore tags miss.
     */
    private static final TagKey<Block> ORES_TAG = BlockTags.create(Identifier.fromNamespaceAndPath("c", "ores"));

    /**
     * Counts calls between scans. Reset to 0 by clear and after each scan.
     */
    private static int tickCounter;
    /**
     * The radius used by the previous scan; a change discards results gathered at the old size.
     */
    private static int lastScanRadius;

    private OreVisionRenderer() {
    }

    public static void clear() {
        renderChunks.clear();
        clearVbos();
        tickCounter = 0;
        lastScanRadius = 0;
    }

    public static void onPlayerTick(Player player) {
        if (!player.level().isClientSide()) return;

        // The counter runs 1 to 5; on the fifth call it resets and a scan runs. At 20 ticks per
        // second that is 4 scans a second.
        tickCounter++;
        if (tickCounter < 5) return;
        tickCounter = 0;

        scanOres(player);
    }

    private static void scanOres(Player player) {
        MobEffectInstance effect = player.getEffect(ModEffects.ORE_VISION);
        // Once the effect ends, all outlines and buffers are freed, so nothing is drawn and no GPU
        // memory is held.
        if (effect == null) {
            clear();
            return;
        }

        Minecraft mc = Minecraft.getInstance();
        int radius = OreVisionEffect.getScanRadius(effect.getAmplifier());
        // Caps the radius at the render distance in blocks; for example, a render distance of 4
        // chunks limits the radius to 64.
        radius = Math.min(radius, mc.options.renderDistance().get() * 16);

        if (radius != lastScanRadius) {
            renderChunks.clear();
            clearVbos();
            lastScanRadius = radius;
        }

        BlockPos playerPos = player.blockPosition();
        Level level = player.level();
        Map<ChunkPos, Set<OreRenderTarget>> currentChunks = new HashMap<>();

        // Visits a cube of (2r+1)^3 blocks; a radius of 8 means 17^3 = 4913 block lookups per
        // scan.
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos scanPos = playerPos.offset(x, y, z);
                    BlockState state = level.getBlockState(scanPos);
                    if (isOreBlock(state)) {
                        // Each ore lands in the set for its own chunk. Because OreRenderTarget is
                        // a record, the same block and color never appear twice.
                        currentChunks.computeIfAbsent(new ChunkPos(scanPos), ignored -> new HashSet<>())
                                .add(new OreRenderTarget(scanPos.getX(), scanPos.getY(), scanPos.getZ(), colorForOre(state)));
                    }
                }
            }
        }

        // Record and map equality make an unchanged scan keep the cached buffers. Any difference
        // in any chunk rebuilds every chunk's buffer on the next draw.
        if (!currentChunks.equals(renderChunks)) {
            renderChunks.clear();
            renderChunks.putAll(currentChunks);
            clearVbos();
        }
    }

    public static void render(RenderLevelStageEvent.AfterWeather event) {
        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;
        if (player == null || mc.level == null || renderChunks.isEmpty()) return;
        if (player.getEffect(ModEffects.ORE_VISION) == null) return;

        // Translating the model view by the negated camera position moves the world-space block
        // coordinates into camera-relative space.
        Vec3 cameraOffset = mc.gameRenderer.getMainCamera().position().reverse();
        Matrix4fStack modelViewStack = RenderSystem.getModelViewStack();

        modelViewStack.pushMatrix();
        modelViewStack.translate((float) cameraOffset.x(), (float) cameraOffset.y(), (float) cameraOffset.z());
        // A single transform is written per frame, and every chunk draw below reuses it.
        GpuBufferSlice[] transforms = RenderSystem.getDynamicUniforms().writeTransforms(
                new DynamicUniforms.Transform(new Matrix4f(modelViewStack), new Vector4f(1.0F, 1.0F, 1.0F, 1.0F), new Vector3f(), new Matrix4f())
        );

        // Draw outlines through other blocks
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        // The outlines keep the world's fog; the transform slice written above is bound as DynamicTransforms alone.
        RenderSystem.setShaderFog(RenderSystem.getShaderFog());
        // The finally block turns depth testing back on and pops the matrix even if building or
        // drawing throws, so later world rendering is not left without depth.
        try {
            for (Map.Entry<ChunkPos, Set<OreRenderTarget>> entry : new ArrayList<>(renderChunks.entrySet())) {
                // If buildVbo returns null, computeIfAbsent stores no entry, so that chunk is
                // tried again next frame. A built buffer keeps the pose stack state it had at
                // build time until the cache is cleared.
                VboHolder holder = vertexBuffers.computeIfAbsent(entry.getKey(), ignored -> buildVbo(event.getPoseStack(), entry.getValue()));
                if (holder == null || holder.vertexBuffer == null || holder.indexCount == 0) continue;
                drawVbo(mc, holder, transforms[0]);
            }
        } finally {
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            modelViewStack.popMatrix();
        }
    }

    private static VboHolder buildVbo(PoseStack poseStack, Set<OreRenderTarget> targets) {
        if (targets == null || targets.isEmpty()) return null;

        // Uses the vertex mode and format of the LINES pipeline, so the mesh matches the pipeline
        // drawVbo sets.
        BufferBuilder bufferBuilder = Tesselator.getInstance().begin(
                RenderPipelines.LINES.getVertexFormatMode(),
                RenderPipelines.LINES.getVertexFormat()
        );

        for (OreRenderTarget target : new ArrayList<>(targets)) {
            // Draws a full unit cube at each block's corner coordinates, in the ore's color, with
            // a line width of 2.5.
            ShapeRenderer.renderShape(
                    poseStack,
                    bufferBuilder,
                    Shapes.block(),
                    target.x(),
                    target.y(),
                    target.z(),
                    target.color(),
                    2.5F
            );
        }

        // The mesh data is closed once its vertices are copied into the GPU buffer; from then on
        // the VboHolder owns that buffer.
        try (MeshData meshData = bufferBuilder.buildOrThrow()) {
            int indexCount = meshData.drawState().indexCount();
            GpuBuffer vertexBuffer = RenderSystem.getDevice()
                    .createBuffer(() -> "More Apples ore vision vertex buffer", 32, meshData.vertexBuffer());
            return new VboHolder(vertexBuffer, indexCount);
        }
    }

    private static void drawVbo(Minecraft mc, VboHolder holder, GpuBufferSlice transform) {
        GpuBuffer indexBuffer = INDICES.getBuffer(holder.indexCount);

        // Draws into the main color and depth targets without clearing either, since both
        // optionals are empty.
        try (RenderPass renderPass = RenderSystem.getDevice().createCommandEncoder()
                .createRenderPass(
                        () -> "More Apples ore vision",
                        mc.getMainRenderTarget().getColorTextureView(),
                        OptionalInt.empty(),
                        mc.getMainRenderTarget().getDepthTextureView(),
                        OptionalDouble.empty()
                )) {
            RenderSystem.bindDefaultUniforms(renderPass);
            renderPass.setUniform("DynamicTransforms", transform);
            renderPass.setVertexBuffer(0, holder.vertexBuffer);
            renderPass.setIndexBuffer(indexBuffer, INDICES.type());
            renderPass.setPipeline(RenderPipelines.LINES);
            renderPass.drawIndexed(0, 0, holder.indexCount, 1);
        }
    }

    private static void clearVbos() {
        // Closes each GPU buffer before the map is emptied; removing entries without closing them
        // would leave the buffers allocated.
        for (VboHolder holder : vertexBuffers.values()) {
            if (holder != null) holder.close();
        }
        vertexBuffers.clear();
    }

    /**
     * Alpha is always 0.95, followed by red, green and blue. Blocks matched by no branch, such as
     * coal or blocks found only through tags, fall through to the green default.
     */
    private static int colorForOre(BlockState state) {
        Block block = state.getBlock();
        if (block == Blocks.DIAMOND_ORE || block == Blocks.DEEPSLATE_DIAMOND_ORE) {
            return ARGB.colorFromFloat(0.95F, 0.15F, 0.95F, 1.0F);
        }
        if (block == Blocks.EMERALD_ORE || block == Blocks.DEEPSLATE_EMERALD_ORE) {
            return ARGB.colorFromFloat(0.95F, 0.15F, 1.0F, 0.35F);
        }
        if (block == Blocks.GOLD_ORE || block == Blocks.DEEPSLATE_GOLD_ORE) {
            return ARGB.colorFromFloat(0.95F, 1.0F, 0.78F, 0.15F);
        }
        if (block == Blocks.REDSTONE_ORE || block == Blocks.DEEPSLATE_REDSTONE_ORE) {
            return ARGB.colorFromFloat(0.95F, 1.0F, 0.15F, 0.15F);
        }
        if (block == Blocks.LAPIS_ORE || block == Blocks.DEEPSLATE_LAPIS_ORE) {
            return ARGB.colorFromFloat(0.95F, 0.15F, 0.35F, 1.0F);
        }
        if (block == Blocks.COPPER_ORE || block == Blocks.DEEPSLATE_COPPER_ORE) {
            return ARGB.colorFromFloat(0.95F, 0.95F, 0.45F, 0.2F);
        }
        if (block == Blocks.IRON_ORE || block == Blocks.DEEPSLATE_IRON_ORE) {
            return ARGB.colorFromFloat(0.95F, 0.9F, 0.9F, 0.75F);
        }
        if (block == Blocks.ANCIENT_DEBRIS) {
            return ARGB.colorFromFloat(0.95F, 0.85F, 0.35F, 1.0F);
        }
        return ARGB.colorFromFloat(0.95F, 0.25F, 1.0F, 0.25F);
    }

    private static boolean isOreBlock(BlockState state) {
        // A block counts as ore if it is in the vanilla set or carries any of the listed tags; the
        // first match ends the check.
        return VANILLA_ORES.contains(state.getBlock())
                || state.is(BlockTags.COAL_ORES)
                || state.is(BlockTags.IRON_ORES)
                || state.is(BlockTags.COPPER_ORES)
                || state.is(BlockTags.GOLD_ORES)
                || state.is(BlockTags.EMERALD_ORES)
                || state.is(BlockTags.DIAMOND_ORES)
                || state.is(BlockTags.LAPIS_ORES)
                || state.is(BlockTags.REDSTONE_ORES)
                || state.is(ORES_TAG);
    }

    /**
     * Holds block coordinates and a packed color. Record equality is what lets scans be compared
     * and deduplicated.
     */
    private record OreRenderTarget(int x, int y, int z, int color) {
    }

    private record VboHolder(GpuBuffer vertexBuffer, int indexCount) implements Closeable {
        @Override
        public void close() {
            // The null check lets close run on a holder whose buffer is null.
            if (vertexBuffer != null) {
                vertexBuffer.close();
            }
        }
    }
}
