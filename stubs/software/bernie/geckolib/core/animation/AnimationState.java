// Stand-in for GeckoLib's AnimationState (4.x): what a controller's predicate sees for one frame.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.DataTicket;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.model.data.EntityModelData;

public class AnimationState<T extends GeoAnimatable> {
	private final boolean moving;
	private final Map<DataTicket<?>, Object> data = new HashMap<>();
	private AnimationController<T> controller;

	public AnimationState(boolean moving) {
		this.moving = moving;
	}

	public boolean isMoving() { return this.moving; }

	public AnimationController<T> getController() { return this.controller; }

	public AnimationState<T> withController(AnimationController<T> controller) {
		this.controller = controller;
		return this;
	}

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
