// Stand-in for Minecraft's IronBarsBlock (1.20.1): panes and bars, a thin post with arms to joining neighbours.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class IronBarsBlock extends Block {
	public IronBarsBlock(Properties properties) {
		super(properties);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return joined(level, pos, 7, 9, IronBarsBlock.class);
	}

	// A post from lo to hi (pixels) with an arm towards each side whose neighbour is of the same kind or has a full face there.
	static VoxelShape joined(BlockGetter level, BlockPos pos, double lo, double hi, Class<? extends Block> kind) {
		VoxelShape shape = m_49796_(lo, 0, lo, hi, 16, hi);
		if (level == null)
			return shape;
		for (Direction d : new Direction[] {Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST}) {
			BlockPos n = pos.m_121945_(d);
			BlockState s = level.m_8055_(n);
			Block b = s.m_60734_();
			boolean joins = kind.isInstance(b) || (!(b instanceof IronBarsBlock || b instanceof FenceBlock) && s.m_60783_(level, n, d.m_122424_()));
			if (joins)
				shape = Shapes.m_83124_(shape, switch (d) {
					case NORTH -> m_49796_(lo, 0, 0, hi, 16, lo);
					case SOUTH -> m_49796_(lo, 0, hi, hi, 16, 16);
					case WEST -> m_49796_(0, 0, lo, lo, 16, hi);
					default -> m_49796_(hi, 0, lo, 16, 16, hi);
				});
		}
		return shape;
	}
}
