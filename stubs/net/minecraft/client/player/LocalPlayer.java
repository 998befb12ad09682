// Stand-in for Minecraft's LocalPlayer (1.20.1): the client's player, mirroring its server player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Inventory;

public class LocalPlayer extends AbstractClientPlayer {
	private final ServerPlayer mirrored;

	public LocalPlayer(ClientLevel level, ServerPlayer mirrored) {
		super(level, mirrored.getPlayerName());
		this.mirrored = mirrored;
		setUUID(mirrored.m_20148_());
		copyFromServer();
	}

	public ServerPlayer serverPlayer() {
		return mirrored;
	}

	// Takes the server player's position, rotation, flags and motion, as the game syncs them.
	public void copyFromServer() {
		m_6034_(mirrored.m_20185_(), mirrored.m_20186_(), mirrored.m_20189_());
		m_146922_(mirrored.m_146908_());
		setXRot(mirrored.m_146909_());
		setOnGround(mirrored.m_20096_());
		setSprinting(mirrored.m_20142_());
		setShiftKeyDown(mirrored.m_6144_());
		setDeltaMovement(mirrored.m_20184_());
	}

	// Inventory, abilities and game mode are the server player's, so what is held agrees on both sides.
	@Override
	public Inventory m_150109_() {
		return mirrored.m_150109_();
	}

	@Override
	public Abilities m_150110_() {
		return mirrored.m_150110_();
	}

	@Override
	public boolean m_7500_() {
		return mirrored.m_7500_();
	}

	@Override
	public boolean m_7578_() {
		return true;
	}
}
