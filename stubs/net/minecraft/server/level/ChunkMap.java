// Stand-in for Minecraft's ChunkMap (1.20.1): records the chunks whose biomes were resent to clients.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.chunk.ChunkAccess;

public class ChunkMap {
	public final List<ChunkAccess> resentChunks = new ArrayList<>();

	public void m_274524_(List<ChunkAccess> chunks) {
		resentChunks.addAll(chunks);
	}
}
