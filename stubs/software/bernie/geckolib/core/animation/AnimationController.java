// Stand-in for GeckoLib's AnimationController (4.x): plays one RawAnimation at a time, chosen by its predicate each frame.
package software.bernie.geckolib.core.animation;

import java.util.List;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
	public enum State {
		RUNNING,
		STOPPED
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}

	protected final String name;
	protected final AnimationStateHandler<T> stateHandler;
	private State state = State.STOPPED;
	private RawAnimation currentAnimation;
	private double startTick;
	private double now;
	// Animation lengths in seconds by name, from the animation file of the frame being rendered.
	private Map<String, Double> lengths;

	public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> stateHandler) {
		this.name = name;
		this.stateHandler = stateHandler;
	}

	public String getName() { return this.name; }

	public State getAnimationState() { return this.state; }

	// A different animation starts (RUNNING) when the animation file has every stage of it, else the
	// controller is STOPPED; the same animation again changes nothing.
	public void setAnimation(RawAnimation animation) {
		if (animation == null) {
			forceAnimationReset();
			return;
		}
		if (animation.equals(this.currentAnimation)) return;
		this.currentAnimation = animation;
		List<RawAnimation.Stage> stages = animation.getAnimationStages();
		boolean known = this.lengths != null && !stages.isEmpty()
			&& stages.stream().allMatch(stage -> this.lengths.containsKey(stage.animationName()));
		this.state = known ? State.RUNNING : State.STOPPED;
		this.startTick = this.now;
	}

	public void forceAnimationReset() {
		this.currentAnimation = null;
		this.state = State.STOPPED;
	}

	// Name of the stage playing now, the last stage once all have played; asked while RUNNING.
	public String getCurrentAnimationName() {
		List<RawAnimation.Stage> stages = this.currentAnimation.getAnimationStages();
		RawAnimation.Stage stage = playingStage();
		return (stage != null ? stage : stages.get(stages.size() - 1)).animationName();
	}

	// One frame at the given tick: ends a played-once animation whose time is up, then runs the
	// predicate; STOP stops the controller and clears its animation.
	public void process(AnimationState<T> animationState, double tick, Map<String, Double> animationLengths) {
		this.now = tick;
		this.lengths = animationLengths;
		if (this.state == State.RUNNING && playingStage() == null) this.state = State.STOPPED;
		if (this.stateHandler.handle(animationState.withController(this)) == PlayState.STOP) forceAnimationReset();
	}

	// The stage playing now (a looped stage never ends), or null once every stage has played.
	private RawAnimation.Stage playingStage() {
		double elapsed = this.now - this.startTick;
		for (RawAnimation.Stage stage : this.currentAnimation.getAnimationStages()) {
			if (stage.loop()) return stage;
			elapsed -= this.lengths.getOrDefault(stage.animationName(), 0.0) * 20;
			if (elapsed < 0) return stage;
		}
		return null;
	}
}
