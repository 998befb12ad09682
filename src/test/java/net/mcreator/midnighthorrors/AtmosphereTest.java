/*
 * Drives one client through dusk and dawn and reads its gamma option, its fog planes and its fog
 * colour. The fade moves by 0.033 per tick in either direction, so 31 ticks make a full fade.
 */
package net.mcreator.midnighthorrors;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.shaders.FogShape;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraftforge.client.event.ViewportEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The client's night atmosphere (gamma, fog, fog colour) follows the day time. */
class AtmosphereTest {
	Game game = new Game();
	Minecraft mc = Minecraft.m_91087_();
	OptionInstance<Double> gamma = mc.f_91066_.m_231927_();

	@BeforeEach
	void joinByDay() {
		game.joinWithClient("Steve");
		game.level.setDayTime(1000);
		game.tick(40); // any fade left from an earlier case runs out
		// The baseline is set only after the daytime fade has settled, so every case expects this
		// 0.8 back.
		gamma.m_231514_(0.8);
	}

	@Test
	void nightDarkensAndDayRestoresThePlayersGamma() {
		game.level.setDayTime(14000);
		// After 30 ticks the fade is at 0.99; the 31st tick takes it to the end, where gamma is 0
		// and the fog ends at 45.
		game.tick(31);
		assertEquals(0.0, gamma.m_231551_(), 1e-9);
		ViewportEvent.RenderFog fog = mc.renderFog(0.0f, 192.0f);
		assertEquals(6.0f, fog.getNearPlaneDistance(), 1e-4);
		assertEquals(45.0f, fog.getFarPlaneDistance(), 1e-4);
		assertEquals(FogShape.SPHERE, fog.getFogShape());
		assertArrayEquals(new float[] { 0, 0, 0 }, mc.computeFogColor(0.5f, 0.6f, 0.7f), 1e-4f);

		game.level.setDayTime(1000);
		game.tick(31);
		assertEquals(0.8, gamma.m_231551_(), 1e-9);
		fog = mc.renderFog(0.0f, 192.0f);
		assertEquals(192.0f, fog.getFarPlaneDistance());
		assertFalse(fog.isCanceled());
		assertArrayEquals(new float[] { 0.5f, 0.6f, 0.7f }, mc.computeFogColor(0.5f, 0.6f, 0.7f));
	}

	@Test
	void leavingTheWorldAtNightGivesThePlayersGammaBack() {
		game.level.setDayTime(14000);
		game.tick(31);
		mc.leaveWorld();
		// The restore has to happen on a client tick with no level loaded, not only on a level
		// tick.
		mc.tick(); // the client ticks on out of a world
		assertEquals(0.8, gamma.m_231551_(), 1e-9);
		assertFalse(mc.renderFog(0.0f, 192.0f).isCanceled());
	}

	@Test
	void fadesGraduallyBothWaysAndRestoresTheValueFromBeforeTheFade() {
		game.level.setDayTime(24000L * 2 + 13000); // wraps to 13000: night
		game.tick(10);
		double dusk = gamma.m_231551_();
		// After 10 ticks the fade is at 0.33: gamma is 0.8 × 0.67 = 0.536 and the far plane is 192
		// − 147 × 0.33 ≈ 143.5.
		assertEquals(0.8 * (1 - 10 * 0.033), dusk, 1e-4);
		ViewportEvent.RenderFog fog = mc.renderFog(0.0f, 192.0f);
		assertEquals(192 + (45 - 192) * 10 * 0.033f, fog.getFarPlaneDistance(), 1e-3);
		assertEquals(1.0f - 10 * 0.033f, mc.computeFogColor(1, 1, 1)[0], 1e-4);

		game.level.setDayTime(23001); // day again before the fade is complete
		game.tick(5);
		// The fade runs back from where it stopped, 10 ticks in, so 5 ticks later it stands at 5 ×
		// 0.033 = 0.165. Five more ticks reach zero, and gamma is the saved 0.8 exactly.
		assertEquals(0.8 * (1 - 5 * 0.033), gamma.m_231551_(), 1e-4);
		game.tick(5);
		assertEquals(0.8, gamma.m_231551_(), 1e-9);
	}
}
