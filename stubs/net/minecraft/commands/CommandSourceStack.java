// Stand-in for Minecraft's CommandSourceStack (1.20.1): who runs a command, where, with which permission; records the feedback.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack implements SharedSuggestionProvider {
	private final ServerLevel level;
	private final ServerPlayer player;
	private final int permission;
	public final List<Component> successes = new ArrayList<>();
	public final List<Component> failures = new ArrayList<>();

	// player null: the server console.
	public CommandSourceStack(MinecraftServer server, ServerLevel level, ServerPlayer player, int permission) {
		this.level = level;
		this.player = player;
		this.permission = permission;
	}

	@Override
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
		Component c = message.get();
		successes.add(c);
		tell(c);
	}

	// sendFailure
	public void m_81352_(Component message) {
		failures.add(message);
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
