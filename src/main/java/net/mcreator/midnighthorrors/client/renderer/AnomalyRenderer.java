/*
 * Draws AnomalyEntity through GeckoLib's entity renderer, with a new AnomalyModel supplying its
 * model, texture and animations.
 */
package net.mcreator.midnighthorrors.client.renderer;

import net.mcreator.midnighthorrors.entity.AnomalyEntity;
import net.mcreator.midnighthorrors.entity.model.AnomalyModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AnomalyRenderer extends GeoEntityRenderer<AnomalyEntity> {
	public AnomalyRenderer(EntityRendererProvider.Context context) {
		super(context, new AnomalyModel());
	}
}
