// Stand-in for Minecraft's GlassBlock (1.20.1): a full transparent block.
package net.minecraft.world.level.block;

public class GlassBlock extends Block {
	public GlassBlock(Properties properties) {
		super(properties);
	}
}
