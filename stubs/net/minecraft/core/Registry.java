// Stand-in for Minecraft's Registry (1.20.1): values by key, each with its holder.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
	private final Map<ResourceKey<T>, Holder.Reference<T>> holders = new LinkedHashMap<>();

	/**
	 * Registers at any time here, while the game's registries throw once they are frozen.
	 */
	public Holder.Reference<T> register(ResourceKey<T> key, T value) {
		Holder.Reference<T> holder = new Holder.Reference<>(key, value);
		holders.put(key, holder);
		return holder;
	}

	public Holder.Reference<T> m_246971_(ResourceKey<T> key) {
		Holder.Reference<T> holder = holders.get(key);
		if (holder == null) throw new IllegalStateException("Missing key in registry: " + key);
		return holder;
	}
}
