// Stand-in for Minecraft's SnowLayerBlock (1.20.1): 1 to 8 layers of snow, two pixels each.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SnowLayerBlock extends Block {
	public static final IntegerProperty f_56581_ = IntegerProperty.create("layers", 1, 8);

	public SnowLayerBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(f_56581_);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return m_49796_(0, 0, 0, 16, 2 * state.m_61143_(f_56581_), 16);
	}

	// Snow lies on a full top face, but not on ice or packed ice.
	@Override
	public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
		BlockState ground = level.m_8055_(pos.m_7495_());
		// The game also refuses barriers and always accepts honey blocks and soul sand; this check
		// does neither.
		return !ground.m_60713_(Blocks.f_50126_) && !ground.m_60713_(Blocks.f_50354_) && ground.m_60783_(level, pos.m_7495_(), Direction.UP);
	}
}
