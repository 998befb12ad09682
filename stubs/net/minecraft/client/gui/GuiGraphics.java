// Stand-in for Minecraft's GuiGraphics (1.20.1): draws fills, textures and text into a BufferedImage.
package net.minecraft.client.gui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.imageio.ImageIO;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	private static final Map<ResourceLocation, Optional<BufferedImage>> TEXTURES = new HashMap<>();
	private final Graphics2D g;
	private float[] tint = { 1, 1, 1, 1 };

	public GuiGraphics(BufferedImage image) {
		this.g = image.createGraphics();
		g.setComposite(AlphaComposite.SrcOver);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
	}

	public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
		g.setColor(new Color(argb, true));
		g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
	}

	public void m_280246_(float red, float green, float blue, float alpha) {
		tint = new float[] { clamp(red), clamp(green), clamp(blue), clamp(alpha) };
	}

	// Draws the part (u, v, w, h) of a texture of nominal size texW x texH into (x, y, w, h), tinted.
	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int w, int h, int texW, int texH) {
		BufferedImage tex = texture(texture);
		// A texture that cannot be found or read draws nothing in this stub; the game draws its
		// missing-texture pattern instead.
		if (tex == null || w <= 0 || h <= 0)
			return;
		int sx1 = Math.round(u / texW * tex.getWidth()), sy1 = Math.round(v / texH * tex.getHeight());
		int sx2 = Math.round((u + w) / texW * tex.getWidth()), sy2 = Math.round((v + h) / texH * tex.getHeight());
		BufferedImage part = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D pg = part.createGraphics();
		pg.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		pg.drawImage(tex, 0, 0, w, h, sx1, sy1, sx2, sy2, null);
		pg.dispose();
		g.drawImage(part, new RescaleOp(tint, new float[4], null), x, y);
	}

	public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
		String s = Font.plain(text);
		// A colour whose alpha is almost zero is drawn opaque.
		if ((color & 0xFC000000) == 0)
			color |= 0xFF000000;
		g.setFont(font.awtFont);
		int baseline = y + g.getFontMetrics().getAscent();
		if (shadow) {
			int dark = (color & 0xFCFCFC) >> 2 | color & 0xFF000000;
			g.setColor(new Color(dark, true));
			g.drawString(s, x + 1, baseline + 1);
		}
		g.setColor(new Color(color, true));
		g.drawString(s, x, baseline);
		return x + font.width(s) + (shadow ? 1 : 0);
	}

	public void m_280137_(Font font, String text, int centerX, int y, int color) {
		m_280056_(font, text, centerX - font.width(text) / 2, y, color, true);
	}

	private static float clamp(float f) {
		return Math.max(0, Math.min(1, f));
	}

	// Texture from the classpath at assets/<namespace>/<path>, or null when there is none.
	private static BufferedImage texture(ResourceLocation id) {
		return TEXTURES.computeIfAbsent(id, k -> {
			String path = "assets/" + k.m_135827_() + "/" + k.m_135815_();
			try (InputStream in = GuiGraphics.class.getClassLoader().getResourceAsStream(path)) {
				return in == null ? Optional.empty() : Optional.ofNullable(ImageIO.read(in));
			} catch (Exception e) {
				return Optional.empty();
			}
		}).orElse(null);
	}
}
