// Stand-in for Forge's ForgeGui (47): the HUD that overlays are drawn for.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.Minecraft;

public class ForgeGui {
	private final Minecraft minecraft;

	public ForgeGui(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public Minecraft getMinecraft() {
		return minecraft;
	}
}
