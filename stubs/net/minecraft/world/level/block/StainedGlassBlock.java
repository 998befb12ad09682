// Stand-in for Minecraft's StainedGlassBlock (1.20.1): a full coloured transparent block.
package net.minecraft.world.level.block;

public class StainedGlassBlock extends Block {
	public StainedGlassBlock(Properties properties) {
		super(properties);
	}
}
