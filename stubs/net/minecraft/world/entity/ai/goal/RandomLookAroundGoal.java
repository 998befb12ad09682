// Stand-in for Minecraft's RandomLookAroundGoal (1.20.1): not run by the stand-in (no look control).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
	public RandomLookAroundGoal(Mob mob) {
	}
}
