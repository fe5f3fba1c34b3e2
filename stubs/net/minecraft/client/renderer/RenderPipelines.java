// Stand-in for Minecraft's RenderPipelines; a line vertex is position and colour, 16 bytes.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.VertexFormat;

public class RenderPipelines {
    public static final RenderPipeline LINES = new RenderPipeline("minecraft:pipeline/lines", new VertexFormat(16), VertexFormat.Mode.LINES);
}
