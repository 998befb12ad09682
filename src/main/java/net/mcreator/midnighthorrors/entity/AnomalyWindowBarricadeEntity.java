package net.mcreator.midnighthorrors.entity;

import net.mcreator.midnighthorrors.init.MidnightHorrorsModEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

/**
 * The window anomaly used when a barricade touches the window. It behaves as AnomalyWindowEntity;
 * only its type differs, which gives the procedure its later timings.
 */
public class AnomalyWindowBarricadeEntity extends AnomalyWindowEntity {
	public AnomalyWindowBarricadeEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MidnightHorrorsModEntities.ANOMALY_WINDOW_BARRICADE.get(), world);
	}

	public AnomalyWindowBarricadeEntity(EntityType<AnomalyWindowBarricadeEntity> type, Level world) {
		super(type, world);
	}
}
