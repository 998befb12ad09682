package net.mcreator.midnighthorrors;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.mcreator.midnighthorrors.init.MidnightHorrorsModItems;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;
import standin.Host;

/** The kit a player gets on their first login. */
class FirstJoinKitTest {
	final Game game = new Game();
	static final List<String> KIT = List.of("1 midnight_horrors:flashlight", "1 midnight_horrors:heater", "1 midnight_horrors:tv",
			"15 midnight_horrors:barricade", "5 midnight_horrors:locker");

	static List<String> stacks(ServerPlayer player) {
		return player.m_150109_().items.stream().filter(s -> !s.m_41619_()).map(ItemStack::toString).toList();
	}

	@Test
	void theFirstLoginGivesTheKitAndLaterOnesNothing() {
		ServerPlayer first = game.join("Newcomer");
		assertEquals(KIT, stacks(first));
		Host.logout(game.server, first);
		ServerPlayer again = game.join("Newcomer");
		assertEquals(List.of(), stacks(again));
		assertEquals(KIT, stacks(game.join("Other")));

		// Dying and coming back does not make the next login a first one.
		Host.logout(game.server, Host.respawn(game.server, again));
		assertEquals(List.of(), stacks(game.join("Newcomer")));
	}

	// A player whose inventory is full when they first join: the host's login steps, the inventory filled first.
	@Test
	void aFullInventoryDropsTheKit() {
		ServerPlayer player = new ServerPlayer(game.server, game.level, "Hoarder");
		player.m_150109_().items.replaceAll(s -> new ItemStack(MidnightHorrorsModItems.TV_ON.get(), 64));
		game.server.m_6846_().placeNewPlayer(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		List<String> dropped = game.level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem().toString()).toList();
		assertEquals(KIT, dropped);
	}
}
