// Stand-in for Minecraft's Heightmap (1.20.1): only the heightmap types.
package net.minecraft.world.level.levelgen;

public class Heightmap {
	// WORLD_SURFACE: the highest non-air block.
	public enum Types {
		WORLD_SURFACE
	}
}
