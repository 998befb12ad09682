/*
 * Draws AnomalyWindowBarricadeEntity through GeckoLib's entity renderer, with a new
 * AnomalyWindowBarricadeModel supplying its model, texture and animations.
 */
package net.mcreator.midnighthorrors.client.renderer;

import net.mcreator.midnighthorrors.entity.AnomalyWindowBarricadeEntity;
import net.mcreator.midnighthorrors.entity.model.AnomalyWindowBarricadeModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AnomalyWindowBarricadeRenderer extends GeoEntityRenderer<AnomalyWindowBarricadeEntity> {
	public AnomalyWindowBarricadeRenderer(EntityRendererProvider.Context context) {
		super(context, new AnomalyWindowBarricadeModel());
	}
}
