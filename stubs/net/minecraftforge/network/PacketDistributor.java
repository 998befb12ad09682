// Stand-in for Forge's PacketDistributor (47): who a message sent from the server goes to.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
	// Every connected client.
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>();
	// The client of one player.
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

	public PacketTarget noArg() {
		return new PacketTarget(this, null);
	}

	public PacketTarget with(Supplier<T> arg) {
		return new PacketTarget(this, arg.get());
	}

	public record PacketTarget(PacketDistributor<?> distributor, Object arg) {
		// Whether the one client of this JVM is among the receivers: it must be in a world, and for
		// PLAYER its local player must mirror that player.
		public boolean reachesClient() {
			Minecraft mc = Minecraft.m_91087_();
			return mc.f_91073_ != null && (distributor != PLAYER || mc.plays((ServerPlayer) arg));
		}
	}
}
