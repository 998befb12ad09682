// Stand-in for Minecraft's Holder (1.20.1): a reference to a registered value.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
	T value();

	// A holder bound to its registry key.
	record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
	}
}
