// Stand-in for Minecraft's GoalSelector (1.20.1): runs goals by priority; a goal waits while a higher one holds a flag it needs, and takes it from lower ones.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
	private final List<Entry> goals = new ArrayList<>();

	private static class Entry {
		final int priority;
		final Goal goal;
		boolean running;

		Entry(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}
	}

	public void m_25352_(int priority, Goal goal) {
		goals.add(new Entry(priority, goal));
		goals.sort(Comparator.comparingInt(e -> e.priority));
	}

	public void tick() {
		for (Entry e : goals) {
			if (e.running && !e.goal.m_8045_())
				stop(e);
		}
		for (Entry e : goals) {
			if (e.running || goals.stream().anyMatch(o -> o.running && o.priority <= e.priority && shares(o, e)) || !e.goal.m_8036_())
				continue;
			for (Entry o : goals) {
				if (o.running && shares(o, e))
					stop(o);
			}
			e.running = true;
			e.goal.m_8056_();
		}
		for (Entry e : goals) {
			if (e.running)
				e.goal.m_8037_();
		}
	}

	private static boolean shares(Entry a, Entry b) {
		return !Collections.disjoint(a.goal.getFlags(), b.goal.getFlags());
	}

	private static void stop(Entry e) {
		e.running = false;
		e.goal.stop();
	}
}
