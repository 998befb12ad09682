/*
 * Covers how the player's noise reaches anomalies: sprinting, clicks, landing and breaking set
 * SoundDetectProcedure's static soundLevel, and an anomaly ten blocks away, facing away, targets
 * the player's spot once it hears them, answering with a voice line in the player's language. The
 * constructor runs 40 quiet ticks first so that a level left by an earlier case falls away before
 * the anomaly arrives. The last case loads the common event handlers through a class loader that
 * refuses client classes.
 */
package net.mcreator.midnighthorrors;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collections;

import net.mcreator.midnighthorrors.entity.AnomalyEntity;
import net.mcreator.midnighthorrors.init.MidnightHorrorsModEntities;
import net.mcreator.midnighthorrors.procedures.SoundDetectProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import standin.Host;

/** The player's noise, from movement and the client's level, sends anomalies that hear it. */
class NoiseTest {
	final Game game = new Game();
	final ServerPlayer player = game.joinWithClient("Ana"); // at (0.5, 64, 0.5)
	final AnomalyEntity anomaly;

	// The player stands on the ground for 40 quiet ticks (the client's level left by an earlier test
	// decays), then an anomaly comes 10 blocks away, turned away from the player: it can only hear them.
	NoiseTest() {
		player.setOnGround(true);
		game.tick(40);
		anomaly = MidnightHorrorsModEntities.ANOMALY.get().m_262496_(game.level, new BlockPos(0, 64, -10), MobSpawnType.SPAWN_EGG);
		anomaly.m_146922_(180);
	}

	/**
	 * Counts how often one mod sound was played on the server level.
	 */
	int lines(String sound) {
		return Collections.frequency(Game.sounds(game.level), "midnight_horrors:" + sound);
	}

	@Test
	void aSprintingPlayerIsHeardAndAnsweredInTheirLanguage() {
		player.setLanguage("pt_br");
		player.setSprinting(true);
		game.tick(5);
		// The anomaly's path target being the player's exact spot shows it heard them; pt_br
		// selects the iheardyouportugues line.
		assertEquals(new Vec3(0.5, 64, 0.5), anomaly.m_21573_().getTargetPos());
		assertEquals(1, lines("iheardyouportugues"));
	}

	@Test
	void noLineDuringContinuousNoise() {
		player.setLanguage("es_es");
		player.setSprinting(true);
		// Sprint 5 ticks (one line), pause 30, sprint again: still one line, so that pause counts
		// as the same noise; after a pause of 80 ticks the next sprint brings a second line.
		game.tick(5);
		player.setSprinting(false);
		game.tick(30);
		player.setSprinting(true);
		game.tick(5);
		assertEquals(1, lines("teescuche"));
		player.setSprinting(false);
		game.tick(80);
		player.setSprinting(true);
		game.tick(5);
		assertEquals(2, lines("teescuche"));
	}

	@Test
	void walkingIsHeardByNobody() {
		player.setDeltaMovement(new Vec3(0.1, 0, 0));
		game.tick(20);
		assertNotEquals(new Vec3(0.5, 64, 0.5), anomaly.m_21573_().getTargetPos());
		// Walking holds the level at 0.35, and at that the anomaly does not take the player's spot
		// as its target.
		assertEquals(0.35f, SoundDetectProcedure.soundLevel);
	}

	@Test
	void theClientsLevelDecays() {
		game.tick(4);
		Host.leftClickBlock(player, new BlockPos(3, 64, 3), Direction.UP);
		// From 0.45 after the left click, ten ticks bring the level down to 0.20, yet the anomaly
		// has already heard it.
		assertEquals(0.45f, SoundDetectProcedure.soundLevel);
		game.tick(10);
		assertEquals(new Vec3(0.5, 64, 0.5), anomaly.m_21573_().getTargetPos()); // heard on tick 45
		assertEquals(0.20f, SoundDetectProcedure.soundLevel, 1e-5);
	}

	@Test
	void eachPlayerIsHeardByTheirOwnClientsLevel() {
		// Bob has no client, so nothing raises a level for him; Ana's door click must not send the
		// anomaly near Bob, 200 blocks away, to him.
		ServerPlayer other = game.join("Bob"); // no client of his own
		other.m_6034_(200.5, 64, 0.5);
		other.setOnGround(true);
		AnomalyEntity near = MidnightHorrorsModEntities.ANOMALY.get().m_262496_(game.level, new BlockPos(200, 64, -10), MobSpawnType.SPAWN_EGG);
		near.m_146922_(180);
		BlockPos door = new BlockPos(3, 64, 3);
		game.level.m_46597_(door, Blocks.OAK_DOOR.m_49966_());
		Host.rightClickBlock(player, door, Direction.UP, InteractionHand.MAIN_HAND); // 0.65 on Ana's client
		game.tick(10);
		assertEquals(new Vec3(0.5, 64, 0.5), anomaly.m_21573_().getTargetPos());
		assertNotEquals(new Vec3(200.5, 64, 0.5), near.m_21573_().getTargetPos());
	}

	@Test
	void landingAndBreakingReachTheClientsLevel() {
		player.setOnGround(false);
		player.setDeltaMovement(new Vec3(0, -0.5, 0));
		game.tick(2);
		player.setOnGround(true);
		player.setDeltaMovement(new Vec3(0, 0, 0));
		game.tick(1);
		// The expected value 0.15 + 0.7 * 0.5 comes to 0.5, where 0.5 is the downward speed set
		// before landing.
		assertEquals(0.15f + 0.7f * 0.5f, SoundDetectProcedure.soundLevel, 1e-5);

		// 40 quiet ticks let the landing level fall away before the break is measured at 0.85.
		game.tick(40);
		BlockPos stone = new BlockPos(3, 64, 3);
		game.level.m_46597_(stone, Blocks.STONE.m_49966_());
		Host.breakBlock(player, stone);
		assertEquals(0.85f, SoundDetectProcedure.soundLevel);
	}

	// A dedicated server has no client classes: the common handlers must load without them.
	@Test
	void theCommonHandlersLoadWithoutTheClientClasses() throws Exception {
		URL classes = SoundDetectProcedure.class.getProtectionDomain().getCodeSource().getLocation();
		// findClass is only asked for what the platform loader lacks, and names under
		// net.minecraft.client. are refused outright.
		try (URLClassLoader server = new URLClassLoader(new URL[] { classes }, ClassLoader.getPlatformClassLoader()) {
			@Override
			protected Class<?> findClass(String name) throws ClassNotFoundException {
				if (name.startsWith("net.minecraft.client.")) throw new ClassNotFoundException(name);
				return super.findClass(name);
			}
		}) {
			// Passing true forces static initialisation, so any client class it reaches makes this
			// throw.
			Class.forName(SoundDetectProcedure.CommonEvents.class.getName(), true, server);
		}
	}
}
