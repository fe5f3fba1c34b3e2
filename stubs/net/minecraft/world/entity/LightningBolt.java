// Stand-in for Minecraft's LightningBolt.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    public ServerPlayer cause;

    public LightningBolt(Level level) { super(level); }

    public void setCause(ServerPlayer cause) { this.cause = cause; }
}
