// Stand-in for Blaze3D's RenderPipeline.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.vertex.VertexFormat;

/**
 * Unlike the game's pipeline, holds no shaders, blending or depth state.
 */
public record RenderPipeline(String location, VertexFormat getVertexFormat, VertexFormat.Mode getVertexFormatMode) {
}
