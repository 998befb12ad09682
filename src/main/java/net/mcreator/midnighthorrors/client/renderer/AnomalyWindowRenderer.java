/*
 * Draws AnomalyWindowEntity through GeckoLib's entity renderer, with a new AnomalyWindowModel
 * supplying its model, texture and animations.
 */
package net.mcreator.midnighthorrors.client.renderer;

import net.mcreator.midnighthorrors.entity.AnomalyWindowEntity;
import net.mcreator.midnighthorrors.entity.model.AnomalyWindowModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AnomalyWindowRenderer extends GeoEntityRenderer<AnomalyWindowEntity> {
	public AnomalyWindowRenderer(EntityRendererProvider.Context context) {
		super(context, new AnomalyWindowModel());
	}
}
