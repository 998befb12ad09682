// Stand-in for Minecraft's PathNavigation (1.20.1): records where the mob was sent (no path finding, no movement).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	protected final Mob mob;
	private Vec3 target;
	private double speed;

	public PathNavigation(Mob mob, Level level) {
		this.mob = mob;
	}

	public boolean m_26519_(double x, double y, double z, double speed) {
		this.target = new Vec3(x, y, z);
		this.speed = speed;
		return true;
	}

	public boolean m_26571_() {
		return target == null || mob.m_20182_().m_82554_(target) < 1.5;
	}

	public Vec3 getTargetPos() {
		return target;
	}

	public double getSpeed() {
		return speed;
	}
}
