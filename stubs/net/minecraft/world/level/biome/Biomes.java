// Stand-in for Minecraft's Biomes (1.20.1): the biome keys the mod uses, registered in the biome registry.
package net.minecraft.world.level.biome;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Biomes {
	public static final ResourceKey<Biome> f_48202_ = register("plains");
	public static final ResourceKey<Biome> f_186761_ = register("snowy_plains");

	private static ResourceKey<Biome> register(String id) {
		ResourceKey<Biome> key = ResourceKey.create(Registries.f_256952_, new ResourceLocation(id));
		RegistryAccess.builtin().m_175515_(Registries.f_256952_).register(key, new Biome());
		return key;
	}
}
