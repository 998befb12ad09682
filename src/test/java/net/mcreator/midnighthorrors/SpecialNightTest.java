/*
 * Drives the night event through a live game. Each test sets the day time and ticks the server,
 * issues the nightevent, blizzard or bloodmoon commands through Host.runCommand, and reads the
 * result from blocks, biomes, player health, EventSavedData or static client fields. The tests use
 * day time 13000 as the moment the night's event is rolled and 23001 as the dawn that ends it. A
 * command given during a night leaves that night's event alone and takes effect at the next roll.
 */
package net.mcreator.midnighthorrors;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.midnighthorrors.procedures.SpecialNightProcedure;
import net.mcreator.midnighthorrors.procedures.SpecialNightProcedure.EventSavedData;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.chunk.PalettedContainer;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Host;

/** The night's event, the three commands, Blizzard, Bloodmoon, the saved data and the sync. */
class SpecialNightTest {
	/**
	 * A new Game per test, since JUnit makes a new instance for each test method; only the static
	 * scheduled event carries over between tests.
	 */
	final Game game = new Game();

	@BeforeEach
	void noEventScheduled() {
		SpecialNightProcedure.forcedNextEvent = null; // kept in a static, so one test's would leak into the next
	}

	/**
	 * Sets the day time first so the ticks that follow run from it; at(13000, 40) runs the first
	 * 40 ticks of the night.
	 */
	void at(long dayTime, int ticks) {
		game.level.setDayTime(dayTime);
		game.tick(ticks);
	}

	EventSavedData data() {
		return EventSavedData.get(game.level);
	}

	/**
	 * Samples one biome cell, (1, 2, 3) of section index 8 of the chunk holding (x, z), and casts
	 * its holder to Holder.Reference to get the key; a holder of another kind would throw
	 * ClassCastException. The reload test writes this same cell, so the two must stay in step.
	 */
	ResourceKey<Biome> biome(int x, int z) {
		return ((Holder.Reference<Biome>) game.level.m_46865_(new BlockPos(x, 64, z)).m_7103_()[8].m_187996_().m_63087_(1, 2, 3)).key();
	}

