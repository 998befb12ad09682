package net.mcreator.midnighthorrors.entity;

import net.mcreator.midnighthorrors.init.MidnightHorrorsModEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The anomaly seen outside a window. AnomalyWindowEventProcedure spawns it without gravity and
 * later swaps it for an AnomalyEntity inside; it has no goals, so it stays where it is put.
 */
public class AnomalyWindowEntity extends Monster implements GeoEntity {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public AnomalyWindowEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MidnightHorrorsModEntities.ANOMALY_WINDOW.get(), world);
	}

	public AnomalyWindowEntity(EntityType<? extends AnomalyWindowEntity> type, Level world) {
		super(type, world);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 50.0D);
	}

	/**
	 * The models turn this into textures/entities/anomaly.png when no player skin is found.
	 */
	public String getTexture() {
		return "anomaly";
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		data.add(new AnimationController<>(this, "controller", 5, this::predicate));
	}

	private PlayState predicate(AnimationState<AnomalyWindowEntity> event) {
		return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
