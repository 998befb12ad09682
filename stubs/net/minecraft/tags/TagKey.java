// Stand-in for Minecraft's TagKey (1.20.1): a named tag; membership is decided by a test on the value.
package net.minecraft.tags;

import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location, Predicate<T> members) {
	public boolean contains(T value) {
		return members.test(value);
	}
}
