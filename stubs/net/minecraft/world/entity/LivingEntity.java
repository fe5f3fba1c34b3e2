// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public class LivingEntity extends Entity {
    public final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    public DamageSource killedBy;
    public LivingEntity lastHurtByMob;
    public Player lastHurtByPlayer;
    private float health = 20.0F;

    public LivingEntity(Level level) { super(level); }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }

    public void addEffect(MobEffectInstance effect) { activeEffects.put(effect.getEffect(), effect); }

    public boolean removeEffect(Holder<MobEffect> effect) { return activeEffects.remove(effect) != null; }

    public float getHealth() { return health; }

    /**
     * Clamps only at zero; Minecraft's also caps at maximum health.
     */
    public void setHealth(float health) { this.health = Math.max(0.0F, health); }

    @Override
    public boolean isAlive() { return health > 0.0F; }

    /**
     * No armour, invulnerability time or check that the entity is already dead, all of which
     * Minecraft's applies.
     */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source)).isCanceled()) return false;
        setHealth(health - amount);
        if (!isAlive()) die(source);
        return true;
    }

    public void die(DamageSource source) {
        if (killedBy == null) killedBy = source;
    }

    public void setLastHurtByMob(LivingEntity attacker) { this.lastHurtByMob = attacker; }

    public void setLastHurtByPlayer(Player player, int memoryTime) { this.lastHurtByPlayer = player; }

    @Override
    public void tick() {
        activeEffects.replaceAll((effect, instance) -> instance.tick());
        activeEffects.values().removeIf(instance -> instance.getDuration() <= 0);
    }
}
