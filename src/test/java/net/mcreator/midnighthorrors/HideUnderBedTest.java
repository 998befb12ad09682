/*
 * Covers hiding under a bed: a sneaking right click on the bed sets the player lying beneath it,
 * free of collision and gravity, and a second click, moving away or breaking the bed brings them
 * out beside it. Each case builds a fresh Game, lays an oak floor and a two-block red bed through
 * setUp. Most cases then go through hidden(), which makes the hiding click and checks the
 * resulting height before the case goes on. The client-side flag is a static field of
 * HideUnderBedProcedure, read by reflection, so cases that use the client check it before and
 * after getting out.
 */
package net.mcreator.midnighthorrors;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.midnighthorrors.procedures.HideUnderBedProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Host;

/** Hiding under a two-half bed standing at (10..11, 64, 0). */
class HideUnderBedTest {
	/**
	 * The two halves of the bed, side by side along x; the floor block under each is what the mod
	 * swaps for a slab.
	 */
	static final BlockPos BED = new BlockPos(10, 64, 0), BED2 = new BlockPos(11, 64, 0);

	static boolean clientFlag() throws ReflectiveOperationException {
		// The field is private and static, so it is read by reflection with a null instance;
		// renaming it in the procedure makes every case that calls this throw
		// NoSuchFieldException.
		var f = HideUnderBedProcedure.class.getDeclaredField("clientHidingUnderBed");
		f.setAccessible(true);
		return f.getBoolean(null);
	}

	static Block block(BlockPos pos, Game game) {
		return game.level.m_8055_(pos).m_60734_();
	}

	/** The bed on an oak floor; the player stands south of it, facing north. */
	static ServerPlayer setUp(Game game, boolean client) {
		// The floor spans x 5..16, z -4..5 at y 63, so every side of the bed has floor and the
		// exit spots (10,64,-1) and (11,64,-1) stand on planks.
		game.fill(5, 63, -4, 16, 63, 5, Game.block("minecraft:oak_planks"));
		game.fill(10, 64, 0, 11, 64, 0, Game.block("minecraft:red_bed"));
		// Only with client true is there a LocalPlayer and a client flag to check; the server-only
		// cases use join.
		ServerPlayer p = client ? game.joinWithClient("Steve") : game.join("Steve");
		p.m_6034_(10.5, 64, 2.5);
		p.m_146922_(180);
		return p;
	}

	static ServerPlayer hidden(Game game, boolean client) {
		ServerPlayer p = setUp(game, client);
		// The click hides only while sneaking; 63.52 sits just above the top of a bottom slab at y
		// 63, whose top is at 63.5.
		p.setShiftKeyDown(true);
		Host.rightClickBlock(p, BED, Direction.UP, InteractionHand.MAIN_HAND);
		assertEquals(63.52, p.m_20186_(), 1e-9);
		return p;
	}

	/**
	 * Out means standing at the given block in the STANDING pose with f_19794_ and no-gravity both
	 * false.
	 */
	static void assertOut(Player p, BlockPos at) {
		assertEquals(at, p.m_20183_());
		assertEquals(Pose.STANDING, p.getPose());
		assertFalse(p.f_19794_);
		assertFalse(p.isNoGravity());
	}

	@Test
	void sneakClickingABedHidesUnderItAndAgainLetsOut() throws Exception {
		Game game = new Game();
		ServerPlayer p = hidden(game, true);
		// The slab under BED must be a bottom slab, since that is what leaves the lying player at
		// 63.52.
		BlockState slab = game.level.m_8055_(BED.m_7495_());
		assertEquals(Game.block("minecraft:oak_slab"), slab.m_60734_());
		assertEquals(SlabType.BOTTOM, slab.m_61143_(BlockStateProperties.f_61397_));
		assertEquals(Game.block("minecraft:oak_slab"), block(BED2.m_7495_(), game));
		// x 11.0 is the seam between the two halves and z 0.5 the middle of the bed's width.
		assertEquals(11.0, p.m_20185_(), 1e-9);
		assertEquals(63.52, p.m_20186_(), 1e-9);
		assertEquals(0.5, p.m_20189_(), 1e-9);
		assertEquals(Pose.SWIMMING, p.getPose());
		assertTrue(p.f_19794_ && p.isNoGravity());
		assertTrue(clientFlag());
		// Five ticks later the height has not changed, so the player does not sink through the
		// slab.
		game.tick(5);
		assertEquals(63.52, p.m_20186_(), 1e-9);
		// The client, told only that its player hides, keeps them lying without collision.
		LocalPlayer local = Minecraft.m_91087_().f_91074_;
		assertTrue(local.f_19794_ && local.isNoGravity());
		assertEquals("Shift + Right Click to get out", local.shownMessages.get(local.shownMessages.size() - 1).message().getString());
		float health = p.getHealth();
		// The damage call returns false and health stays as it was: the hidden player takes no
		// damage from it.
		assertFalse(p.m_6469_(game.level.m_269111_().m_269109_(), 5f));
		assertEquals(health, p.getHealth());

		// The same click on the bed takes the player out once, not out and back under.
		Host.rightClickBlock(p, BED, Direction.UP, InteractionHand.MAIN_HAND);
		// The exit is (10,64,-1), the block north of the bed's first half.
		assertOut(p, new BlockPos(10, 64, -1));
		assertFalse(clientFlag());
	}

