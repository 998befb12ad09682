// Stand-in for Minecraft's OptionsScreen (1.20.1): the options screen; closing returns to its parent.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Options;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class OptionsScreen extends Screen {
	private final Screen lastScreen;
	private final Options options;

	public OptionsScreen(Screen lastScreen, Options options) {
		super(Component.m_237113_("Options"));
		this.lastScreen = lastScreen;
		this.options = options;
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
