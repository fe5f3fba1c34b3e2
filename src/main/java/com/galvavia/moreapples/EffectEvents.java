package com.galvavia.moreapples;

import com.galvavia.moreapples.effect.LightningAttractionEffect;
import com.galvavia.moreapples.effect.ModEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * Server-side handlers for the lightning attraction and instant kill effects, registered on the
 * NeoForge game bus by the MoreApples constructor.
 */
public class EffectEvents {

    /**
     * Handles lightning attraction strikes every tick.
     */
    @SubscribeEvent
    public void onEntityTick(EntityTickEvent.Pre event) {
        // Only living entities can carry mob effects, so every other entity is skipped.
        if (!(event.getEntity() instanceof LivingEntity entity))
            return;

        // Only process on server side
        if (entity.level().isClientSide())
            return;

        MobEffectInstance effect = entity.getEffect(ModEffects.LIGHTNING_ATTRACTION);
        if (effect == null)
            return;

        // Check if it's thundering
        Level level = entity.level();
        if (!level.isThundering()) {
            return;
        }

        // Calculate strike chance based on level
        int amplifier = effect.getAmplifier();
        // The strike chance is per second; the roll below divides it across 20 ticks. For example,
        // 0.2 becomes 0.01 per tick, about one strike every 5 seconds. Any chance of 20 or more
        // strikes on every tick.
        float strikeChance = LightningAttractionEffect.getStrikeChance(amplifier);

        // Roll for lightning (per tick, so divide by 20 ticks per second)
        if (level.random.nextFloat() < strikeChance / 20.0f) {
            // The pattern match supplies the ServerLevel that spawning the bolt needs.
            if (level instanceof ServerLevel serverLevel) {
                lightningStrike(serverLevel, entity);
            }
        }
    }

    /**
     * The WORLD_SURFACE heightmap gives the position above the topmost non-air block, so an entity
     * under a roof or underground gets the bolt on the surface above it.
     */
    private void lightningStrike(ServerLevel level, Entity entity) {
        BlockPos entityPos = entity.blockPosition();

        // Strike the topmost block in the entity's column
        BlockPos strikePos = level.getHeightmapPos(Heightmap.Types.WORLD_SURFACE, entityPos);

        // Create lightning bolt
        LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(level,
                EntitySpawnReason.TRIGGERED);

        // create can return null, and then no bolt is spawned.
        if (lightning != null) {
            lightning.setPos(Vec3.atBottomCenterOf(strikePos));

            // Only players are set as the cause of the bolt.
            if (entity instanceof ServerPlayer player) {
                lightning.setCause(player);
            }

            level.addFreshEntity(lightning);
        }
    }

    /**
     * Handles instant kill damage.
     * The attacker will consume their instant kill effect to "pay" for the kill.
     */
    @SubscribeEvent
    public void onLivingAttack(LivingIncomingDamageEvent event) {
        // getEntity is the responsible entity, so a projectile's owner counts as the attacker too.
        if (!(event.getSource().getEntity() instanceof LivingEntity attacker))
            return;

        if (!(event.getEntity() instanceof LivingEntity target))
            return;

        // Don't kill yourself
        if (attacker == target)
            return;

        // Check if target is already dead
        if (!target.isAlive())
            return;

        // Check if attacker has instant kill effect
        MobEffectInstance effect = attacker.getEffect(ModEffects.INSTANT_KILL);
        if (effect == null)
            return;

        int amplifier = effect.getAmplifier();
        if (amplifier < 0)
            return;

        // Only apply on server
        if (target.level() instanceof ServerLevel) {
            // Cancel the normal damage
            event.setCanceled(true);

            // First set last hurt by
            target.setLastHurtByMob(attacker);
            if (attacker instanceof Player player) {
                target.setLastHurtByPlayer(player, 100);
            }

            // Instantly kill by setting health to zero, regardless of armor/resistance
            target.setHealth(0.0f);
            // die is passed the original source so the death message and drops reflect the real
            // attack.
            target.die(event.getSource());

            // After the kill, remove one charge of the attacker's instant kill effect
            // If amplifier is 0 (level 1), effect is removed. Otherwise, decrement amplifier.
            int newAmplifier = amplifier - 1;
            // The amplifier can't be changed in place, so the effect is removed and re-added. It
            // keeps the remaining duration and display flags. Amplifier 2 becomes 1; amplifier 0
            // is consumed entirely.
            attacker.removeEffect(ModEffects.INSTANT_KILL);

            if (newAmplifier >= 0) {
                // Re-add effect with decremented amplifier
                MobEffectInstance newEffect = new MobEffectInstance(
                        ModEffects.INSTANT_KILL,
                        effect.getDuration(),
                        newAmplifier,
                        effect.isAmbient(),
                        effect.isVisible(),
                        effect.showIcon()
                );
                attacker.addEffect(newEffect);
            }
            // If newAmplifier < 0, effect is fully consumed (already removed above)
        }
    }
}
