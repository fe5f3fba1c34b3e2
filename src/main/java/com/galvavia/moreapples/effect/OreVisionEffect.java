package com.galvavia.moreapples.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * "Ore Vision" — lets the player perceive nearby ores.
 */
public class OreVisionEffect extends MobEffect {

    public OreVisionEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    /** Scan radius in blocks, growing with amplifier. */
    public static int getScanRadius(int amplifier) {
        // Amplifier 0 scans 5 blocks and 4 scans 25. Amplifier -1 gives 0, and lower values go
        // negative.
        return 5 * (amplifier + 1);
    }
}
