/*
 * Covers hiding in a locker: a main-hand click on a closed locker opens it, plays its sound and,
 * ten ticks later, puts the player at its centre and closes it. While someone is inside, another
 * player's click gets an action-bar refusal, and a main-hand click, item use or entity interaction
 * by the hidden player reopens it and ten ticks later sets them one block out on the facing side.
 * Each case builds its lockers at its own x through locker() and joins players under its own
 * names. Breaking the locker and moving the hidden player to another level are covered too.
 */
package net.mcreator.midnighthorrors;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.midnighthorrors.block.LockerBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import standin.Host;

/** Hiding in a locker. Each case has its own players and position: the mod keeps occupancy in statics. */
class LockerTest {
	/**
	 * JUnit makes one instance per test method by default, so each case gets a fresh Game.
	 */
	final Game game = new Game();

	BlockPos locker(int x, Direction facing) {
		BlockPos pos = new BlockPos(x, 64, 10);
		// The FACING set here decides which side a leaving player is put on.
		game.level.m_7731_(pos, Game.block("midnight_horrors:locker").m_49966_().m_61124_(LockerBlock.FACING, facing), 3);
		return pos;
	}

	static InteractionResult click(ServerPlayer player, BlockPos pos, InteractionHand hand) {
		// Every click hits the top face; only the hand varies between cases.
		return Host.rightClickBlock(player, pos, Direction.UP, hand);
	}

	static String block(Level level, BlockPos pos) {
		// The block is compared by the key string it returns, e.g.
		// block.midnight_horrors.locker_open while open, which tells the two states apart.
		return level.m_8055_(pos).m_60734_().m_7705_();
	}

	static void at(ServerPlayer player, double x, double y, double z) {
		// Exact Vec3 equality: positions must land on the .5 centres with no drift.
		assertEquals(new Vec3(x, y, z), player.m_20182_());
	}

	/** Hides a player in the locker: the click, then the 10 ticks of the open locker. */
	void hide(ServerPlayer player, BlockPos pos) {
		// Ten ticks is how long the locker stays open before the player is moved in, as the first
		// case checks tick by tick.
		assertEquals(InteractionResult.SUCCESS, click(player, pos, InteractionHand.MAIN_HAND));
		game.tick(10);
	}

