// Stand-in for Minecraft's DynamicUniforms.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import java.nio.ByteBuffer;
import org.joml.Matrix4fc;
import org.joml.Vector3fc;
import org.joml.Vector4fc;

public class DynamicUniforms {
    public GpuBufferSlice[] writeTransforms(Transform... transforms) {
        // Ignores the transforms' values and gives zeroed 64-byte slices of a new buffer outside
        // the device's list; the game writes each transform into a shared, reused uniform buffer.
        GpuBuffer buffer = new GpuBuffer(ByteBuffer.allocate(transforms.length * 64));
        GpuBufferSlice[] slices = new GpuBufferSlice[transforms.length];
        for (int i = 0; i < transforms.length; i++) slices[i] = new GpuBufferSlice(buffer, i * 64L, 64);
        return slices;
    }

    public record Transform(Matrix4fc modelView, Vector4fc colorModulator, Vector3fc modelOffset, Matrix4fc textureMatrix) {
    }
}
