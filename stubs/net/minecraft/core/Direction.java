// Stand-in for Minecraft's Direction (1.20.1): the six block faces.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

public enum Direction {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	// The horizontal directions by yaw: south 0, west 90, north 180, east 270.
	private static final List<Direction> BY_YAW = List.of(SOUTH, WEST, NORTH, EAST);
	private final int stepX;
	private final int stepY;
	private final int stepZ;

	Direction(int x, int y, int z) {
		this.stepX = x;
		this.stepY = y;
		this.stepZ = z;
	}

	public int m_122429_() {
		return stepX;
	}

	public int getStepY() {
		return stepY;
	}

	public int m_122431_() {
		return stepZ;
	}

	public Direction m_122424_() {
		return values()[ordinal() ^ 1];
	}

	// Yaw in degrees; up and down give 270.
	public float m_122435_() {
		return (BY_YAW.indexOf(this) & 3) * 90;
	}

	// The horizontal direction an entity with this yaw faces.
	public static Direction fromYRot(double yRot) {
		return BY_YAW.get((int) Math.floor(yRot / 90.0 + 0.5) & 3);
	}

	// The direction closest to the vector (x, y, z).
	public static Direction getNearest(double x, double y, double z) {
		Direction best = NORTH;
		double bestDot = -Double.MAX_VALUE;
		for (Direction d : values()) {
			double dot = x * d.stepX + y * d.stepY + z * d.stepZ;
			if (dot > bestDot) {
				bestDot = dot;
				best = d;
			}
		}
		return best;
	}

	public enum Plane implements Iterable<Direction> {
		HORIZONTAL;

		@Override
		public Iterator<Direction> iterator() {
			return List.of(NORTH, EAST, SOUTH, WEST).iterator();
		}
	}
}
