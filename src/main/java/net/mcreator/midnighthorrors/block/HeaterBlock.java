/*
 * Defines a block with a single FACING property that selects a per-direction shape built from four
 * boxes, and whose use hook runs HeaterOnBlockRightClickedProcedure. The state definition adds
 * FACING, the constructor makes NORTH the default, placement overwrites FACING with a value taken
 * from the placement context, and rotation and mirroring map FACING through the given transform.
 * Several hooks return fixed answers that ignore state and position.
 */
package net.mcreator.midnighthorrors.block;

import net.mcreator.midnighthorrors.procedures.HeaterOnBlockRightClickedProcedure;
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

public class HeaterBlock extends Block {
	/**
	 * Reuses the property object from HorizontalDirectionalBlock; m_7926_ must add it to the
	 * builder before any state can hold a value for it.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public HeaterBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56749_).m_60913_(0f, 10f).m_60955_().m_60924_((bs, br, bp) -> false));
		// Setting FACING on the default state relies on m_7926_ having added FACING to the state
		// definition.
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
		// Same shape for every state, unlike m_5940_, which switches on FACING.
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// EAST and WEST swap the x and z ranges of NORTH, so the body box 3..13 by 5..11 becomes
		// 5..11 by 3..13. Default covers every other FACING value and lists the same four boxes as
		// NORTH with the last two swapped, so their union is the same.
		return switch (state.m_61143_(FACING)) {
			case NORTH -> Shapes.m_83124_(m_49796_(3.0, 0.0, 5.0, 13.0, 13.0, 11.0), m_49796_(6.0, 15.0, 7.0, 10.0, 16.5, 9.0), m_49796_(4.5, 13.0, 7.0, 6.0, 16.5, 9.0), m_49796_(10.0, 13.0, 7.0, 11.5, 16.5, 9.0));
			case EAST -> Shapes.m_83124_(m_49796_(5.0, 0.0, 3.0, 11.0, 13.0, 13.0), m_49796_(7.0, 15.0, 6.0, 9.0, 16.5, 10.0), m_49796_(7.0, 13.0, 4.5, 9.0, 16.5, 6.0), m_49796_(7.0, 13.0, 10.0, 9.0, 16.5, 11.5));
			case WEST -> Shapes.m_83124_(m_49796_(5.0, 0.0, 3.0, 11.0, 13.0, 13.0), m_49796_(7.0, 15.0, 6.0, 9.0, 16.5, 10.0), m_49796_(7.0, 13.0, 10.0, 9.0, 16.5, 11.5), m_49796_(7.0, 13.0, 4.5, 9.0, 16.5, 6.0));
			default -> Shapes.m_83124_(m_49796_(3.0, 0.0, 5.0, 13.0, 13.0, 11.0), m_49796_(6.0, 15.0, 7.0, 10.0, 16.5, 9.0), m_49796_(10.0, 13.0, 7.0, 11.5, 16.5, 9.0), m_49796_(4.5, 13.0, 7.0, 6.0, 16.5, 9.0));
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		super.m_7926_(builder);
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Any FACING value set by the parent is overwritten by the value derived from the context.
		return super.m_5573_(context).m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only FACING changes; its new value comes from applying rot to the current one.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The parent's result is discarded, and SUCCESS is returned whatever the parent or the
		// procedure do.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);

		// Called with no arguments, so the procedure gets neither the world, the position nor the
		// player.
		HeaterOnBlockRightClickedProcedure.execute();

		return InteractionResult.SUCCESS;
	}
}
