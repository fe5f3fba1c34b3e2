// Stand-in for Minecraft's ResourceKey.
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;

public record ResourceKey<T>(Identifier registry, Identifier identifier) {
    private static final Map<ResourceKey<?>, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier id) {
        ResourceKey<T> key = new ResourceKey<>(registry.identifier, id);
        return (ResourceKey<T>) VALUES.computeIfAbsent(key, k -> key);
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier id) {
        return create(new ResourceKey<Registry<Registry<T>>>(null, Identifier.withDefaultNamespace("root")), id);
    }
}
