// Stand-in for Minecraft's HorizontalDirectionalBlock (1.20.1): holder of the horizontal FACING property.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class HorizontalDirectionalBlock extends Block {
	public static final DirectionProperty f_54117_ = DirectionProperty.create("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);

	/**
	 * The game's constructor is protected and takes only the properties; this one also takes a
	 * shape.
	 */
	HorizontalDirectionalBlock(Properties properties, VoxelShape shape) {
		super(properties, shape);
	}
}
