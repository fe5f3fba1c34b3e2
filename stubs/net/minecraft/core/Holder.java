// Stand-in for Minecraft's Holder.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();

    String getRegisteredName();

    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        public String getRegisteredName() { return key.identifier().toString(); }
    }
}
