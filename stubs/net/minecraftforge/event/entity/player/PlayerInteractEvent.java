// Stand-in for Forge's PlayerInteractEvent (47): a player's clicks on blocks, items and entities, on either side.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PlayerInteractEvent extends PlayerEvent {
	private final InteractionHand hand;
	private final BlockPos pos;

	protected PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos) {
		super(player);
		this.hand = hand;
		this.pos = pos;
	}

	public InteractionHand getHand() {
		return hand;
	}

	public BlockPos getPos() {
		return pos;
	}

	// The side's level: the player's own.
	public Level getLevel() {
		return getEntity().m_9236_();
	}

	public static class RightClickBlock extends PlayerInteractEvent {
		/**
		 * Fixed at DEFAULT with no setter; Forge's RightClickBlock lets listeners change it with
		 * setUseBlock.
		 */
		private final Result useBlock = Result.DEFAULT;

		public RightClickBlock(Player player, InteractionHand hand, BlockPos pos) {
			super(player, hand, pos);
		}

		public Result getUseBlock() {
			return useBlock;
		}
	}

	public static class RightClickItem extends PlayerInteractEvent {
		public RightClickItem(Player player, InteractionHand hand) {
			super(player, hand, player.m_20183_());
		}
	}

	public static class LeftClickBlock extends PlayerInteractEvent {
		/**
		 * The face is dropped; Forge's LeftClickBlock keeps it for getFace().
		 */
		public LeftClickBlock(Player player, BlockPos pos, Direction face) {
			super(player, InteractionHand.MAIN_HAND, pos);
		}
	}

	public static class EntityInteract extends PlayerInteractEvent {
		public EntityInteract(Player player, InteractionHand hand, Entity target) {
			super(player, hand, target.m_20183_());
		}
	}

	// Fired before EntityInteract.
	public static class EntityInteractSpecific extends PlayerInteractEvent {
		public EntityInteractSpecific(Player player, InteractionHand hand, Entity target) {
			super(player, hand, target.m_20183_());
		}
	}
}
