/*
 * Runs night events on one server level (the one whose key equals Level.f_46428_). At each
 * nightfall it picks Blizzard, Bloodmoon or NONE, either from a command or from a roll, stores the
 * choice in saved data and broadcasts it to all clients over CHANNEL. A Blizzard rewrites biomes
 * around a centre point and lays snow and ice, recording where it placed them; at dawn the biomes
 * are put back, and only the recorded blocks still present are queued and melted a few per tick.
 * During a Blizzard, exposed players gain freeze ticks and take damage; during a Bloodmoon,
 * monster damage rises by half. On the client, the synced name and description drive a fading
 * warning box and a red tint.
 */
package net.mcreator.midnighthorrors.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.chunk.PalettedContainer;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod.EventBusSubscriber
public class SpecialNightProcedure {

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both acceptance tests compare the peer's string to "1", so any peer reporting another
	 * protocol string is refused.
	 */
	public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("midnight_horrors", "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	/**
	 * onLevelTick calls registerPackets on every tick. This flag makes only the first call
	 * register, because id restarts at 0 each time and a repeat would register id 0 again.
	 */
	private static boolean registered = false;

	public static void registerPackets() {
		if (registered) return;
		int id = 0;
		CHANNEL.registerMessage(id++, EventSyncPacket.class, EventSyncPacket::encode, EventSyncPacket::decode, EventSyncPacket::handle);
		registered = true;
	}

	/**
	 * Set by the commands and read at the next nightfall, which copies it into the saved data and
	 * sets it back to null. Null means the event is rolled instead. It lives only in memory, so a
	 * restart drops a pending choice.
	 */
	public static String forcedNextEvent = null;
	/**
	 * The dawn melt queue, in shuffled order. indexSnowAndIce fills it and processOrganicMelt
	 * drains it from the end.
	 */
	private static final List<BlockPos> blocksToClear = new ArrayList<>();
	/**
	 * The biomes that the Blizzard replaced, in the order setAreaBiome walks them, for dawn to put
	 * back. Static and not saved, as blocksToClear: after a restart dawn sets the fixed biome.
	 */
	private static final List<Holder<Biome>> biomesBeforeBlizzard = new ArrayList<>();

	/**
	 * Client-side state. EventSyncPacket.handle sets clientEvent and clientDescription;
	 * onClientTick moves the fade values; the two overlays read all of them.
	 */
	private static String clientEvent = "NONE";
	private static String clientDescription = "";
	private static float overlayAlpha = 0.0f;
	/**
	 * Set to 140 when a packet names a real event, then counted down once per client tick while
	 * the warning box holds full opacity.
	 */
	private static int overlayDisplayTimer = 0;
	private static float redAtmosphereFade = 0.0f;

	/**
	 * Per-level state of the night cycle. isNightChecked makes the nightfall branch and the dawn
	 * branch each run once per transition, and every change is followed by m_77762_ so it is
	 * written out.
	 */
	public static class EventSavedData extends SavedData {
		public String activeEvent = "NONE";
		public boolean isNightChecked = false;
		public boolean needsCleaning = false;
		/**
		 * Centre of the Blizzard area. It is saved so that dawn restores and melts around the same
		 * spot, even if the first player has moved or left.
		 */
		public int posX = 0;
		public int posY = 64;
		public int posZ = 0;
		/**
		 * The positions of the snow and ice that the Blizzard placed, the only ones dawn melts.
		 */
		public long[] blizzardBlocks = new long[0];

		/**
		 * Reads each field back under the same key that m_7176_ writes it under; changing a key in
		 * one place requires changing it in the other.
		 */
		public static EventSavedData load(CompoundTag nbt) {
			EventSavedData data = new EventSavedData();
			data.activeEvent = nbt.m_128461_("activeEvent");
			data.isNightChecked = nbt.m_128471_("isNightChecked");
			data.needsCleaning = nbt.m_128471_("needsCleaning");
			data.posX = nbt.m_128451_("posX");
			data.posY = nbt.m_128451_("posY");
			data.posZ = nbt.m_128451_("posZ");
			data.blizzardBlocks = nbt.m_128467_("blizzardBlocks");
			return data;
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128359_("activeEvent", activeEvent);
			nbt.m_128379_("isNightChecked", isNightChecked);
			nbt.m_128379_("needsCleaning", needsCleaning);
			nbt.m_128405_("posX", posX);
			nbt.m_128405_("posY", posY);
			nbt.m_128405_("posZ", posZ);
			nbt.m_128388_("blizzardBlocks", blizzardBlocks);
			return nbt;
		}

		/**
		 * Fetches the entry named "midnight_horrors_event", built by load when it exists and by
		 * the no-argument constructor otherwise.
		 */
		public static EventSavedData get(ServerLevel world) {
			return world.m_8895_().m_164861_(EventSavedData::load, EventSavedData::new, "midnight_horrors_event");
		}
	}

	@SubscribeEvent
	public static void onRegisterCommands(RegisterCommandsEvent event) {
		// Needs permission level 2. It only sets forcedNextEvent, so nothing changes until the
		// next nightfall; a night already under way keeps its event.
		event.getDispatcher().register(Commands.m_82127_("bloodmoon").requires(s -> s.m_6761_(2)).executes(ctx -> {
			forcedNextEvent = "Bloodmoon";
			ctx.getSource().m_288197_(() -> Component.m_237113_("§c[Midnight Horrors] Evento Bloodmoon programado para la próxima noche."), true);
			return 1;
		}));

		event.getDispatcher().register(Commands.m_82127_("blizzard").requires(s -> s.m_6761_(2)).executes(ctx -> {
			forcedNextEvent = "Blizzard";
			ctx.getSource().m_288197_(() -> Component.m_237113_("§b[Midnight Horrors] Evento Blizzard programado para la próxima noche."), true);
			return 1;
		}));

		event.getDispatcher().register(Commands.m_82127_("nightevent").requires(s -> s.m_6761_(2))
				.then(Commands.m_82129_("event", StringArgumentType.word())
						.suggests((ctx, builder) -> {
							builder.suggest("Blizzard");
							builder.suggest("Bloodmoon");
							builder.suggest("NONE");
							return builder.buildFuture();
						})
						.executes(ctx -> {
							String evt = StringArgumentType.getString(ctx, "event");
							// Any word other than the three names, compared without case, is
							// refused with result 0 and leaves forcedNextEvent unchanged.
							if (!evt.equalsIgnoreCase("Blizzard") && !evt.equalsIgnoreCase("Bloodmoon") && !evt.equalsIgnoreCase("NONE")) {
								ctx.getSource().m_81352_(Component.m_237113_("Evento no reconocido. Usa Blizzard, Bloodmoon o NONE."));
								return 0;
							}
							// Normalises case so the later equals checks match exactly: "blizzard"
							// becomes "Blizzard" and "none" becomes "NONE".
							forcedNextEvent = evt.toUpperCase().equals("NONE") ? "NONE" : (evt.equalsIgnoreCase("Blizzard") ? "Blizzard" : "Bloodmoon");
							ctx.getSource().m_288197_(() -> Component.m_237113_("§e[Midnight Horrors] Evento nocturno programado a: " + forcedNextEvent), true);
							return 1;
						})
				)
		);
	}

	@SubscribeEvent
	public static void onLevelTick(TickEvent.LevelTickEvent event) {
		if (event.phase != TickEvent.Phase.END) return;
		if (event.level instanceof ServerLevel serverLevel && serverLevel.m_46472_() == Level.f_46428_) {
			registerPackets();
			// Wraps the clock to a 24000-tick day. Night runs from 13000 to 23000 inclusive; for
			// example, a time of 61000 gives 13000, the first night tick.
			long dayTime = serverLevel.m_46468_() % 24000L;
			boolean isNight = dayTime >= 13000L && dayTime <= 23000L;
			EventSavedData data = EventSavedData.get(serverLevel);

			// Nightfall branch. It runs once, because isNightChecked stays true until the dawn
			// branch clears it.
			if (isNight && !data.isNightChecked) {
				data.isNightChecked = true;
				if (forcedNextEvent != null) {
					data.activeEvent = forcedNextEvent;
					forcedNextEvent = null;
				} else {
					int chance = serverLevel.m_213780_().m_188503_(100);
					// Values below 10 give Blizzard, 10 to 19 give Bloodmoon, and any other value
					// gives NONE.
					if (chance < 10) data.activeEvent = "Blizzard";
					else if (chance < 20) data.activeEvent = "Bloodmoon";
					else data.activeEvent = "NONE";
				}

				String desc = "";
				if (data.activeEvent.equals("Blizzard")) {
					desc = "Stay close to a heat source!";
					serverLevel.m_8606_(0, 12000, true, true);
					// The centre is the first player in the level's list, or (0, 64, 0) when the
					// list is empty. It is copied into data so dawn uses the same point.
					BlockPos startPos = !serverLevel.m_6907_().isEmpty() ? serverLevel.m_6907_().get(0).m_20183_() : new BlockPos(0, 64, 0);
					data.posX = startPos.m_123341_();
					data.posY = startPos.m_123342_();
					data.posZ = startPos.m_123343_();
					// Passing false makes setAreaBiome record every biome it overwrites in
					// biomesBeforeBlizzard, in walk order.
					setAreaBiome(serverLevel, startPos, Biomes.f_186761_, false);
					// Replaces any earlier record. needsCleaning then stays true until the daytime
					// melt queue runs empty.
					data.blizzardBlocks = generateSnowAndIce(serverLevel, startPos);
					data.needsCleaning = true;
				} else if (data.activeEvent.equals("Bloodmoon")) {
					desc = "Anomalies are more agressive.";
				}

				// Saved before the broadcast. For NONE, desc stays empty, and clients skip drawing
				// the box for that name anyway.
				data.m_77762_();
				CHANNEL.send(PacketDistributor.ALL.noArg(), new EventSyncPacket(data.activeEvent, desc));

			} else if (!isNight && data.isNightChecked) {
				if (data.activeEvent.equals("Blizzard")) {
					serverLevel.m_8606_(12000, 0, false, false);
					BlockPos cleanCenter = new BlockPos(data.posX, data.posY, data.posZ);
					// Restoring walks the same chunks, sections and cells in the same order as at
					// nightfall, which is what lets kept biomes line up with their cells by index.
					setAreaBiome(serverLevel, cleanCenter, Biomes.f_48202_, true);
					// Only recorded positions still holding snow or ice are queued. The record is
					// then emptied so the next Blizzard starts fresh.
					indexSnowAndIce(serverLevel, cleanCenter, data.blizzardBlocks);
					data.blizzardBlocks = new long[0];
				}
				data.isNightChecked = false;
				data.activeEvent = "NONE";
				data.m_77762_();
				CHANNEL.send(PacketDistributor.ALL.noArg(), new EventSyncPacket("NONE", ""));
			}

			if (!isNight && data.needsCleaning) {
				// Runs on each daytime tick until the queue is empty. If blocksToClear is empty,
				// the first call returns false and needsCleaning is cleared at once.
				boolean hasMore = processOrganicMelt(serverLevel);
				if (!hasMore) {
					data.needsCleaning = false;
					data.m_77762_();
				}
			}

			if (data.activeEvent.equals("Blizzard") && isNight) {
				for (ServerPlayer player : serverLevel.m_6907_()) {
					// Players for whom m_7500_ or m_5833_ is true are skipped and keep their
					// freeze ticks as they are.
					if (!player.m_7500_() && !player.m_5833_()) {
						BlockPos playerPos = player.m_20183_();
						boolean nearHeater = isNearHeater(serverLevel, playerPos, 8);
						boolean indoors = isEnclosed(serverLevel, playerPos);

						if (!nearHeater && !indoors) {
							int currentTicks = player.m_146888_();
							// Rises 5 per tick but never above m_146891_() + 40. With the game's
							// limit of 140, exposure reaches it after 28 ticks and stops at 180.
							int newTicks = Math.min(player.m_146891_() + 40, currentTicks + 5);
							player.m_146917_(newTicks);
							// Damage of 2.0 comes only once the count has reached m_146891_, and
							// then only on ticks where f_19797_ is a multiple of 40.
							if (newTicks >= player.m_146891_() && player.f_19797_ % 40 == 0) {
								player.m_6469_(serverLevel.m_269111_().m_269109_(), 2.0F);
							}
						} else {
							int currentTicks = player.m_146888_();
							// Shelter or a heater lowers the count by 8 per tick, down to 0, which
							// is faster than the 5 per tick it rises.
							if (currentTicks > 0) player.m_146917_(Math.max(0, currentTicks - 8));
						}
					}
				}
			}
		}
	}

	/**
	 * Indoors means a qualifying block within 15 above, plus at least three of the four sides
	 * having one within 8 at foot or head height. For example, a roof with walls to the north,
	 * south and east but an open west gives 3, so the result is true.
	 */
	private static boolean isEnclosed(ServerLevel level, BlockPos pos) {
		boolean hasRoof = false;
		for (int y = 1; y <= 15; y++) {
			BlockState stateAbove = level.m_8055_(pos.m_6630_(y));
			if (!stateAbove.m_60795_() && stateAbove.m_280296_()) {
				hasRoof = true;
				break;
			}
		}
		if (!hasRoof) return false;

		Direction[] cardinalDirections = {Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST};
		int wallCount = 0;

		// The break counts each direction at most once, so wallCount runs from 0 to 4.
		for (Direction dir : cardinalDirections) {
			for (int dist = 1; dist <= 8; dist++) {
				BlockPos checkPos = pos.m_5484_(dir, dist);
				BlockState state = level.m_8055_(checkPos);
				BlockState stateHead = level.m_8055_(checkPos.m_7494_());

				if ((!state.m_60795_() && state.m_280296_()) || (!stateHead.m_60795_() && stateHead.m_280296_())) {
					wallCount++;
					break;
				}
			}
		}
		return wallCount >= 3;
	}

	/**
	 * Scans (2*radius+1) squared columns by 7 heights, which is 17*17*7 = 2023 blocks for radius
	 * 8, and returns at the first block whose lowercased m_7705_ text contains one of three heater
	 * spellings. Any block whose text includes one of these spellings matches.
	 */
	private static boolean isNearHeater(ServerLevel level, BlockPos center, int radius) {
		for (int x = -radius; x <= radius; x++) {
			for (int y = -3; y <= 3; y++) {
				for (int z = -radius; z <= radius; z++) {
					BlockPos checkPos = center.m_7918_(x, y, z);
					String blockName = level.m_8055_(checkPos).m_60734_().m_7705_().toLowerCase();
					if (blockName.contains("heater_on") || blockName.contains("heater on") || blockName.contains("heateron")) {
						return true;
					}
				}
			}
		}
		return false;
	}

	@SubscribeEvent
	public static void onEntityHurt(LivingHurtEvent event) {
		if (event.getEntity().m_9236_() instanceof ServerLevel serverLevel) {
			EventSavedData data = EventSavedData.get(serverLevel);
			if (data.activeEvent.equals("Bloodmoon") && event.getSource().m_7639_() instanceof Monster) {
				event.setAmount(event.getAmount() * 1.5f);
			}
		}
	}

	/**
	 * Sets the biome over the area, keeping the biomes it replaces; restoring puts back the kept
	 * ones instead, and the given biome where none were kept.
	 */
	private static void setAreaBiome(ServerLevel level, BlockPos center, ResourceKey<Biome> biomeKey, boolean restore) {
		Holder.Reference<Biome> reference = level.m_9598_().m_175515_(Registries.f_256952_).m_246971_(biomeKey);
		// With a step of 16, offsets run -64 to 64, giving 9 per axis and 81 chunk lookups. Each
		// section holds 4*4*4 = 64 biome cells.
		int radius = 64;
		// The list is copied before the static one is cleared, so restore reads the nightfall
		// biomes. cell counts across all chunks and sections, and stays aligned with kept only
		// while the walk is identical.
		List<Holder<Biome>> kept = new ArrayList<>(biomesBeforeBlizzard);
		biomesBeforeBlizzard.clear();
		int cell = 0;

		for (int x = -radius; x <= radius; x += 16) {
			for (int z = -radius; z <= radius; z += 16) {
				BlockPos pos = center.m_7918_(x, 0, z);
				ChunkAccess chunk = level.m_46865_(pos);
				for (LevelChunkSection section : chunk.m_7103_()) {
					// Null sections are skipped without advancing cell, so restore must meet the
					// same null sections to stay aligned.
					if (section != null) {
						PalettedContainer<Holder<Biome>> biomes = (PalettedContainer<Holder<Biome>>) section.m_187996_();
						for (int bx = 0; bx < 4; bx++) {
							for (int by = 0; by < 4; by++) {
								for (int bz = 0; bz < 4; bz++) {
									if (!restore) biomesBeforeBlizzard.add(biomes.m_63087_(bx, by, bz));
									// On restore, any cell past the end of kept, for example every
									// cell after a restart, gets reference instead.
									biomes.m_156470_(bx, by, bz, restore && cell < kept.size() ? kept.get(cell) : reference);
									cell++;
								}
							}
						}
					}
				}
				// Done once per chunk, after all of its sections are rewritten.
				chunk.m_8092_(true);
				level.m_7726_().f_8325_.m_274524_(Collections.singletonList(chunk));
			}
		}
	}

	private static long[] generateSnowAndIce(ServerLevel level, BlockPos center) {
		// 109*109 columns. Each layered block gets 1 to 3 layers. The positions changed are
		// returned, so that dawn melts these alone.
		List<Long> placed = new ArrayList<>();
		// 54 matches the radius in indexSnowAndIce, so dawn scans exactly the columns filled here.
		int radius = 54;
		for (int x = -radius; x <= radius; x++) {
			for (int z = -radius; z <= radius; z++) {
				BlockPos topPos = level.m_5452_(net.minecraft.world.level.levelgen.Heightmap.Types.WORLD_SURFACE, center.m_7918_(x, 0, z));
				BlockState currentState = level.m_8055_(topPos.m_7495_());

				// The block under the heightmap position is checked first; when it is f_49990_ it
				// becomes f_50126_. Otherwise a snow layer goes on top, but only where topPos
				// passes m_60795_ and the layer passes m_60710_.
				if (currentState.m_60713_(Blocks.f_49990_)) {
					level.m_46597_(topPos.m_7495_(), Blocks.f_50126_.m_49966_());
					placed.add(topPos.m_7495_().m_121878_());
				} else if (level.m_8055_(topPos).m_60795_() && Blocks.f_50125_.m_49966_().m_60710_(level, topPos)) {
					int layers = 1 + level.m_213780_().m_188503_(3);
					level.m_46597_(topPos, Blocks.f_50125_.m_49966_().m_61124_(SnowLayerBlock.f_56581_, layers));
					placed.add(topPos.m_121878_());
				}
			}
		}
		// Each position is stored as the long from m_121878_, the same encoding indexSnowAndIce
		// looks up.
		return placed.stream().mapToLong(l -> l).toArray();
	}

	/**
	 * For each of the 109*109 columns, checks from 2 above the surface down to 20 below that,
	 * clamped at m_141937_, and queues positions that are both recorded and still one of six snow
	 * or ice kinds. A recorded position now holding anything else is left alone.
	 */
	private static void indexSnowAndIce(ServerLevel level, BlockPos center, long[] placed) {
		Set<Long> placedByBlizzard = new HashSet<>();
		for (long pos : placed) placedByBlizzard.add(pos);
		// Clears any previous queue so only this dawn's positions remain.
		blocksToClear.clear();
		int radius = 54;

		for (int x = -radius; x <= radius; x++) {
			for (int z = -radius; z <= radius; z++) {
				BlockPos targetPos = center.m_7918_(x, 0, z);
				// Example: with a surface y of 70, maxY is 72 and minY is 52, so 21 positions are
				// checked.
				int maxY = level.m_5452_(net.minecraft.world.level.levelgen.Heightmap.Types.WORLD_SURFACE, targetPos).m_123342_() + 2;
				int minY = Math.max(level.m_141937_(), maxY - 20);

				for (int y = maxY; y >= minY; y--) {
					BlockPos checkPos = new BlockPos(targetPos.m_123341_(), y, targetPos.m_123343_());
					BlockState state = level.m_8055_(checkPos);
					// Snow and ice that stood before the Blizzard stay.
					if (placedByBlizzard.contains(checkPos.m_121878_()) && (state.m_60713_(Blocks.f_50125_) || state.m_60734_() instanceof SnowLayerBlock ||
							state.m_60713_(Blocks.f_50127_) || state.m_60713_(Blocks.f_50126_) ||
							state.m_60713_(Blocks.f_50449_) || state.m_60713_(Blocks.f_50354_))) {
						blocksToClear.add(checkPos);
					}
				}
			}
		}
		// Seeding from m_7328_ fixes the order for a given seed while spreading the melt over the
		// area instead of going column by column.
		Collections.shuffle(blocksToClear, new Random(level.m_7328_()));
	}

	/**
	 * Walks backwards so that remove(i) never shifts entries not yet visited. At most 8 melts
	 * count per call; entries no longer meltable are dropped without counting. Layered snow loses
	 * one layer per call and stays queued, so a 3-layer block needs three calls. Returns true
	 * while entries remain.
	 */
	private static boolean processOrganicMelt(ServerLevel level) {
		if (blocksToClear.isEmpty()) return false;
		int meltRatePerTick = 8;
		int processed = 0;

		for (int i = blocksToClear.size() - 1; i >= 0 && processed < meltRatePerTick; i--) {
			BlockPos pos = blocksToClear.get(i);
			BlockState state = level.m_8055_(pos);

			if (state.m_60713_(Blocks.f_50125_) || state.m_60734_() instanceof SnowLayerBlock) {
				if (state.m_61138_(SnowLayerBlock.f_56581_)) {
					int layers = state.m_61143_(SnowLayerBlock.f_56581_);
					if (layers > 1) {
						level.m_7731_(pos, state.m_61124_(SnowLayerBlock.f_56581_, layers - 1), 3);
					} else {
						level.m_7471_(pos, false);
						blocksToClear.remove(i);
					}
				} else {
					level.m_7471_(pos, false);
					blocksToClear.remove(i);
				}
				processed++;
			} else if (state.m_60713_(Blocks.f_50127_)) {
				level.m_7471_(pos, false);
				blocksToClear.remove(i);
				processed++;
			} else if (state.m_60713_(Blocks.f_50126_) || state.m_60713_(Blocks.f_50449_) || state.m_60713_(Blocks.f_50354_)) {
				// These three kinds turn into f_49990_ rather than being removed.
				level.m_46597_(pos, Blocks.f_49990_.m_49966_());
				blocksToClear.remove(i);
				processed++;
			} else {
				blocksToClear.remove(i);
			}
		}
		return !blocksToClear.isEmpty();
	}

	@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
	public static class ClientModEvents {
		@SubscribeEvent
		public static void registerOverlays(RegisterGuiOverlaysEvent event) {
			event.registerAbove(VanillaGuiOverlay.VIGNETTE.id(), "bloodmoon_tint_overlay", (gui, graphics, partialTick, width, height) -> {
				if (redAtmosphereFade > 0.0f) {
					// Full fade gives alpha 45 of 255. ORed with 0x660000, this forms the ARGB
					// colour of a faint full-screen tint.
					int alpha = (int) (redAtmosphereFade * 45.0f);
					int bloodRedTint = (alpha << 24) | 0x660000;
					graphics.m_280509_(0, 0, width, height, bloodRedTint);
				}
			});

			event.registerAbove(VanillaGuiOverlay.HOTBAR.id(), "special_night_overlay", (gui, graphics, partialTick, width, height) -> {
				// Hidden while nearly transparent, or when the synced event is NONE, which hides
				// it at once at dawn.
				if (overlayAlpha <= 0.001f || clientEvent.equals("NONE")) return;

				Minecraft mc = Minecraft.m_91087_();
				int alphaInt = (int) (overlayAlpha * 255);

				int boxWidth = 210;
				int boxHeight = 42;
				// The box is centred horizontally and sits a fifth of the way down the screen.
				int boxX = (width - boxWidth) / 2;
				int boxY = height / 5;

				boolean isBloodmoon = clientEvent.equals("Bloodmoon");
				int borderColor = (alphaInt << 24) | (isBloodmoon ? 0x990000 : 0x00AACC);
				int titleColor = (alphaInt << 24) | (isBloodmoon ? 0xFF3333 : 0x66FFFF);
				int textColor = (alphaInt << 24) | 0xDDDDDD;
				// The background uses three quarters of the text alpha; at full opacity, 255 gives
				// 191.
				int bgColor = ((int) (alphaInt * 0.75f) << 24) | 0x0A0A0C;

				graphics.m_280509_(boxX, boxY, boxX + boxWidth, boxY + boxHeight, bgColor);
				// These four 1-pixel fills are the top, bottom, left and right edges of the
				// border.
				graphics.m_280509_(boxX, boxY, boxX + boxWidth, boxY + 1, borderColor);
				graphics.m_280509_(boxX, boxY + boxHeight - 1, boxX + boxWidth, boxY + boxHeight, borderColor);
				graphics.m_280509_(boxX, boxY, boxX + 1, boxY + boxHeight, borderColor);
				graphics.m_280509_(boxX + boxWidth - 1, boxY, boxX + boxWidth, boxY + boxHeight, borderColor);

				String icon = isBloodmoon ? "§c[!]" : "§b[*]";
				graphics.m_280056_(mc.f_91062_, icon, boxX + 8, boxY + 8, titleColor, false);
				graphics.m_280056_(mc.f_91062_, icon, boxX + boxWidth - 20, boxY + 8, titleColor, false);
				String header = "-- EVENT WARNING --";
				graphics.m_280137_(mc.f_91062_, header, width / 2, boxY + 4, (alphaInt << 24) | 0x888888);
				graphics.m_280137_(mc.f_91062_, clientEvent.toUpperCase(), width / 2, boxY + 14, titleColor);
				graphics.m_280509_(boxX + 15, boxY + 25, boxX + boxWidth - 15, boxY + 26, (alphaInt << 24) | 0x33333F);
				graphics.m_280137_(mc.f_91062_, clientDescription, width / 2, boxY + 29, textColor);
			});
		}
	}

	@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
	public static class ClientForgeEvents {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			if (event.phase != TickEvent.Phase.END) return;

			if (clientEvent.equals("Bloodmoon")) {
				if (redAtmosphereFade < 1.0f) redAtmosphereFade += 0.02f;
			} else {
				if (redAtmosphereFade > 0.0f) redAtmosphereFade -= 0.02f;
			}

			if (overlayDisplayTimer > 0) {
				overlayDisplayTimer--;
				if (overlayAlpha < 1.0f) overlayAlpha = Math.min(1.0f, overlayAlpha + 0.05f);
			} else {
				if (overlayAlpha > 0.0f) overlayAlpha = Math.max(0.0f, overlayAlpha - 0.05f);
			}
		}
	}

