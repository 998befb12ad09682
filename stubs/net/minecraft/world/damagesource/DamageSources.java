// Stand-in for Minecraft's DamageSources (1.20.1): makes the damage sources the mod uses.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
	public DamageSource m_269109_() {
		return new DamageSource(null);
	}

	public DamageSource m_269333_(LivingEntity mob) {
		return new DamageSource(mob);
	}
}
