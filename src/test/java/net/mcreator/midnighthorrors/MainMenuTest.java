/*
 * Covers the title screen the mod takes over: a text menu of five labels hides the game's own
 * buttons, and an intro with a click sound comes first, keeping the buttons inert until Escape
 * skips it. Clicks on the labels open the world list or the mod list, and a later title screen
 * shows the menu without the intro. The config directory points at a temporary folder before the
 * mod loads, so the second case can write the settings file that brings back the normal menu, and
 * the labels follow the language in the game's options.
 */
package net.mcreator.midnighthorrors;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.mcreator.midnighthorrors.procedures.CustomMainMenuProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraftforge.client.gui.ModListScreen;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Host;

/** The title screen's intro, its text menu and the screens it opens. */
class MainMenuTest {
	static final Minecraft mc = Minecraft.m_91087_();
	@TempDir
	static Path config;

	@BeforeAll
	static void load() {
		// Set before Host.loadMod so that the mod's config is the temporary directory the second
		// case writes to.
		System.setProperty("standin.configdir", config.toString());
		Host.loadMod();
	}

	static List<AbstractWidget> widgets() {
		// Each child of the current screen is cast to AbstractWidget; a child of another type
		// would throw ClassCastException.
		return mc.f_91080_.m_6702_().stream().map(w -> (AbstractWidget) w).toList();
	}

	static List<String> menuLabels() {
		// Only widgets with f_93624_ set count as labels, kept in the screen's order.
		return widgets().stream().filter(w -> w.f_93624_).map(w -> w.m_6035_().getString()).toList();
	}

	static List<String> uiSounds() {
		// Only sounds under midnight_horrors: count, so the game's own UI sounds do not change the
		// asserted lists.
		return mc.m_91106_().played.stream().map(s -> s.getLocation().toString()).filter(id -> id.startsWith("midnight_horrors:")).toList();
	}

	/** Whether most of column 400 is within a few steps of the colour (faint static bands cross it). */
	static boolean near(BufferedImage image, int rgb) {
		// Samples the 20 rows 0, 12, ..., 228 of column 400 and checks the blue, green and red
		// bytes (shifts 0, 8, 16) each within 12 of the target; 15 of 20 rows must match, which
		// allows up to 5 rows crossed by bands.
		int matching = 0;
		for (int y = 0; y < 240; y += 12) {
			int p = image.getRGB(400, y);
			boolean near = true;
			for (int shift = 0; shift <= 16; shift += 8)
				near &= Math.abs((p >> shift & 0xFF) - (rgb >> shift & 0xFF)) <= 12;
			if (near)
				matching++;
		}
		return matching >= 15;
	}

	@Test
	void introThenMenuThenSingleplayer() throws InterruptedException {
		mc.m_91152_(new TitleScreen());
		List<AbstractWidget> all = widgets();
		assertTrue(all.stream().filter(w -> w.getClass() == Button.class).noneMatch(w -> w.f_93624_ || w.f_93623_), "the game's buttons are hidden");
		assertEquals(List.of("Singleplayer", "Multiplayer", "Mods", "Options", "Quit Game"), menuLabels());

		mc.renderScreen(0, 0);
		assertEquals(List.of("midnight_horrors:click"), uiSounds());
		assertTrue(widgets().stream().noneMatch(w -> w.f_93623_), "no button works during the intro");
		// 1.3 s of wall-clock time lets the first intro image finish fading in before the frame is
		// taken.
		Thread.sleep(1300);
		assertTrue(near(mc.renderScreen(0, 0), 0x282828), "the first intro image, fully faded in");

		// Escape ends the intro, after which the menu sound follows the click.
		assertTrue(mc.keyPressed(256), "Escape is consumed");
		assertEquals(List.of("midnight_horrors:click", "midnight_horrors:menu"), uiSounds());
		BufferedImage menu = mc.renderScreen(0, 0);
		// Any of three dark backgrounds is accepted.
		assertTrue(near(menu, 0x101018) || near(menu, 0x181010) || near(menu, 0x101810), "a background");
		// A green byte above 80 in the 150x20 area at (45,100) means the label text was drawn
		// there.
		assertTrue(brightPixels(menu, 45, 100, 150, 20) > 0, "the Singleplayer label is drawn");
		assertTrue(widgets().stream().filter(w -> w.f_93624_).allMatch(w -> w.f_93623_), "the buttons work after the intro");

		// (50,105) lies on the Singleplayer label.
		assertTrue(mc.mouseClicked(50, 105));
		assertInstanceOf(SelectWorldScreen.class, mc.f_91080_);

		// A later title screen shows the menu at once, with no intro sound.
		mc.m_91152_(new TitleScreen());
		mc.renderScreen(0, 0);
		// Still the two earlier sounds: the new screen plays none.
		assertEquals(2, uiSounds().size());
		assertTrue(widgets().stream().filter(w -> w.f_93624_).allMatch(w -> w.f_93623_));
		assertTrue(mc.mouseClicked(50, 149), "Mods");
		assertInstanceOf(ModListScreen.class, mc.f_91080_);
	}

	/**
	 * Counts pixels whose green byte exceeds 80 in the rectangle from (x,y) to (x+w,y+h), end
	 * excluded; only green is read, so a pure red or blue pixel never counts.
	 */
	static int brightPixels(BufferedImage image, int x, int y, int w, int h) {
		int count = 0;
		for (int i = x; i < x + w; i++)
			for (int j = y; j < y + h; j++)
				if ((image.getRGB(i, j) >> 8 & 0xFF) > 80)
					count++;
		return count;
	}

	@Test
	void languagesAndTheNormalMenuSetting() throws Exception {
		mc.f_91066_.f_92075_ = "es_es";
		mc.m_91152_(new TitleScreen());
		assertEquals(List.of("Un jugador", "Multijugador", "Mods", "Opciones", "Salir del juego"), menuLabels());
		// An unknown language code falls back to the English labels.
		mc.f_91066_.f_92075_ = "xx_yy";
		mc.m_91152_(new TitleScreen());
		assertEquals("Singleplayer", menuLabels().get(0));

		// Writing the file and calling cargarConfiguracion switches on the normal menu;
		// useNormalMenu is static, so it is set back at the end for the other case.
		Files.writeString(config.resolve("midnight_horrors_menu.json"), "{\"useNormalMenu\": true}");
		CustomMainMenuProcedure.cargarConfiguracion();
		mc.m_91152_(new TitleScreen());
		assertTrue(widgets().stream().allMatch(w -> w.getClass() == Button.class && w.f_93624_), "only the game's own buttons");
		assertFalse(mc.keyPressed(256), "Escape is left to the title screen");
		CustomMainMenuProcedure.useNormalMenu = false;
	}
}
