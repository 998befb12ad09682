// Stand-in for Minecraft's Inventory (1.20.1): 36 slots (hotbar 0..8), the off hand and the selected slot.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
	public final List<ItemStack> offhand = new ArrayList<>(List.of(ItemStack.EMPTY));
	public int selected;

	public ItemStack getSelected() {
		return selected >= 0 && selected < 9 ? items.get(selected) : ItemStack.EMPTY;
	}

	// Fills stacks of the same item and tag, then empty slots; the given stack keeps what did not fit.
	public boolean m_36054_(ItemStack stack) {
		if (stack.m_41619_())
			return false;
		int max = stack.m_41720_().getMaxStackSize();
		for (ItemStack s : items) {
			if (stack.m_41619_())
				break;
			if (!s.m_41619_() && s.m_41720_() == stack.m_41720_() && Objects.equals(s.m_41783_(), stack.m_41783_()) && s.getCount() < max) {
				int n = Math.min(max - s.getCount(), stack.getCount());
				s.setCount(s.getCount() + n);
				stack.m_41774_(n);
			}
		}
		for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
			if (items.get(i).m_41619_()) {
				int n = Math.min(max, stack.getCount());
				items.set(i, stack.copyWithCount(n));
				stack.m_41774_(n);
			}
		}
		return stack.m_41619_();
	}
}
