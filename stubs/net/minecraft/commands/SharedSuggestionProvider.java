// Stand-in for Minecraft's SharedSuggestionProvider (1.20.1): what a command source offers to command requirements.
package net.minecraft.commands;

public interface SharedSuggestionProvider {
	// hasPermission
	boolean m_6761_(int level);
}
