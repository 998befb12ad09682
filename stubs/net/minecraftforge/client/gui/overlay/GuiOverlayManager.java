// Stand-in for Forge's GuiOverlayManager (47): the HUD overlays, vanilla ones with the mods' above them.
package net.minecraftforge.client.gui.overlay;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class GuiOverlayManager {
	// Mod overlays by the vanilla overlay id they sit above, in registration order.
	private static final Map<ResourceLocation, List<NamedGuiOverlay>> ABOVE = new LinkedHashMap<>();

	public static void registerAbove(ResourceLocation anchor, ResourceLocation id, IGuiOverlay overlay) {
		ABOVE.computeIfAbsent(anchor, k -> new ArrayList<>()).add(new NamedGuiOverlay(id, overlay));
	}

	public static List<NamedGuiOverlay> above(VanillaGuiOverlay anchor) {
		return ABOVE.getOrDefault(anchor.id(), List.of());
	}

	// Draw order: each vanilla overlay followed by those registered above it.
	public static List<NamedGuiOverlay> getOverlays() {
		List<NamedGuiOverlay> list = new ArrayList<>();
		for (VanillaGuiOverlay v : VanillaGuiOverlay.values()) {
			list.add(v.type());
			list.addAll(above(v));
		}
		return list;
	}
}
