// Stand-in for Minecraft's NearestAttackableTargetGoal (1.20.1): targets the nearest player in follow range that passes the predicate.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
	protected final Mob mob;
	private final Class<T> targetType;
	private final Predicate<LivingEntity> targetPredicate;
	private LivingEntity found;

	/**
	 * randomInterval, mustSee and mustReach are ignored and only players are searched, unlike
	 * Minecraft, which rolls one chance in randomInterval and checks sight and reach.
	 */
	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> targetPredicate) {
		this.mob = mob;
		this.targetType = targetType;
		this.targetPredicate = targetPredicate;
	}

	private double followRange() {
		return mob.getAttributeValue(Attributes.f_22277_);
	}

	@Override
	public boolean m_8036_() {
		double best = followRange() * followRange();
		found = null;
		for (Player p : mob.m_9236_().m_6907_()) {
			if (!targetType.isInstance(p) || !p.m_6084_())
				continue;
			double d = p.m_20280_(mob);
			if (d <= best && (targetPredicate == null || targetPredicate.test(p))) {
				best = d;
				found = p;
			}
		}
		return found != null;
	}

	@Override
	public void m_8056_() {
		mob.m_6710_(found);
	}

	@Override
	public boolean m_8045_() {
		LivingEntity t = mob.m_5448_();
		return t != null && t.m_6084_() && t.m_20280_(mob) <= followRange() * followRange();
	}

	@Override
	public void stop() {
		mob.m_6710_(null);
		found = null;
	}
}
