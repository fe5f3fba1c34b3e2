// Stand-in for Minecraft's Options: the render distance in chunks.
package net.minecraft.client;

import java.util.function.Supplier;

public class Options {
    public int renderDistance = 12;

    public Supplier<Integer> renderDistance() { return () -> renderDistance; }
}
