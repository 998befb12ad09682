// Stand-in for Minecraft's Button (1.20.1): a widget that runs its OnPress when clicked.
package net.minecraft.client.gui.components;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
	protected static final CreateNarration f_252438_ = Supplier::get;
	protected final OnPress onPress;

	protected Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration narration) {
		// The narration argument is dropped here; the game's button keeps it to build its
		// narration text.
		super(x, y, width, height, message);
		this.onPress = onPress;
	}

	public static Builder m_253074_(Component message, OnPress onPress) {
		return new Builder(message, onPress);
	}

	@Override
	public void onClick(double mouseX, double mouseY) {
		onPress.onPress(this);
	}

	// A grey box, lighter under the mouse, with the label centred.
	@Override
	protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		int x = m_252754_(), y = m_252907_(), w = m_5711_(), h = m_93694_();
		boolean hovered = contains(mouseX, mouseY);
		graphics.m_280509_(x, y, x + w, y + h, 0xFF000000);
		graphics.m_280509_(x + 1, y + 1, x + w - 1, y + h - 1, !f_93623_ ? 0xFF303030 : hovered ? 0xFF8080A0 : 0xFF6F6F6F);
		graphics.m_280137_(Minecraft.m_91087_().f_91062_, m_6035_().getString(), x + w / 2, y + (h - 8) / 2, f_93623_ ? 0xFFFFFFFF : 0xFFA0A0A0);
	}

	public interface OnPress {
		void onPress(Button button);
	}

	public interface CreateNarration {
		Component createNarrationMessage(Supplier<Component> defaultMessage);
	}

	public static class Builder {
		private final Component message;
		private final OnPress onPress;
		private int x, y, width = 150, height = 20;

		public Builder(Component message, OnPress onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		public Builder m_252987_(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}

		public Button m_253136_() {
			return new Button(x, y, width, height, message, onPress, f_252438_);
		}
	}
}
