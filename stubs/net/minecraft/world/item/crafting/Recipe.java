// Stand-in for Minecraft's Recipe.
package net.minecraft.world.item.crafting;

import java.util.Map;

public interface Recipe<T> {
    Map<String, Object> toJson();
}
