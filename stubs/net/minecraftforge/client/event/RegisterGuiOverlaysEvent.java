// Stand-in for Forge's RegisterGuiOverlaysEvent (47): mods add HUD overlays above vanilla ones.
package net.minecraftforge.client.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.GuiOverlayManager;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;

public class RegisterGuiOverlaysEvent extends Event {
	public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
		// Accepts repeated ids; Forge rejects an overlay id registered twice.
		GuiOverlayManager.registerAbove(other, new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), id), overlay);
	}
}