	/**
	 * Scans the 7 by 7 columns from (-3, -3) to (3, 3) at y 63 and 64, which is 98 positions. For
	 * Blocks.f_50125_ it adds each state's SnowLayerBlock.f_56581_ value, so a block with 3 layers
	 * counts 3; any other block counts 1.
	 */
	int count(Block block) {
		int n = 0;
		for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-3, 63, -3), new BlockPos(3, 64, 3)))
			if (game.level.m_8055_(pos).m_60713_(block)) n += block == Blocks.f_50125_ ? game.level.m_8055_(pos).m_61143_(SnowLayerBlock.f_56581_) : 1;
		return n;
	}

	@Test
	void blizzardNightFreezesThePlayerOutsideAndMeltsAtDawn() {
		// Three cases: Alex out in the open, Steve near the heater_on block placed at (75, 64, 0),
		// and Sam in the stone room built below.
		ServerPlayer outside = game.join("Alex");
		ServerPlayer warm = game.join("Steve");
		ServerPlayer indoors = game.join("Sam");
		outside.permissionLevel = 2;
		warm.m_6034_(70.5, 64, 0.5); // beyond the snow, as is the house
		game.level.m_46597_(new BlockPos(75, 64, 0), Game.block("midnight_horrors:heater_on").m_49966_());
		indoors.m_6034_(-69.5, 64, 0.5);
		// A stone box 3 wide, 3 high and 2 deep around Sam, then the column at x -70, y 64..65, z
		// 0 cleared to air, so he stands inside with stone above.
		game.fill(-71, 64, 0, -69, 66, 1, Game.block("minecraft:stone"));
		game.fill(-70, 64, 0, -70, 65, 0, Blocks.f_50016_);
		// A 5 by 5 stone floor gives the 25 blocks the snow lands on. The block at (3, 63, 0) is
		// Blocks.f_49990_, which the night turns into the one Blocks.f_50126_ counted below and
		// dawn restores.
		game.fill(-2, 63, -2, 2, 63, 2, Game.block("minecraft:stone"));
		game.level.m_46597_(new BlockPos(3, 63, 0), Blocks.f_49990_.m_49966_());

		assertEquals(1, Host.runCommand(game.server, outside, "nightevent Blizzard"));
		at(13000, 40); // fully frozen after 28 ticks; the damage lands on tick counts that are multiples of 40
		assertTrue(game.level.isRaining() && game.level.isThundering());
		// Both the player's chunk and the one at (60, -60) switch biome, so the change reaches
		// beyond the player's own chunk.
		assertEquals(Biomes.f_186761_, biome(0, 0));
		assertEquals(Biomes.f_186761_, biome(60, -60));
		int snow = count(Blocks.f_50125_);
		assertTrue(snow >= 25 && snow <= 75, "1 to 3 layers on each of 25 blocks: " + snow);
		assertEquals(1, count(Blocks.f_50126_));
		// Alex's m_146888_ has reached m_146891_, and his health has fallen from 20 to 18 by tick
		// 40.
		assertTrue(outside.m_146888_() >= outside.m_146891_());
		assertEquals(18.0f, outside.getHealth());
		for (ServerPlayer sheltered : new ServerPlayer[] { warm, indoors }) {
			assertEquals(0, sheltered.m_146888_());
			assertEquals(20.0f, sheltered.getHealth());
		}

		at(23001, 1);
		assertFalse(game.level.isRaining() || game.level.isThundering());
		assertEquals(Biomes.f_48202_, biome(0, 0));
		// Melting removes 8 units a tick, where a snow layer and the one Blocks.f_50126_ block
		// each count 1. With snow at 50, the first dawn tick leaves 51 - 8 = 43. Fifteen more
		// ticks make 16 times 8 = 128, which is more than the 76 units possible, so the next check
		// expects none.
		assertEquals(snow + 1 - 8, count(Blocks.f_50125_) + count(Blocks.f_50126_), "8 a tick");
		game.tick(15);
		assertEquals(0, count(Blocks.f_50125_) + count(Blocks.f_50126_));
		assertEquals(Blocks.f_49990_, game.level.m_8055_(new BlockPos(3, 63, 0)).m_60734_());
	}

	@Test
	void bloodmoonMultipliesOnlyAMonstersDamage() {
		ServerPlayer player = game.join("Alex");
		ServerPlayer other = game.join("Steve");
		// A null source runs the command as the console.
		Host.runCommand(game.server, null, "bloodmoon");
		at(13000, 1);
		LivingEntity anomaly = (LivingEntity) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("midnight_horrors", "anomaly")).create(game.level);
		// Bloodmoon scales a monster's damage by 1.5: the anomaly's 4 takes 20 down to 14. The
		// player-caused hit and the m_269109_ hit of 4 each stay 4, taking 14 down to 6.
		player.m_6469_(game.level.m_269111_().m_269333_(anomaly), 4);
		assertEquals(14.0f, player.getHealth());
		player.m_6469_(game.level.m_269111_().m_269333_(other), 4);
		player.m_6469_(game.level.m_269111_().m_269109_(), 4);
		assertEquals(6.0f, player.getHealth());
	}

	@Test
	void aWrongWordIsRefusedAndChangesNothing() {
		ServerPlayer op = game.join("Alex");
		op.permissionLevel = 2;
		// Guest, given no permission level, is refused with 0.
		assertEquals(0, Host.runCommand(game.server, game.join("Guest"), "blizzard"));
		// Case is ignored, so bLIZZARD is accepted. The refused Snowstorm that follows leaves that
		// choice in place, as the check after nightfall shows.
		assertEquals(1, Host.runCommand(game.server, op, "nightevent bLIZZARD"));
		assertEquals(0, Host.runCommand(game.server, op, "nightevent Snowstorm"));
		assertEquals("Evento no reconocido. Usa Blizzard, Bloodmoon o NONE.", op.shownMessages.get(op.shownMessages.size() - 1).message().getString());
		at(13000, 1);
		assertEquals("Blizzard", data().activeEvent);
	}

	@Test
	void theEventIsRolledOnceANight() {
		at(13000, 1);
		String rolled = data().activeEvent;
		// The first roll at nightfall uses whatever the random picks. A blizzard command issued
		// during that night must not change it; only the next night, at 37000, uses it.
		Host.runCommand(game.server, null, "blizzard");
		game.tick(5);
		assertEquals(rolled, data().activeEvent);
		at(23001, 1);
		assertEquals("NONE", data().activeEvent);
		at(24000 + 13000, 1);
		assertEquals("Blizzard", data().activeEvent);
	}

	@Test
	void theNightSurvivesAReloadAndDawnLeavesWhatStoodBefore() {
		ServerPlayer player = game.join("Alex");
		player.m_6034_(40.5, 64, 0.5);
		// These blocks stand before the night. The packed ice and the Blocks.f_50127_ must survive
		// the dawn cleanup, while the snow the night puts on top of the latter must go.
		BlockPos packedIce = new BlockPos(44, 63, 0), snowBlock = new BlockPos(46, 63, 0);
		game.level.m_46597_(packedIce, Blocks.f_50354_.m_49966_());
		game.level.m_46597_(snowBlock, Blocks.f_50127_.m_49966_());
		((PalettedContainer<Holder<Biome>>) game.level.m_46865_(new BlockPos(60, 64, 0)).m_7103_()[8].m_187996_()).m_156470_(1, 2, 3,
				game.level.m_9598_().m_175515_(Registries.f_256952_).m_246971_(Biomes.f_186761_));
		// The biome cell of the chunk at x 60 was set to Biomes.f_186761_ before the night, so
		// dawn must leave it as it was. The chunk at x 100, which the night changed, goes back to
		// Biomes.f_48202_.
		Host.runCommand(game.server, null, "blizzard");
		at(13000, 1);
		player.m_6034_(500.5, 64, 0.5); // the cleanup keeps to the saved centre
		// Saving and unloading every chunk, then running one tick, checks that the active event
		// and the changed biomes and blocks come back from storage.
		game.level.m_8895_().saveAll();
		game.level.m_8895_().dropLoaded();
		game.tick(1);
		assertEquals("Blizzard", data().activeEvent);
		assertEquals(Biomes.f_186761_, biome(100, 0));
		assertTrue(game.level.m_8055_(snowBlock.m_7494_()).m_60713_(Blocks.f_50125_));
		at(23001, 5);
		assertEquals(Biomes.f_48202_, biome(100, 0));
		assertEquals(Biomes.f_186761_, biome(60, 0));
		assertTrue(game.level.m_8055_(snowBlock.m_7494_()).m_60795_());
		assertTrue(game.level.m_8055_(packedIce).m_60713_(Blocks.f_50354_));
		assertTrue(game.level.m_8055_(snowBlock).m_60713_(Blocks.f_50127_));
	}

	@Test
	void theClientReceivesTheEventAndItsDescription() throws Exception {
		game.joinWithClient("Alex");
		Host.runCommand(game.server, null, "bloodmoon");
		at(13000, 1);
		// Reads the client-side copy through reflection on SpecialNightProcedure's static fields,
		// so the check sees what the sync delivered to the joined client.
		assertEquals("Bloodmoon", client("clientEvent"));
		assertEquals("Anomalies are more agressive.", client("clientDescription"));
		at(23001, 1);
		assertEquals("NONE", client("clientEvent"));
	}

	/**
	 * Reads a static field by name, private or not. A renamed field fails at run time with
	 * NoSuchFieldException, not at compile time.
	 */
	static Object client(String field) throws Exception {
		var f = SpecialNightProcedure.class.getDeclaredField(field);
		f.setAccessible(true);
		return f.get(null);
	}
}
