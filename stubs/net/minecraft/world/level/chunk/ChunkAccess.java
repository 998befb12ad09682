// Stand-in for Minecraft's ChunkAccess (1.20.1): one 16x16 column, its sections and saved flag.
package net.minecraft.world.level.chunk;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public class ChunkAccess {
	public final int chunkX;
	public final int chunkZ;
	private final LevelChunkSection[] sections;
	private boolean unsaved;

	public ChunkAccess(int chunkX, int chunkZ, int sectionCount, Holder<Biome> biome) {
		this.chunkX = chunkX;
		this.chunkZ = chunkZ;
		this.sections = new LevelChunkSection[sectionCount];
		for (int i = 0; i < sectionCount; i++) sections[i] = new LevelChunkSection(biome);
	}

	public LevelChunkSection[] m_7103_() {
		return sections;
	}

	public void m_8092_(boolean unsaved) {
		this.unsaved = unsaved;
	}

	public boolean isUnsaved() {
		return unsaved;
	}
}
