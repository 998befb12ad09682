// Stand-in for Minecraft's SoundType (1.20.1): a named set of block sounds.
package net.minecraft.world.level.block;

public class SoundType {
	public static final SoundType f_56743_ = new SoundType("metal");
	public static final SoundType f_56749_ = new SoundType("anvil");

	public final String name;

	public SoundType(String name) {
		this.name = name;
	}
}