	@Test
	void aPlayerHidesInTheLockerAndAnyClickTakesThemOut() {
		BlockPos pos = locker(10, Direction.EAST);
		ServerPlayer a = game.join("A"), b = game.join("B");
		assertEquals(InteractionResult.SUCCESS, click(a, pos, InteractionHand.MAIN_HAND));
		assertEquals("block.midnight_horrors.locker_open", block(game.level, pos));
		assertEquals(Direction.EAST, game.level.m_8055_(pos).m_61143_(LockerBlock.FACING));
		assertTrue(Game.sounds(game.level).contains("midnight_horrors:locker"));
		// After 9 ticks A is still at the join spot (0.5, 64, 0.5); the tenth moves A to the
		// centre (10.5, 64, 10.5) and closes the locker.
		game.tick(9);
		at(a, 0.5, 64, 0.5);
		game.tick(1);
		at(a, 10.5, 64, 10.5);
		assertEquals("block.midnight_horrors.locker", block(game.level, pos));

		// B's click is refused with an action-bar message, and ten ticks later B has not moved.
		click(b, pos, InteractionHand.MAIN_HAND);
		assertEquals("There is someone in", b.shownMessages.get(0).message().getString());
		assertTrue(b.shownMessages.get(0).actionBar());
		game.tick(10);
		at(b, 0.5, 64, 0.5);

		// A clicks the floor with a locker in hand: nothing is placed, A leaves by the facing side.
		BlockPos floor = new BlockPos(20, 63, 20);
		game.level.m_7731_(floor, Game.block("minecraft:stone").m_49966_(), 3);
		a.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Game.block("midnight_horrors:locker")));
		// PASS and air above the floor: the hidden player's click is spent on getting out, not on
		// placing the held locker.
		assertEquals(InteractionResult.PASS, click(a, floor, InteractionHand.MAIN_HAND));
		assertTrue(game.level.m_8055_(floor.m_7494_()).m_60795_());
		assertEquals("block.midnight_horrors.locker_open", block(game.level, pos));
		game.tick(10);
		// Facing EAST puts A at x 11.5, one block east of the centre 10.5.
		at(a, 11.5, 64, 10.5);
		assertEquals("block.midnight_horrors.locker", block(game.level, pos));
	}

	@Test
	void anItemOrAnEntityClickAlsoTakesTheHiddenPlayerOut() {
		BlockPos first = locker(30, Direction.SOUTH), second = locker(32, Direction.WEST);
		ServerPlayer a = game.join("C"), b = game.join("D");
		hide(a, first);
		hide(b, second);
		// C uses an item and D interacts with C; each counts as a click by a hidden player, so C
		// leaves south to z 11.5 and D west to x 31.5.
		Host.useItem(a, InteractionHand.MAIN_HAND);
		Host.interactEntity(b, a, InteractionHand.MAIN_HAND);
		game.tick(10);
		at(a, 30.5, 64, 11.5);
		at(b, 31.5, 64, 10.5);
	}

	@Test
	void offHandClicksPass() {
		BlockPos pos = locker(40, Direction.NORTH);
		ServerPlayer a = game.join("E");
		// An off-hand click on the closed locker passes and leaves it closed; once hidden, an
		// off-hand use leaves the player at the centre 40.5, 10.5.
		assertEquals(InteractionResult.PASS, click(a, pos, InteractionHand.OFF_HAND));
		assertEquals("block.midnight_horrors.locker", block(game.level, pos));
		hide(a, pos);
		Host.useItem(a, InteractionHand.OFF_HAND);
		game.tick(10);
		at(a, 40.5, 64, 10.5);
	}

	@Test
	void onTheClientTheLockerOnlyAnswersSuccess() {
		BlockPos pos = locker(50, Direction.NORTH);
		ServerPlayer a = game.joinWithClient("F");
		Level client = Minecraft.m_91087_().f_91073_;
		try {
			hide(a, pos);
			// The client level records no sound; the locker sound appears only on the server
			// level.
			assertTrue(client.playedSounds.isEmpty());
			assertTrue(Game.sounds(game.level).contains("midnight_horrors:locker"));
			at(a, 50.5, 64, 10.5);
			Host.useItem(a, InteractionHand.MAIN_HAND);
			game.tick(10);
			// NORTH puts the player at z 9.5, one block north of the centre.
			at(a, 50.5, 64, 9.5);
		} finally {
			// Left in finally so a failed assertion does not leave the client in this world for
			// the next case.
			Minecraft.m_91087_().leaveWorld();
		}
	}

	@Test
	void breakingTheLockerFreesIt() {
		BlockPos pos = locker(60, Direction.NORTH);
		ServerPlayer a = game.join("G"), b = game.join("H");
		hide(a, pos);
		// B can hide in a new locker at the same spot with no refusal message, so breaking the
		// first one cleared its occupant.
		assertTrue(Host.breakBlock(b, pos));
		locker(60, Direction.NORTH);
		hide(b, pos);
		assertTrue(b.shownMessages.isEmpty());
		at(b, 60.5, 64, 10.5);
	}

	@Test
	void aPlayerTakenToAnotherLevelLeavesTheLockerInItsOwnLevel() {
		BlockPos pos = locker(70, Direction.EAST);
		ServerPlayer a = game.join("I");
		hide(a, pos);
		ServerLevel nether = game.server.m_129880_(Level.f_46429_);
		// After the move to the nether, the item use still reopens the locker in the overworld,
		// which closes with its EAST facing; nothing appears in the nether and the player stays
		// where the move put them.
		a.m_8999_(nether, 0.5, 64, 0.5, 0, 0);
		Host.useItem(a, InteractionHand.MAIN_HAND);
		assertEquals("block.midnight_horrors.locker_open", block(game.level, pos));
		game.tick(10);
		assertEquals(Direction.EAST, game.level.m_8055_(pos).m_61143_(LockerBlock.FACING));
		assertEquals("block.midnight_horrors.locker", block(game.level, pos));
		assertTrue(nether.m_8055_(pos).m_60795_());
		at(a, 0.5, 64, 0.5);
	}
}
