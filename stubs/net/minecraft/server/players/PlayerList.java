// Stand-in for Minecraft's PlayerList (1.20.1): the players online.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
	private final List<ServerPlayer> players = new ArrayList<>();
	// What is kept of a player who left (their persistent data), by UUID, for their next login.
	private final Map<UUID, CompoundTag> saved = new HashMap<>();

	public void placeNewPlayer(ServerPlayer player) {
		CompoundTag data = saved.get(player.m_20148_());
		if (data != null)
			player.setPersistentData(data.copy());
		players.add(player);
		player.m_9236_().addFreshEntity(player);
	}

	public void remove(ServerPlayer player) {
		saved.put(player.m_20148_(), player.getPersistentData().copy());
		players.remove(player);
		player.m_9236_().removeEntity(player);
	}

	public List<ServerPlayer> m_11314_() {
		return players;
	}
}
