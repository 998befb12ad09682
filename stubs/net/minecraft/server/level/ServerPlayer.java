// Stand-in for Minecraft's ServerPlayer (1.20.1): a player on the server with its connection, language and permission level.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
	public int permissionLevel;
	private String language = "en_us";

	/**
	 * The server argument is dropped, unlike the game's ServerPlayer, which keeps it in a field.
	 */
	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
	}

	public ServerLevel m_284548_() {
		return (ServerLevel) m_9236_();
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
		if (level != m_9236_()) {
			m_9236_().removeEntity(this);
			setLevel(level);
			level.addFreshEntity(this);
		}
		m_6021_(x, y, z);
		m_146922_(yRot);
		setXRot(xRot);
		m_5616_(yRot);
	}
}
