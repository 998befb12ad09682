// Stand-in for Minecraft's PressurePlateBlock (1.20.1): a thin plate on the floor.
package net.minecraft.world.level.block;

public class PressurePlateBlock extends Block {
	public PressurePlateBlock(Properties properties) {
		super(properties, m_49796_(1, 0, 1, 15, 1, 15));
	}
}
