// Stand-in for Minecraft's DoorBlock (1.20.1): a closed door, a 3-pixel slab on its facing side.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DoorBlock extends Block {
	public DoorBlock(Properties properties) {
		super(properties);
	}

	/**
	 * Only FACING here; the game's door also has OPEN, HINGE, HALF and POWERED, so this one never
	 * opens.
	 */
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(HorizontalDirectionalBlock.f_54117_);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		Direction f = state.m_61143_(HorizontalDirectionalBlock.f_54117_);
		return m_49796_(f == Direction.EAST ? 13 : 0, 0, f == Direction.SOUTH ? 13 : 0, f == Direction.WEST ? 3 : 16, 16, f == Direction.NORTH ? 3 : 16);
	}
}
