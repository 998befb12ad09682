/*
 * Checks what a fresh Game finds registered once the mod has loaded: blocks, items and sounds in
 * the midnight_horrors namespace, the three anomaly entity types with attributes and renderers,
 * the creative tab's contents in order, two GUI overlays and four server commands. A single case
 * reads Forge's registries, the client's overlay manager and the server's command dispatcher in
 * turn.
 */
package net.mcreator.midnighthorrors;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.mcreator.midnighthorrors.client.renderer.AnomalyRenderer;
import net.mcreator.midnighthorrors.client.renderer.AnomalyWindowBarricadeRenderer;
import net.mcreator.midnighthorrors.client.renderer.AnomalyWindowRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.client.gui.overlay.GuiOverlayManager;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;

/** What the host finds registered once it has loaded the mod. */
class LoadTest {
	/**
	 * Every lookup below goes through this, so all checked ids share the mod's namespace.
	 */
	static ResourceLocation id(String path) {
		return new ResourceLocation("midnight_horrors", path);
	}

	/**
	 * The assertion carries the path as its message, so a failure names the missing entry rather
	 * than only the registry.
	 */
	static void allRegistered(IForgeRegistry<?> registry, String... paths) {
		for (String path : paths)
			assertTrue(registry.containsKey(id(path)), path);
	}

	@Test
	void loadingRegistersTheModsContent() {
		// The game is kept for its server, whose command dispatcher is read at the end.
		Game game = new Game();
		allRegistered(ForgeRegistries.BLOCKS, "tv", "tv_on", "heater", "heater_on", "barricade_block", "locker", "locker_open");
		// Items repeat the block names and add the ones with no block: barricade, flashlight and
		// three spawn eggs.
		allRegistered(ForgeRegistries.ITEMS, "tv", "tv_on", "heater", "heater_on", "barricade_block", "locker", "locker_open", "barricade", "flashlight",
				"anomaly_spawn_egg", "anomaly_window_spawn_egg", "anomaly_window_barricade_spawn_egg");
		allRegistered(ForgeRegistries.SOUND_EVENTS, "tvsound", "heatersound", "iheardyou", "iheardyouportugues", "teescuche", "monsterbreathing",
				"monsterseeyou", "monsterchase", "monsterlight", "flashlighton", "locker", "click", "menu");

		EntityType<?> anomaly = ForgeRegistries.ENTITY_TYPES.getValue(id("anomaly"));
		AttributeSupplier attributes = DefaultAttributes.getSupplier(anomaly);
		// The values are compared as exact doubles, so the supplier must hold these very numbers,
		// not close ones.
		assertEquals(50.0, attributes.getValue(Attributes.f_22276_));
		assertEquals(0.32, attributes.getValue(Attributes.f_22279_));
		assertEquals(64.0, attributes.getValue(Attributes.f_22277_));
		assertInstanceOf(AnomalyRenderer.class, EntityRenderers.createRenderer(anomaly));
		EntityType<?> window = ForgeRegistries.ENTITY_TYPES.getValue(id("anomaly_window"));
		EntityType<?> barricaded = ForgeRegistries.ENTITY_TYPES.getValue(id("anomaly_window_barricade"));
		// The window entities need only some attribute supplier; none of their values are pinned.
		assertNotNull(DefaultAttributes.getSupplier(window));
		assertNotNull(DefaultAttributes.getSupplier(barricaded));
		assertInstanceOf(AnomalyWindowRenderer.class, EntityRenderers.createRenderer(window));
		assertInstanceOf(AnomalyWindowBarricadeRenderer.class, EntityRenderers.createRenderer(barricaded));

		// Each tab entry is mapped to its item path and the list is compared in order, so the tab
		// must hold exactly these five items in this sequence.
		List<String> tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(id("midnight_horrors")).getDisplayItems().stream()
				.map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_()).toList();
		assertEquals(List.of("tv", "heater", "barricade", "flashlight", "locker"), tab);

		List<ResourceLocation> overlays = GuiOverlayManager.getOverlays().stream().map(NamedGuiOverlay::id).toList();
		// containsAll leaves room for other overlays, and the message prints the full list when
		// one is absent.
		assertTrue(overlays.containsAll(List.of(id("bloodmoon_tint_overlay"), id("special_night_overlay"))), overlays.toString());

		List<String> commands = game.server.getCommands().getDispatcher().getRoot().getChildren().stream().map(node -> node.getName()).toList();
		// The root's children are the top-level command names; the list is printed if any of the
		// four is missing.
		assertTrue(commands.containsAll(List.of("anomalywindow", "bloodmoon", "blizzard", "nightevent")), commands.toString());
	}
}
