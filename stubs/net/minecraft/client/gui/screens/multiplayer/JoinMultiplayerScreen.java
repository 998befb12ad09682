// Stand-in for Minecraft's JoinMultiplayerScreen (1.20.1): the server list; closing returns to its parent.
package net.minecraft.client.gui.screens.multiplayer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class JoinMultiplayerScreen extends Screen {
	private final Screen lastScreen;

	public JoinMultiplayerScreen(Screen lastScreen) {
		super(Component.m_237113_("Play Multiplayer"));
		this.lastScreen = lastScreen;
	}

	@Override
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		m_280273_(graphics);
		super.m_88315_(graphics, mouseX, mouseY, partialTick);
	}

	@Override
	public void m_7379_() {
		minecraft.m_91152_(lastScreen);
	}
}
