// Stand-in for GeckoLib's AnimatableManager (4.x): the controllers of one animatable instance.
package software.bernie.geckolib.core.animation;

import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
	private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();

	/**
	 * Holds only the controllers, with none of GeckoLib's other per-instance data or timing state.
	 */
	public AnimatableManager(GeoAnimatable animatable) {
		animatable.registerControllers(new ControllerRegistrar(this));
	}

	// The controllers by name, in registration order.
	public Map<String, AnimationController<T>> getAnimationControllers() {
		return this.controllers;
	}

	@SuppressWarnings("unchecked")
	private void addController(AnimationController<?> controller) {
		this.controllers.put(controller.getName(), (AnimationController<T>) controller);
	}

	public static final class ControllerRegistrar {
		private final AnimatableManager<?> manager;

		private ControllerRegistrar(AnimatableManager<?> manager) {
			this.manager = manager;
		}

		public ControllerRegistrar add(AnimationController<?>... controllers) {
			for (AnimationController<?> controller : controllers) this.manager.addController(controller);
			return this;
		}
	}
}
