// Stand-in for Minecraft's BlockPos (1.20.1): integer block coordinates.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public BlockPos m_7918_(int dx, int dy, int dz) {
		return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
	}

	public BlockPos m_7494_() {
		return m_7918_(0, 1, 0);
	}

	public BlockPos m_6630_(int n) {
		return m_7918_(0, n, 0);
	}

	public BlockPos m_7495_() {
		return m_7918_(0, -1, 0);
	}

	public BlockPos m_122012_() {
		return m_121945_(Direction.NORTH);
	}

	public BlockPos m_122019_() {
		return m_121945_(Direction.SOUTH);
	}

	public BlockPos m_122024_() {
		return m_121945_(Direction.WEST);
	}

	public BlockPos m_122029_() {
		return m_121945_(Direction.EAST);
	}

	public BlockPos m_121945_(Direction d) {
		return m_5484_(d, 1);
	}

	public BlockPos m_5484_(Direction d, int n) {
		return m_7918_(d.m_122429_() * n, d.getStepY() * n, d.m_122431_() * n);
	}

	public BlockPos m_7949_() {
		return this;
	}

	// Packs x and z in 26 bits each and y in 12 bits.
	public long m_121878_() {
		return ((long) m_123341_() & 0x3FFFFFFL) << 38 | ((long) m_123343_() & 0x3FFFFFFL) << 12 | ((long) m_123342_() & 0xFFFL);
	}

	public static BlockPos m_122022_(long packed) {
		return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
	}

	public static BlockPos m_274446_(Position p) {
		return new BlockPos((int) Math.floor(p.x()), (int) Math.floor(p.y()), (int) Math.floor(p.z()));
	}

	public static Stream<BlockPos> m_121921_(AABB box) {
		return cube(m_274446_(new Vec3(box.minX, box.minY, box.minZ)), m_274446_(new Vec3(box.maxX, box.maxY, box.maxZ))).stream();
	}

	/**
	 * Builds every position up front as a new BlockPos, whereas the game's betweenClosed reuses
	 * one mutable position at each step, so callers there must copy it with immutable() before
	 * keeping it.
	 */
	public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
		return cube(a, b);
	}

	// Every position of the cuboid, x fastest, then y, then z.
	private static List<BlockPos> cube(BlockPos a, BlockPos b) {
		List<BlockPos> all = new ArrayList<>();
		for (int z = Math.min(a.m_123343_(), b.m_123343_()); z <= Math.max(a.m_123343_(), b.m_123343_()); z++)
			for (int y = Math.min(a.m_123342_(), b.m_123342_()); y <= Math.max(a.m_123342_(), b.m_123342_()); y++)
				for (int x = Math.min(a.m_123341_(), b.m_123341_()); x <= Math.max(a.m_123341_(), b.m_123341_()); x++)
					all.add(new BlockPos(x, y, z));
		return all;
	}

	@Override
	public String toString() {
		return "BlockPos{x=" + m_123341_() + ", y=" + m_123342_() + ", z=" + m_123343_() + "}";
	}
}
