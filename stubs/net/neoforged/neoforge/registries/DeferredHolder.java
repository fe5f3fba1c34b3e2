// Stand-in for NeoForge's DeferredHolder: unusable until its RegisterEvent binds it.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;
    T value;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    /**
     * Bound only by DeferredRegister; NeoForge's looks the key up in its registry.
     */
    public T get() {
        if (value == null) throw new NullPointerException("Trying to access unbound value: " + key);
        return value;
    }

    public R value() { return get(); }

    public Identifier getId() { return key.identifier(); }

    public String getRegisteredName() { return getId().toString(); }
}
