// Stand-in for Minecraft's RegistryAccess (1.20.1): the data registries (here only the biome registry).
package net.minecraft.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public class RegistryAccess {
	// The one set of registries every level shares (Biomes registers into it).
	private static final RegistryAccess BUILTIN = new RegistryAccess();
	private final Registry<Biome> biomes = new Registry<>();

	public static RegistryAccess builtin() {
		return BUILTIN;
	}

	@SuppressWarnings("unchecked")
	public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
		if (!key.equals(Registries.f_256952_)) throw new IllegalStateException("Missing registry: " + key);
		return (Registry<E>) biomes;
	}
}
