// Stand-in for Minecraft's PlayerInfo (1.20.1): a player as the client's player list knows it.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;

public class PlayerInfo {
	private final UUID id;
	private final String name;

	public PlayerInfo(UUID id, String name) {
		this.id = id;
		this.name = name;
	}

	public UUID getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	// The player's own skin, named after the player.
	public ResourceLocation m_105337_() {
		return new ResourceLocation("minecraft", "skins/" + name.toLowerCase(java.util.Locale.ROOT));
	}
}
