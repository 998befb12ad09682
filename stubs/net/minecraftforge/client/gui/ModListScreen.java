// Stand-in for Forge's ModListScreen (47): the mods screen; closing returns to its parent.
package net.minecraftforge.client.gui;

import net.minecraft.client.gui.screens.Screen;

public class ModListScreen extends Screen {
	public ModListScreen(Screen lastScreen) {
		super(lastScreen);
	}
}
