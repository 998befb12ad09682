// Stand-in for Minecraft's SlabType (1.20.1): which half a slab fills.
package net.minecraft.world.level.block.state.properties;

public enum SlabType {
	TOP, BOTTOM, DOUBLE
}
