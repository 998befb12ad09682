// Stand-in for Minecraft's LevelReader (1.20.1): reads a level (blocks, sky, side).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
	boolean m_45527_(BlockPos pos);

	boolean m_5776_();
}
