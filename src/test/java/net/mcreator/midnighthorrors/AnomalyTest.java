package net.mcreator.midnighthorrors;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.mcreator.midnighthorrors.entity.AnomalyEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** The anomaly hunts what it sees, searches where it lost it, breaks barricades by doors, hits, despawns. */
class AnomalyTest {
	final Game game = new Game();
	final ServerPlayer player = game.join("Alex"); // at (0.5, 64, 0.5)

	// Spawned at (0.5, 64, -5.5), looking to +z: the player stands 6 blocks in front of it.
	AnomalyEntity spawn() {
		return spawn(new BlockPos(0, 64, -6));
	}

	// The player, looking to +z, uses its spawn egg on the top of the block under pos.
	AnomalyEntity spawn(BlockPos pos) {
		assertEquals(InteractionResult.SUCCESS, game.place(player, "midnight_horrors:anomaly_spawn_egg", pos, 0));
		assertTrue(player.m_21205_().m_41619_());
		return game.level.m_45976_(AnomalyEntity.class, new AABB(pos)).get(0);
	}

	int count(String sound) {
		return Collections.frequency(Game.sounds(game.level), "midnight_horrors:" + sound);
	}

	@Test
	void seesChasesAndSearchesTheLastSeenSpot() {
		AnomalyEntity anomaly = spawn();
		assertEquals(Optional.of(player.m_20148_()), anomaly.getSkinUUID());
		game.tick(1);
		assertSame(player, anomaly.m_5448_());
		assertEquals(Optional.of(player.m_20148_()), anomaly.getChaseTargetUUID());
		assertEquals(List.of("midnight_horrors:monsterseeyou", "midnight_horrors:monsterchase", "midnight_horrors:monsterbreathing"),
				Game.sounds(game.level));
		game.tick(120);
		assertEquals(1, count("monsterseeyou"));
		assertEquals(2, count("monsterchase")); // ticks 1, 81
		assertEquals(3, count("monsterbreathing")); // ticks 1, 61, 121
		assertEquals(20, player.getHealth()); // out of its reach

		game.fill(-2, 64, -2, 2, 66, -2, Blocks.STONE); // a wall hides the player
		game.tick(2);
		assertNull(anomaly.m_5448_());
		assertEquals(Optional.empty(), anomaly.getChaseTargetUUID());
		assertEquals(List.of("midnight_horrors:monsterchase", "midnight_horrors:monsterbreathing"),
				player.f_8906_.sent.stream().map(p -> ((ClientboundStopSoundPacket) p).getName().toString()).toList());
		assertEquals(new Vec3(0, 64, 0), anomaly.m_21573_().getTargetPos());
		assertEquals(1.3, anomaly.m_21573_().getSpeed());
	}

	@Test
	void playersOutOfViewAreNotTargeted() {
		AnomalyEntity anomaly = spawn();
		anomaly.m_146922_(180); // turned away from the player
		game.tick(10);
		assertNull(anomaly.m_5448_());
		anomaly.m_146922_(0);
		game.tick(1);
		assertSame(player, anomaly.m_5448_());
	}

	@Test
	void breaksABarricadeByADoorAfterTwentyUnbrokenPushingTicks() {
		BlockPos barricade = new BlockPos(0, 64, -5);
		game.level.m_46597_(barricade, Game.block("midnight_horrors:barricade_block").m_49966_());
		game.level.m_46597_(barricade.m_122029_(), Blocks.OAK_DOOR.m_49966_());
		AnomalyEntity anomaly = spawn();
		anomaly.f_19862_ = true;
		game.tick(19);
		anomaly.f_19862_ = false;
		game.tick(1);
		anomaly.f_19862_ = true;
		game.tick(19);
		assertFalse(game.level.m_8055_(barricade).m_60795_());
		game.tick(1);
		assertTrue(game.level.m_8055_(barricade).m_60795_());
	}

	@Test
	void breaksDoorsOnHardOnlyWhileItInvestigatesANoise() {
		game.level.setDifficulty(Difficulty.HARD);
		BlockPos door = new BlockPos(1, 64, -6); // beside the anomaly's feet
		game.level.m_46597_(door, Blocks.OAK_DOOR.m_49966_());
		spawn().m_146922_(180); // the player is behind it
		game.tick(80);
		assertFalse(game.level.m_8055_(door).m_60795_());
		player.setOnGround(true);
		player.setSprinting(true);
		game.tick(5); // heard on tick 85
		player.setSprinting(false);
		game.tick(60);
		assertTrue(game.level.m_8055_(door).m_60795_());
		game.tick(35);
		player.setSprinting(true);
		game.tick(5); // heard again on tick 185
		player.setSprinting(false);
		game.tick(105); // past 200 ticks after the first noise
		game.level.m_46597_(door, Blocks.OAK_DOOR.m_49966_());
		game.tick(60);
		assertTrue(game.level.m_8055_(door).m_60795_());
		game.tick(40); // the investigation ended on tick 385
		game.level.m_46597_(door, Blocks.OAK_DOOR.m_49966_());
		game.tick(80);
		assertFalse(game.level.m_8055_(door).m_60795_());
	}

	@Test
	void itsHitTakesAThirdOfTheMaxHealthEveryTwentyTicks() {
		spawn(new BlockPos(0, 64, -1)); // beside the player, facing them
		game.tick(20); // hit on tick 1
		assertEquals(20 - 20 * 0.34f, player.getHealth(), 1e-4);
		game.tick(1);
		assertEquals(20 - 2 * 20 * 0.34f, player.getHealth(), 1e-4);
	}

	@Test
	void itStrollsToTheDarkSpots() {
		game.fill(-10, 72, -16, 0, 72, 4, Blocks.STONE); // a roof over the west half of its stroll's reach
		AnomalyEntity anomaly = spawn();
		anomaly.m_146922_(180);
		for (int i = 0; i < 2400 && anomaly.m_21573_().getTargetPos() == null; i++)
			game.tick(1);
		assertTrue(anomaly.m_21573_().getTargetPos().f_82479_ <= 0);
	}

	@Test
	void despawnsAfter4800TicksOnlyWhenNobodyLooks() {
		AnomalyEntity anomaly = spawn();
		game.tick(4799);
		player.m_146922_(180); // the player looks at it
		game.tick(1);
		assertTrue(anomaly.m_6084_());
		player.m_146922_(0);
		game.tick(1);
		assertFalse(game.level.getAllEntities().contains(anomaly));
	}
}
