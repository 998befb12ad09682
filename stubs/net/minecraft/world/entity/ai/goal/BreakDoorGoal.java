// Stand-in for Minecraft's BreakDoorGoal (1.20.1): breaks a door beside the mob after 60 ticks, on the difficulties allowed.
package net.minecraft.world.entity.ai.goal;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.DoorBlock;

public class BreakDoorGoal extends Goal {
	protected final Mob mob;
	private final Predicate<Difficulty> validDifficulties;
	private BlockPos doorPos;
	private int breakTime;

	public BreakDoorGoal(Mob mob, Predicate<Difficulty> validDifficulties) {
		this.mob = mob;
		this.validDifficulties = validDifficulties;
	}

	private BlockPos findDoor() {
		BlockPos feet = mob.m_20183_();
		if (isDoor(feet))
			return feet;
		for (Direction d : Direction.Plane.HORIZONTAL)
			if (isDoor(feet.m_121945_(d)))
				return feet.m_121945_(d);
		return null;
	}

	private boolean isDoor(BlockPos pos) {
		return mob.m_9236_().m_8055_(pos).m_60734_() instanceof DoorBlock;
	}

	@Override
	public boolean m_8036_() {
		// Unlike Minecraft, the mob-griefing rule, a collision with the door and whether the door
		// is already open go unchecked, and 60 ticks suffice where Minecraft's default is 240.
		if (!validDifficulties.test(mob.m_9236_().getDifficulty()))
			return false;
		doorPos = findDoor();
		return doorPos != null;
	}

	@Override
	public boolean m_8045_() {
		return doorPos != null && isDoor(doorPos) && breakTime < 60 && validDifficulties.test(mob.m_9236_().getDifficulty());
	}

	@Override
	public void m_8056_() {
		breakTime = 0;
	}

	@Override
	public void m_8037_() {
		if (++breakTime >= 60)
			mob.m_9236_().m_46961_(doorPos, false);
	}
}
