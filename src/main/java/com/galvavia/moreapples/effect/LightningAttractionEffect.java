package com.galvavia.moreapples.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * "Lightning Attraction" — draws lightning strikes to the affected entity.
 */
public class LightningAttractionEffect extends MobEffect {

    public LightningAttractionEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    /** Strike chance (0.0-1.0): 20% per level, certain from amplifier 4 on. */
    public static float getStrikeChance(int amplifier) {
        // Capped at certainty: amplifier 0 gives 0.2 and 3 gives 0.8. A negative amplifier yields
        // 0 or less.
        if (amplifier >= 4) {
            return 1.0F;
        }
        return 0.20F * (amplifier + 1);
    }
}
