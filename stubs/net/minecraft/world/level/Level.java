// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class Level {
    public final Random random = new Random();
    public final List<Entity> entities = new ArrayList<>();
    public boolean thundering;
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean isClientSide() { return clientSide; }

    public boolean isThundering() { return thundering; }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    /**
     * Only stores the state; Minecraft also notifies neighbours and clients.
     */
    public void setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos, state); }

    public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
        int top = blocks.entrySet().stream()
                .filter(b -> b.getKey().getX() == pos.getX() && b.getKey().getZ() == pos.getZ() && !b.getValue().isAir())
                .mapToInt(b -> b.getKey().getY() + 1).max().orElse(-64);
        return new BlockPos(pos.getX(), top, pos.getZ());
    }

    /**
     * Always adds and returns true; Minecraft can refuse, for instance an entity whose UUID is
     * already present.
     */
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
}
