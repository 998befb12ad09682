// Stand-in for Minecraft's ServerChunkCache (1.20.1): holds the level's chunk map.
package net.minecraft.server.level;

public class ServerChunkCache {
	public final ChunkMap f_8325_ = new ChunkMap();
}
