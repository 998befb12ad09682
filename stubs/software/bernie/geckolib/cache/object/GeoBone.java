// Stand-in for GeckoLib's GeoBone (4.x): a bone read from a geo file; keeps the rotation set on it.
package software.bernie.geckolib.cache.object;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public class GeoBone implements CoreGeoBone {
	private final String name;
	private float rotX, rotY;

	public GeoBone(String name) {
		this.name = name;
	}

	// A detached copy with the same name and rotation.
	public GeoBone copy() {
		GeoBone bone = new GeoBone(this.name);
		bone.rotX = this.rotX;
		bone.rotY = this.rotY;
		return bone;
	}

	@Override public String getName() { return this.name; }
	@Override public float getRotX() { return this.rotX; }
	@Override public float getRotY() { return this.rotY; }
	@Override public void setRotX(float value) { this.rotX = value; }
	@Override public void setRotY(float value) { this.rotY = value; }
}
