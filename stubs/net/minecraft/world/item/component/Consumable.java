// Stand-in for Minecraft's Consumable component.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;

/**
 * Holds only the effects; Minecraft's Consumable also holds consume time, animation and sound.
 */
public record Consumable(List<ApplyStatusEffectsConsumeEffect> onConsumeEffects) {
    public static class Builder {
        private final List<ApplyStatusEffectsConsumeEffect> onConsumeEffects = new ArrayList<>();

        public Builder onConsume(ApplyStatusEffectsConsumeEffect effect) {
            onConsumeEffects.add(effect);
            return this;
        }

        public Consumable build() { return new Consumable(List.copyOf(onConsumeEffects)); }
    }
}
