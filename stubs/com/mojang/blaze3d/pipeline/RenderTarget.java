// Stand-in for Blaze3D's RenderTarget; with no GPU, its textures are plain tokens.
package com.mojang.blaze3d.pipeline;

public record RenderTarget(Object getColorTextureView, Object getDepthTextureView) {
}
