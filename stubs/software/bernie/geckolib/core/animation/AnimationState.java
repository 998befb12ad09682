// Stand-in for GeckoLib's AnimationState (4.x): what a controller's predicate sees for one frame.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.DataTicket;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.model.data.EntityModelData;

public class AnimationState<T extends GeoAnimatable> {
	private final T animatable;
	private final float partialTick;
	private final boolean moving;
	private final Map<DataTicket<?>, Object> data = new HashMap<>();
	private AnimationController<T> controller;

	public AnimationState(T animatable, float partialTick, boolean moving) {
		this.animatable = animatable;
		this.partialTick = partialTick;
		this.moving = moving;
	}

	public T getAnimatable() { return this.animatable; }

	public float getPartialTick() { return this.partialTick; }

	public boolean isMoving() { return this.moving; }

	public AnimationController<T> getController() { return this.controller; }

	public AnimationState<T> withController(AnimationController<T> controller) {
		this.controller = controller;
		return this;
	}

	/** Sets the controller's animation and asks it to continue. */
	public PlayState setAndContinue(RawAnimation animation) {
		this.controller.setAnimation(animation);
		return PlayState.CONTINUE;
	}

	public <D> void setData(DataTicket<D> ticket, D value) {
		this.data.put(ticket, value);
	}

	// Typed for the one ticket the renderer fills (entity model data), so that callers holding a
	// raw AnimationState still get an EntityModelData back.
	public EntityModelData getData(DataTicket<EntityModelData> ticket) {
		return (EntityModelData) this.data.get(ticket);
	}
}
