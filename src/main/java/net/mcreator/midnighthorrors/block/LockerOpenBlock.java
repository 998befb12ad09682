/*
 * Defines a two-block-tall locker block whose only state property is a horizontal FACING.
 * Placement, rotation and mirroring set or remap FACING, and the outline boxes are chosen from it.
 * The shape returned by m_5909_ is empty for every state, while m_5940_ gives a boxed outline. The
 * box layout per direction is identical to LockerBlock's, and LockerManager's openAndClose sets
 * FACING on a block's default state before swapping it in.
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

public class LockerOpenBlock extends Block {
	/**
	 * This is the same property object as LockerBlock.FACING, so a direction read from a closed
	 * locker can be set on this block's states unchanged.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public LockerOpenBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(1f, 10f).m_60955_().m_60924_((bs, br, bp) -> false));
		// The default faces NORTH, the same direction LockerManager falls back to when a state has
		// no FACING.
		m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@Override
	public int m_7753_(BlockState blockstate, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// This empty shape is returned for every state, unlike the boxed shape built below.
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Coordinates are in sixteenths of a block, and the tops at 32 make the outline two blocks
		// tall. Each case holds the same layout turned toward its direction: for NORTH the panel
		// sits at z 0.5 to 1.5 and one box reaches z -0.5, just past the block edge. The default
		// case therefore covers SOUTH, the only remaining horizontal value.
		switch (state.m_61143_(FACING)) {
			case NORTH -> {
				return Shapes.m_83124_(m_49796_(0, 0, 0, 16, 1, 16), m_49796_(0, 31, 0, 16, 32, 16), m_49796_(0, 1, 15, 16, 31, 16), m_49796_(15, 1, 0, 16, 31, 15), m_49796_(0, 1, 0, 1, 31, 15), m_49796_(1, 1, 0.5, 15, 20, 1.5),
						m_49796_(2, 11, -0.5, 3.5, 17, 0.5), m_49796_(13, 20, 0.5, 15, 27, 1.5), m_49796_(1, 20, 0.5, 3, 27, 1.5), m_49796_(3, 25, 0.5, 13, 26, 1.5), m_49796_(3, 23, 0.5, 13, 24, 1.5), m_49796_(3, 21, 0.5, 13, 22, 1.5),
						m_49796_(1, 27, 0.5, 15, 31, 1.5));
			}
			case EAST -> {
				return Shapes.m_83124_(m_49796_(0, 0, 0, 16, 1, 16), m_49796_(0, 31, 0, 16, 32, 16), m_49796_(0, 1, 0, 1, 31, 16), m_49796_(1, 1, 15, 16, 31, 16), m_49796_(1, 1, 0, 16, 31, 1), m_49796_(14.5, 1, 1, 15.5, 20, 15),
						m_49796_(15.5, 11, 2, 16.5, 17, 3.5), m_49796_(14.5, 20, 13, 15.5, 27, 15), m_49796_(14.5, 20, 1, 15.5, 27, 3), m_49796_(14.5, 25, 3, 15.5, 26, 13), m_49796_(14.5, 23, 3, 15.5, 24, 13), m_49796_(14.5, 21, 3, 15.5, 22, 13),
						m_49796_(14.5, 27, 1, 15.5, 31, 15));
			}
			case WEST -> {
				return Shapes.m_83124_(m_49796_(0, 0, 0, 16, 1, 16), m_49796_(0, 31, 0, 16, 32, 16), m_49796_(15, 1, 0, 16, 31, 16), m_49796_(0, 1, 0, 15, 31, 1), m_49796_(0, 1, 15, 15, 31, 16), m_49796_(0.5, 1, 1, 1.5, 20, 15),
						m_49796_(-0.5, 11, 12.5, 0.5, 17, 14), m_49796_(0.5, 20, 1, 1.5, 27, 3), m_49796_(0.5, 20, 13, 1.5, 27, 15), m_49796_(0.5, 25, 3, 1.5, 26, 13), m_49796_(0.5, 23, 3, 1.5, 24, 13), m_49796_(0.5, 21, 3, 1.5, 22, 13),
						m_49796_(0.5, 27, 1, 1.5, 31, 15));
			}
			default -> {
				return Shapes.m_83124_(m_49796_(0, 0, 0, 16, 1, 16), m_49796_(0, 31, 0, 16, 32, 16), m_49796_(0, 1, 0, 16, 31, 1), m_49796_(0, 1, 1, 1, 31, 16), m_49796_(15, 1, 1, 16, 31, 16), m_49796_(1, 1, 14.5, 15, 20, 15.5),
						m_49796_(12.5, 11, 15.5, 14, 17, 16.5), m_49796_(1, 20, 14.5, 3, 27, 15.5), m_49796_(13, 20, 14.5, 15, 27, 15.5), m_49796_(3, 25, 14.5, 13, 26, 15.5), m_49796_(3, 23, 14.5, 13, 24, 15.5),
						m_49796_(3, 21, 14.5, 13, 22, 15.5), m_49796_(1, 27, 14.5, 15, 31, 15.5));
			}
		}
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		super.m_7926_(builder);
		// FACING must be added here, or the constructor's m_61124_ call on the default state would
		// fail.
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The placed locker faces opposite the placer's horizontal look, so a player looking east
		// gets a locker facing west.
		return super.m_5573_(context).m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// The mirror is turned into a rotation chosen from the current facing and applied to the
		// whole state.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}
}
