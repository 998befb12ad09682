// Stand-in for Minecraft's LightBlock (1.20.1): an invisible light source (level 0..15) with no shape.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.Shapes;

public class LightBlock extends Block {
	public static final IntegerProperty f_153657_ = IntegerProperty.create("level", 0, 15);

	public LightBlock(Properties properties) {
		super(properties, Shapes.m_83040_());
		m_49959_(f_49792_.m_61090_().m_61124_(f_153657_, 15));
	}

	/**
	 * Only the level is registered; the game's light block also has WATERLOGGED.
	 */
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(f_153657_);
	}
}
