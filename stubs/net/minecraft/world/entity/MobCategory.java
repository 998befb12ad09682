// Stand-in for Minecraft's MobCategory (1.20.1): the spawn category of an entity type.
package net.minecraft.world.entity;

public enum MobCategory {
	MONSTER, MISC
}
