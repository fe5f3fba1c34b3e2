// Stand-in for Minecraft's Player, with its hunger bar and saturation.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public int foodLevel = 20;
    public float saturationLevel = 5.0F;

    public Player(Level level) { super(level); }

    /**
     * Ignores invulnerable (creative) players, whom Minecraft's lets always eat.
     */
    public boolean canEat(boolean canAlwaysEat) { return canAlwaysEat || foodLevel < 20; }

    public void eat(FoodProperties food) {
        foodLevel = Math.min(foodLevel + food.nutrition(), 20);
        saturationLevel = Math.min(saturationLevel + food.saturation(), foodLevel);
    }
}
