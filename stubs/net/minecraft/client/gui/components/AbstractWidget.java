// Stand-in for Minecraft's AbstractWidget (1.20.1): a rectangle on a screen with a label.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;

public abstract class AbstractWidget implements Renderable, GuiEventListener {
	public boolean f_93623_ = true;
	public boolean f_93624_ = true;
	/**
	 * Position, size and label are fixed at construction in this stub; the game's widgets can be
	 * moved, resized and relabelled later.
	 */
	private final int x, y, width, height;
	private final Component message;

	public AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public int m_252754_() {
		return x;
	}

	public int m_252907_() {
		return y;
	}

	public int m_5711_() {
		return width;
	}

	public int m_93694_() {
		return height;
	}

	public Component m_6035_() {
		return message;
	}

	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		if (f_93624_)
			m_87963_(graphics, mouseX, mouseY, partialTick);
	}

	protected abstract void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

	public boolean contains(double px, double py) {
		return px >= x && py >= y && px < x + width && py < y + height;
	}

	// The click sound every pressed widget makes.
	public void playDownSound(SoundManager sounds) {
		sounds.m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.UI_BUTTON_CLICK, 1.0F));
	}

	public void onClick(double mouseX, double mouseY) {
	}
}
