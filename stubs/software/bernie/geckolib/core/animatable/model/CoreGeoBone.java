// Stand-in for GeckoLib's CoreGeoBone (4.x): a named bone of a model with its rotation (radians).
package software.bernie.geckolib.core.animatable.model;

public interface CoreGeoBone {
	String getName();

	float getRotX();

	float getRotY();

	void setRotX(float value);

	void setRotY(float value);
}
