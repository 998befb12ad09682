// Stand-in for Minecraft's OpenDoorGoal (1.20.1): not run by the stand-in (doors are not opened by mobs).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class OpenDoorGoal extends Goal {
	public OpenDoorGoal(Mob mob, boolean closeDoor) {
	}
}
