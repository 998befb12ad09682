// Stand-in for Minecraft's CreateWorldScreen (1.20.1): the new-world screen; closing returns to its parent.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.gui.screens.Screen;

public class CreateWorldScreen extends Screen {
	public CreateWorldScreen(Screen lastScreen) {
		super(lastScreen);
	}
}