	/**
	 * Carries the event name and description as two strings; encode and decode must keep the same
	 * order.
	 */
	public static class EventSyncPacket {
		private final String eventName;
		private final String eventDesc;

		public EventSyncPacket(String name, String desc) { this.eventName = name; this.eventDesc = desc; }

		public static void encode(EventSyncPacket msg, FriendlyByteBuf buf) {
			buf.m_130070_(msg.eventName);
			buf.m_130070_(msg.eventDesc);
		}

		public static EventSyncPacket decode(FriendlyByteBuf buf) {
			return new EventSyncPacket(buf.m_130277_(), buf.m_130277_());
		}

		/**
		 * Applied through enqueueWork. Any name other than NONE resets alpha to 0 and the timer to
		 * 140, replaying the fade-in; a NONE packet leaves both as they are.
		 */
		public static void handle(EventSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
			ctx.get().enqueueWork(() -> {
				SpecialNightProcedure.clientEvent = msg.eventName;
				SpecialNightProcedure.clientDescription = msg.eventDesc;
				if (!msg.eventName.equals("NONE")) {
					SpecialNightProcedure.overlayAlpha = 0.0f;
					SpecialNightProcedure.overlayDisplayTimer = 140;
				}
			});
			ctx.get().setPacketHandled(true);
		}
	}

	public static void execute() {}
}
