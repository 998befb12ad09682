// Stand-in for Minecraft's ChunkAccess (1.20.1): one 16x16 column, its sections and saved flag.
package net.minecraft.world.level.chunk;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public class ChunkAccess {
	private final LevelChunkSection[] sections;
	public boolean unsaved;

	public ChunkAccess(int sectionCount, Holder<Biome> biome) {
		this.sections = new LevelChunkSection[sectionCount];
		for (int i = 0; i < sectionCount; i++) sections[i] = new LevelChunkSection(biome);
	}

	public LevelChunkSection[] m_7103_() {
		return sections;
	}

	public void m_8092_(boolean unsaved) {
		this.unsaved = unsaved;
	}
}
