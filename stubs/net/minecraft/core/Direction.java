// Stand-in for Minecraft's Direction (1.20.1): the six block faces.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Iterator;

public enum Direction {
	DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

	private final int stepX;
	private final int stepY;
	private final int stepZ;
	private final int data2d;

	Direction(int x, int y, int z, int data2d) {
		this.stepX = x;
		this.stepY = y;
		this.stepZ = z;
		this.data2d = data2d;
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
		return switch (this) {
			case DOWN -> UP;
			case UP -> DOWN;
			case NORTH -> SOUTH;
			case SOUTH -> NORTH;
			case WEST -> EAST;
			case EAST -> WEST;
		};
	}

	// Yaw in degrees: south 0, west 90, north 180, east 270.
	public float m_122435_() {
		return (data2d & 3) * 90;
	}

	public Direction getClockWise() {
		return switch (this) {
			case NORTH -> EAST;
			case EAST -> SOUTH;
			case SOUTH -> WEST;
			case WEST -> NORTH;
			default -> throw new IllegalStateException("No clockwise of " + this);
		};
	}

	public Direction getCounterClockWise() {
		return getClockWise().m_122424_();
	}

	// The horizontal direction an entity with this yaw faces.
	public static Direction fromYRot(double yRot) {
		int i = (int) Math.floor(yRot / 90.0 + 0.5) & 3;
		return switch (i) {
			case 0 -> SOUTH;
			case 1 -> WEST;
			case 2 -> NORTH;
			default -> EAST;
		};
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

	@Override
	public String toString() {
		return name().toLowerCase();
	}

	public enum Plane implements Iterable<Direction> {
		HORIZONTAL(NORTH, EAST, SOUTH, WEST), VERTICAL(UP, DOWN);

		private final Direction[] list;

		Plane(Direction... list) {
			this.list = list;
		}

		@Override
		public Iterator<Direction> iterator() {
			return Arrays.asList(list).iterator();
		}
	}
}
