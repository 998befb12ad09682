/*
 * Checks the window anomaly in a small room: a stone roof over x and z -3..3, a glass window in
 * the east wall, and a player inside. A command or the timed roll places an anomaly_window entity
 * just outside the glass. The whole window breaks at tick 85, and at tick 150 that entity is gone
 * and an anomaly stands one block inside. A barricade by the window, a player facing it, a light
 * near the entity, or a source without permission each change or stop this. Timings count from the
 * tick recorded when the command runs.
 */
package net.mcreator.midnighthorrors;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import standin.Host;

/** The anomaly that comes in through a window, by command or by the timed roll. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class WindowAnomalyTest {
	static final Block GLASS = Game.block("minecraft:glass");
	final Game game = new Game();
	final BlockPos glass = new BlockPos(3, 65, 0);
	/**
	 * The server's tick count when the last command ran; at() counts from it.
	 */
	int start;

	/** A roof over the player (x, z -3..3) with a 3x2 glass window at its east edge (x 3, z -1..1, y 65..66): outside is east. */
	ServerPlayer roomWith(String name, float yaw) {
		game.fill(-3, 68, -3, 3, 68, 3, Game.block("minecraft:stone"));
		game.fill(3, 65, -1, 3, 66, 1, GLASS);
		ServerPlayer player = game.join(name);
		player.m_146922_(yaw);
		return player;
	}

	/** Runs the server until its tick numbered start + t has run. */
	void at(int t) {
		// Worked example: with start at 100 and the server at 100, at(84) runs 85 ticks and ends
		// after tick 184. Calls must ask for increasing t, because each one continues from where
		// the server is.
		game.tick(start + t + 1 - game.server.m_129921_());
	}

	/**
	 * Type paths of every non-player entity, with the namespace dropped, so the mod's entity reads
	 * as plain anomaly_window.
	 */
	List<String> entities() {
		return game.level.getAllEntities().stream().filter(e -> !(e instanceof ServerPlayer))
				.map(e -> ForgeRegistries.ENTITY_TYPES.getKey(e.getType()).m_135815_()).toList();
	}

	/**
	 * Fails the test unless exactly one non-player entity exists, then returns it.
	 */
	Entity only() {
		List<Entity> list = game.level.getAllEntities().stream().filter(e -> !(e instanceof ServerPlayer)).toList();
		assertEquals(1, list.size());
		return list.get(0);
	}

	int command(ServerPlayer player) {
		start = game.server.m_129921_();
		return Host.runCommand(game.server, player, "anomalywindow");
	}

	@Test
	void anOperatorsCommandBringsTheAnomalyInThroughTheGlass() {
		// Yaw 90 turns the player west, with his back to the east window; the watched-window test
		// uses 270 to face it.
		ServerPlayer player = roomWith("Op", 90);
		player.permissionLevel = 2;
		assertEquals(1, command(player));
		Entity outside = only();
		assertEquals(List.of("anomaly_window"), entities());
		// The entity waits at x 4.5, one block east of the glass at x 3, with gravity off.
		assertEquals(4.5, outside.m_20185_());
		assertEquals(64.0, outside.m_20186_());
		assertEquals(0.5, outside.m_20189_());
		assertTrue(outside.isNoGravity());

		// The glass still stands after tick 84 and is gone after tick 85, with both the middle
		// pane and a corner pane broken.
		at(84);
		assertSame(GLASS, game.level.m_8055_(glass).m_60734_());
		at(85);
		assertTrue(game.level.m_46859_(glass));
		assertTrue(game.level.m_46859_(new BlockPos(3, 66, -1)));
		assertTrue(Game.sounds(game.level).contains("minecraft:block.glass.break"));
		assertEquals(List.of("anomaly_window"), entities());

		at(150);
		Entity inside = only();
		assertEquals(List.of("anomaly"), entities());
		// The outside entity is removed and replaced by an anomaly at x 2.5, one block inside the
		// window on the same z.
		assertFalse(outside.m_6084_());
		assertEquals(2.5, inside.m_20185_());
		assertEquals(0.5, inside.m_20189_());
	}

	@Test
	void aBarricadeBesideTheWindowHoldsItLonger() {
		ServerPlayer player = roomWith("Op", 90);
		player.permissionLevel = 2;
		// Boards at (2, 66, 1) sit just inside the window, which makes the command spawn the
		// barricade variant. The glass still breaks at tick 85, the boards at 165, and the anomaly
		// enters at 220 instead of 150, 70 ticks later.
		BlockPos boards = new BlockPos(2, 66, 1);
		game.level.m_7731_(boards, Game.block("midnight_horrors:barricade_block").m_49966_(), 3);
		assertEquals(1, command(player));
		assertEquals(List.of("anomaly_window_barricade"), entities());

		at(85);
		assertTrue(game.level.m_46859_(glass));
		assertFalse(game.level.m_46859_(boards));
		at(150);
		assertEquals(List.of("anomaly_window_barricade"), entities());
		at(164);
		assertFalse(game.level.m_46859_(boards));
		at(165);
		assertTrue(game.level.m_46859_(boards));
		at(219);
		assertEquals(List.of("anomaly_window_barricade"), entities());
		at(220);
		assertEquals(List.of("anomaly"), entities());
	}

	@Test
	void aWatchedWindowIsLeftAlone() {
		ServerPlayer player = roomWith("Op", 270);
		player.permissionLevel = 2;
		assertEquals(0, command(player));
		assertEquals(List.of(), entities());
	}

	@Test
	void theConsoleAndPlayersWithoutPermissionCannotRunIt() {
		ServerPlayer player = roomWith("Guest", 90);
		assertEquals(0, command(player));
		// A null source stands for the console.
		assertEquals(0, command(null));
		assertEquals(List.of(), entities());
	}

	@Test
	void aLightNearTheWindowEntityDrivesItAway() {
		ServerPlayer player = roomWith("Op", 90);
		player.permissionLevel = 2;
		assertEquals(1, command(player));
		ServerPlayer far = game.join("Far");
		far.m_6034_(40.5, 64, 0.5);
		// A Blocks.f_152480_ at (7, 64, 0) is placed east of the entity. By tick 0 the entity is
		// gone, two particle types have been sent, and the monsterlight sound has gone only to the
		// room's player, not to Far at x 40.
		game.level.m_7731_(new BlockPos(7, 64, 0), Blocks.f_152480_.m_49966_(), 3);
		at(0);

		assertEquals(List.of(), entities());
		assertEquals(List.of(ParticleTypes.f_123762_, ParticleTypes.f_123755_), game.level.sentParticles.stream().map(p -> p.type()).toList());
		assertEquals(List.of("midnight_horrors:monsterlight"), player.notifySounds.stream().map(s -> s.sound().m_11660_().toString()).toList());
		assertEquals(List.of(), far.notifySounds);
		// Once the entity is driven away nothing returns: at tick 150 the glass is whole and no
		// entity exists.
		at(150);
		assertFalse(game.level.m_46859_(glass));
		assertEquals(List.of(), entities());
	}

	/** Runs first: the mod's timer counts the server ticks of this JVM (one JVM per test class). */
	@Test
	@Order(1)
	void everyEighteenHundredTicksTheLevelRandomMayBringOne() {
		roomWith("Sleeper", 90);
		// Two draws from a RandomSource seeded with m_7328_ must fail and then pass a 0.25 chance.
		// This matches nothing at tick 3599 and an anomaly_window at tick 3600, two rolls 1800
		// ticks apart.
		RandomSource rolls = new RandomSource(game.level.m_7328_());
		assertTrue(rolls.m_188500_() >= 0.25, "the first roll fails");
		assertTrue(rolls.m_188500_() < 0.25, "the second roll succeeds");
		game.tick(3599);
		assertEquals(List.of(), entities());
		game.tick(1);
		assertEquals(List.of("anomaly_window"), entities());
	}
}
