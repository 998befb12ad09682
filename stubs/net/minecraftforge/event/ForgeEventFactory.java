// Stand-in for Forge's ForgeEventFactory (47): the hooks the mod asks directly.
package net.minecraftforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ForgeEventFactory {
	// Whether a mob may change blocks: the level's mobGriefing game rule.
	public static boolean getMobGriefingEvent(Level level, Entity entity) {
		return level.mobGriefing;
	}
}
