// Stand-in for Minecraft's BlockBehaviour (1.20.1): the overridable block behaviour, its Properties and the state base.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return Shapes.block();
	}

	public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return state.m_60812_(level, pos);
	}

	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		return InteractionResult.PASS;
	}

	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
	}

	public BlockState m_6843_(BlockState state, Rotation rotation) {
		return state;
	}

	public BlockState m_6943_(BlockState state, Mirror mirror) {
		return state;
	}

	public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
		return !m_5940_(state, level, pos, CollisionContext.empty()).isFullBlock();
	}

	public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
		if (properties.canOcclude && m_5940_(state, level, pos, CollisionContext.empty()).isFullBlock())
			return 15;
		return m_7420_(state, level, pos) ? 0 : 1;
	}

	/** Whether the state may stay at pos (the stand-in's hook behind BlockStateBase.m_60710_). */
	public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
		return true;
	}

	@FunctionalInterface
	public interface StatePredicate {
		boolean test(BlockState state, BlockGetter level, BlockPos pos);
	}

	public static class Properties {
		SoundType soundType;
		float destroyTime;
		float explosionResistance;
		ToIntFunction<BlockState> lightEmission = s -> 0;
		boolean hasCollision = true;
		boolean canOcclude = true;
		boolean isAir;
		StatePredicate isRedstoneConductor = (s, level, pos) -> s.m_60812_(level, pos).isFullBlock();

		public static Properties m_284310_() {
			return new Properties();
		}

		public Properties m_60918_(SoundType sound) {
			soundType = sound;
			return this;
		}

		public Properties m_60913_(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			this.explosionResistance = explosionResistance;
			return this;
		}

		public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
			this.lightEmission = lightEmission;
			return this;
		}

		public Properties m_60955_() {
			canOcclude = false;
			return this;
		}

		public Properties m_60910_() {
			hasCollision = false;
			canOcclude = false;
			return this;
		}

		public Properties m_60924_(StatePredicate predicate) {
			isRedstoneConductor = predicate;
			return this;
		}

		/** Marks the block as air (no collision, isAir true). */
		public Properties air() {
			isAir = true;
			return m_60910_();
		}
	}

	public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
		protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values, Map<Map<Property<?>, Comparable<?>>, BlockState> table) {
			super(owner, values, table);
		}

		protected abstract BlockState asState();

		public Block m_60734_() {
			return owner;
		}

		public boolean m_60713_(Block block) {
			return owner == block;
		}

		public boolean m_204336_(TagKey<Block> tag) {
			return tag.contains(owner);
		}

		public boolean m_60795_() {
			return owner.properties.isAir;
		}

		public int getLightEmission() {
			return owner.properties.lightEmission.applyAsInt(asState());
		}

		public VoxelShape getOutlineShape(BlockGetter level, BlockPos pos) {
			return owner.m_5940_(asState(), level, pos, CollisionContext.empty());
		}

		public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
			return owner.properties.hasCollision ? getOutlineShape(level, pos) : Shapes.m_83040_();
		}

		/** True when one box of the collision shape covers the whole face. */
		public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
			for (AABB b : m_60812_(level, pos).toAabbs()) {
				boolean x = b.minX <= 0 && b.maxX >= 1, y = b.minY <= 0 && b.maxY >= 1, z = b.minZ <= 0 && b.maxZ >= 1;
				boolean covered = switch (face) {
					case DOWN -> b.minY <= 0 && b.maxY > 0 && x && z;
					case UP -> b.minY < 1 && b.maxY >= 1 && x && z;
					case NORTH -> b.minZ <= 0 && b.maxZ > 0 && x && y;
					case SOUTH -> b.minZ < 1 && b.maxZ >= 1 && x && y;
					case WEST -> b.minX <= 0 && b.maxX > 0 && y && z;
					default -> b.minX < 1 && b.maxX >= 1 && y && z;
				};
				if (covered)
					return true;
			}
			return false;
		}

		/** Solid: a collision shape whose bounds are full height or whose average side is three quarters or more. */
		public boolean m_280296_() {
			VoxelShape shape = m_60812_(null, new BlockPos(0, 0, 0));
			if (shape.m_83281_())
				return false;
			AABB b = shape.bounds();
			double xs = b.maxX - b.minX, ys = b.maxY - b.minY, zs = b.maxZ - b.minZ;
			return ys >= 1 || (xs + ys + zs) / 3 >= 0.75;
		}

		public boolean m_60710_(LevelReader level, BlockPos pos) {
			return owner.canSurvive(asState(), level, pos);
		}

		public BlockState m_60717_(Rotation rotation) {
			return owner.m_6843_(asState(), rotation);
		}

		public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
			return owner.m_6227_(asState(), level, hit.m_82425_(), player, hand, hit);
		}
	}
}
