/*
 * Places heaters, clicks them on and off and breaks them, then checks the block, its FACING, its
 * light, its looping sound and its outline. The Game and player are static, so both cases share
 * one world, and their positions are kept apart.
 */
package net.mcreator.midnighthorrors;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.mcreator.midnighthorrors.block.HeaterBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;
import standin.Host;

/** The heater, the TV's twin (its branches are TvTest's); here its flow, its light and its own outline. */
class HeaterTest {
	static final Game game = new Game();
	static final ServerPlayer player = game.joinWithClient("Alex");
	static final Block HEATER = Game.block("midnight_horrors:heater"), HEATER_ON = Game.block("midnight_horrors:heater_on");

	static BlockState at(BlockPos pos) {
		return game.level.m_8055_(pos);
	}

	static void click(BlockPos pos) {
		Host.rightClickBlock(player, pos, Direction.UP, MAIN_HAND);
	}

	static long heaterSounds() {
		return Game.sounds(game.level).stream().filter("midnight_horrors:heatersound"::equals).count();
	}

	@Test
	void placedHeaterTurnsOnLoopsItsSoundAndTurnsOffOrBreaks() {
		BlockPos pos = new BlockPos(0, 64, 3);
		// Yaw 90 looks west, and the heater faces back toward the player, east.
		game.place(player, "midnight_horrors:heater", pos, 90); // the player looks west
		assertEquals(Direction.EAST, at(pos).m_61143_(HeaterBlock.FACING));

		// Marks how many sounds there were before the click, so only the sounds from this click
		// are compared.
		int mark = game.level.playedSounds.size();
		click(pos);
		assertSame(HEATER_ON, at(pos).m_60734_());
		assertEquals(Direction.EAST, at(pos).m_61143_(HeaterBlock.FACING));
		assertEquals(8, at(pos).getLightEmission());
		assertEquals(List.of("minecraft:ui.button.click", "midnight_horrors:heatersound"), Game.sounds(game.level).subList(mark, game.level.playedSounds.size()));
		game.tick(20);
		// Twenty ticks after switching on, the loop has played the sound a second time.
		assertEquals(2, heaterSounds());

		click(pos);
		assertSame(HEATER, at(pos).m_60734_());
		assertEquals(Direction.EAST, at(pos).m_61143_(HeaterBlock.FACING));
		game.tick(40);
		// When the heater is off, no new sounds play in 40 ticks.
		assertEquals(2, heaterSounds());

		click(pos);
		BlockState on = at(pos);
		Host.breakBlock(player, pos);
		assertTrue(Minecraft.m_91087_().m_91106_().stopped.stream().anyMatch(s -> s.id().m_135815_().equals("heatersound")));
		game.level.m_7731_(pos, on, 3); // back at once: only the break can have ended its loop
		game.tick(40);
		// Three is the count after the third click, so the restored heater adds none in 40 ticks.
		assertEquals(3, heaterSounds());
	}

	@Test
	void theOutlineTurnsWithTheFacing() {
		for (int i = 0; i < 4; i++) {
			BlockPos pos = new BlockPos(2 * i, 64, 6);
			game.place(player, "midnight_horrors:heater", pos, 90 * i);
			Direction facing = at(pos).m_61143_(HeaterBlock.FACING);
			// Yaws 0, 90, 180 and 270 cover all four facings. Each is checked against the player's
			// direction passed through m_122424_.
			assertEquals(player.m_6350_().m_122424_(), facing);
			for (Block block : List.of(HEATER, HEATER_ON)) {
				game.level.m_7731_(pos, block.m_49966_().m_61124_(HeaterBlock.FACING, facing), 3);
				// Both the off and on blocks must have an outline that equals their NORTH outline
				// turned to the facing with Game.outline.
				assertEquals(game.outline(block.m_49966_(), pos, facing), game.outline(at(pos), pos, Direction.NORTH), block + " " + facing);
			}
		}
	}
}
