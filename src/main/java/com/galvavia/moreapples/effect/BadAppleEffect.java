package com.galvavia.moreapples.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * "Bad Apple" — a curse effect.
 */
public class BadAppleEffect extends MobEffect {

    public BadAppleEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    /** Render level: 0 for a negative amplifier, 1 for level I, 2 above that. */
    public static int getRenderLevel(int amplifier) {
        // Amplifier 0 is level I, so amplifier 1 (level II) and anything above it all render as 2.
        if (amplifier < 0) return 0;
        if (amplifier == 0) return 1;
        return 2;
    }
}
