// Stand-in for Minecraft's HumanoidModel (1.20.1): only its arm poses.
package net.minecraft.client.model;

public class HumanoidModel {
	public enum ArmPose {
		ITEM, SPYGLASS
	}
}
