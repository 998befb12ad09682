// Stand-in for Forge's VanillaGuiOverlay (47): the game's HUD overlays in draw order.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
	VIGNETTE, SPYGLASS, HELMET, FROSTBITE, PORTAL, HOTBAR, CROSSHAIR, PLAYER_HEALTH, EXPERIENCE_BAR, CHAT_PANEL;

	private final NamedGuiOverlay type;

	VanillaGuiOverlay() {
		// The stand-in draws nothing for the game's own overlays.
		this.type = new NamedGuiOverlay(new ResourceLocation("minecraft", name().toLowerCase()), (gui, graphics, partialTick, w, h) -> {
		});
	}

	public ResourceLocation id() {
		return type.id();
	}

	public NamedGuiOverlay type() {
		return type;
	}
}
