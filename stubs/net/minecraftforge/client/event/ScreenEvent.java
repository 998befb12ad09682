// Stand-in for Forge's ScreenEvent (47): events about the open screen.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class ScreenEvent extends Event {
	private final Screen screen;

	protected ScreenEvent(Screen screen) {
		this.screen = screen;
	}

	public Screen getScreen() {
		return screen;
	}

	public static abstract class Init extends ScreenEvent {
		private final List<GuiEventListener> listeners;

		protected Init(Screen screen, List<GuiEventListener> listeners) {
			super(screen);
			this.listeners = listeners;
		}

		public List<GuiEventListener> getListenersList() {
			return listeners;
		}

		public void addListener(GuiEventListener listener) {
			getScreen().addChild(listener);
		}

		public static class Post extends Init {
			public Post(Screen screen, List<GuiEventListener> listeners) {
				super(screen, listeners);
			}
		}
	}

	public static abstract class Render extends ScreenEvent {
		private final GuiGraphics graphics;
		private final int mouseX, mouseY;

		/**
		 * Carries no partial tick; Forge's screen render events also take one and expose
		 * getPartialTick().
		 */
		protected Render(Screen screen, GuiGraphics graphics, int mouseX, int mouseY) {
			super(screen);
			this.graphics = graphics;
			this.mouseX = mouseX;
			this.mouseY = mouseY;
		}

		public GuiGraphics getGuiGraphics() {
			return graphics;
		}

		public int getMouseX() {
			return mouseX;
		}

		public int getMouseY() {
			return mouseY;
		}

		@Cancelable
		public static class Pre extends Render {
			public Pre(Screen screen, GuiGraphics graphics, int mouseX, int mouseY) {
				super(screen, graphics, mouseX, mouseY);
			}
		}

		public static class Post extends Render {
			public Post(Screen screen, GuiGraphics graphics, int mouseX, int mouseY) {
				super(screen, graphics, mouseX, mouseY);
			}
		}
	}

	public static class BackgroundRendered extends ScreenEvent {
		private final GuiGraphics graphics;

		public BackgroundRendered(Screen screen, GuiGraphics graphics) {
			super(screen);
			this.graphics = graphics;
		}

		public GuiGraphics getGuiGraphics() {
			return graphics;
		}
	}

	public static abstract class KeyPressed extends ScreenEvent {
		private final int keyCode;

		/**
		 * Only the key code is kept; Forge's key events also carry the scan code and modifiers.
		 */
		protected KeyPressed(Screen screen, int keyCode) {
			super(screen);
			this.keyCode = keyCode;
		}

		public int getKeyCode() {
			return keyCode;
		}

		@Cancelable
		public static class Pre extends KeyPressed {
			public Pre(Screen screen, int keyCode) {
				super(screen, keyCode);
			}
		}
	}
}
