// Stand-in for Minecraft's ItemEntity (1.20.1): a stack lying in the level.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private final ItemStack stack;

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		super(EntityType.ITEM, level);
		this.stack = stack;
		m_6034_(x, y, z);
	}

	public ItemStack getItem() {
		return stack;
	}

	@Override
	public void tick() {
		// Here an empty stack skips the item hook and runs the plain entity tick, while Forge's
		// ItemEntity discards it.
		if (!stack.m_41619_() && stack.m_41720_().onEntityItemUpdate(stack, this))
			return;
		super.tick();
	}
}
