/*
 * Launches the mod for the client side, prints the effects and creative tabs it ends up with, then
 * plays a scripted session on stubbed game objects, printing one '==' line per stage. Steve eats
 * and stands under a roof on one ServerLevel through calm and thunder, and Alex hits a zombie
 * under Instant Kill. The single Minecraft client then ticks Bad Apple levels, renders an Ore
 * Vision frame and disconnects, and a data run writes recipes. The launch must come before any
 * item or effect is read, and the client world must exist before its ticks and frame.
 */
package example;

import com.galvavia.moreapples.effect.ModEffects;
import com.galvavia.moreapples.item.ModItems;
import com.mojang.blaze3d.systems.RenderPass;
import com.mojang.blaze3d.systems.RenderSystem;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.data.loading.DatagenModLoader;
import net.neoforged.neoforge.registries.DeferredItem;

/** The host's part: loads the mod as NeoForge does on a client, then plays a short session through every job. */
public class MoreApplesExample {
    public static void main(String[] args) throws Exception {
        // The loaded containers are kept for the data run at the end; ClientTest shows that
        // reading an item before this throws NullPointerException.
        var mods = ModLoader.launch(Dist.CLIENT);
        System.out.println("== Effects " + BuiltInRegistries.MOB_EFFECT.entries().keySet());
        for (CreativeModeTab tab : CreativeModeTabs.allTabs()) {
            System.out.println("== Tab " + CreativeModeTabs.allTabs().indexOf(tab) + " '" + tab.getDisplayName().getString() + "', icon " + tab.getIconItem() + ": " + tab.getDisplayItems());
        }

        ServerLevel server = new ServerLevel();
        ServerPlayer steve = new ServerPlayer(server);
        // Below full and with no saturation, so each apple's gain shows: ServerTest finds an Iron
        // Apple takes food from 10 to 14 and saturation from 0 to 9.6.
        steve.foodLevel = 12;
        steve.saturationLevel = 0;
        for (DeferredItem<?> apple : List.of(ModItems.IRON_APPLE, ModItems.ENCHANTED_IRON_APPLE, ModItems.COPPER_APPLE)) {
            // Concatenation runs left to right, so the first food value is read before eat runs
            // and the later ones after it.
            System.out.println("== Steve (food " + steve.foodLevel + ") eats " + eat(apple, steve) + ": food " + steve.foodLevel
                    + ", saturation " + steve.saturationLevel + ", effects " + steve.activeEffects.values());
        }
        steve.setPos(new Vec3(3.5, 64, -2.5));
        // Feet at (3.5, 64, -2.5) lie in block column x 3, z -3, so this stone roofs him;
        // ServerTest expects his bolts at y 71, on top of it.
        server.setBlockAndUpdate(new BlockPos(3, 70, -3), Blocks.STONE.defaultBlockState());
        server.addFreshEntity(steve);
        for (boolean thunder : new boolean[]{false, true}) {
            server.thundering = thunder;
            for (int tick = 0; tick < 600; tick++) server.tick();
            // Bolts stay in server.entities, so the thunder line also lists any from the calm run,
            // which ServerTest expects to be none.
            System.out.println("== 30 s, thunder " + thunder + ", Steve under a roof at y=70: bolts he caused "
                    + server.entities.stream().filter(e -> e instanceof LightningBolt bolt && bolt.cause == steve).map(e -> e.position()).toList());
        }

        ServerPlayer alex = new ServerPlayer(server);
        LivingEntity zombie = new LivingEntity(server);
        // ServerTest finds this apple gives Instant Kill at amplifier 1 and a kill lowers it by
        // one, so the zombie should die and Alex keep amplifier 0.
        eat(ModItems.ENCHANTED_NETHERITE_APPLE, alex);
        System.out.print("== Alex with " + alex.getEffect(ModEffects.INSTANT_KILL) + " hits a zombie once");
        zombie.hurtServer(server, new DamageSource(alex, alex), 1.0F);
        System.out.println(": it is alive " + zombie.isAlive() + ", Alex has " + alex.getEffect(ModEffects.INSTANT_KILL));

        Minecraft mc = Minecraft.getInstance();
        mc.level = new Level(true);
        mc.player = new Player(mc.level);
        // -1 means no effect is added, so that line shows the state after Bad Apple is gone, which
        // ClientTest expects to be no post effect.
        for (int amplifier : new int[]{0, 1, -1}) {
            mc.player.removeEffect(ModEffects.BAD_APPLE);
            if (amplifier >= 0) mc.player.addEffect(new MobEffectInstance(ModEffects.BAD_APPLE, 1200, amplifier));
            mc.tick();
            System.out.println("== Bad Apple amplifier " + amplifier + ": post effect " + mc.gameRenderer.currentPostEffect());
        }

        mc.level.setBlockAndUpdate(new BlockPos(2, 0, 1), Blocks.DIAMOND_ORE.defaultBlockState());
        mc.level.setBlockAndUpdate(new BlockPos(1, -2, 3), Blocks.GOLD_ORE.defaultBlockState());
        mc.level.setBlockAndUpdate(new BlockPos(-3, 1, 0), Blocks.IRON_ORE.defaultBlockState());
        // ClientTest sees gold 5 blocks away but not emerald 6 blocks up under Ore Vision I, so
        // this ore 9 blocks out should not be drawn; the other three lie within 4 blocks of the
        // origin.
        mc.level.setBlockAndUpdate(new BlockPos(9, 0, 0), Blocks.EMERALD_ORE.defaultBlockState());
        mc.player.addEffect(new MobEffectInstance(ModEffects.ORE_VISION, 600, 0));
        // Ore Vision scans on the fifth tick; ClientTest finds no draw after four.
        for (int tick = 0; tick < 5; tick++) mc.tick();
        mc.renderLevel();
        for (RenderPass.Draw draw : RenderSystem.getDevice().draws) {
            // A box is 12 edges of 2 vertices, 24 indices. Diamond and gold at x 2 and 1 share
            // chunk 0 and iron at x -3 is in chunk -1, giving draws of 2 and 1 boxes.
            System.out.print("== Ore Vision I, emerald ore 9 blocks away: a chunk's " + draw.indexCount() / 24 + " outline(s), depth test " + draw.depthTest() + ", colours");
            // A vertex is 16 bytes, three floats then the colour int, and the stub builder counts
            // one index per vertex, so box * 16 + 12 is each box's first colour.
            for (int box = 0; box < draw.indexCount(); box += 24) System.out.print(" " + Integer.toHexString(draw.vertexBuffer().data.getInt(box * 16 + 12)));
            System.out.println();
        }

        mc.disconnect();
        // Only buffers made by createBuffer are in this list; the stubs' index and uniform buffers
        // never join it.
        System.out.println("== Left the world: post effect " + mc.gameRenderer.currentPostEffect() + ", buffers closed "
                + RenderSystem.getDevice().buffers.stream().allMatch(buffer -> buffer.isClosed()));

        Path data = Files.createTempDirectory("moreapples-data");
        DatagenModLoader.run(mods, data);
        System.out.println("== Data run wrote " + Files.list(data.resolve("data/moreapples/recipe")).map(Path::getFileName).sorted().toList());
    }

    /**
     * Calls finishUsingItem on a fresh default stack, skipping the eating time, and marks stacks
     * that show the glint, as ServerTest finds for the Enchanted Netherite Apple.
     */
    private static String eat(DeferredItem<?> apple, Player player) {
        var stack = apple.get().getDefaultInstance();
        stack.getItem().finishUsingItem(stack, player.level(), player);
        return stack + (stack.isFoil() ? " (glinting)" : "");
    }
}
