// Stand-in for Minecraft's PlayerInfo (1.20.1): a player as the client's player list knows it.
package net.minecraft.client.multiplayer;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;

public class PlayerInfo {
	private final String name;

	public PlayerInfo(String name) {
		this.name = name;
	}

	// The player's own skin, named after the player.
	public ResourceLocation m_105337_() {
		return new ResourceLocation("minecraft", "skins/" + name.toLowerCase(Locale.ROOT));
	}
}
