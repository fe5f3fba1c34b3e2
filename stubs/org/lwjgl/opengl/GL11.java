// Stand-in for LWJGL's GL11: with no GL context, it only keeps whether depth testing is on.
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_DEPTH_TEST = 0x0B71;
    private static boolean depthTest = true;

    public static void glEnable(int cap) { depthTest |= cap == GL_DEPTH_TEST; }

    public static void glDisable(int cap) { depthTest &= cap != GL_DEPTH_TEST; }

    public static boolean glIsEnabled(int cap) { return cap == GL_DEPTH_TEST && depthTest; }
}
