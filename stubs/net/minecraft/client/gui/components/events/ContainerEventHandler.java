// Stand-in for Minecraft's ContainerEventHandler (1.20.1): an element holding child elements.
package net.minecraft.client.gui.components.events;

import java.util.List;

public interface ContainerEventHandler extends GuiEventListener {
	List<? extends GuiEventListener> m_6702_();
}
