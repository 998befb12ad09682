// Stand-in for Minecraft's BlockItem (1.20.1): an item that places its block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Properties properties) {
		super(properties);
		this.block = block;
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		BlockPlaceContext place = new BlockPlaceContext(context);
		if (!place.canPlace())
			return InteractionResult.FAIL;
		Level level = place.m_43725_();
		// Nothing is placed on a client, whereas Minecraft places there too; on the server no
		// place sound or setPlacedBy follows.
		if (level.m_5776_())
			return InteractionResult.SUCCESS;
		BlockState state = block.m_5573_(place);
		if (state == null)
			return InteractionResult.FAIL;
		BlockPos pos = place.m_8083_();
		if (!level.m_7731_(pos, state, 11))
			return InteractionResult.FAIL;
		if (!place.m_43723_().m_150110_().f_35937_)
			place.m_43722_().m_41774_(1);
		return InteractionResult.SUCCESS;
	}
}
