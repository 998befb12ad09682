/*
 * Checks the TV blocks through simulated clicks and breaks on one shared world. The game and the
 * player with a client are static, so every test runs on the same level and client. Each test
 * therefore uses its own positions and compares against a mark or a per-position filter rather
 * than totals. A main-hand right-click swaps tv and tv_on and keeps FACING; tv_on gives light 15
 * and replays its sound every 20 ticks until it is turned off, broken or replaced.
 */
package net.mcreator.midnighthorrors;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.mcreator.midnighthorrors.block.TVBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;
import standin.Host;

/** A TV placed, switched on and off by right-click, its looping sound, light and outline. */
class TvTest {
	static final Game game = new Game();
	static final ServerPlayer player = game.joinWithClient("Steve");
	static final String TVSOUND = "midnight_horrors:tvsound";
	static final Block TV = Game.block("midnight_horrors:tv"), TV_ON = Game.block("midnight_horrors:tv_on");

	static BlockState at(BlockPos pos) {
		return game.level.m_8055_(pos);
	}

	static Block block(BlockPos pos) {
		return at(pos).m_60734_();
	}

	static void click(BlockPos pos, InteractionHand hand) {
		Host.rightClickBlock(player, pos, Direction.UP, hand);
	}

	/**
	 * Counts played TVSOUND entries centred on the block in x and z; y is not compared, so two TVs
	 * stacked in one column would be counted together.
	 */
	static long tvSounds(BlockPos pos) {
		return game.level.playedSounds.stream().filter(s -> s.sound().m_11660_().toString().equals(TVSOUND) && s.x() == pos.m_123341_() + 0.5 && s.z() == pos.m_123343_() + 0.5).count();
	}

	/**
	 * Counts the TVSOUND stop requests the client's sound manager has recorded. The total grows
	 * across tests, so each test takes a starting count.
	 */
	static long clientStops() {
		return Minecraft.m_91087_().m_91106_().stopped.stream().filter(s -> s.id().toString().equals(TVSOUND)).count();
	}

	@Test
	void placedTvTurnsOnLoopsItsSoundAndTurnsOff() {
		BlockPos pos = new BlockPos(0, 64, 3);
		// The TV is placed facing SOUTH, toward the player.
		game.place(player, "midnight_horrors:tv", pos, 180); // the player looks north
		assertSame(TV, block(pos));
		assertEquals(Direction.SOUTH, at(pos).m_61143_(TVBlock.FACING));
		assertEquals(0, at(pos).getLightEmission());

		// Sounds are read from mark on, so only the click and the first play of the loop are
		// compared.
		int mark = game.level.playedSounds.size();
		click(pos, MAIN_HAND);
		assertSame(TV_ON, block(pos));
		assertEquals(Direction.SOUTH, at(pos).m_61143_(TVBlock.FACING));
		assertEquals(15, at(pos).getLightEmission());
		assertEquals(List.of("minecraft:ui.button.click", TVSOUND), Game.sounds(game.level).subList(mark, game.level.playedSounds.size()));
		// After 19 ticks there is still one play, and the 20th tick brings the second, so the loop
		// period is 20 ticks.
		game.tick(19);
		assertEquals(1, tvSounds(pos));
		game.tick(1);
		assertEquals(2, tvSounds(pos));

		click(pos, MAIN_HAND);
		assertSame(TV, block(pos));
		assertEquals(Direction.SOUTH, at(pos).m_61143_(TVBlock.FACING));
		// If the loop still ran, these sixty ticks would hold three more plays.
		game.tick(60);
		assertEquals(2, tvSounds(pos));
	}

	@Test
	void offHandClicksChangeNothing() {
		BlockPos pos = new BlockPos(2, 64, 3);
		game.place(player, "midnight_horrors:tv", pos, 0);
		// Off-hand clicks are ignored whether the TV is off or on; only the main-hand click played
		// the sound, once.
		click(pos, OFF_HAND);
		assertSame(TV, block(pos));
		click(pos, MAIN_HAND);
		click(pos, OFF_HAND);
		assertSame(TV_ON, block(pos));
		assertEquals(1, tvSounds(pos));
	}

	@Test
	void theClientStopsTheSoundOnTurningOffLeftClickingAndBreaking() {
		BlockPos pos = new BlockPos(4, 64, 3);
		game.place(player, "midnight_horrors:tv", pos, 0);
		long stops = clientStops();
		Host.leftClickBlock(player, pos, Direction.UP);
		assertEquals(stops, clientStops(), "tv is off: nothing to stop");
		click(pos, MAIN_HAND);
		assertEquals(stops, clientStops());
		// A left-click on a TV that is on sends a stop but leaves it on, because the right-click
		// that follows turns it off and sends the second stop.
		Host.leftClickBlock(player, pos, Direction.UP);
		assertEquals(stops + 1, clientStops());
		click(pos, MAIN_HAND);
		assertEquals(stops + 2, clientStops());
		click(pos, MAIN_HAND);
		// The click before turned it on again, so the break is what sends the third stop.
		Host.breakBlock(player, pos);
		assertEquals(stops + 3, clientStops());
	}

	@Test
	void theLoopEndsWhenTvOnIsBrokenOrReplacedWithoutAnEvent() {
		BlockPos broken = new BlockPos(6, 64, 3), replaced = new BlockPos(8, 64, 3);
		for (BlockPos pos : List.of(broken, replaced)) {
			game.place(player, "midnight_horrors:tv", pos, 0);
			click(pos, MAIN_HAND);
		}
		// Keeps the tv_on state so m_7731_ can put it back later without a click.
		BlockState on = at(broken);
		Host.breakBlock(player, broken);
		game.level.m_7731_(broken, on, 3); // back at once: only the break can have ended its loop
		// This TV is overwritten with stone, left for one tick, then set back to on. Each position
		// ends with only the play from its first click.
		game.level.m_7731_(replaced, Game.block("minecraft:stone").m_49966_(), 3);
		game.tick(1);
		game.level.m_7731_(replaced, on, 3);
		game.tick(60);
		assertEquals(1, tvSounds(broken));
		assertEquals(1, tvSounds(replaced));
	}

	@Test
	void theOutlineTurnsWithTheFacing() {
		// Each yaw of 0, 90, 180 and 270 gives a different facing, the opposite of the player's
		// direction. game.outline gets the default state with that facing and the placed state
		// with NORTH, and the two must agree for tv and then tv_on.
		BlockState north = TV.m_49966_();
		for (int i = 0; i < 4; i++) {
			BlockPos pos = new BlockPos(2 * i, 64, 6);
			game.place(player, "midnight_horrors:tv", pos, 90 * i);
			Direction facing = player.m_6350_().m_122424_();
			assertEquals(facing, at(pos).m_61143_(TVBlock.FACING));
			assertEquals(game.outline(north, pos, facing), game.outline(at(pos), pos, Direction.NORTH), facing.toString());
			click(pos, MAIN_HAND);
			assertEquals(game.outline(north, pos, facing), game.outline(at(pos), pos, Direction.NORTH), "tv_on " + facing);
		}
	}
}
