/*
 * Covers the client overlays by rendering real frames: the microphone calibration screen that
 * opens on the first tick in a world, with its sensitivity and save buttons; the live sound meter;
 * the narrowed view while an anomaly faces the player; and the bloodmoon tint with its warning
 * box, sent from the server over SpecialNightProcedure's channel. Each case joins a client player
 * into a new Game, then leaves the world and clears the screen afterwards.
 */
package net.mcreator.midnighthorrors;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;

import net.mcreator.midnighthorrors.entity.AnomalyEntity;
import net.mcreator.midnighthorrors.init.MidnightHorrorsModEntities;
import net.mcreator.midnighthorrors.procedures.SoundDetectProcedure;
import net.mcreator.midnighthorrors.procedures.SpecialNightProcedure;
import net.mcreator.midnighthorrors.procedures.SpecialNightProcedure.EventSyncPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Host;

/** The chase view, the calibration screen, the sound meter and the special-night overlays. */
class OverlaysTest {
	/**
	 * The alpha byte of this border pixel shows how far the box has faded, 0xFF when fully shown.
	 */
	static final int BORDER_X = 108, BORDER_Y = 68; // left edge of the warning box (427x240 HUD)
	Game game = new Game();
	Minecraft mc = Minecraft.m_91087_();
	ServerPlayer steve = game.joinWithClient("Steve");

	@AfterEach
	void leave() {
		mc.leaveWorld();
		// Clearing the screen keeps a calibration screen left by one case from showing in the
		// next.
		mc.m_91152_(null);
	}

	void bloodmoonMessage(String event) {
		// Sent to every player; the event name picks the overlay and NONE clears it.
		SpecialNightProcedure.CHANNEL.send(PacketDistributor.ALL.noArg(), new EventSyncPacket(event, "Anomalies are more agressive."));
	}

	@Test
	void chaseSensitivityMeterAndBloodmoonWarning() {
		game.fill(-3, 63, -3, 3, 63, 9, Game.block("minecraft:stone"));
		steve.setOnGround(true);
		AnomalyEntity anomaly = MidnightHorrorsModEntities.ANOMALY.get().m_262496_(game.level, new BlockPos(0, 64, 6), MobSpawnType.COMMAND);
		anomaly.m_146922_(180); // facing the player
		game.tick(1);
		// The calibration screen opens on the first tick in the world.
		assertInstanceOf(SoundDetectProcedure.MicConfigScreen.class, mc.f_91080_);
		mc.mouseClicked(213, 150); // "Alta (4.0x)"
		assertEquals(4.0f, SoundDetectProcedure.micSensitivity);
		Host.leftClickBlock(steve, new BlockPos(0, 63, 0), Direction.UP); // level 0.45
		BufferedImage screen = mc.renderScreen(0, 0);
		// At level 0.45 the bar is orange at x 150, while x 310 stays the empty background
		// 0xFF1A1A1A.
		assertEquals(0xFFFFAA00, screen.getRGB(150, 175)); // live bar, orange above 0.35
		assertEquals(0xFF1A1A1A, screen.getRGB(310, 175));
		mc.mouseClicked(213, 200); // "Guardar y Listo"
		assertNull(mc.f_91080_);

		bloodmoonMessage("Bloodmoon");
		game.tick(20);
		assertNull(mc.f_91080_, "opened once");
		// With the anomaly facing the player the view narrows: 70 becomes between 63 and 64.4,
		// which is 0.92 of 70.
		double fov = mc.computeFov(70);
		assertTrue(fov >= 63 && fov < 70 * 0.92, "fov " + fov);
		Host.leftClickBlock(steve, new BlockPos(0, 63, 0), Direction.UP);
		BufferedImage hud = mc.renderGui();
		int tint = hud.getRGB(5, 5);
		// Dark red means alpha above zero, green and blue zero and red above 0x50.
		assertTrue(tint >>> 24 > 0 && (tint & 0xFFFF) == 0 && (tint >> 16 & 255) > 0x50, Integer.toHexString(tint)); // dark red
		assertEquals(0xFF990000, hud.getRGB(BORDER_X, BORDER_Y));
		assertEquals(0xFFFFFFFF, hud.getRGB(26, 170)); // the meter's fill, over the tint
	}

	@Test
	void warningBoxFadesOutAfter140TicksAndTheTintFollowsTheEvent() {
		game.tick(1);
		bloodmoonMessage("Bloodmoon");
		game.tick(10);
		BufferedImage hud = mc.renderGui();
		// Ten ticks after the message the border's alpha lies between the tint's and full, so the
		// box is still fading in.
		int half = hud.getRGB(BORDER_X, BORDER_Y) >>> 24;
		assertTrue(half > (hud.getRGB(5, 5) >>> 24) && half < 255, "fading in: " + half);
		// At 140 ticks the box is opaque, at 150 it is fading out, and at 160 the border pixel
		// equals the tint.
		game.tick(130);
		assertEquals(0xFF990000, mc.renderGui().getRGB(BORDER_X, BORDER_Y));
		game.tick(10);
		half = mc.renderGui().getRGB(BORDER_X, BORDER_Y) >>> 24;
		assertTrue(half < 255, "fading out: " + half);
		game.tick(10);
		hud = mc.renderGui();
		assertEquals(hud.getRGB(5, 5), hud.getRGB(BORDER_X, BORDER_Y), "box gone, tint stays");
		assertNotEquals(0, hud.getRGB(5, 5));

		bloodmoonMessage("NONE");
		// 55 ticks after NONE the tint has faded to nothing.
		game.tick(55);
		assertEquals(0, mc.renderGui().getRGB(5, 5));
	}

	@Test
	void calibrationScreenIgnoresEscapeAndLoggingOutReArmsIt() {
		game.tick(1);
		// Escape does not close the calibration screen.
		mc.keyPressed(256);
		assertInstanceOf(SoundDetectProcedure.MicConfigScreen.class, mc.f_91080_);
		mc.mouseClicked(213, 200);
		game.tick(5);
		assertNull(mc.f_91080_);

		mc.leaveWorld();
		// Rejoining after leaving brings the screen back on the first tick.
		Host.joinClient(steve);
		game.tick(1);
		assertInstanceOf(SoundDetectProcedure.MicConfigScreen.class, mc.f_91080_);
	}
}
