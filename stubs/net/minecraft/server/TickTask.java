// Stand-in for Minecraft's TickTask (1.20.1): work queued on the server for a given tick.
package net.minecraft.server;

public record TickTask(int tick, Runnable runnable) implements Runnable {
	@Override
	public void run() {
		runnable.run();
	}
}
