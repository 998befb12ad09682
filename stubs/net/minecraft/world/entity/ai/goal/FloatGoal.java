// Stand-in for Minecraft's FloatGoal (1.20.1): not run by the stand-in (no swimming).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
	public FloatGoal(Mob mob) {
	}
}
