// Stand-in for GeckoLib's PlayState (4.x): what a controller's predicate asks for.
package software.bernie.geckolib.core.object;

public enum PlayState {
	CONTINUE,
	STOP
}
