/*
 * Gives the window-barricade entity the same geometry and animation files as the anomaly. On the
 * client it uses the skin of a client player returned by the level's m_45930_ lookup around the
 * entity. If the lookup is not reached, returns no AbstractClientPlayer, gives a null skin or
 * throws, the texture is built from getTexture() under textures/entities in the midnight_horrors
 * namespace.
 */
package net.mcreator.midnighthorrors.entity.model;

import net.mcreator.midnighthorrors.entity.AnomalyWindowBarricadeEntity;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

import software.bernie.geckolib.model.GeoModel;

public class AnomalyWindowBarricadeModel extends GeoModel<AnomalyWindowBarricadeEntity> {
    @Override
    public ResourceLocation getAnimationResource(AnomalyWindowBarricadeEntity entity) {
        return new ResourceLocation("midnight_horrors", "animations/anomaly.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(AnomalyWindowBarricadeEntity entity) {
        return new ResourceLocation("midnight_horrors", "geo/anomaly.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AnomalyWindowBarricadeEntity entity) {
        // Tentar obter textura de jogador no cliente
        if (entity != null && entity.m_9236_() != null && entity.m_9236_().m_5776_()) {
            // Any exception from the lookup is swallowed, so rendering carries on with the
            // fallback texture instead of failing.
            try {
                Player player = entity.m_9236_().m_45930_(entity, 32.0);
                if (player instanceof AbstractClientPlayer clientPlayer) {
                    ResourceLocation playerSkin = clientPlayer.m_108560_();
                    if (playerSkin != null) {
                        return playerSkin;
                    }
                }
            } catch (Exception e) {
                // Se houver erro, usa textura padrão
            }
        }
        // For example, if getTexture() returns "anomaly", this resolves to
        // midnight_horrors:textures/entities/anomaly.png.
        return new ResourceLocation("midnight_horrors", "textures/entities/" + entity.getTexture() + ".png");
    }
}
