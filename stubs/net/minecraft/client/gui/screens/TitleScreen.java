// Stand-in for Minecraft's TitleScreen (1.20.1): the main menu with the game's own buttons.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.gui.ModListScreen;

public class TitleScreen extends Screen {
	public TitleScreen() {
		super(Component.m_237113_("Title Screen"));
	}

	@Override
	protected void m_7856_() {
		// Only five literal-label buttons here; the game's title screen uses translated labels and
		// also has the Realms, language and accessibility buttons.
		int x = f_96543_ / 2 - 100, y = f_96544_ / 4 + 48;
		button("Singleplayer", x, y, 200, b -> minecraft.m_91152_(new SelectWorldScreen(this)));
		button("Multiplayer", x, y + 24, 200, b -> minecraft.m_91152_(new JoinMultiplayerScreen(this)));
		button("Mods", x, y + 48, 200, b -> minecraft.m_91152_(new ModListScreen(this)));
		button("Options...", x, y + 72, 98, b -> minecraft.m_91152_(new OptionsScreen(this, minecraft.f_91066_)));
		button("Quit Game", x + 102, y + 72, 98, b -> minecraft.m_91395_());
	}

	private void button(String label, int x, int y, int width, Button.OnPress onPress) {
		m_142416_(Button.m_253074_(Component.m_237113_(label), onPress).m_252987_(x, y, width, 20).m_253136_());
	}

	@Override
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xFF1E1E2E);
		super.m_88315_(graphics, mouseX, mouseY, partialTick);
	}

	// The title screen stays open on Escape.
	@Override
	public boolean m_7043_() {
		return false;
	}
}
