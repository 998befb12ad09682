/*
 * Supplies GeckoLib with the shared anomaly geometry and animation files, picks a texture for each
 * entity, and turns the head bone every frame. The texture comes from an entry looked up by the
 * entity's optional skin UUID through the value of m_91403_. It falls back to
 * DefaultPlayerSkin.m_118626_ when the UUID is absent, when m_91403_ returns null, or when no
 * entry matches.
 */
package net.mcreator.midnighthorrors.entity.model;

import java.util.Optional;
import java.util.UUID;

import net.mcreator.midnighthorrors.entity.AnomalyEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class AnomalyModel extends GeoModel<AnomalyEntity> {
	@Override
	public ResourceLocation getAnimationResource(AnomalyEntity entity) {
		return new ResourceLocation("midnight_horrors", "animations/anomaly.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(AnomalyEntity entity) {
		return new ResourceLocation("midnight_horrors", "geo/anomaly.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(AnomalyEntity entity) {
		Optional<UUID> skinUUID = entity.getSkinUUID();
		// Each nested check guards one fallback case, so a UUID with no matching entry still
		// renders with the default skin instead of failing.
		if (skinUUID.isPresent()) {
			Minecraft mc = Minecraft.m_91087_();
			if (mc.m_91403_() != null) {
				PlayerInfo info = mc.m_91403_().m_104949_(skinUUID.get());
				if (info != null) {
					return info.m_105337_();
				}
			}
		}
		return DefaultPlayerSkin.m_118626_();
	}

	@Override
	public void setCustomAnimations(AnomalyEntity animatable, long instanceId, AnimationState animationState) {
		// The name must match a bone called Head in geo/anomaly.geo.json; when no such bone is
		// found, the head keeps whatever pose the animation gave it.
		CoreGeoBone head = this.getAnimationProcessor().getBone("Head");
		if (head != null) {
			// Pitch drives the X rotation and yaw drives the Y rotation; with the factor below, a
			// pitch of 90 becomes about 1.5708.
			EntityModelData entityData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
			// degrees to radians
			head.setRotX(entityData.headPitch() * 0.017453292F);
			head.setRotY(entityData.netHeadYaw() * 0.017453292F);
		}
	}
}
