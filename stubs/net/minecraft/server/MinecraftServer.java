// Stand-in for Minecraft's MinecraftServer (1.20.1): the overworld and the nether, a player list, ticks and queued tasks.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.util.thread.ProcessorHandle;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer implements ProcessorHandle<TickTask> {
	private final ServerLevel overworld = new ServerLevel(this, 0L, Level.f_46428_);
	private final ServerLevel nether = new ServerLevel(this, 0L, Level.f_46429_);
	private final PlayerList playerList = new PlayerList();
	private final List<TickTask> tasks = new ArrayList<>();
	private Commands commands;
	private int tickCount;

	public ServerLevel m_129783_() {
		return overworld;
	}

	public ServerLevel m_129880_(ResourceKey<Level> dimension) {
		return dimension == Level.f_46428_ ? overworld : dimension == Level.f_46429_ ? nether : null;
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	public int m_129921_() {
		return tickCount;
	}

	public Commands getCommands() {
		if (commands == null) commands = new Commands();
		return commands;
	}

	@Override
	public void m_6937_(TickTask task) {
		tasks.add(task);
	}

	// One server tick in the game's order.
	public void tickServer() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
		overworld.tick();
		nether.tick();
		// Runs due tasks inside the tick, where the game runs queued tasks between ticks.
		for (TickTask task : new ArrayList<>(tasks)) {
			if (task.tick() <= tickCount) {
				tasks.remove(task);
				task.run();
			}
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
		// Counted after the levels tick here, while the game adds one before ticking them, so
		// m_129921_ reads one lower during a tick.
		tickCount++;
		for (ServerLevel level : new ServerLevel[] { overworld, nether }) {
			level.setGameTime(level.m_46467_() + 1);
			level.setDayTime(level.m_46468_() + 1);
		}
	}
}
