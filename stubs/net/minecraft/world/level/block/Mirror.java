// Stand-in for Minecraft's Mirror (1.20.1): flips along one horizontal axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
	NONE, LEFT_RIGHT, FRONT_BACK;

	// The rotation that turns a facing into its mirror image: a half turn when it points across the mirror.
	public Rotation m_54846_(Direction direction) {
		return (this == LEFT_RIGHT && direction.m_122431_() != 0) || (this == FRONT_BACK && direction.m_122429_() != 0) ? Rotation.CLOCKWISE_180 : Rotation.NONE;
	}
}
