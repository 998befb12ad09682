// Stand-in for Forge's ScreenEvent (47): events about the open screen.
package net.minecraftforge.client.event;

import java.util.List;
import java.util.function.Consumer;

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
		private final Consumer<GuiEventListener> add;

		protected Init(Screen screen, List<GuiEventListener> listeners, Consumer<GuiEventListener> add) {
			super(screen);
			this.listeners = listeners;
			this.add = add;
		}

		public List<GuiEventListener> getListenersList() {
			return listeners;
		}

		public void addListener(GuiEventListener listener) {
			add.accept(listener);
		}

		public static class Post extends Init {
			public Post(Screen screen, List<GuiEventListener> listeners, Consumer<GuiEventListener> add) {
				super(screen, listeners, add);
			}
		}
	}

	public static abstract class Render extends ScreenEvent {
		private final GuiGraphics graphics;
		private final int mouseX, mouseY;
		private final float partialTick;

		protected Render(Screen screen, GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
			super(screen);
			this.graphics = graphics;
			this.mouseX = mouseX;
			this.mouseY = mouseY;
			this.partialTick = partialTick;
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

		public float getPartialTick() {
			return partialTick;
		}

		@Cancelable
		public static class Pre extends Render {
			public Pre(Screen screen, GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
				super(screen, graphics, mouseX, mouseY, partialTick);
			}
		}

		public static class Post extends Render {
			public Post(Screen screen, GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
				super(screen, graphics, mouseX, mouseY, partialTick);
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
