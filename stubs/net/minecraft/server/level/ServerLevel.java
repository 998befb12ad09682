// Stand-in for Minecraft's ServerLevel (1.20.1): a dimension on the server, its ticks, weather, particles and saved data.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final long seed;
	private final ServerChunkCache chunkSource = new ServerChunkCache();
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();

	public ServerLevel(MinecraftServer server, long seed, ResourceKey<Level> dimension) {
		super(null, seed);
		this.server = server;
		this.seed = seed;
		this.dimension = dimension;
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	public long m_7328_() {
		return seed;
	}

	@Override
	public List<ServerPlayer> m_6907_() {
		return all(ServerPlayer.class);
	}

	public ServerChunkCache m_7726_() {
		return chunkSource;
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	public void m_8606_(int clearTime, int weatherTime, boolean raining, boolean thundering) {
		setWeather(raining, thundering);
	}

	// Records the particles; returns how many players (within 32 blocks) they were sent to.
	public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		sentParticles.add(new SentParticles(type, x, y, z, count));
		return (int) m_6907_().stream().filter(p -> p.m_20275_(x, y, z) < 32 * 32).count();
	}

	// One level tick: START event, every live entity's tick, END event. Dead or discarded
	// entities other than players leave the level.
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
		for (Entity e : getAllEntities()) {
			if (e.m_6084_()) e.tick();
			if (!e.m_6084_() && !(e instanceof Player)) removeEntity(e);
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
	}
}
