// Stand-in for Minecraft's TagKey; equal names are the same tag.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;

public record TagKey<T>(Identifier location) {
}
