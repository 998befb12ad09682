// Stand-in for Minecraft's RegistryAccess (1.20.1): the data registries (here the biome registry).
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
	private static final RegistryAccess BUILTIN = new RegistryAccess();
	private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

	private RegistryAccess() {
		registries.put(Registries.f_256952_, new Registry<>());
	}

	// The one set of registries every level shares (Biomes registers into it).
	public static RegistryAccess builtin() {
		return BUILTIN;
	}

	@SuppressWarnings("unchecked")
	public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
		Registry<?> registry = registries.get(key);
		if (registry == null) throw new IllegalStateException("Missing registry: " + key);
		return (Registry<E>) registry;
	}
}
