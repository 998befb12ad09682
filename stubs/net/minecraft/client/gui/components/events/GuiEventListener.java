// Stand-in for Minecraft's GuiEventListener (1.20.1): an element of a screen that takes input.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
}
