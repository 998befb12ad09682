/*
 * Renders entities through their registered GeckoLib renderers, then checks the texture, the
 * playing animations and the head bone rotations of the frame. The anomaly takes a skin from its
 * skin UUID. The window entity takes one from a nearby local player and otherwise falls back to
 * the mod's anomaly texture.
 */
package net.mcreator.midnighthorrors;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import net.mcreator.midnighthorrors.entity.AnomalyEntity;
import net.mcreator.midnighthorrors.entity.AnomalyWindowEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.GeoEntityRenderer.Frame;

/** What each entity's GeckoLib renderer shows. */
class EntityRenderingTest {
	final Game game = new Game();
	final ServerPlayer steve = game.joinWithClient("Steve");

	static EntityType<?> type(String path) {
		return ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("midnight_horrors", path));
	}

	@SuppressWarnings("unchecked")
	static <T extends Entity & software.bernie.geckolib.core.animatable.GeoAnimatable> Frame render(T entity) {
		// Builds a new renderer from the entity's registered type each call and renders a frame at
		// partial tick 0.
		return ((GeoEntityRenderer<T>) EntityRenderers.createRenderer(entity.getType())).renderFrame(entity, 0);
	}

	AnomalyEntity spawnAnomaly() {
		// Steve is the only player in the world, so the expected texture for this anomaly is
		// Steve's skin.
		return (AnomalyEntity) type("anomaly").m_262496_(game.level, new BlockPos(40, 64, 40), MobSpawnType.EVENT);
	}

	@Test
	void anomalyWearsItsPlayersSkinAndAnimates() {
		AnomalyEntity anomaly = spawnAnomaly();
		Frame still = render(anomaly);
		assertEquals(new ResourceLocation("minecraft", "skins/steve"), still.texture());
		assertEquals(List.of("idle"), still.playingAnimations());

		anomaly.setDeltaMovement(new Vec3(0.2, 0, 0));
		anomaly.setXRot(90);
		anomaly.m_5616_(45);
		Frame running = render(anomaly);
		assertEquals(List.of("run"), running.playingAnimations());
		// The head bones take the look angles in radians: xRot 90 becomes π/2, and the head yaw of
		// 45 becomes π/4.
		assertEquals(Math.PI / 2, running.bones().get("Head").getRotX(), 1e-4);
		assertEquals(Math.PI / 4, running.bones().get("Head").getRotY(), 1e-4);
	}

	@Test
	void fallbacksAndTheProcedureAnimation() {
		AnomalyEntity anomaly = spawnAnomaly();
		anomaly.setSkinUUID(UUID.randomUUID());
		// A skin UUID that matches no player falls back to the default player skin.
		assertEquals(DefaultPlayerSkin.m_118626_(), render(anomaly).texture());

		// A window entity as the client builds it from its spawn message, beside the local player.
		AnomalyWindowEntity window = (AnomalyWindowEntity) type("anomaly_window").getCustomClientFactory()
				.apply(new PlayMessages.SpawnEntity(), Minecraft.m_91087_().f_91073_);
		window.m_6034_(2, 64, 0);
		// At (2, 64, 0) the window entity is close to Steve and wears his skin. Once he is moved
		// to (100, 64, 100), it shows the anomaly texture.
		assertEquals(new ResourceLocation("minecraft", "skins/steve"), render(window).texture());
		steve.m_6021_(100, 64, 100);
		game.tick(1);
		assertEquals(new ResourceLocation("midnight_horrors", "textures/entities/anomaly.png"), render(window).texture());

		anomaly.animationprocedure = "run";
		assertEquals(List.of("run"), render(anomaly).playingAnimations(), "played by the procedure controller alone");
		game.tick(21);
		render(anomaly);
		// The animation is read on the render after 21 ticks, and that render puts the field back
		// to "empty", so the next frame is idle again.
		assertEquals("empty", anomaly.animationprocedure, "played once, then back to empty");
		assertEquals(List.of("idle"), render(anomaly).playingAnimations());
	}
}
