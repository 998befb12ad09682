// Stand-in for Forge's ForgeGui (47): the HUD that overlays are drawn for.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}
