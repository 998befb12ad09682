// Stand-in for GeckoLib's AnimationController (4.x): plays one RawAnimation at a time, chosen by its predicate each frame.
package software.bernie.geckolib.core.animation;

import java.util.List;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
	public enum State {
		RUNNING,
		TRANSITIONING,
		PAUSED,
		STOPPED
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}

	protected final T animatable;
	protected final String name;
	protected final int transitionTicks;
	protected final AnimationStateHandler<T> stateHandler;
	private State state = State.STOPPED;
	private RawAnimation currentAnimation;
	private double startTick;
	private double now;
	/** Animation lengths in seconds by name, from the animation file of the frame being rendered. */
	private Map<String, Double> lengths;

	public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> stateHandler) {
		this.animatable = animatable;
		this.name = name;
		this.transitionTicks = transitionTicks;
		this.stateHandler = stateHandler;
	}

	public String getName() { return this.name; }

	public State getAnimationState() { return this.state; }

	public RawAnimation getCurrentRawAnimation() { return this.currentAnimation; }

	/**
	 * A different animation starts (RUNNING) when the animation file has every stage of it, else the
	 * controller is STOPPED; the same animation again changes nothing.
	 */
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

	/** Clears the current animation. */
	public void forceAnimationReset() {
		this.currentAnimation = null;
		this.state = State.STOPPED;
	}

	/** Name of the stage playing now (the last stage once finished), or null with no animation. */
	public String getCurrentAnimationName() {
		RawAnimation.Stage stage = currentStage();
		return stage == null ? null : stage.animationName();
	}

	/**
	 * One frame at the given tick: ends a played-once animation whose time is up, then runs the
	 * predicate; STOP stops the controller and clears its animation.
	 */
	public void process(AnimationState<T> animationState, double tick, Map<String, Double> animationLengths) {
		this.now = tick;
		this.lengths = animationLengths;
		if (this.state == State.RUNNING && finished()) this.state = State.STOPPED;
		if (this.stateHandler.handle(animationState.withController(this)) == PlayState.STOP) forceAnimationReset();
	}

	private boolean finished() {
		double elapsed = this.now - this.startTick;
		for (RawAnimation.Stage stage : this.currentAnimation.getAnimationStages()) {
			if (stage.loop()) return false;
			elapsed -= stageTicks(stage);
			if (elapsed < 0) return false;
		}
		return true;
	}

	private RawAnimation.Stage currentStage() {
		if (this.currentAnimation == null) return null;
		List<RawAnimation.Stage> stages = this.currentAnimation.getAnimationStages();
		double elapsed = this.now - this.startTick;
		for (RawAnimation.Stage stage : stages) {
			if (stage.loop()) return stage;
			elapsed -= stageTicks(stage);
			if (elapsed < 0) return stage;
		}
		return stages.isEmpty() ? null : stages.get(stages.size() - 1);
	}

	private double stageTicks(RawAnimation.Stage stage) {
		Double seconds = this.lengths == null ? null : this.lengths.get(stage.animationName());
		return seconds == null ? 0 : seconds * 20;
	}
}
