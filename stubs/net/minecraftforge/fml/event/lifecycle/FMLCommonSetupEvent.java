// Stand-in for Forge's FMLCommonSetupEvent (47): common setup; work enqueued here runs after the listeners.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
	private final List<Runnable> work = new ArrayList<>();

	public void enqueueWork(Runnable task) {
		work.add(task);
	}

	// Called by the host once the event has been posted: the enqueued work, in order.
	public void runEnqueuedWork() {
		work.forEach(Runnable::run);
	}
}
