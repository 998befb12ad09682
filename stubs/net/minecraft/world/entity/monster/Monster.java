// Stand-in for Minecraft's Monster (1.20.1): a hostile pathfinder mob with the monster attribute set.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Monster extends PathfinderMob {
	protected Monster(EntityType<? extends Monster> type, Level level) {
		super(type, level);
	}

	/**
	 * This set holds only five attributes, while Minecraft's monster set also carries knockback,
	 * armor toughness and others.
	 */
	public static AttributeSupplier.Builder m_33035_() {
		AttributeSupplier.Builder b = AttributeSupplier.builder();
		for (Attribute a : new Attribute[] { Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22284_, Attributes.f_22281_ })
			b.m_22268_(a, a.getDefaultValue());
		return b.m_22268_(Attributes.f_22277_, 16.0);
	}
}
