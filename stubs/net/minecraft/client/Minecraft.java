// Stand-in for Minecraft's Minecraft (1.20.1): the client (window, options, screen, HUD, view, sounds).
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.util.ArrayList;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.shaders.FogShape;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.GuiOverlayManager;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
	private static Minecraft instance;

	public final Font f_91062_ = new Font();
	public final Options f_91066_ = new Options();
	public ClientLevel f_91073_;
	public LocalPlayer f_91074_;
	public Screen f_91080_;
	private final Window window = new Window(854, 480, 2);
	private final SoundManager soundManager = new SoundManager();
	private final ForgeGui gui = new ForgeGui();
	private ClientPacketListener connection;

	public static Minecraft m_91087_() {
		if (instance == null)
			instance = new Minecraft();
		return instance;
	}

	public SoundManager m_91106_() {
		return soundManager;
	}

	public ClientPacketListener m_91403_() {
		return connection;
	}

	// Replaces the open screen; a new one is initialised at the scaled size.
	public void m_91152_(Screen screen) {
		// Unlike the game, this stub never calls removed() on the old screen, posts no Forge
		// screen opening or closing events, and clears the screen on null; the game opens the
		// title screen instead when there is no level.
		f_91080_ = screen;
		if (screen != null)
			screen.init(this, window.m_85445_(), window.m_85446_());
	}

	// Quitting: the stand-in's client has nothing to shut down.
	public void m_91395_() {
	}

	public void joinWorld(ServerLevel level, ServerPlayer player) {
		f_91073_ = new ClientLevel(level);
		f_91074_ = new LocalPlayer(f_91073_, player);
		connection = new ClientPacketListener(level.m_7654_());
	}

	// Whether this client is in a world as that server player.
	public boolean plays(ServerPlayer player) {
		return f_91074_ != null && f_91074_.serverPlayer() == player;
	}

	public void leaveWorld() {
		if (f_91074_ == null)
			return;
		MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
		f_91073_ = null;
		f_91074_ = null;
		connection = null;
	}

	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (f_91074_ != null) {
			f_91074_.copyFromServer();
			f_91074_.f_19797_++;
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, f_91074_));
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, f_91074_));
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	private BufferedImage newImage() {
		return new BufferedImage(window.m_85445_(), window.m_85446_(), BufferedImage.TYPE_INT_ARGB);
	}

	// The HUD: each vanilla overlay (drawn as nothing) with its Post event, then the mod overlays above it.
	public BufferedImage renderGui() {
		BufferedImage image = newImage();
		GuiGraphics graphics = new GuiGraphics(image);
		int w = window.m_85445_(), h = window.m_85446_();
		for (VanillaGuiOverlay vanilla : VanillaGuiOverlay.values()) {
			vanilla.type().overlay().render(gui, graphics, 0F, w, h);
			// Only a Post event is posted here, and only for vanilla overlays. Forge's overlay
			// renderer also posts a cancellable Pre event before each overlay, including the
			// modded ones.
			MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(window, graphics, vanilla.type()));
			for (NamedGuiOverlay overlay : GuiOverlayManager.above(vanilla))
				overlay.overlay().render(gui, graphics, 0F, w, h);
		}
		return image;
	}

	public BufferedImage renderScreen(int mouseX, int mouseY) {
		BufferedImage image = newImage();
		Screen screen = f_91080_;
		if (screen != null) {
			GuiGraphics graphics = new GuiGraphics(image);
			if (!MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Pre(screen, graphics, mouseX, mouseY)))
				screen.m_88315_(graphics, mouseX, mouseY, 0F);
			MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, graphics, mouseX, mouseY));
		}
		return image;
	}

	public boolean keyPressed(int keyCode) {
		Screen screen = f_91080_;
		if (screen == null)
			return false;
		if (MinecraftForge.EVENT_BUS.post(new ScreenEvent.KeyPressed.Pre(screen, keyCode)))
			return true;
		return screen.keyPressed(keyCode);
	}

	// Presses the first visible, active widget under the point (with the click sound).
	public boolean mouseClicked(double x, double y) {
		if (f_91080_ == null)
			return false;
		// This stub posts no ScreenEvent.MouseButtonPressed events, ignores which button was
		// pressed and moves no focus. In the game, the screen's own mouseClicked routes the click,
		// and Forge posts cancellable events around it.
		for (GuiEventListener child : new ArrayList<>(f_91080_.m_6702_()))
			if (child instanceof AbstractWidget w && w.f_93624_ && w.f_93623_ && w.contains(x, y)) {
				w.playDownSound(soundManager);
				w.onClick(x, y);
				return true;
			}
		return false;
	}

	public double computeFov(double fov) {
		ViewportEvent.ComputeFov event = new ViewportEvent.ComputeFov(fov);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getFOV();
	}

	public ViewportEvent.RenderFog renderFog(float near, float far) {
		ViewportEvent.RenderFog event = new ViewportEvent.RenderFog(near, far, FogShape.CYLINDER);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	public float[] computeFogColor(float red, float green, float blue) {
		ViewportEvent.ComputeFogColor event = new ViewportEvent.ComputeFogColor(red, green, blue);
		MinecraftForge.EVENT_BUS.post(event);
		return new float[] { event.getRed(), event.getGreen(), event.getBlue() };
	}
}
