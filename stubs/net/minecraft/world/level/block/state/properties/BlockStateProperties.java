// Stand-in for Minecraft's BlockStateProperties (1.20.1): shared block state properties.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
	public static final EnumProperty<SlabType> f_61397_ = EnumProperty.create("type", SlabType.class);
}
