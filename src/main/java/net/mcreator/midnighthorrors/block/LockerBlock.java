package net.mcreator.midnighthorrors.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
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
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Hiding locker. Occupancy is kept in LockerManager's static maps, not in block state, so it is
 * held only in memory, keyed by the locker's dimension and position.
 */
public class LockerBlock extends Block {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public LockerBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(1f, 10f).m_60955_().m_60924_((bs, br, bp) -> false));
		m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// Off-hand clicks pass, so each click is handled once, by the main hand.
		if (hand != InteractionHand.MAIN_HAND)
			return InteractionResult.PASS;
		if (world.m_5776_())
			return InteractionResult.SUCCESS;
		// Past the world check above, this is where state changes; the other branch only reports
		// success.
		LockerManager.handleLockerInteraction(world, pos, blockstate, entity);
		return InteractionResult.SUCCESS;
	}

	@Override
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
		// The entry is dropped only when the block type changes. Swapping to locker_open counts as
		// a change, so entering stores its entry only after that swap (see openAndClose).
		if (state.m_60734_() != newState.m_60734_()) {
			LockerManager.occupiedLockers.remove(GlobalPos.m_122643_(level.m_46472_(), pos));
			super.m_6810_(state, level, pos, newState, isMoving);
		}
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The four cases hold the same boxes turned to each facing; default covers SOUTH. Keep
		// LockerOpenBlock's copy identical so the outline does not shift during the swap.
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
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		return super.m_5573_(context).m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Mod.EventBusSubscriber
	public static class LockerManager {
		/**
		 * One UUID per locker, by its dimension and position. A player appears at most once: an
		 * entry is put only after the player's older one is removed; containsValue scans the whole
		 * map.
		 */
		public static final Map<GlobalPos, UUID> occupiedLockers = new HashMap<>();
		/**
		 * Keyed by the absolute serverTicks value at which the tasks run.
		 */
		private static final Map<Integer, List<Runnable>> scheduledTasks = new HashMap<>();
		/**
		 * Counts END phases only, starting at 0 whenever the class loads.
		 */
		private static int serverTicks = 0;

		@SubscribeEvent
		public static void onServerTick(TickEvent.ServerTickEvent event) {
			if (event.phase == TickEvent.Phase.END) {
				serverTicks++;
				// Removing the batch before running it means each batch runs once. Tasks scheduled
				// while it runs land at serverTicks + 10, a later key, so the loop is not
				// disturbed.
				List<Runnable> tasks = scheduledTasks.remove(serverTicks);
				if (tasks != null)
					for (Runnable task : tasks)
						task.run();
			}
		}

		// Any main-hand interaction by a hidden player makes them leave the locker
		@SubscribeEvent
		public static void onRightClick(PlayerInteractEvent event) {
			// Covers block, item and entity clicks, so any main-hand click gets a hidden player
			// out.
			boolean relevant = event instanceof PlayerInteractEvent.RightClickBlock || event instanceof PlayerInteractEvent.RightClickItem || event instanceof PlayerInteractEvent.EntityInteract
					|| event instanceof PlayerInteractEvent.EntityInteractSpecific;
			if (!relevant)
				return;
			if (event.getHand() != InteractionHand.MAIN_HAND)
				return;
			Player player = event.getEntity();
			Level world = player.m_9236_();
			if (world.m_5776_())
				return;
			if (!occupiedLockers.containsValue(player.m_20148_()))
				return;
			exitLocker(world, player);
			// Cancelling keeps the exiting click from also being used on whatever was targeted.
			event.setCanceled(true);
		}

		public static void handleLockerInteraction(Level world, BlockPos pos, BlockState state, Player player) {
			UUID uuid = player.m_20148_();
			if (occupiedLockers.containsValue(uuid)) {
				exitLocker(world, player);
			} else if (occupiedLockers.containsKey(GlobalPos.m_122643_(world.m_46472_(), pos))) {
				// Another player holds this locker; the message is the only effect.
				player.m_5661_(Component.m_237113_("There is someone in"), true);
			} else {
				// The entry is added after the swap to the open block, so LockerBlock's
				// replacement handling, which drops the entry, cannot clear it. The player goes to
				// the block centre, e.g. pos (10, 64, -3) gives (10.5, 64, -2.5). A second locker
				// clicked during the 10 ticks takes the player from the first.
				openAndClose(world, pos, state, () -> {
					player.m_6021_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
					occupiedLockers.values().remove(uuid);
					occupiedLockers.put(GlobalPos.m_122643_(world.m_46472_(), pos), uuid);
				});
			}
		}

		private static void exitLocker(Level world, Player player) {
			GlobalPos found = null;
			for (Map.Entry<GlobalPos, UUID> entry : occupiedLockers.entrySet()) {
				if (entry.getValue().equals(player.m_20148_())) {
					found = entry.getKey();
					break;
				}
			}
			if (found == null)
				return;
			// Removed at once, before the delay, so the player counts as outside during the 10
			// ticks and a repeat click finds nothing.
			occupiedLockers.remove(found);
			// The locker opens in its own level, wherever the player is now.
			Level lockerLevel = world.m_7654_().m_129880_(found.m_122640_());
			BlockPos foundPos = found.m_122646_();
			BlockState state = lockerLevel.m_8055_(foundPos);
			// Falls back to NORTH if the block at the stored position no longer has FACING.
			Direction dir = state.m_61138_(FACING) ? state.m_61143_(FACING) : Direction.NORTH;
			// The exit point is one block out on the facing side; a player now in another level
			// stays where they are.
			BlockPos targetPos = foundPos.m_121945_(dir);
			openAndClose(lockerLevel, foundPos, state, () -> {
				if (player.m_9236_() == lockerLevel)
					player.m_6021_(targetPos.m_123341_() + 0.5, targetPos.m_123342_(), targetPos.m_123343_() + 0.5);
			});
		}

		// Swaps in the open locker, then after 10 ticks runs the action and restores the closed state
		private static void openAndClose(Level world, BlockPos pos, BlockState closedState, Runnable midAction) {
			Direction dir = closedState.m_61138_(FACING) ? closedState.m_61143_(FACING) : Direction.NORTH;
			world.m_5594_(null, pos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("midnight_horrors", "locker")), SoundSource.BLOCKS, 1, 1);
			Block openBlock = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("midnight_horrors", "locker_open"));
			// If locker_open is not registered, no swap happens, but the delayed task is still
			// scheduled and runs.
			if (openBlock != null)
				world.m_7731_(pos, openBlock.m_49966_().m_61124_(FACING, dir), 3);
			// Runs 10 ticks later: scheduled at serverTicks 100, it runs at the END of tick 110.
			// The closedState captured now is put back only while the open locker still stands; one
			// broken or replaced meanwhile is left as it is, and nobody goes in or out.
			scheduledTasks.computeIfAbsent(serverTicks + 10, k -> new ArrayList<>()).add(() -> {
				if (openBlock != null && world.m_8055_(pos).m_60734_() != openBlock)
					return;
				midAction.run();
				world.m_7731_(pos, closedState, 3);
				world.m_5594_(null, pos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("midnight_horrors", "locker")), SoundSource.BLOCKS, 1, 1);
			});
		}
	}
}
