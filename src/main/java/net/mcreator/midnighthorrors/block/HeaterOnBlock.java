/*
 * Handles FACING the same way HeaterBlock does (state definition, NORTH default, placement,
 * rotation, mirroring). It differs in three ways: an extra property setter supplies a constant 8,
 * there is no use hook, and the shape splits the body into a frame around a shallow recess on one
 * face. The recess moves to a different side for each facing.
 */
package net.mcreator.midnighthorrors.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class HeaterOnBlock extends Block {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public HeaterOnBlock() {
		// The properties differ from HeaterBlock's only by m_60953_(s -> 8), which yields 8 for
		// every state.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56749_).m_60913_(0f, 10f).m_60953_(s -> 8).m_60955_().m_60924_((bs, br, bp) -> false));
		// Needs FACING to be in the state definition, which m_7926_ provides.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Same shape for every state, unlike m_5940_.
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// For NORTH the outer bounds match HeaterBlock's 3..13 by 5..11 body, but the centre box
		// starts at z 5.5. Strips at y 0..1.9 and 10.2..13, plus side posts at x 3..3.8 and
		// 12.2..13, fill the z 5..5.5 layer. This leaves a 0.5-deep recess over x 3.8..12.2, y
		// 1.9..10.2 on the low-z side.
		return switch (state.m_61143_(FACING)) {
			case NORTH -> Shapes.m_83124_(m_49796_(3.8, 0.0, 5.5, 12.2, 13.0, 11.0), m_49796_(12.2, 0.0, 5.0, 13.0, 13.0, 11.0), m_49796_(3.8, 0.0, 5.0, 12.2, 1.9, 5.6), m_49796_(3.8, 10.2, 5.0, 12.2, 13.0, 5.5), m_49796_(3.0, 0.0, 5.0, 3.8, 13.0, 11.0), m_49796_(6.0, 15.0, 7.0, 10.0, 16.5, 9.0), m_49796_(4.5, 13.0, 7.0, 6.0, 16.5, 9.0), m_49796_(10.0, 13.0, 7.0, 11.5, 16.5, 9.0));
			// Here the recess is on the high-x side: the centre box ends at x 10.5, and the strips
			// fill x 10.4 or 10.5 up to 11.
			case EAST -> Shapes.m_83124_(m_49796_(5.0, 0.0, 3.8, 10.5, 13.0, 12.2), m_49796_(5.0, 0.0, 12.2, 11.0, 13.0, 13.0), m_49796_(10.4, 0.0, 3.8, 11.0, 1.9, 12.2), m_49796_(10.5, 10.2, 3.8, 11.0, 13.0, 12.2), m_49796_(5.0, 0.0, 3.0, 11.0, 13.0, 3.8), m_49796_(7.0, 15.0, 6.0, 9.0, 16.5, 10.0), m_49796_(7.0, 13.0, 4.5, 9.0, 16.5, 6.0), m_49796_(7.0, 13.0, 10.0, 9.0, 16.5, 11.5));
			// Here the recess is on the low-x side: the centre box starts at x 5.5, and the strips
			// cover x 5..5.6 and 5..5.5.
			case WEST -> Shapes.m_83124_(m_49796_(5.5, 0.0, 3.8, 11.0, 13.0, 12.2), m_49796_(5.0, 0.0, 3.0, 11.0, 13.0, 3.8), m_49796_(5.0, 0.0, 3.8, 5.6, 1.9, 12.2), m_49796_(5.0, 10.2, 3.8, 5.5, 13.0, 12.2), m_49796_(5.0, 0.0, 12.2, 11.0, 13.0, 13.0), m_49796_(7.0, 15.0, 6.0, 9.0, 16.5, 10.0), m_49796_(7.0, 13.0, 10.0, 9.0, 16.5, 11.5), m_49796_(7.0, 13.0, 4.5, 9.0, 16.5, 6.0));
			// Every other FACING value puts the recess on the high-z side, with the centre box
			// ending at z 10.5. The bottom strip starts 0.1 inside the centre box while the top
			// strip meets it exactly, which leaves the union unchanged.
			default -> Shapes.m_83124_(m_49796_(3.8, 0.0, 5.0, 12.2, 13.0, 10.5), m_49796_(3.0, 0.0, 5.0, 3.8, 13.0, 11.0), m_49796_(3.8, 0.0, 10.4, 12.2, 1.9, 11.0), m_49796_(3.8, 10.2, 10.5, 12.2, 13.0, 11.0), m_49796_(12.2, 0.0, 5.0, 13.0, 13.0, 11.0), m_49796_(6.0, 15.0, 7.0, 10.0, 16.5, 9.0), m_49796_(10.0, 13.0, 7.0, 11.5, 16.5, 9.0), m_49796_(4.5, 13.0, 7.0, 6.0, 16.5, 9.0));
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		super.m_7926_(builder);
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Any FACING value set by the parent is overwritten by the one derived from the context.
		return super.m_5573_(context).m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Delegates to the state's m_60717_ with a value the mirror derives from the current
		// FACING.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}
}
