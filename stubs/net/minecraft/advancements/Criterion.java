// Stand-in for Minecraft's advancement Criterion.
package net.minecraft.advancements;

import java.util.Map;

public record Criterion(String trigger, Map<String, Object> conditions) {
}
