// Stand-in for Minecraft's Component (1.20.1): a text shown to a person.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	// literal
	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text);
	}

	// translatable: no language is loaded, so it shows its key, as the game does for a key without a translation.
	static MutableComponent m_237115_(String key) {
		return new MutableComponent(key);
	}
}
