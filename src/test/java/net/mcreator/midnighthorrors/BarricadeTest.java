/*
 * Right-clicks blocks with a stack of 15 barricade items held in the main hand. It then checks
 * where barricade blocks appear, which way they face, how many items are used and which sounds
 * play.
 */
package net.mcreator.midnighthorrors;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.mcreator.midnighthorrors.block.BarricadeBlockBlock;
import net.mcreator.midnighthorrors.init.MidnightHorrorsModBlocks;
import net.mcreator.midnighthorrors.init.MidnightHorrorsModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;
import standin.Host;

/** The barricade item used on windows, doors and fences. */
class BarricadeTest {
	final Game game = new Game();
	final ServerPlayer player = game.join("Builder");
	final ItemStack stack = new ItemStack(MidnightHorrorsModItems.BARRICADE.get(), 15);

	{
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
	}

	InteractionResult click(int x, int y, int z, Direction face) {
		return Host.rightClickBlock(player, new BlockPos(x, y, z), face, InteractionHand.MAIN_HAND);
	}

	/**
	 * Gives the FACING of a barricade at the position, or null when the block there is anything
	 * else.
	 */
	Direction barricade(int x, int y, int z) {
		BlockState state = game.level.m_8055_(new BlockPos(x, y, z));
		return state.m_60713_(MidnightHorrorsModBlocks.BARRICADE_BLOCK.get()) ? state.m_61143_(BarricadeBlockBlock.FACING) : null;
	}

	@Test
	void barricadesAWholeGlassPaneWallFacingTheClickedFace() {
		// A 3 × 2 pane wall stands at z = 5. One click on a pane's north face covers all six cells
		// at z = 4, but not x = 3. It uses one item and plays one sound.
		game.fill(0, 64, 5, 2, 65, 5, Game.block("minecraft:glass_pane"));
		assertEquals(InteractionResult.SUCCESS, click(1, 64, 5, Direction.NORTH));
		for (int x = 0; x <= 2; x++)
			for (int y = 64; y <= 65; y++)
				assertEquals(Direction.NORTH, barricade(x, y, 4), x + "," + y);
		assertNull(barricade(3, 64, 4));
		assertEquals(14, stack.getCount());
		assertEquals(List.of("minecraft:block.wood.place"), Game.sounds(game.level));
	}

	@Test
	void otherBlocksPassAndAFullFrontFailsKeepingTheItem() {
		game.fill(0, 64, 5, 0, 64, 5, Game.block("minecraft:stone"));
		// Plain stone is not a barricade target, so the click passes without placing anything.
		assertEquals(InteractionResult.PASS, click(0, 64, 5, Direction.NORTH));
		assertNull(barricade(0, 64, 4));
		game.fill(2, 64, 5, 2, 64, 5, Game.block("minecraft:oak_fence"));
		game.fill(2, 64, 4, 2, 64, 4, Game.block("minecraft:stone"));
		// The fence cell is a target, but the stone at z = 4 fills its front, so the click fails
		// without using an item or playing a sound.
		assertEquals(InteractionResult.FAIL, click(2, 64, 5, Direction.NORTH));
		assertEquals(15, stack.getCount());
		assertTrue(game.level.playedSounds.isEmpty());
	}

	@Test
	void creativeKeepsTheItem() {
		player.setCreative(true);
		game.fill(0, 64, 5, 0, 64, 5, Game.block("minecraft:iron_bars"));
		// In creative mode the placement succeeds on the south face, and the stack stays at 15.
		assertEquals(InteractionResult.SUCCESS, click(0, 64, 5, Direction.SOUTH));
		assertEquals(Direction.SOUTH, barricade(0, 64, 6));
		assertEquals(15, stack.getCount());
	}

	@Test
	void aTopFaceClickTakesThePlayersSideAndItsPlane() {
		// Two glass blocks are lined up along z. With yaw 90 and a top-face click, both get
		// barricades on their east side at x = 1, and none is placed above.
		game.fill(0, 64, 0, 0, 64, 1, Game.block("minecraft:glass"));
		player.m_146922_(90); // facing west: the player's side is the east
		assertEquals(InteractionResult.SUCCESS, click(0, 64, 0, Direction.UP));
		assertEquals(Direction.EAST, barricade(1, 64, 0));
		assertEquals(Direction.EAST, barricade(1, 64, 1));
		assertNull(barricade(0, 65, 0));
	}
}
