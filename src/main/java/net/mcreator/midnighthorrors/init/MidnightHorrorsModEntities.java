/*
 * Registers the three anomaly entity types. Through the mod event bus it then runs each entity
 * class's init after common setup and attaches the attribute sets from each class's
 * createAttributes. All three use the MONSTER category, tracking range 64, update interval 3,
 * velocity updates, a 0.6 by 1.8 size and their own constructor as client factory. The two window
 * types add an extra m_20719_ builder call.
 */
package net.mcreator.midnighthorrors.init;

import net.mcreator.midnighthorrors.entity.AnomalyEntity;
import net.mcreator.midnighthorrors.entity.AnomalyWindowBarricadeEntity;
import net.mcreator.midnighthorrors.entity.AnomalyWindowEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MidnightHorrorsModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
			"midnight_horrors");
	public static final RegistryObject<EntityType<AnomalyEntity>> ANOMALY = register("anomaly",
			EntityType.Builder.<AnomalyEntity>m_20704_(AnomalyEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(AnomalyEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<AnomalyWindowEntity>> ANOMALY_WINDOW = register("anomaly_window",
			EntityType.Builder.<AnomalyWindowEntity>m_20704_(AnomalyWindowEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(AnomalyWindowEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<AnomalyWindowBarricadeEntity>> ANOMALY_WINDOW_BARRICADE = register("anomaly_window_barricade",
			EntityType.Builder.<AnomalyWindowBarricadeEntity>m_20704_(AnomalyWindowBarricadeEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(AnomalyWindowBarricadeEntity::new).m_20719_()
					.m_20699_(0.6f, 1.8f));

	/**
	 * The builder is finished inside the supplier, with the registry name passed to m_20712_, so
	 * no EntityType exists until the register is processed, and each RegistryObject's get() works
	 * only after that.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname,
			EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork defers the three init calls out of the parallel setup phase onto the main
		// thread, where they run in the listed order.
		event.enqueueWork(() -> {
			AnomalyEntity.init();
			AnomalyWindowEntity.init();
			AnomalyWindowBarricadeEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each registered type gets its attribute set here, one put per type; m_22265_ turns the
		// builder from createAttributes into the value the event stores.
		event.put(ANOMALY.get(), AnomalyEntity.createAttributes().m_22265_());
		event.put(ANOMALY_WINDOW.get(), AnomalyWindowEntity.createAttributes().m_22265_());
		event.put(ANOMALY_WINDOW_BARRICADE.get(), AnomalyWindowBarricadeEntity.createAttributes().m_22265_());
	}
}
