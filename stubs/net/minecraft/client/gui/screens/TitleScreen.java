// Stand-in for Minecraft's TitleScreen (1.20.1): the main menu with the game's own buttons.
package net.minecraft.client.gui.screens;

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
		int x = f_96543_ / 2 - 100, y = f_96544_ / 4 + 48;
		m_142416_(Button.m_253074_(Component.m_237113_("Singleplayer"), b -> minecraft.m_91152_(new SelectWorldScreen(this))).m_252987_(x, y, 200, 20).m_253136_());
		m_142416_(Button.m_253074_(Component.m_237113_("Multiplayer"), b -> minecraft.m_91152_(new JoinMultiplayerScreen(this))).m_252987_(x, y + 24, 200, 20).m_253136_());
		m_142416_(Button.m_253074_(Component.m_237113_("Mods"), b -> minecraft.m_91152_(new ModListScreen(this))).m_252987_(x, y + 48, 200, 20).m_253136_());
		m_142416_(Button.m_253074_(Component.m_237113_("Options..."), b -> minecraft.m_91152_(new OptionsScreen(this, minecraft.f_91066_))).m_252987_(x, y + 72, 98, 20).m_253136_());
		m_142416_(Button.m_253074_(Component.m_237113_("Quit Game"), b -> minecraft.m_91395_()).m_252987_(x + 102, y + 72, 98, 20).m_253136_());
	}

	@Override
	public void m_88315_(net.minecraft.client.gui.GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xFF1E1E2E);
		super.m_88315_(graphics, mouseX, mouseY, partialTick);
	}

	@Override
	public boolean m_7043_() {
		return false;
	}

	// The title screen stays open on Escape.
	@Override
	public boolean keyPressed(int keyCode) {
		return false;
	}
}
