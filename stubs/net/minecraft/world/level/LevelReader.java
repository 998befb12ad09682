// Stand-in for Minecraft's LevelReader (1.20.1): reads a level (sky, heightmap, chunks, registries).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
	boolean m_45527_(BlockPos pos);

	boolean m_46859_(BlockPos pos);

	ChunkAccess m_46865_(BlockPos pos);

	BlockPos m_5452_(Heightmap.Types type, BlockPos pos);

	boolean m_5776_();

	RegistryAccess m_9598_();

	int m_141937_();
}
