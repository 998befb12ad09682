// Stand-in for Brigadier's ArgumentBuilder: builds a command node with its requirement, command and children.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.tree.CommandNode;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final String name;
	private final ArgumentType<?> type;
	private final List<CommandNode<S>> children = new ArrayList<>();
	private Predicate<S> requirement = s -> true;
	private Command<S> command;
	SuggestionProvider<S> suggestions;

	// type null: a literal.
	ArgumentBuilder(String name, ArgumentType<?> type) {
		this.name = name;
		this.type = type;
	}

	@SuppressWarnings("unchecked")
	T self() {
		return (T) this;
	}

	public T then(ArgumentBuilder<S, ?> argument) {
		children.add(argument.build());
		return self();
	}

	public T requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return self();
	}

	public T executes(Command<S> command) {
		this.command = command;
		return self();
	}

	/**
	 * This build is concrete; in Brigadier it is abstract and each subclass makes its own node
	 * type.
	 */
	public CommandNode<S> build() {
		CommandNode<S> node = new CommandNode<>(name, type, requirement, command, suggestions);
		children.forEach(node::addChild);
		return node;
	}
}
