package net.mcreator.midnighthorrors.procedures;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side night effect that lowers gamma and pulls the fog in over a gradual fade.
 */
public class AmbientProcedure {

	// Esta variable guardará el brillo que tenías ANTES de que se hiciera de noche.
	private static Double brilloOriginalDelJugador = null;
	// Controla la transición suave. Va de 0.0f (día) a 1.0f (noche).
	private static float fadeFactor = 0.0f;
	private static final float FADE_SPEED = 0.033f; // Velocidad de la transición (aprox. 30 ticks para completarse)

	// La clase que maneja todo el contenido del cliente (niebla y brillo).
	@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
	public static class ClientEvents {

		@SubscribeEvent
		public static void onClientTick(net.minecraftforge.event.TickEvent.ClientTickEvent event) {
			if (event.phase != net.minecraftforge.event.TickEvent.Phase.END)
				return;

			Minecraft mc = Minecraft.m_91087_();
			if (mc.f_91073_ == null || mc.f_91074_ == null) {
				// Out of a world the player's own brightness comes back at once; the next night in
				// a world fades in again from the start.
				if (brilloOriginalDelJugador != null) {
					mc.f_91066_.m_231927_().m_231514_(brilloOriginalDelJugador);
					brilloOriginalDelJugador = null;
				}
				fadeFactor = 0.0f;
				return;
			}

			// Day time can go past 24000 or below zero; the modulo plus this correction keeps it
			// in 0–23999.
			long time = mc.f_91073_.m_46468_() % 24000L;
			if (time < 0L)
				time += 24000L;

			// Night covers 13000 through 23000 inclusive.
			boolean isNight = (time >= 13000L && time <= 23000L);

			// 1. Calcular el factor de transición (de día a noche y viceversa)
			if (isNight) {
				if (fadeFactor < 1.0f) {
					fadeFactor = Math.min(1.0f, fadeFactor + FADE_SPEED);
				}
			} else { // Es de día
				if (fadeFactor > 0.0f) {
					fadeFactor = Math.max(0.0f, fadeFactor - FADE_SPEED);
				}
			}

			// 2. Aplicar el efecto de luz gradualmente usando el factor de transición.
			// Solo actuamos si hay un efecto que aplicar (es de noche o estamos
			// amaneciendo).
			if (fadeFactor > 0.0f) {
				if (brilloOriginalDelJugador == null) {
					// Saved once when a fade starts and kept until the effect has fully faded out,
					// so the value restored later is the setting from before the fade, not a
					// darkened one.
					brilloOriginalDelJugador = mc.f_91066_.m_231927_().m_231551_();
				}

				// Usamos el factor de transición para interpolar el brillo.
				double targetGamma = brilloOriginalDelJugador * (1.0f - fadeFactor);
				// At full fade gamma reaches 0; an original of 1.0 at factor 0.5 gives 0.5.
				mc.f_91066_.m_231927_().m_231514_(targetGamma);

			} else {
				// Restaurar el brillo original si ya no se necesita el efecto en absoluto.
				if (brilloOriginalDelJugador != null) {
					mc.f_91066_.m_231927_().m_231514_(brilloOriginalDelJugador);
					// Cleared so the next night captures the setting in use at that time.
					brilloOriginalDelJugador = null;
				}
			}
		}

		@SubscribeEvent
		public static void onRenderFog(ViewportEvent.RenderFog event) {
			// Solo aplicar niebla si la transición ha comenzado.
			if (fadeFactor <= 0.0f)
				return;

			float defaultNear = event.getNearPlaneDistance();
			float defaultFar = event.getFarPlaneDistance();

			float targetNear = 6.0f;
			float targetFar = 45.0f;

			// Interpolar entre la visibilidad normal y la visibilidad de noche.
			float currentNear = defaultNear + (targetNear - defaultNear) * fadeFactor;
			// With a default far plane of 192 at factor 0.5: 192 + (45 − 192) × 0.5 = 118.5.
			float currentFar = defaultFar + (targetFar - defaultFar) * fadeFactor;

			event.setNearPlaneDistance(currentNear);
			event.setFarPlaneDistance(currentFar);
			event.setFogShape(com.mojang.blaze3d.shaders.FogShape.SPHERE);
			// The event must be canceled for the changed distances and shape to take effect.
			event.setCanceled(true);
		}

		@SubscribeEvent
		public static void onFogColor(ViewportEvent.ComputeFogColor event) {
			// Solo aplicar el oscurecimiento del color si la transición ha comenzado.
			if (fadeFactor <= 0.0f)
				return;

			// Oscurecer el color en la misma proporción que el brillo, en lugar de
			// ponerlo a negro de golpe.
			event.setRed(event.getRed() * (1.0f - fadeFactor));
			event.setGreen(event.getGreen() * (1.0f - fadeFactor));
			event.setBlue(event.getBlue() * (1.0f - fadeFactor));
		}
	}

	public static void execute() {
		// Sin lógica; los efectos se aplican en ClientEvents.
	}
}
