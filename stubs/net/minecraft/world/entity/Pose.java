// Stand-in for Minecraft's Pose (1.20.1): the body pose of an entity.
package net.minecraft.world.entity;

public enum Pose {
	STANDING, SWIMMING, CROUCHING
}
