// Stand-in for GeckoLib's GeoEntityRenderer (4.x): runs an entity's controllers and model for a frame, without drawing.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
	// Horizontal speed (blocks per tick) above which an entity counts as moving.
	private static final double MOVING_SPEED = 0.01;

	// What one frame shows: the texture, the animations playing (by name) and the model's bones.
	public record Frame(ResourceLocation texture, List<String> playingAnimations, Map<String, CoreGeoBone> bones) {
	}

	protected final GeoModel<T> model;

	public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
		super(context);
		this.model = model;
	}

	// One frame of the entity: its controllers' predicates, then the model's custom animations.
	@SuppressWarnings("unchecked")
	public Frame renderFrame(T entity, float partialTick) {
		ResourceLocation texture = this.model.getTextureResource(entity);
		this.model.getAnimationProcessor().useModel(this.model.getModelResource(entity));
		Map<String, Double> lengths = GeoModel.getAnimationLengths(this.model.getAnimationResource(entity));

		UUID uuid = entity.m_20148_();
		long instanceId = uuid.getMostSignificantBits() ^ uuid.getLeastSignificantBits();
		AnimatableManager<T> manager = (AnimatableManager<T>) entity.getAnimatableInstanceCache().getManagerForId(instanceId);
		double tick = entity.getTick(entity) + partialTick;

		boolean moving = Math.sqrt(entity.m_20184_().m_165925_()) > MOVING_SPEED;
		AnimationState<T> state = new AnimationState<>(moving);
		state.setData(DataTickets.ENTITY_MODEL_DATA, new EntityModelData(entity.m_146909_(), netHeadYaw(entity)));

		for (AnimationController<T> controller : manager.getAnimationControllers().values())
			controller.process(state, tick, lengths);
		this.model.setCustomAnimations(entity, instanceId, state);
		List<String> playing = new ArrayList<>();
		for (AnimationController<T> controller : manager.getAnimationControllers().values())
			if (controller.getAnimationState() == AnimationController.State.RUNNING) playing.add(controller.getCurrentAnimationName());

		Map<String, CoreGeoBone> bones = new LinkedHashMap<>();
		for (GeoBone bone : this.model.getAnimationProcessor().getBones().values()) bones.put(bone.getName(), bone.copy());
		return new Frame(texture, playing, bones);
	}

	// Head yaw minus body yaw (wrapped to -180..180) for living entities, else 0.
	private static float netHeadYaw(Entity entity) {
		if (!(entity instanceof LivingEntity living)) return 0;
		float yaw = (living.getHeadYaw() - living.getBodyYaw()) % 360;
		if (yaw >= 180) yaw -= 360;
		if (yaw < -180) yaw += 360;
		return yaw;
	}
}
