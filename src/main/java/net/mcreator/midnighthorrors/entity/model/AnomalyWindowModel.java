/*
 * Gives the window anomaly the shared anomaly geometry and animation, with the same texture rule
 * as the barricade model. It first tries the skin of a client player found near the entity through
 * m_45930_. A missed check, a null skin or any exception sends it to a per-entity file named from
 * getTexture().
 */
package net.mcreator.midnighthorrors.entity.model;

import net.mcreator.midnighthorrors.entity.AnomalyWindowEntity;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

import software.bernie.geckolib.model.GeoModel;

public class AnomalyWindowModel extends GeoModel<AnomalyWindowEntity> {
    @Override
    public ResourceLocation getAnimationResource(AnomalyWindowEntity entity) {
        return new ResourceLocation("midnight_horrors", "animations/anomaly.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(AnomalyWindowEntity entity) {
        return new ResourceLocation("midnight_horrors", "geo/anomaly.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AnomalyWindowEntity entity) {
        // Tentar obter textura de jogador no cliente
        if (entity != null && entity.m_9236_() != null && entity.m_9236_().m_5776_()) {
            // The try block keeps a failing lookup from breaking the render; control simply falls
            // through to the fallback path below.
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
        // A getTexture() value of "anomaly_window" would give
        // midnight_horrors:textures/entities/anomaly_window.png.
        return new ResourceLocation("midnight_horrors", "textures/entities/" + entity.getTexture() + ".png");
    }
}
