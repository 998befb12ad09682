/*
 * Defines a TV block whose state carries a horizontal FACING value, which starts at NORTH, is
 * chosen from the placement context, and is rewritten under rotation and mirroring. The outline
 * shape comes from one of four box unions picked by FACING, while another shape query returns one
 * fixed shape for every state. Using the block first calls the superclass handler, then runs
 * TVOnBlockRightClickedProcedure with no arguments, and reports success.
 */
package net.mcreator.midnighthorrors.block;

import net.mcreator.midnighthorrors.procedures.TVOnBlockRightClickedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TVBlock extends Block {
	/**
	 * Taken from HorizontalDirectionalBlock rather than created here; every state-dependent method
	 * below reads or writes this one property.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public TVBlock() {
		// The three-argument lambda answers false for every state, getter and position it
		// receives.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(1f, 10f).m_60955_().m_60924_((bs, br, bp) -> {
			return false;
		}));
		// This only works because m_7926_ adds FACING to the state definition; new blocks face
		// NORTH until placement picks another direction.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// Constant true for every state and position.
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Constant 0, whatever the state or position.
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The same shape for every state, unlike the FACING-based switch in m_5940_.
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Each case unions ten boxes whose six numbers lie in 0 to 16, and the cases are one model
		// turned about the vertical axis. For EAST, a NORTH box with x a..b and z c..d becomes x
		// 16-d..16-c and z a..b, so (0,3,2,16,16,7) becomes (9,3,0,14,16,16).
		return switch (state.m_61143_(FACING)) {
			case NORTH ->
				Shapes.m_83124_(Block.m_49796_(0, 3, 2, 16, 16, 7), Block.m_49796_(2, 0, 7, 14, 8, 14), Block.m_49796_(1, 8, 7, 15, 14, 15), Block.m_49796_(0, 14, 1, 16, 16, 2), Block.m_49796_(0, 3, 1, 16, 4, 2), Block.m_49796_(0, 4, 1, 2, 14, 2), Block.m_49796_(14, 4, 1, 16, 14, 2),
						Block.m_49796_(0, 0, 2, 16, 3, 7), Block.m_49796_(4, 1, 1, 12, 3, 1.5), Block.m_49796_(13, 1, 1, 14, 2, 1.5));
			case EAST ->
				Shapes.m_83124_(Block.m_49796_(9, 3, 0, 14, 16, 16), Block.m_49796_(2, 0, 2, 9, 8, 14), Block.m_49796_(1, 8, 1, 9, 14, 15), Block.m_49796_(14, 14, 0, 15, 16, 16), Block.m_49796_(14, 3, 0, 15, 4, 16), Block.m_49796_(14, 4, 0, 15, 14, 2), Block.m_49796_(14, 4, 14, 15, 14, 16),
						Block.m_49796_(9, 0, 0, 14, 3, 16), Block.m_49796_(14.5, 1, 4, 15, 3, 12), Block.m_49796_(14.5, 1, 13, 15, 2, 14));
			case WEST ->
				Shapes.m_83124_(Block.m_49796_(2, 3, 0, 7, 16, 16), Block.m_49796_(7, 0, 2, 14, 8, 14), Block.m_49796_(7, 8, 1, 15, 14, 15), Block.m_49796_(1, 14, 0, 2, 16, 16), Block.m_49796_(1, 3, 0, 2, 4, 16), Block.m_49796_(1, 4, 14, 2, 14, 16), Block.m_49796_(1, 4, 0, 2, 14, 2),
						Block.m_49796_(2, 0, 0, 7, 3, 16), Block.m_49796_(1, 1, 4, 1.5, 3, 12), Block.m_49796_(1, 1, 2, 1.5, 2, 3));
			// Catches every FACING value other than the three above, using NORTH's boxes flipped
			// on both x and z: (13,1,1,14,2,1.5) becomes (2,1,14.5,3,2,15).
			default ->
				Shapes.m_83124_(Block.m_49796_(0, 3, 9, 16, 16, 14), Block.m_49796_(2, 0, 2, 14, 8, 9), Block.m_49796_(1, 8, 1, 15, 14, 9), Block.m_49796_(0, 14, 14, 16, 16, 15), Block.m_49796_(0, 3, 14, 16, 4, 15), Block.m_49796_(14, 4, 14, 16, 14, 15), Block.m_49796_(0, 4, 14, 2, 14, 15),
						Block.m_49796_(0, 0, 9, 16, 3, 14), Block.m_49796_(4, 1, 14.5, 12, 3, 15), Block.m_49796_(2, 1, 14.5, 3, 2, 15));
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		super.m_7926_(builder);
		// Without this, states would not carry FACING, so neither the constructor's default nor
		// the shape switch could use it.
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Keeps the superclass placement state and overrides only FACING, using a direction
		// derived from the context.
		return super.m_5573_(context).m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Maps the current FACING through the rotation and stores the result, so the TV turns with
		// whatever is rotated.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Mirroring acts only through FACING, since that is the sole property this block adds.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The superclass result is discarded; the procedure runs and SUCCESS is returned on every
		// call, whatever the hand or world.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		TVOnBlockRightClickedProcedure.execute();
		return InteractionResult.SUCCESS;
	}
}
