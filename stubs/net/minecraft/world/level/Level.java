// Stand-in for Minecraft's Level (1.20.1): blocks in a map, entities in a list, time, weather; sounds and particles recorded.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.create(ResourceKey.createRegistryKey(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
	public static final ResourceKey<Level> f_46429_ = ResourceKey.create(ResourceKey.createRegistryKey(new ResourceLocation("dimension")), new ResourceLocation("the_nether"));
	/**
	 * Fixed for every dimension, whereas Minecraft reads the build limits from the dimension type.
	 */
	public static final int MIN_BUILD_HEIGHT = -64;
	public static final int MAX_BUILD_HEIGHT = 320;

	public final RandomSource f_46441_;
	// Seeds the entities' own randoms apart from f_46441_, so that making one leaves the level's rolls as they were.
	public final RandomSource entitySeeds;
	public final boolean f_46443_;
	public boolean mobGriefing = true;
	public final List<PlayedSound> playedSounds = new ArrayList<>();
	public final List<SentParticles> sentParticles = new ArrayList<>();

	// The level whose state this one reads: itself on the server, the shown server level on a client.
	private final Level server;
	// The dimension of a server level; a client level shows its server level's.
	protected ResourceKey<Level> dimension = f_46428_;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final Map<Long, ChunkAccess> chunks = new HashMap<>();
	private final DamageSources damageSources = new DamageSources();
	private long dayTime;
	private long gameTime;
	private Difficulty difficulty = Difficulty.NORMAL;
	private boolean raining;
	private boolean thundering;

	public record PlayedSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public record SentParticles(ParticleOptions type, double x, double y, double z, int count) {
	}

	// A server level (shown null), or a client level showing a server level.
	protected Level(Level shown, long seed) {
		this.f_46441_ = new RandomSource(seed);
		this.entitySeeds = new RandomSource(seed + 1);
		this.f_46443_ = shown != null;
		// A client level reads the server level's blocks, entities, chunks, time, weather and
		// difficulty directly, whereas Minecraft's client keeps its own synced copies.
		this.server = f_46443_ ? shown : this;
	}

	private static BlockState air() {
		return Blocks.f_50016_.m_49966_();
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		BlockState state = server.blocks.get(pos);
		return state != null ? state : air();
	}

	// No block entities are kept.
	public BlockEntity m_7702_(BlockPos pos) {
		return null;
	}

	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		if (pos.m_123342_() < MIN_BUILD_HEIGHT || pos.m_123342_() >= MAX_BUILD_HEIGHT) return false;
		// Of the flags only 64 is read, so no neighbour updates, onPlace calls or client syncing
		// follow, which flags 1 and 2 drive in Minecraft.
		BlockState old = m_8055_(pos);
		if (old.equals(state)) return false;
		if (state.m_60795_()) server.blocks.remove(pos);
		else server.blocks.put(pos.m_7949_(), state);
		if (!f_46443_) old.m_60734_().m_6810_(old, this, pos, state, (flags & 64) != 0);
		return true;
	}

	public boolean m_46597_(BlockPos pos, BlockState state) {
		return m_7731_(pos, state, 3);
	}

	public boolean m_7471_(BlockPos pos, boolean isMoving) {
		return m_7731_(pos, air(), 3 | (isMoving ? 64 : 0));
	}

	// Sets air; true when something was there. Nothing is dropped.
	public boolean m_46961_(BlockPos pos, boolean dropBlock) {
		return m_7731_(pos, air(), 3);
	}

	public boolean m_46859_(BlockPos pos) {
		return m_8055_(pos).m_60795_();
	}

	// True when no non-air block stands above the position.
	@Override
	public boolean m_45527_(BlockPos pos) {
		return m_5452_(Heightmap.Types.WORLD_SURFACE, pos).m_123342_() <= Math.max(pos.m_123342_() + 1, MIN_BUILD_HEIGHT);
	}

	// The position above the highest non-air block of the column (the minimum height if none).
	public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
		// The heightmap type is ignored and every non-air block counts, as in Minecraft's
		// WORLD_SURFACE but not its other types.
		int y = MAX_BUILD_HEIGHT;
		while (y > MIN_BUILD_HEIGHT && m_8055_(new BlockPos(pos.m_123341_(), y - 1, pos.m_123343_())).m_60795_()) y--;
		return new BlockPos(pos.m_123341_(), y, pos.m_123343_());
	}

	public int m_141937_() {
		return MIN_BUILD_HEIGHT;
	}

	// Walks the blocks along the ray (voxel by voxel) and keeps the nearest hit of their shapes.
	public BlockHitResult m_45547_(ClipContext ctx) {
		Vec3 from = ctx.from, to = ctx.to;
		double[] o = {from.f_82479_, from.f_82480_, from.f_82481_}, e = {to.f_82479_, to.f_82480_, to.f_82481_};
		int[] at = new int[3], step = new int[3];
		double[] next = new double[3], delta = new double[3];
		for (int a = 0; a < 3; a++) {
			at[a] = (int) Math.floor(o[a]);
			step[a] = (int) Math.signum(e[a] - o[a]);
			delta[a] = 1 / Math.abs(e[a] - o[a]);
			next[a] = step[a] == 0 ? Double.POSITIVE_INFINITY : (step[a] > 0 ? at[a] + 1 - o[a] : o[a] - at[a]) * delta[a];
		}
		BlockPos end = BlockPos.m_274446_(to);
		// The nearest hit over the whole ray is kept, whereas Minecraft stops at the first block
		// whose shape the ray hits.
		BlockHitResult best = null;
		double bestDist = Double.POSITIVE_INFINITY;
		while (true) {
			BlockPos pos = new BlockPos(at[0], at[1], at[2]);
			BlockState state = m_8055_(pos);
			if (!state.m_60795_()) {
				VoxelShape shape = ctx.block == ClipContext.Block.OUTLINE ? state.getOutlineShape(this, pos) : state.m_60812_(this, pos);
				BlockHitResult hit = AABB.clip(shape.toAabbs(), from, to, pos);
				Vec3 v = hit == null ? null : hit.m_82450_().m_82546_(from);
				if (v != null && v.m_82526_(v) < bestDist) {
					bestDist = v.m_82526_(v);
					best = hit;
				}
			}
			int a = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
			if (pos.equals(end) || next[a] > 1) break;
			at[a] += step[a];
			next[a] += delta[a];
		}
		return best != null ? best : BlockHitResult.miss(to, Direction.getNearest(o[0] - e[0], o[1] - e[1], o[2] - e[2]), end);
	}

	public ChunkAccess m_46865_(BlockPos pos) {
		int cx = pos.m_123341_() >> 4, cz = pos.m_123343_() >> 4;
		// Chunks appear on first request with plains everywhere, rather than being generated or
		// loaded.
		return server.chunks.computeIfAbsent((long) cx << 32 | (cz & 0xFFFFFFFFL), k -> new ChunkAccess((MAX_BUILD_HEIGHT - MIN_BUILD_HEIGHT) / 16,
				m_9598_().m_175515_(Registries.f_256952_).m_246971_(Biomes.f_48202_)));
	}

	public RegistryAccess m_9598_() {
		return RegistryAccess.builtin();
	}

	public boolean addFreshEntity(Entity entity) {
		// Only the same object is refused and no Forge join event is posted, whereas Minecraft's
		// server refuses a duplicate UUID.
		if (server.entities.contains(entity)) return false;
		server.entities.add(entity);
		return true;
	}

	public void removeEntity(Entity entity) {
		server.entities.remove(entity);
	}

	public List<Entity> getAllEntities() {
		return new ArrayList<>(server.entities);
	}

	@Override
	public List<? extends Player> m_6907_() {
		return all(Player.class);
	}

	// The entities of a class, in add order.
	protected <T> List<T> all(Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Entity e : server.entities) if (type.isInstance(e)) found.add(type.cast(e));
		return found;
	}

	// Nearest non-spectator player; a negative distance means any distance.
	public Player m_45930_(Entity entity, double maxDistance) {
		Player best = null;
		double bestDist = Double.POSITIVE_INFINITY;
		for (Player p : m_6907_()) {
			if (p.m_5833_()) continue;
			double d = p.m_20275_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
			if ((maxDistance < 0 || d < maxDistance * maxDistance) && d < bestDist) {
				bestDist = d;
				best = p;
			}
		}
		return best;
	}

	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
		List<T> found = all(type);
		// Dead entities are dropped and spectators kept, whereas Minecraft's default filter drops
		// only spectators.
		found.removeIf(e -> !e.m_6084_() || !e.m_20191_().intersects(box));
		return found;
	}

	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
	}

	// A missing (null) sound plays nothing.
	public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		if (sound != null) playedSounds.add(new PlayedSound(except, x, y, z, sound, source, volume, pitch));
	}

	public long m_46468_() {
		return server.dayTime;
	}

	public void setDayTime(long dayTime) {
		this.dayTime = dayTime;
	}

	public long m_46467_() {
		return server.gameTime;
	}

	public void setGameTime(long gameTime) {
		this.gameTime = gameTime;
	}

	public boolean isRaining() {
		return server.raining;
	}

	public boolean isThundering() {
		return server.thundering;
	}

	protected void setWeather(boolean raining, boolean thundering) {
		this.raining = raining;
		this.thundering = thundering;
	}

	public Difficulty getDifficulty() {
		return server.difficulty;
	}

	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}

	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
		// Built from the difficulty alone, whereas Minecraft also uses the day time, the chunk's
		// inhabited time and the moon phase.
		return new DifficultyInstance(getDifficulty());
	}

	public ResourceKey<Level> m_46472_() {
		return server.dimension;
	}

	public DamageSources m_269111_() {
		return damageSources;
	}

	@Override
	public boolean m_5776_() {
		return f_46443_;
	}

	public MinecraftServer m_7654_() {
		return null;
	}

	public RandomSource m_213780_() {
		return f_46441_;
	}
}
