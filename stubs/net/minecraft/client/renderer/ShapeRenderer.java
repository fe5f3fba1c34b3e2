// Stand-in for Minecraft's ShapeRenderer: writes a box's 12 edges as lines.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ShapeRenderer {
    public static void renderShape(PoseStack poseStack, BufferBuilder buffer, VoxelShape shape, double x, double y, double z, int color, float lineWidth) {
        // Each edge runs along one axis from a corner whose bit for that axis is unset: 12 in all.
        for (int corner = 0; corner < 8; corner++) {
            for (int axis = 1; axis < 8; axis <<= 1) {
                if ((corner & axis) != 0) continue;
                for (int end : new int[]{corner, corner | axis}) {
                    buffer.addVertex((float) (x + ((end & 1) != 0 ? shape.maxX() : shape.minX())),
                            (float) (y + ((end & 2) != 0 ? shape.maxY() : shape.minY())),
                            (float) (z + ((end & 4) != 0 ? shape.maxZ() : shape.minZ()))).setColor(color);
                }
            }
        }
    }
}
