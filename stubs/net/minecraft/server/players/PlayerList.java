// Stand-in for Minecraft's PlayerList (1.20.1): the players online.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
	private final List<ServerPlayer> players = new ArrayList<>();

	public void placeNewPlayer(ServerPlayer player) {
		players.add(player);
		player.m_9236_().addFreshEntity(player);
	}

	public List<ServerPlayer> m_11314_() {
		return players;
	}
}
