// Stand-in for Minecraft's ClientPacketListener (1.20.1): the client's link to the server it is on.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
	private final MinecraftServer server;

	public ClientPacketListener(MinecraftServer server) {
		this.server = server;
	}

	// The entry of a player on the server, or null.
	public PlayerInfo m_104949_(UUID id) {
		for (ServerPlayer p : server.m_6846_().m_11314_())
			if (p.m_20148_().equals(id))
				return new PlayerInfo(p.getPlayerName());
		return null;
	}
}
