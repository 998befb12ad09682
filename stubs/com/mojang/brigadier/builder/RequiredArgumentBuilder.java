// Stand-in for Brigadier's RequiredArgumentBuilder: a node parsing a value, with optional suggestions.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
	private RequiredArgumentBuilder(String name, ArgumentType<T> type) {
		super(name, type);
	}

	public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) {
		return new RequiredArgumentBuilder<>(name, type);
	}

	/**
	 * Unset, the stub suggests nothing; Brigadier asks the argument type instead.
	 */
	public RequiredArgumentBuilder<S, T> suggests(SuggestionProvider<S> provider) {
		suggestions = provider;
		return this;
	}
}
