// Stand-in for Minecraft's LeverBlock (1.20.1): a lever's base on the floor.
package net.minecraft.world.level.block;

public class LeverBlock extends Block {
	public LeverBlock(Properties properties) {
		super(properties, m_49796_(5, 0, 4, 11, 3, 12));
	}
}
