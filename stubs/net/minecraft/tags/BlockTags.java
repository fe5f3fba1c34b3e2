// Stand-in for Minecraft's BlockTags.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> COAL_ORES = vanilla("coal_ores");
    public static final TagKey<Block> IRON_ORES = vanilla("iron_ores");
    public static final TagKey<Block> COPPER_ORES = vanilla("copper_ores");
    public static final TagKey<Block> GOLD_ORES = vanilla("gold_ores");
    public static final TagKey<Block> EMERALD_ORES = vanilla("emerald_ores");
    public static final TagKey<Block> DIAMOND_ORES = vanilla("diamond_ores");
    public static final TagKey<Block> LAPIS_ORES = vanilla("lapis_ores");
    public static final TagKey<Block> REDSTONE_ORES = vanilla("redstone_ores");

    /**
     * Keeps no registry, so same-named tags of different registries compare equal, unlike
     * Minecraft's.
     */
    public static TagKey<Block> create(Identifier id) { return new TagKey<>(id); }

    private static TagKey<Block> vanilla(String name) { return create(Identifier.withDefaultNamespace(name)); }
}
