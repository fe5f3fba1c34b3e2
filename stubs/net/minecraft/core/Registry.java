// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public record Registry<T>(ResourceKey<? extends Registry<T>> key, Map<Identifier, T> entries) {
    public Registry(ResourceKey<? extends Registry<T>> key) { this(key, new LinkedHashMap<>()); }

    public Holder.Reference<T> register(Identifier id, T value) {
        // A duplicate id replaces the entry here; Minecraft's registry throws instead.
        entries.put(id, value);
        return new Holder.Reference<>(ResourceKey.create(key, id), value);
    }

    public Identifier getKey(T value) {
        return entries.keySet().stream().filter(id -> entries.get(id) == value).findFirst().orElse(null);
    }
}
