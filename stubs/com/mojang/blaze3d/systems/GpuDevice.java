// Stand-in for Blaze3D's GpuDevice, also its own command encoder; it keeps its buffers and the draws of its passes.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.function.Supplier;

public class GpuDevice {
    public final List<GpuBuffer> buffers = new ArrayList<>();
    public final List<RenderPass.Draw> draws = new ArrayList<>();

    public GpuBuffer createBuffer(Supplier<String> label, int usage, ByteBuffer data) {
        GpuBuffer buffer = new GpuBuffer(data);
        buffers.add(buffer);
        return buffer;
    }

    public GpuDevice createCommandEncoder() { return this; }

    public RenderPass createRenderPass(Supplier<String> label, Object colorTexture, OptionalInt clearColor, Object depthTexture, OptionalDouble clearDepth) {
        return new RenderPass(draws);
    }
}
