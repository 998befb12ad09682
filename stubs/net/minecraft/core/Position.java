// Stand-in for Minecraft's Position (1.20.1): a point with double coordinates (Vec3 implements it).
package net.minecraft.core;

public interface Position {
	double x();

	double y();

	double z();
}
