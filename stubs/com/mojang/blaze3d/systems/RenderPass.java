// Stand-in for Blaze3D's RenderPass: records its draws instead of drawing.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.VertexFormat;
import java.util.List;
import org.lwjgl.opengl.GL11;

public class RenderPass implements AutoCloseable {
    private final List<Draw> draws;
    private RenderPipeline pipeline;
    private GpuBuffer vertexBuffer;

    RenderPass(List<Draw> draws) { this.draws = draws; }

    /**
     * Ignores the uniform, where the game's pass binds it for its draws.
     */
    public void setUniform(String name, GpuBufferSlice value) {
    }

    public void setVertexBuffer(int slot, GpuBuffer buffer) { this.vertexBuffer = buffer; }

    /**
     * Drops the index buffer and type; the game's pass draws through them.
     */
    public void setIndexBuffer(GpuBuffer buffer, VertexFormat.IndexType type) {
    }

    public void setPipeline(RenderPipeline pipeline) { this.pipeline = pipeline; }

    /**
     * Records the draw instead of issuing it and takes depth testing from global GL state, whereas
     * the game's pipeline carries its own depth setting.
     */
    public void drawIndexed(int baseVertex, int firstIndex, int indexCount, int instanceCount) {
        if (vertexBuffer.isClosed()) throw new IllegalStateException("Drawing from a closed vertex buffer");
        draws.add(new Draw(pipeline, vertexBuffer, indexCount, GL11.glIsEnabled(GL11.GL_DEPTH_TEST)));
    }

    /**
     * Does nothing here; in the game, closing ends the pass.
     */
    public void close() {
    }

    public record Draw(RenderPipeline pipeline, GpuBuffer vertexBuffer, int indexCount, boolean depthTest) {
    }
}
