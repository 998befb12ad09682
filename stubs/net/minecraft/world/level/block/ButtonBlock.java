// Stand-in for Minecraft's ButtonBlock (1.20.1): a small button on the floor.
package net.minecraft.world.level.block;

public class ButtonBlock extends Block {
	public ButtonBlock(Properties properties) {
		super(properties, m_49796_(5, 0, 6, 11, 2, 10));
	}
}
