// Stand-in for Minecraft's LevelChunkSection (1.20.1): 16 blocks of a chunk's height, with its biomes.
package net.minecraft.world.level.chunk;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public class LevelChunkSection {
	private final PalettedContainer<Holder<Biome>> biomes;

	public LevelChunkSection(Holder<Biome> biome) {
		this.biomes = new PalettedContainer<>(biome);
	}

	public PalettedContainerRO<Holder<Biome>> m_187996_() {
		return biomes;
	}
}
