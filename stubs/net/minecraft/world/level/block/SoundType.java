// Stand-in for Minecraft's SoundType (1.20.1): a set of block sounds (not played by the stand-in).
package net.minecraft.world.level.block;

public class SoundType {
	public static final SoundType f_56743_ = new SoundType();
	public static final SoundType f_56749_ = new SoundType();
}
