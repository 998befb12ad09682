// Stand-in for Minecraft's Font (1.20.1): a plain 8-point AWT font.
package net.minecraft.client.gui;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class Font {
	final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8);
	private FontMetrics metrics;

	// Text without its § formatting codes.
	public static String plain(String text) {
		return text.replaceAll("§.?", "");
	}

	public int width(String text) {
		if (metrics == null) {
			Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
			metrics = g.getFontMetrics(awtFont);
			g.dispose();
		}
		return metrics.stringWidth(plain(text));
	}
}
