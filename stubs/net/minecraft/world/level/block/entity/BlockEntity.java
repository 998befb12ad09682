// Stand-in for Minecraft's BlockEntity (1.20.1): no block in this stand-in has one.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
