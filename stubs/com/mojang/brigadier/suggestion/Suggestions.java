// Stand-in for Brigadier's Suggestions: the completions offered for the input.
package com.mojang.brigadier.suggestion;

import java.util.List;

public class Suggestions {
	private final List<String> texts;

	public Suggestions(List<String> texts) {
		this.texts = List.copyOf(texts);
	}

	public List<String> getTexts() {
		return texts;
	}
}
