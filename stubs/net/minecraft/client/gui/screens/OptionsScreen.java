// Stand-in for Minecraft's OptionsScreen (1.20.1): the options screen; closing returns to its parent.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Options;

public class OptionsScreen extends Screen {
	public OptionsScreen(Screen lastScreen, Options options) {
		super(lastScreen);
	}
}