	@Test
	void lookingAtABedWithinFiveBlocksShowsTheHintAndPutsTheMatchingSlabUnder() {
		Game game = new Game();
		// Stone and glass go under the halves before the bed is placed, so each half shows which
		// slab the mod picks for its material.
		game.level.m_7731_(BED.m_7495_(), Game.block("minecraft:stone").m_49966_(), 3);
		game.level.m_7731_(BED2.m_7495_(), Game.block("minecraft:glass").m_49966_(), 3);
		game.fill(10, 64, 0, 11, 64, 0, Game.block("minecraft:red_bed"));
		ServerPlayer p = game.joinWithClient("Steve");
		p.m_146922_(180);
		// With this pitch the eye aims at the bed from z 6.5 and later 4.5; from 6.5 the bed is
		// past the five-block range, so no slab and no hint appear.
		p.setXRot(13.5f);
		p.m_6034_(10.5, 64, 6.5);
		game.tick(1);
		assertEquals(Game.block("minecraft:stone"), block(BED.m_7495_(), game));
		assertTrue(Minecraft.m_91087_().f_91074_.shownMessages.isEmpty());

		p.m_6034_(10.5, 64, 4.5);
		game.tick(1);
		assertEquals(Game.block("minecraft:stone_slab"), block(BED.m_7495_(), game));
		// glass has no glass_slab: the fallback slab.
		assertEquals(Game.block("minecraft:oak_slab"), block(BED2.m_7495_(), game));
		// The hint is the first message shown and goes to the action bar.
		Player.ShownMessage hint = Minecraft.m_91087_().f_91074_.shownMessages.get(0);
		assertEquals("Shift + Right Click to hide", hint.message().getString());
		assertTrue(hint.actionBar());

		// Breaking the bed puts back the blocks that the slabs replaced.
		Host.breakBlock(p, BED);
		assertEquals(Game.block("minecraft:stone"), block(BED.m_7495_(), game));
		assertEquals(Game.block("minecraft:glass"), block(BED2.m_7495_(), game));
	}

	@Test
	void aPlayerWhoMayNotBuildLeavesTheFloorAsItIs() {
		Game game = new Game();
		ServerPlayer p = setUp(game, false);
		p.setXRot(40); // looking at the bed
		// f_35938_ on the player's m_150110_() object is turned off; with it off, the looking tick
		// leaves the planks under the bed.
		p.m_150110_().f_35938_ = false;
		game.tick(1);
		assertEquals(Game.block("minecraft:oak_planks"), block(BED.m_7495_(), game));
	}

	@Test
	void leavingTheWorldWhileHiddenClearsTheClientsFlag() throws Exception {
		hidden(new Game(), true);
		assertTrue(clientFlag());
		// The flag is static, so leaving the world is what clears it here.
		Minecraft.m_91087_().leaveWorld();
		assertFalse(clientFlag());
	}

	@Test
	void movingAwayEndsTheHidingOnTheFirstFreeSide() {
		Game game = new Game();
		ServerPlayer p = hidden(game, false);
		// Stone on (10,64,-1) blocks the first exit, so the player comes out at (11,64,-1), the
		// next free side.
		game.level.m_7731_(new BlockPos(10, 64, -1), Game.block("minecraft:stone").m_49966_(), 3);
		// Three blocks east of the seam, past the second half, is far enough for the tick to end
		// the hiding.
		p.m_6034_(13.5, 63.52, 0.5);
		game.tick(1);
		assertOut(p, new BlockPos(11, 64, -1));
	}

	@Test
	void breakingTheBedEndsTheHidingAndTurnsTheSlabsBack() {
		Game game = new Game();
		ServerPlayer p = hidden(game, false);
		// Alex breaks the bed while Steve is hidden; the floor goes back to planks at once and
		// Steve is let out on the next tick.
		Host.breakBlock(game.join("Alex"), BED);
		assertEquals(Game.block("minecraft:oak_planks"), block(BED.m_7495_(), game));
		assertEquals(Game.block("minecraft:oak_planks"), block(BED2.m_7495_(), game));
		game.tick(1);
		assertOut(p, new BlockPos(10, 64, -1));
	}

	@Test
	void itemUseIsCancelledWhileHidden() {
		Game game = new Game();
		ServerPlayer p = hidden(game, false);
		ItemStack flashlight = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("midnight_horrors", "flashlight")));
		p.m_150109_().items.set(p.m_150109_().selected, flashlight);
		Host.useItem(p, InteractionHand.MAIN_HAND);
		// While hidden, the item use does not reach the flashlight, so its LinternaActiva tag
		// stays false; after the click out, the same use sets it.
		assertFalse(flashlight.m_41784_().m_128471_("LinternaActiva"));

		Host.rightClickBlock(p, BED, Direction.UP, InteractionHand.MAIN_HAND);
		Host.useItem(p, InteractionHand.MAIN_HAND);
		assertTrue(flashlight.m_41784_().m_128471_("LinternaActiva"));
	}
}
