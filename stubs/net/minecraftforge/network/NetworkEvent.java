// Stand-in for Forge's NetworkEvent (47): the context a message handler gets on the receiving side.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
	public static class Context {
		private final ServerPlayer sender;

		public Context(ServerPlayer sender) {
			this.sender = sender;
		}

		// Delivery already happens on the receiving side's thread, so the work runs at once.
		public void enqueueWork(Runnable work) {
			work.run();
		}

		// The player who sent the message to the server; null on the client.
		public ServerPlayer getSender() {
			return sender;
		}

		// Nothing to acknowledge in-process.
		public void setPacketHandled(boolean handled) {
		}
	}
}
