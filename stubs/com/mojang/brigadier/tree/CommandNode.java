// Stand-in for Brigadier's CommandNode: a literal or argument node of the command tree.
package com.mojang.brigadier.tree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public class CommandNode<S> {
	private final String name;
	private final ArgumentType<?> type;
	private final Predicate<S> requirement;
	private final SuggestionProvider<S> suggestions;
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private Command<S> command;

	// type null: a literal node matching its name.
	public CommandNode(String name, ArgumentType<?> type, Predicate<S> requirement, Command<S> command, SuggestionProvider<S> suggestions) {
		this.name = name;
		this.type = type;
		this.requirement = requirement;
		this.command = command;
		this.suggestions = suggestions;
	}

	public String getName() {
		return name;
	}

	public Command<S> getCommand() {
		return command;
	}

	public Collection<CommandNode<S>> getChildren() {
		return children.values();
	}

	// A child of the same name is merged: its command and children join the existing node.
	public void addChild(CommandNode<S> node) {
		CommandNode<S> existing = children.get(node.name);
		if (existing == null) {
			children.put(node.name, node);
			return;
		}
		if (node.command != null)
			existing.command = node.command;
		node.getChildren().forEach(existing::addChild);
	}

	// The child the source may use that matches word: a literal of that name, else the first argument that
	// parses it (its value goes into arguments); null when none does.
	public CommandNode<S> child(String word, S source, Map<String, Object> arguments) {
		for (CommandNode<S> c : children.values())
			if (c.type == null && c.name.equals(word) && c.requirement.test(source))
				return c;
		for (CommandNode<S> c : children.values()) {
			if (c.type == null || !c.requirement.test(source))
				continue;
			try {
				arguments.put(c.name, c.type.parse(word));
				return c;
			} catch (CommandSyntaxException e) {
				// Not this argument; try the next.
			}
		}
		return null;
	}

	// Completions for the word being typed from the children the source may use.
	public List<String> suggest(String typed, CommandContext<S> context) throws CommandSyntaxException {
		List<String> texts = new ArrayList<>();
		for (CommandNode<S> c : children.values()) {
			if (!c.requirement.test(context.getSource()))
				continue;
			if (c.type == null && c.name.toLowerCase(Locale.ROOT).startsWith(typed.toLowerCase(Locale.ROOT)))
				texts.add(c.name);
			else if (c.suggestions != null)
				texts.addAll(c.suggestions.getSuggestions(context, new SuggestionsBuilder(typed)).join().getTexts());
		}
		return texts;
	}
}
