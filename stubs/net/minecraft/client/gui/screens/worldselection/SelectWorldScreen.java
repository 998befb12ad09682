// Stand-in for Minecraft's SelectWorldScreen (1.20.1): the world list; closing returns to its parent.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.gui.screens.Screen;

public class SelectWorldScreen extends Screen {
	public SelectWorldScreen(Screen lastScreen) {
		super(lastScreen);
	}
}
