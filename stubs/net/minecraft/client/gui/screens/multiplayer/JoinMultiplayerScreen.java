// Stand-in for Minecraft's JoinMultiplayerScreen (1.20.1): the server list; closing returns to its parent.
package net.minecraft.client.gui.screens.multiplayer;

import net.minecraft.client.gui.screens.Screen;

public class JoinMultiplayerScreen extends Screen {
	public JoinMultiplayerScreen(Screen lastScreen) {
		super(lastScreen);
	}
}
