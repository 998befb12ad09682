// Stand-in for Minecraft's ClientLevel (1.20.1): the client's view of a server level (same blocks and entities).
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	private final ServerLevel shown;

	public ClientLevel(ServerLevel shown) {
		super(shown, shown.m_7328_());
		this.shown = shown;
	}

	// The client's players: its local player, standing in for the server player it mirrors.
	@Override
	public List<? extends Player> m_6907_() {
		LocalPlayer player = Minecraft.m_91087_().f_91074_;
		return player != null && player.m_9236_() == this ? List.of(player) : List.of();
	}

	@Override
	public long m_46468_() {
		return shown.m_46468_();
	}

	@Override
	public long m_46467_() {
		return shown.m_46467_();
	}

	@Override
	public Difficulty getDifficulty() {
		return shown.getDifficulty();
	}

	@Override
	public boolean isRaining() {
		return shown.isRaining();
	}

	@Override
	public boolean isThundering() {
		return shown.isThundering();
	}
}
