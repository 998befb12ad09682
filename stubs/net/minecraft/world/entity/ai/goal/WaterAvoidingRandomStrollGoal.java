// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal (1.20.1): now and then sends the mob to the best of 10 random nearby spots (no water check).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal {
	private final PathfinderMob mob;
	private final double speedModifier;
	private BlockPos wanted;

	public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.m_7021_(EnumSet.of(Flag.MOVE));
	}

	// One chance in 120 a tick; the spot is the one the mob's walk-target value rates best.
	@Override
	public boolean m_8036_() {
		RandomSource random = mob.getRandom();
		if (random.m_188503_(120) != 0)
			return false;
		float best = Float.NEGATIVE_INFINITY;
		for (int i = 0; i < 10; i++) {
			BlockPos pos = mob.m_20183_().m_7918_(random.m_188503_(21) - 10, random.m_188503_(15) - 7, random.m_188503_(21) - 10);
			float value = mob.m_5610_(pos, mob.m_9236_());
			if (value > best) {
				best = value;
				wanted = pos;
			}
		}
		return true;
	}

	@Override
	public boolean m_8045_() {
		return !mob.m_21573_().m_26571_();
	}

	@Override
	public void m_8056_() {
		mob.m_21573_().m_26519_(wanted.m_123341_(), wanted.m_123342_(), wanted.m_123343_(), speedModifier);
	}
}
