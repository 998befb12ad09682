// Stand-in for Minecraft's CommandSourceStack (1.20.1): who runs a command, where, with which permission; sends the feedback.
package net.minecraft.commands;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
	private final ServerLevel level;
	private final ServerPlayer player;
	private final int permission;

	// player null: the server console.
	public CommandSourceStack(ServerLevel level, ServerPlayer player, int permission) {
		this.level = level;
		this.player = player;
		this.permission = permission;
	}

	// hasPermission
	public boolean m_6761_(int level) {
		return permission >= level;
	}

	// getLevel
	public ServerLevel m_81372_() {
		return level;
	}

	// getPlayerOrException
	public ServerPlayer m_81375_() throws CommandSyntaxException {
		if (player == null)
			throw new CommandSyntaxException("A player is required to run this command here");
		return player;
	}

	// sendSuccess
	public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
		tell(message.get());
	}

	// sendFailure
	public void m_81352_(Component message) {
		tell(message);
	}

	// Feedback reaches the player's chat, or the server log for the console.
	private void tell(Component message) {
		if (player != null)
			player.m_5661_(message, false);
		else
			System.out.println("[Server] " + message.getString());
	}
}
