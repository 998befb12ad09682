// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal (1.20.1): not run by the stand-in (no wandering).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal {
	public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
	}
}
