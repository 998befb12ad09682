// Stand-in for Minecraft's BedBlock (1.20.1): one bed half, 9 pixels high, facing a horizontal way; in the beds tag.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class BedBlock extends HorizontalDirectionalBlock {
	public BedBlock(Properties properties) {
		super(properties, m_49796_(0, 0, 0, 16, 9, 16));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(f_54117_);
	}
}
