/*
 * Switches the flashlight on and off and ticks the server. It then scans a box in front of and
 * behind the player for light blocks, each of which must have level 10. Lights follow the look
 * direction and disappear when the item is switched off, deselected, dropped or taken away by a
 * logout.
 */
package net.mcreator.midnighthorrors;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.midnighthorrors.init.MidnightHorrorsModItems;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import org.junit.jupiter.api.Test;
import standin.Host;

/** The flashlight's beam of light blocks. */
class FlashlightTest {
	final Game game = new Game();
	final ServerPlayer player = game.join("Walker"); // eyes at (0.5, 65.62, 0.5), looking south (+z)
	final ItemStack flashlight = new ItemStack(MidnightHorrorsModItems.FLASHLIGHT.get());

	/**
	 * Scans x −1..1, y 64..67, z −25..25, which is wide enough to catch a beam going either way
	 * along z.
	 */
	List<BlockPos> lights() {
		List<BlockPos> found = new ArrayList<>();
		for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-1, 64, -25), new BlockPos(1, 67, 25))) {
			BlockState state = game.level.m_8055_(pos);
			if (state.m_60713_(Blocks.f_152480_)) {
				assertEquals(10, state.m_61143_(LightBlock.f_153657_));
				found.add(pos.m_7949_());
			}
		}
		return found;
	}

	/**
	 * Expected beam positions, all at x = 0 and eye-height block y = 65.
	 */
	static List<BlockPos> at(int... zs) {
		List<BlockPos> list = new ArrayList<>();
		for (int z : zs)
			list.add(new BlockPos(0, 65, z));
		return list;
	}

	@Test
	void theBeamLightsUpToTheWallFollowsTheLookAndGoesOff() {
		player.setItemInHand(InteractionHand.MAIN_HAND, flashlight);
		game.fill(-1, 64, 10, 1, 67, 10, Game.block("minecraft:stone"));
		Host.useItem(player, InteractionHand.MAIN_HAND);
		assertTrue(flashlight.m_41783_().m_128471_("LinternaActiva"));
		game.tick(3); // the lights placed do not stop the beam
		// The lights start 2 blocks out and are spaced 4 apart. With stone at z = 10, the beam
		// stops at 9, the last free block.
		assertEquals(at(2, 6, 9), lights());

		player.m_146922_(180); // north, nothing in the way for 20 blocks
		game.tick(1);
		// With nothing in the way, facing north gives five lights, from −2 to −18.
		assertEquals(at(-18, -14, -10, -6, -2), lights());

		Host.useItem(player, InteractionHand.MAIN_HAND);
		assertFalse(flashlight.m_41783_().m_128471_("LinternaActiva"));
		game.tick(1);
		assertEquals(List.of(), lights());
		// Both switching on and switching off play the flashlighton sound.
		assertEquals(List.of("midnight_horrors:flashlighton", "midnight_horrors:flashlighton"), Game.sounds(game.level));
	}

	@Test
	void puttingItAwayTakesItsLights() {
		player.m_150109_().items.set(1, flashlight);
		player.m_150109_().selected = 1;
		Host.useItem(player, InteractionHand.MAIN_HAND);
		game.tick(1);
		// The flashlight sits in hotbar slot 1. Selecting slot 0 removes every light by the next
		// tick.
		assertEquals(at(2, 6, 10, 14, 18), lights());
		player.m_150109_().selected = 0;
		game.tick(1);
		assertEquals(List.of(), lights());
	}

	@Test
	void droppedOrLeavingWithItsPlayerItTakesItsLights() {
		player.setItemInHand(InteractionHand.MAIN_HAND, flashlight);
		Host.useItem(player, InteractionHand.MAIN_HAND);
		game.tick(1);
		assertEquals(at(2, 6, 10, 14, 18), lights());
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		player.m_36176_(flashlight, false);
		game.tick(1);
		assertEquals(List.of(), lights());

		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(MidnightHorrorsModItems.FLASHLIGHT.get()));
		Host.useItem(player, InteractionHand.MAIN_HAND);
		game.tick(1);
		assertEquals(at(2, 6, 10, 14, 18), lights());
		Host.logout(game.server, player);
		// No tick is run after the logout, so the lights must be gone as part of leaving.
		assertEquals(List.of(), lights());
	}

	@Test
	void heldOnItRaisesTheArmLikeASpyglass() {
		IClientItemExtensions client = IClientItemExtensions.of(flashlight);
		assertEquals(HumanoidModel.ArmPose.ITEM, client.getArmPose(player, InteractionHand.MAIN_HAND, flashlight));
		player.setItemInHand(InteractionHand.MAIN_HAND, flashlight);
		Host.useItem(player, InteractionHand.MAIN_HAND);
		// The arm pose depends on the item's on-state: ITEM while it is off, SPYGLASS once it has
		// been switched on.
		assertEquals(HumanoidModel.ArmPose.SPYGLASS, client.getArmPose(player, InteractionHand.MAIN_HAND, flashlight));
	}
}
