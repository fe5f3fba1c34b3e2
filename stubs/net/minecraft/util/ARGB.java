// Stand-in for Minecraft's ARGB.
package net.minecraft.util;

public class ARGB {
    public static int colorFromFloat(float alpha, float red, float green, float blue) {
        return (int) (alpha * 255) << 24 | (int) (red * 255) << 16 | (int) (green * 255) << 8 | (int) (blue * 255);
    }
}
