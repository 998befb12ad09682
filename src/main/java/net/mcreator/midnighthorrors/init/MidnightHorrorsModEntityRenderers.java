/*
 * Binds each anomaly entity type to its renderer constructor, only on the client, through the mod
 * event bus subscription. The registry objects are resolved with get() when the event fires, so
 * the types must already be registered by then. Each renderer is passed as a constructor reference
 * for the game to build.
 */
package net.mcreator.midnighthorrors.init;

import net.mcreator.midnighthorrors.client.renderer.AnomalyRenderer;
import net.mcreator.midnighthorrors.client.renderer.AnomalyWindowBarricadeRenderer;
import net.mcreator.midnighthorrors.client.renderer.AnomalyWindowRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MidnightHorrorsModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(MidnightHorrorsModEntities.ANOMALY.get(), AnomalyRenderer::new);
		event.registerEntityRenderer(MidnightHorrorsModEntities.ANOMALY_WINDOW.get(), AnomalyWindowRenderer::new);
		event.registerEntityRenderer(MidnightHorrorsModEntities.ANOMALY_WINDOW_BARRICADE.get(), AnomalyWindowBarricadeRenderer::new);
	}
}
