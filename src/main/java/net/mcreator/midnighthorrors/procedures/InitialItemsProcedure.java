package net.mcreator.midnighthorrors.procedures;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class InitialItemsProcedure {

	/**
	 * This flag lives in the PlayerPersisted part of the persistent data, so it survives logouts
	 * and respawns and the kit is given once per player. One stored at the top level by an older
	 * version still counts.
	 */
	private static final String FIRST_JOIN_TAG = "midnight_horrors_first_join";

	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		Player entity = event.getEntity();

		if (entity instanceof ServerPlayer player) {
			CompoundTag playerData = player.getPersistentData();
			CompoundTag persisted = playerData.m_128469_(Player.PERSISTED_NBT_TAG);

			// Si NO es true (es decir, es la primera vez que entra)
			if (!persisted.m_128471_(FIRST_JOIN_TAG) && !playerData.m_128471_(FIRST_JOIN_TAG)) {

				// --- DAR ITEMS ---
				// Flashlight x1
				giveItemToPlayer(player, "flashlight", 1);

				// Heater x1
				giveItemToPlayer(player, "heater", 1);

				// TV x1
				giveItemToPlayer(player, "tv", 1);

				// Barricade x15
				giveItemToPlayer(player, "barricade", 15);

				// Locker x5
				giveItemToPlayer(player, "locker", 5);

				// Marcamos al jugador para que no se lo vuelva a dar nunca
				persisted.m_128379_(FIRST_JOIN_TAG, true);
				playerData.m_128365_(Player.PERSISTED_NBT_TAG, persisted);
			}
		}
	}

	private static void giveItemToPlayer(Player player, String itemId, int count) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("midnight_horrors", itemId));

		// An item id with no registry entry is skipped.
		if (item != null) {
			ItemStack stack = new ItemStack(item, count);

			// Intentamos darle el item. Si el inventario está lleno, lo suelta al suelo.
			if (!player.m_150109_().m_36054_(stack)) {
				player.m_36176_(stack, false);
			}
		}
	}

	public static void execute() {
	}
}
