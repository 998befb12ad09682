// Stand-in for Brigadier's CommandDispatcher: the command tree; parses space-separated input, runs and completes commands.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
	private final CommandNode<S> root = new CommandNode<>("", null, s -> true, null, null);

	public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
		CommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public CommandNode<S> getRoot() {
		return root;
	}

	// Runs the command the input names; nodes whose requirement fails for the source are not found.
	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> arguments = new HashMap<>();
		CommandNode<S> node = root;
		for (String word : input.split(" ", -1)) {
			CommandNode<S> next = node.child(word, source, arguments);
			if (next == null)
				throw new CommandSyntaxException((node == root ? "Unknown command: " : "Incorrect argument for command: ") + input);
			node = next;
		}
		if (node.getCommand() == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.getCommand().run(new CommandContext<>(source, arguments));
	}

	// Completions for the last (partly typed) word of the input.
	public Suggestions suggest(String input, S source) throws CommandSyntaxException {
		String[] words = input.split(" ", -1);
		Map<String, Object> arguments = new HashMap<>();
		CommandNode<S> node = root;
		for (int i = 0; i < words.length - 1 && node != null; i++)
			node = node.child(words[i], source, arguments);
		return new Suggestions(node == null ? List.of() : node.suggest(words[words.length - 1], new CommandContext<>(source, arguments)));
	}
}
