// Stand-in for Forge's IEventBus (47): register listeners, post events.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	// A Class registers its static @SubscribeEvent methods, any other object its instance ones.
	void register(Object target);

	// Returns true when a listener cancelled the event.
	boolean post(Event event);
}
