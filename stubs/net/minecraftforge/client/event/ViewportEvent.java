// Stand-in for Forge's ViewportEvent (47): the view's field of view and fog.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.shaders.FogShape;

import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/**
 * Carries no renderer, camera or partial tick, which Forge's viewport events all expose.
 */
public abstract class ViewportEvent extends Event {
	public static class ComputeFov extends ViewportEvent {
		private double fov;

		public ComputeFov(double fov) {
			this.fov = fov;
		}

		public double getFOV() {
			return fov;
		}

		public void setFOV(double fov) {
			this.fov = fov;
		}
	}

	// Cancelled means: use the distances and shape set here.
	@Cancelable
	public static class RenderFog extends ViewportEvent {
		/**
		 * Has no fog mode or type, which Forge's RenderFog also exposes.
		 */
		private float near, far;
		private FogShape shape;

		public RenderFog(float near, float far, FogShape shape) {
			this.near = near;
			this.far = far;
			this.shape = shape;
		}

		public float getNearPlaneDistance() {
			return near;
		}

		public float getFarPlaneDistance() {
			return far;
		}

		public FogShape getFogShape() {
			return shape;
		}

		public void setNearPlaneDistance(float near) {
			this.near = near;
		}

		public void setFarPlaneDistance(float far) {
			this.far = far;
		}

		public void setFogShape(FogShape shape) {
			this.shape = shape;
		}
	}

	public static class ComputeFogColor extends ViewportEvent {
		private float red, green, blue;

		public ComputeFogColor(float red, float green, float blue) {
			this.red = red;
			this.green = green;
			this.blue = blue;
		}

		public float getRed() {
			return red;
		}

		public float getGreen() {
			return green;
		}

		public float getBlue() {
			return blue;
		}

		public void setRed(float red) {
			this.red = red;
		}

		public void setGreen(float green) {
			this.green = green;
		}

		public void setBlue(float blue) {
			this.blue = blue;
		}
	}
}
