// Stand-in for Minecraft's PalettedContainer (1.20.1): a 4x4x4 grid of values (a section's biomes).
package net.minecraft.world.level.chunk;

public class PalettedContainer<T> implements PalettedContainerRO<T> {
	private final Object[] values = new Object[64];

	public PalettedContainer(T initial) {
		java.util.Arrays.fill(values, initial);
	}

	private static int index(int x, int y, int z) {
		return (y << 4 | z << 2 | x) & 63;
	}

	public void m_156470_(int x, int y, int z, T value) {
		values[index(x, y, z)] = value;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T m_63087_(int x, int y, int z) {
		return (T) values[index(x, y, z)];
	}
}
