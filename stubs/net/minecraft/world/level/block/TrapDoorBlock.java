// Stand-in for Minecraft's TrapDoorBlock (1.20.1): a closed trapdoor in the bottom of its block.
package net.minecraft.world.level.block;

public class TrapDoorBlock extends Block {
	public TrapDoorBlock(Properties properties) {
		super(properties, m_49796_(0, 0, 0, 16, 3, 16));
	}
}
