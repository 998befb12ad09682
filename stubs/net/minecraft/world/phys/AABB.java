// Stand-in for Minecraft's AABB (1.20.1): an axis-aligned box, and ray clipping against boxes.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class AABB {
	public final double minX;
	public final double minY;
	public final double minZ;
	public final double maxX;
	public final double maxY;
	public final double maxZ;

	public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
		minX = Math.min(x1, x2);
		minY = Math.min(y1, y2);
		minZ = Math.min(z1, z2);
		maxX = Math.max(x1, x2);
		maxY = Math.max(y1, y2);
		maxZ = Math.max(z1, z2);
	}

	public AABB(BlockPos pos) {
		this(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
	}

	public AABB m_82377_(double x, double y, double z) {
		return new AABB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
	}

	public AABB m_82400_(double d) {
		return m_82377_(d, d, d);
	}

	public Vec3 m_82399_() {
		return new Vec3((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2);
	}

	public boolean intersects(AABB o) {
		return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
	}

	// The nearest point where the segment enters one of the boxes (offset by pos), with the face
	// entered; a segment starting inside a box hits at from. Null when none is hit.
	public static BlockHitResult clip(Iterable<AABB> boxes, Vec3 from, Vec3 to, BlockPos pos) {
		double[] o = {from.f_82479_, from.f_82480_, from.f_82481_};
		double[] d = {to.f_82479_ - o[0], to.f_82480_ - o[1], to.f_82481_ - o[2]};
		double[] at = {pos.m_123341_(), pos.m_123342_(), pos.m_123343_()};
		double best = Double.MAX_VALUE;
		Direction bestFace = null;
		boolean inside = false;
		for (AABB b : boxes) {
			double[] lo = {b.minX + at[0], b.minY + at[1], b.minZ + at[2]};
			double[] hi = {b.maxX + at[0], b.maxY + at[1], b.maxZ + at[2]};
			double near = Double.NEGATIVE_INFINITY, far = Double.POSITIVE_INFINITY;
			int axis = -1;
			boolean missed = false;
			for (int a = 0; a < 3 && !missed; a++) {
				if (d[a] == 0) {
					missed = o[a] < lo[a] || o[a] > hi[a];
					continue;
				}
				double t1 = (lo[a] - o[a]) / d[a], t2 = (hi[a] - o[a]) / d[a];
				if (Math.min(t1, t2) > near) {
					near = Math.min(t1, t2);
					axis = a;
				}
				far = Math.min(far, Math.max(t1, t2));
			}
			if (missed || near > far || far < 0 || near > 1)
				continue;
			double t = Math.max(near, 0);
			if (t < best) {
				best = t;
				inside = near < 0;
				// The face entered looks against the ray on the entry axis (x: west/east, y: down/up, z: north/south).
				bestFace = inside || axis < 0 ? Direction.getNearest(-d[0], -d[1], -d[2]) : Direction.values()[new int[] {4, 0, 2}[axis] + (d[axis] < 0 ? 1 : 0)];
			}
		}
		if (bestFace == null)
			return null;
		Vec3 hit = new Vec3(o[0] + d[0] * best, o[1] + d[1] * best, o[2] + d[2] * best);
		return new BlockHitResult(hit, bestFace, pos, inside);
	}
}
