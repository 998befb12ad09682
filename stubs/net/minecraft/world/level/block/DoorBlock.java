// Stand-in for Minecraft's DoorBlock (1.20.1): a closed door, a 3-pixel slab on its facing side.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DoorBlock extends Block {
	public DoorBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(HorizontalDirectionalBlock.f_54117_);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return switch (state.m_61143_(HorizontalDirectionalBlock.f_54117_)) {
			case NORTH -> m_49796_(0, 0, 0, 16, 16, 3);
			case SOUTH -> m_49796_(0, 0, 13, 16, 16, 16);
			case WEST -> m_49796_(0, 0, 0, 3, 16, 16);
			default -> m_49796_(13, 0, 0, 16, 16, 16);
		};
	}
}
