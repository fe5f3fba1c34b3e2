// Stand-in for Blaze3D's PoseStack; the outlines are in world coordinates, so it keeps no pose.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
