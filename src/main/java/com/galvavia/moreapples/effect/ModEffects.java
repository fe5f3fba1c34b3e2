/*
 * Declares the mod's four custom mob effects in a deferred register for the moreapples namespace.
 * Each holder is empty until EFFECTS is attached to the mod event bus and registration runs.
 * ModItems passes these holders straight into MobEffectInstance.
 */
package com.galvavia.moreapples.effect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEffects {
    /**
     * Must precede the holders, because static fields initialise in textual order and each
     * register call needs EFFECTS non-null.
     */
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "moreapples");

    // --- Curse ---
    public static final DeferredHolder<MobEffect, MobEffect> BAD_APPLE =
            EFFECTS.register("bad_apple", () -> new BadAppleEffect(MobEffectCategory.HARMFUL, 0x222222));

    // --- Situational ---
    public static final DeferredHolder<MobEffect, MobEffect> LIGHTNING_ATTRACTION =
            EFFECTS.register("lightning_attraction", () -> new LightningAttractionEffect(MobEffectCategory.NEUTRAL, 0xFFAA00));

    // --- Extraordinary passive abilities ---
    public static final DeferredHolder<MobEffect, MobEffect> ORE_VISION =
            EFFECTS.register("ore_vision", () -> new OreVisionEffect(MobEffectCategory.BENEFICIAL, 0x55FF55));

    public static final DeferredHolder<MobEffect, MobEffect> INSTANT_KILL =
            EFFECTS.register("instant_kill", () -> new InstantKillEffect(MobEffectCategory.BENEFICIAL, 0xFF4444));
}
