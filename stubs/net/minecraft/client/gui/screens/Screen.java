// Stand-in for Minecraft's Screen (1.20.1): a GUI screen with widgets, drawn with a GuiGraphics.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class Screen implements GuiEventListener, Renderable {
	public int f_96543_;
	public int f_96544_;
	protected Font f_96547_;
	protected Minecraft minecraft;
	private Screen lastScreen;
	private final List<GuiEventListener> children = new ArrayList<>();
	private final List<Renderable> renderables = new ArrayList<>();

	protected Screen(Component title) {
	}

	// A screen opened from another: it draws the dimmed background and closing returns there.
	protected Screen(Screen lastScreen) {
		this.lastScreen = lastScreen;
	}

	public Minecraft getMinecraft() {
		return minecraft;
	}

	// Opens the screen at the given size: fresh widgets from m_7856_, then ScreenEvent.Init.Post.
	public void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.f_96547_ = minecraft.f_91062_;
		this.f_96543_ = width;
		this.f_96544_ = height;
		children.clear();
		renderables.clear();
		m_7856_();
		MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this, new ArrayList<>(children)));
	}

	protected void m_7856_() {
	}

	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		if (lastScreen != null)
			m_280273_(graphics);
		for (Renderable r : new ArrayList<>(renderables))
			r.m_88315_(graphics, mouseX, mouseY, partialTick);
	}

	public void m_280273_(GuiGraphics graphics) {
		graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
		MinecraftForge.EVENT_BUS.post(new ScreenEvent.BackgroundRendered(this, graphics));
	}

	protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) {
		addChild(widget);
		return widget;
	}

	// Adds a listener, drawn too when it is Renderable (ScreenEvent.Init.Post adds through this).
	public void addChild(GuiEventListener listener) {
		if (listener instanceof Renderable r)
			renderables.add(r);
		children.add(listener);
	}

	public List<? extends GuiEventListener> m_6702_() {
		return children;
	}

	public void m_7379_() {
		minecraft.m_91152_(lastScreen);
	}

	public boolean m_7043_() {
		return true;
	}

	// Escape (256) closes the screen when it allows that (m_7043_).
	public boolean keyPressed(int keyCode) {
		if (keyCode == 256 && m_7043_()) {
			m_7379_();
			return true;
		}
		return false;
	}
}
