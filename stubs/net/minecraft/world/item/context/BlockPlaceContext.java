// Stand-in for Minecraft's BlockPlaceContext (1.20.1): where a block item would place its block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
	private final BlockPos placePos;

	public BlockPlaceContext(UseOnContext context) {
		super(context.player, context.hand, context.hit);
		BlockPos clicked = context.m_8083_();
		// Only air counts as replaceable, whereas Minecraft asks the clicked state's
		// canBeReplaced.
		this.placePos = m_43725_().m_8055_(clicked).m_60795_() ? clicked : clicked.m_121945_(context.m_43719_());
	}

	@Override
	public BlockPos m_8083_() {
		return placePos;
	}

	public boolean canPlace() {
		return m_43725_().m_8055_(placePos).m_60795_();
	}
}
