// Stand-in for Minecraft's LayoutElement (1.20.1): position and size of a GUI element.
package net.minecraft.client.gui.layouts;

public interface LayoutElement {
	int m_252754_();

	int m_252907_();

	int m_5711_();

	int m_93694_();
}
