/*
 * Checks the mod launched as on a dedicated server: eating, Lightning Attraction, Instant Kill and
 * the absence of the client handler. JUnit builds a new instance per test, so each gets its own
 * ServerLevel and player, while the launch runs once for the class. Tests call finishUsingItem,
 * level.tick(), player.tick() and hurtServer directly and read bolts from level.entities.
 */
package com.galvavia.moreapples;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galvavia.moreapples.effect.LightningAttractionEffect;
import com.galvavia.moreapples.effect.ModEffects;
import com.galvavia.moreapples.item.ModItems;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod loaded on a dedicated server: jobs 3 to 5, eating, Lightning Attraction and Instant Kill. */
class ServerTest {
    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer(level);

    @BeforeAll
    static void launch() {
        ModLoader.launch(Dist.DEDICATED_SERVER);
    }

    /**
     * Skips the eating time by calling finishUsingItem at once; the result says whether the stack
     * shows the enchantment glint.
     */
    boolean eat(DeferredItem<?> apple) {
        var stack = apple.get().getDefaultInstance();
        stack.getItem().finishUsingItem(stack, level, player);
        return stack.isFoil();
    }

    List<Entity> boltsAfter(int ticks) {
        // Bolts stay in level.entities, so a later call also returns earlier bolts.
        for (int tick = 0; tick < ticks; tick++) level.tick();
        return level.entities.stream().filter(e -> e instanceof LightningBolt).toList();
    }

    @Test
    void eatingGivesFoodAndEffectsThatCountDownEvenWhenFull() {
        player.foodLevel = 10;
        player.saturationLevel = 0;
        assertFalse(eat(ModItems.IRON_APPLE));
        assertEquals(14, player.foodLevel);
        // From empty saturation, one Iron Apple adds 9.6; food goes 10 + 4 = 14.
        assertEquals(9.6F, player.saturationLevel, 1e-5);
        for (int tick = 0; tick < 100; tick++) player.tick();
        assertNull(player.getEffect(MobEffects.REGENERATION));
        // After 100 ticks Regeneration is gone and Strength has 2300 left, so it began at 2400.
        assertEquals(2300, player.getEffect(MobEffects.STRENGTH).getDuration());
        // With food at 20 the next apple still gives its effects.
        player.foodLevel = 20;
        assertTrue(eat(ModItems.ENCHANTED_NETHERITE_APPLE));
        // Amplifier 1 means two kills, since each kill lowers it by one and level one is used up.
        assertEquals(1, player.getEffect(ModEffects.INSTANT_KILL).getAmplifier());
    }

    @Test
    void onlyThunderStrikesTheCopperEaterOnTheSurfaceAboveIt() {
        eat(ModItems.COPPER_APPLE);
        player.setPos(new Vec3(3.5, 64, -2.5));
        level.setBlockAndUpdate(new BlockPos(3, 70, -3), Blocks.STONE.defaultBlockState());
        level.addFreshEntity(player);
        // A fixed seed makes the strike rolls repeatable, so the count below holds.
        level.random.setSeed(7);
        // Without thunder, 2000 ticks bring no bolt even with the effect.
        assertEquals(List.of(), boltsAfter(2000));
        level.thundering = true;
        List<Entity> bolts = boltsAfter(2000);
        assertTrue(bolts.size() > 5, "bolts: " + bolts.size());
        for (Entity bolt : bolts) {
            // Each bolt lands on top of the stone roof at y 71, centred in the player's column,
            // not at his feet.
            assertEquals(new Vec3(3.5, 71, -2.5), bolt.position());
            assertSame(player, ((LightningBolt) bolt).cause);
        }
    }

    @Test
    void noStrikeWithoutTheEffectOrOnAClientAndTheChanceIsCapped() {
        level.thundering = true;
        level.addFreshEntity(player);
        // Thunder alone brings no bolt on a player without the effect.
        assertEquals(List.of(), boltsAfter(2000));
        Player onClient = new Player(new Level(true));
        onClient.level().thundering = true;
        onClient.addEffect(new MobEffectInstance(ModEffects.LIGHTNING_ATTRACTION, 6000, 9));
        // Posts the entity tick event by hand on a client-side level: even at amplifier 9 no bolt
        // appears.
        for (int tick = 0; tick < 200; tick++) NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(onClient));
        assertEquals(List.of(), onClient.level().entities);
        // Amplifier 9 gives a chance of exactly 1.0, so it cannot exceed certainty.
        assertEquals(1.0F, LightningAttractionEffect.getStrikeChance(9));
    }

    @Test
    void instantKillKillsInOneHitAndUsesUpLevelOne() {
        LivingEntity target = new LivingEntity(level);
        eat(ModItems.NETHERITE_APPLE);
        // The killing hit returns false, yet killedBy and lastHurtByPlayer both name the player.
        assertFalse(target.hurtServer(level, new DamageSource(player, player), 1.0F));
        assertSame(player, target.killedBy.getEntity());
        assertSame(player, target.lastHurtByPlayer);
        // The Netherite Apple's level-one effect is used up by that kill.
        assertNull(player.getEffect(ModEffects.INSTANT_KILL));
    }

    @Test
    void instantKillLowersHigherLevelsAndSparesItselfAndTheDead() {
        player.addEffect(new MobEffectInstance(ModEffects.INSTANT_KILL, 4321, 2));
        LivingEntity target = new LivingEntity(level);
        target.hurtServer(level, new DamageSource(new Entity(level), player), 1.0F);
        assertFalse(target.isAlive());
        // Amplifier 2 drops to 1 and the duration of 4321 is kept.
        assertEquals(new MobEffectInstance(ModEffects.INSTANT_KILL, 4321, 1), player.getEffect(ModEffects.INSTANT_KILL));
        // Hurting himself goes through as normal damage and leaves the effect untouched.
        assertTrue(player.hurtServer(level, new DamageSource(player, player), 1.0F));
        target.hurtServer(level, new DamageSource(player, player), 1.0F);
        // Hitting an already dead target doesn't lower the amplifier again.
        assertEquals(1, player.getEffect(ModEffects.INSTANT_KILL).getAmplifier());
    }

    @Test
    void clientHandlerIsNotSubscribedOnADedicatedServer() {
        Minecraft.getInstance().player = player;
        player.addEffect(new MobEffectInstance(ModEffects.BAD_APPLE, 1200, 0));
        Minecraft.getInstance().tick();
        // Even with a Bad Apple player on the client singleton, no post effect appears, since the
        // launch was for a dedicated server.
        assertNull(Minecraft.getInstance().gameRenderer.currentPostEffect());
    }
}
