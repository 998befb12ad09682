// Stand-in for Minecraft's GroundPathNavigation (1.20.1): navigation on foot, with its door options.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class GroundPathNavigation extends PathNavigation {
	public GroundPathNavigation(Mob mob, Level level) {
		super(mob, level);
	}

	// No path finding, so the door options change nothing.
	public void m_26477_(boolean canOpenDoors) {
	}

	public void m_148214_(boolean canPassDoors) {
	}
}
