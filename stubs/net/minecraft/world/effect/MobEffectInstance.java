// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

/**
 * An immutable record whose tick makes a new instance, while Minecraft's counts its own duration
 * down.
 */
public record MobEffectInstance(Holder<MobEffect> getEffect, int getDuration, int getAmplifier, boolean isAmbient, boolean isVisible, boolean showIcon) {
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true, true); }

    public MobEffectInstance(MobEffectInstance other) { this(other.getEffect, other.getDuration, other.getAmplifier, other.isAmbient, other.isVisible, other.showIcon); }

    /** The same effect one tick later. */
    public MobEffectInstance tick() { return new MobEffectInstance(getEffect, getDuration - 1, getAmplifier, isAmbient, isVisible, showIcon); }

    @Override
    public String toString() { return getEffect.getRegisteredName() + " " + (getAmplifier + 1) + " for " + getDuration + " ticks"; }
}
