// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> FOOD_AND_DRINKS = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("food_and_drinks"));

    static {
        // Only an apple is displayed here, unlike Minecraft's full food tab.
        BuiltInRegistries.CREATIVE_MODE_TAB.register(FOOD_AND_DRINKS.identifier(), CreativeModeTab.builder()
                .title(Component.translatable("itemGroup.foodAndDrink"))
                .icon(() -> new ItemStack(Items.APPLE))
                .displayItems((parameters, output) -> output.accept(Items.APPLE)).build());
    }

    public static List<CreativeModeTab> allTabs() {
        List<CreativeModeTab> sorted = new ArrayList<>();
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB.entries().values()) {
            int at = sorted.size();
            for (ResourceKey<CreativeModeTab> before : tab.tabsBefore()) {
                int index = sorted.indexOf(BuiltInRegistries.CREATIVE_MODE_TAB.entries().get(before.identifier()));
                if (index >= 0) at = index + 1;
            }
            sorted.add(at, tab);
        }
        return sorted;
    }
}
