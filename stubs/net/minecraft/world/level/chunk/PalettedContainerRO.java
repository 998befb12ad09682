// Stand-in for Minecraft's PalettedContainerRO (1.20.1): a read-only 3D grid of values.
package net.minecraft.world.level.chunk;

public interface PalettedContainerRO<T> {
	T m_63087_(int x, int y, int z);
}
