// Stand-in for Minecraft's ClientLevel (1.20.1): the client's view of a server level (same blocks, entities, time and weather).
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel(ServerLevel shown) {
		super(shown, shown.m_7328_());
	}

	// The client's players: its local player, standing in for the server player it mirrors.
	@Override
	public List<? extends Player> m_6907_() {
		LocalPlayer player = Minecraft.m_91087_().f_91074_;
		return player != null && player.m_9236_() == this ? List.of(player) : List.of();
	}
}
