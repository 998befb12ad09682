// Stand-in for Minecraft's AbstractClientPlayer (1.20.1): a player on the client, with its skin.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
	protected AbstractClientPlayer(ClientLevel level, String name) {
		super(level, name);
	}

	// The skin of this player's entry on the server, the default skin without one.
	public ResourceLocation m_108560_() {
		ClientPacketListener connection = Minecraft.m_91087_().m_91403_();
		PlayerInfo info = connection == null ? null : connection.m_104949_(m_20148_());
		return info == null ? DefaultPlayerSkin.m_118626_() : info.m_105337_();
	}
}
