// Stand-in for Blaze3D's RenderSystem.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.vertex.VertexFormat;
import java.nio.ByteBuffer;
import net.minecraft.client.renderer.DynamicUniforms;
import org.joml.Matrix4fStack;

public class RenderSystem {
    /**
     * Always present here, whereas the game's getDevice throws until a device has been
     * initialised.
     */
    private static final GpuDevice DEVICE = new GpuDevice();
    private static final Matrix4fStack MODEL_VIEW_STACK = new Matrix4fStack(16);
    private static final DynamicUniforms DYNAMIC_UNIFORMS = new DynamicUniforms();
    private static GpuBufferSlice shaderFog;

    public static GpuDevice getDevice() { return DEVICE; }

    public static Matrix4fStack getModelViewStack() { return MODEL_VIEW_STACK; }

    public static DynamicUniforms getDynamicUniforms() { return DYNAMIC_UNIFORMS; }

    public static void setShaderFog(GpuBufferSlice fog) { shaderFog = fog; }

    public static GpuBufferSlice getShaderFog() { return shaderFog; }

    /**
     * Binds nothing, where the game binds its projection, fog and global uniforms to the pass.
     */
    public static void bindDefaultUniforms(RenderPass pass) {
    }

    /**
     * Hands out a new, unshared index buffer on each call; the game keeps one shared buffer per
     * mode.
     */
    public static AutoStorageIndexBuffer getSequentialBuffer(VertexFormat.Mode mode) { return new AutoStorageIndexBuffer(); }

    public static final class AutoStorageIndexBuffer {
        private GpuBuffer buffer = new GpuBuffer(ByteBuffer.allocate(0));

        public GpuBuffer getBuffer(int indexCount) {
            // Grows to four bytes an index but leaves them zero, where the game fills in
            // sequential indices.
            if (buffer.size() < indexCount * 4) buffer = new GpuBuffer(ByteBuffer.allocate(indexCount * 4));
            return buffer;
        }

        /**
         * Always INT here; the game uses SHORT until more indices are needed.
         */
        public VertexFormat.IndexType type() { return VertexFormat.IndexType.INT; }
    }
}
