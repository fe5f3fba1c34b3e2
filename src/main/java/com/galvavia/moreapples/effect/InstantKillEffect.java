package com.galvavia.moreapples.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * "Instant Kill" — a flag effect with no behaviour of its own in this class.
 */
public class InstantKillEffect extends MobEffect {

    /**
     * The category and colour are supplied by the registration in ModEffects.
     */
    public InstantKillEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
