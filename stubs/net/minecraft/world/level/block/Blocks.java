// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;

public class Blocks {
    /**
     * Only ore tags are set; in Minecraft STONE and ANCIENT_DEBRIS also carry tags, such as
     * mineable with pickaxe.
     */
    public static final Block AIR = new Block();
    public static final Block STONE = new Block();
    public static final Block COAL_ORE = new Block(BlockTags.COAL_ORES);
    public static final Block DEEPSLATE_COAL_ORE = new Block(BlockTags.COAL_ORES);
    public static final Block IRON_ORE = new Block(BlockTags.IRON_ORES);
    public static final Block DEEPSLATE_IRON_ORE = new Block(BlockTags.IRON_ORES);
    public static final Block COPPER_ORE = new Block(BlockTags.COPPER_ORES);
    public static final Block DEEPSLATE_COPPER_ORE = new Block(BlockTags.COPPER_ORES);
    public static final Block GOLD_ORE = new Block(BlockTags.GOLD_ORES);
    public static final Block DEEPSLATE_GOLD_ORE = new Block(BlockTags.GOLD_ORES);
    public static final Block EMERALD_ORE = new Block(BlockTags.EMERALD_ORES);
    public static final Block DEEPSLATE_EMERALD_ORE = new Block(BlockTags.EMERALD_ORES);
    public static final Block DIAMOND_ORE = new Block(BlockTags.DIAMOND_ORES);
    public static final Block DEEPSLATE_DIAMOND_ORE = new Block(BlockTags.DIAMOND_ORES);
    public static final Block ANCIENT_DEBRIS = new Block();
    public static final Block LAPIS_ORE = new Block(BlockTags.LAPIS_ORES);
    public static final Block DEEPSLATE_LAPIS_ORE = new Block(BlockTags.LAPIS_ORES);
    public static final Block REDSTONE_ORE = new Block(BlockTags.REDSTONE_ORES);
    public static final Block DEEPSLATE_REDSTONE_ORE = new Block(BlockTags.REDSTONE_ORES);
}
