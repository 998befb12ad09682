// Stand-in for Minecraft's HitResult (1.20.1): where a ray stopped and what it hit.
package net.minecraft.world.phys;

public abstract class HitResult {
	protected final Vec3 location;

	protected HitResult(Vec3 location) {
		this.location = location;
	}

	public Vec3 m_82450_() {
		return location;
	}

	public abstract Type m_6662_();

	public enum Type {
		MISS, BLOCK
	}
}
