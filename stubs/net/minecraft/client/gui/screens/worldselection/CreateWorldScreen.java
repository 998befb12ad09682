// Stand-in for Minecraft's CreateWorldScreen (1.20.1): the new-world screen; closing returns to its parent.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class CreateWorldScreen extends Screen {
	private final Screen lastScreen;

	public CreateWorldScreen(Screen lastScreen) {
		super(Component.m_237113_("Create New World"));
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
