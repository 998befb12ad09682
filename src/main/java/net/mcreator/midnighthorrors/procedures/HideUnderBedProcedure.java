/*
 * Lets a player hide under a bed. A sneaking right-click on a bed, the execute entry point or a
 * ToggleHidePacket all lead the server to the same step. It writes the hide spot and the bed's one
 * or two block positions into the player's persistent data, sets a lying pose with no collision
 * and no gravity, and teleports the player to just below the bed's block level. Every tick after
 * that keeps the player there until the bed is gone, the player drifts too far, or the player
 * shift-right-clicks again. The floor under a bed is swapped for a bottom slab beforehand and put
 * back when the bed is broken. Only the server owns the state; the client gets just a boolean
 * through SyncHidePacket, which it uses for the hint and to block its own clicks.
 */
package net.mcreator.midnighthorrors.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "midnight_horrors")
public class HideUnderBedProcedure {

	/**
	 * The master flag in the player's persistent data. The server-side handlers test it, and each
	 * exit removes or resets every other tag below along with it.
	 */
	private static final String TAG_HIDING = "IsHidingUnderBed";

	/**
	 * Hide coordinates are stored as doubles. Only the Y value is read back later, for the
	 * per-tick height correction.
	 */
	private static final String TAG_HIDE_X = "HideUnderBedX";
	private static final String TAG_HIDE_Y = "HideUnderBedY";
	private static final String TAG_HIDE_Z = "HideUnderBedZ";

	/**
	 * Integer position of the bed block that was clicked or looked at. It is read back on every
	 * server tick while hiding, so it must be written before TAG_HIDING is set.
	 */
	private static final String TAG_BED_X = "HideUnderBedBedX";
	private static final String TAG_BED_Y = "HideUnderBedBedY";
	private static final String TAG_BED_Z = "HideUnderBedBedZ";

	/**
	 * Second half of the bed, present only when TAG_HAS_BED2 is true. It is used to centre the
	 * player and as a second source of exit spots.
	 */
	private static final String TAG_BED2_X = "HideUnderBedBed2X";
	private static final String TAG_BED2_Y = "HideUnderBedBed2Y";
	private static final String TAG_BED2_Z = "HideUnderBedBed2Z";
	private static final String TAG_HAS_BED2 = "HideUnderBedHasBed2";

	// Altura fija para esconderse debajo de la cama
	private static final double ALTURA_DEBAJO_CAMA = -0.48;

	// --- NETWORK CHANNEL: versión + SyncHidePacket ---

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Client-side copy of the local player's hiding flag, written by SyncHidePacket and cleared on
	 * leaving a world. It starts false until the server reports otherwise.
	 */
	private static boolean clientHidingUnderBed = false;

	/**
	 * The floor blocks that the slabs replaced, by level and position, so that breaking the bed
	 * puts back the very block. Kept in memory only: after a restart the block is worked out from
	 * the slab's name.
	 */
	private static final Map<LevelAccessor, Map<BlockPos, BlockState>> suelosOriginales = new WeakHashMap<>();

	/**
	 * Both acceptance predicates accept only the exact string "1", so a peer that reports a
	 * different version of this channel is refused.
	 */
	public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("midnight_horrors", "hide_under_bed_network"), () -> PROTOCOL_VERSION, version -> PROTOCOL_VERSION.equals(version), version -> PROTOCOL_VERSION.equals(version));

	static {
		// Ids 0 and 1 must line up on client and server; registration happens once, when the class
		// is first loaded.
		CHANNEL.registerMessage(0, ToggleHidePacket.class, ToggleHidePacket::encode, ToggleHidePacket::decode, ToggleHidePacket::handle);

		// Paquete para sincronizar estado
		CHANNEL.registerMessage(1, SyncHidePacket.class, SyncHidePacket::encode, SyncHidePacket::decode, SyncHidePacket::handle);
	}

	// --- SISTEMA DE IDIOMAS ---

	private static String getLocalizedText(String type) {
		// Kept as the default when reading the client language fails in any way, because the catch
		// takes any Throwable.
		String langCode = "en_us";
		try {
			// The code is lowercased before the split below, so for example "pt_BR" becomes
			// "pt_br" and then "pt".
			langCode = Minecraft.m_91087_().f_91066_.f_92075_.toLowerCase();
		} catch (Throwable e) {
			// Error al obtener idioma, usar default
		}

		// Normalizar "es_es" -> "es", "en_us" -> "en"
		String baseLang = langCode.contains("_") ? langCode.substring(0, langCode.indexOf('_')) : langCode;

		// "hide" picks the entering hint; any other type, such as "out", picks the leaving hint.
		// Unknown languages fall through to English.
		if ("hide".equals(type)) {
			switch (baseLang) {
			case "es":
				return "Shift + Click Derecho para esconderse";
			case "pt":
				return "Shift + Botão Direito para se esconder";
			case "fr":
				return "Shift + Clic Droit pour se cacher";
			case "de":
				return "Shift + Rechtsklick zum Verstecken";
			case "it":
				return "Shift + Tasto Destro per nascondersi";
			default:
				return "Shift + Right Click to hide";
			}
		} else {
			switch (baseLang) {
			case "es":
				return "Shift + Click Derecho para salir";
			case "pt":
				return "Shift + Botão Direito para salir";
			case "fr":
				return "Shift + Clic Droit pour sortir";
			case "de":
				return "Shift + Rechtsklick zum Verlassen";
			case "it":
				return "Shift + Tasto Destro per uscire";
			default:
				return "Shift + Right Click to get out";
			}
		}
	}

	// --- EVENTO DE TICK ---

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Handles only the END phase, so the work runs once per player per tick rather than twice.
		if (event.phase != TickEvent.Phase.END)
			return;
		final Player player = event.player;
		final Level level = player.m_9236_();
		// The client knows only its own player's flag, from the server.
		if (player.getPersistentData().m_128471_(TAG_HIDING) || (level.m_5776_() && player.m_7578_() && clientHidingUnderBed)) {
			// While hiding, the bed-look hint and floor preparation are skipped entirely.
			mantenerJugadorDebajoDeLaCama(player);
			return;
		}
		// Same 5-block reach that toggleHideServer uses, so the hint appears exactly where a
		// toggle would succeed.
		BlockHitResult rayTrace = hacerRaycast(player, 5.0);
		if (rayTrace.m_6662_() != HitResult.Type.BLOCK)
			return;
		BlockPos pos = rayTrace.m_82425_();
		// Looking at a bed within 5 blocks is enough to change the floor under it on the server,
		// before the player hides, when the player may build.
		if (level.m_8055_(pos).m_204336_(BlockTags.f_13038_)) {
			// Only the client shows the hint, in the action bar because the second argument is
			// true.
			if (level.m_5776_()) {
				player.m_5661_(Component.m_237113_(getLocalizedText("hide")), true);
			}
			// Floor changes happen only on the server, so the client never edits blocks on its
			// own.
			if (!level.m_5776_() && player.m_36326_()) {
				prepararSueloBajoCama(level, pos);
			}
		}
	}

	/**
	 * Casts from the eye position along the look vector, scaled to distancia blocks (5 gives a
	 * point 5 blocks ahead). It uses outline shapes, ignores fluids, and passes the player as the
	 * collision context.
	 */
	private static BlockHitResult hacerRaycast(Player player, double distancia) {
		Level level = player.m_9236_();
		return level.m_45547_(
				new ClipContext(player.m_20299_(1f), player.m_20299_(1f).m_82549_(player.m_20252_(1f).m_82490_(distancia)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
	}

	/**
	 * On the server it first checks that the bed is still there and the player is still near it,
	 * then enforces the pose on both sides.
	 */
	private static void mantenerJugadorDebajoDeLaCama(Player player) {
		CompoundTag data = player.getPersistentData();
		Level level = player.m_9236_();
		BlockPos bedPos = new BlockPos(data.m_128451_(TAG_BED_X), data.m_128451_(TAG_BED_Y), data.m_128451_(TAG_BED_Z));
		if (!level.m_5776_()) {
			// Only the server, which holds the bed's position, decides to exit; the client only
			// keeps the pose and shows the hint.
			if (!level.m_8055_(bedPos).m_204336_(BlockTags.f_13038_)) {
				salirDeDebajoDeLaCama(player);
				return;
			}
			// Centre of one bed block. With a second half the two centres are averaged: halves at
			// X 10 and 11 give (10.5 + 11.5) / 2 = 11.0.
			double bedCenterX = bedPos.m_123341_() + 0.5;
			double bedCenterZ = bedPos.m_123343_() + 0.5;
			if (data.m_128471_(TAG_HAS_BED2)) {
				bedCenterX = (bedCenterX + data.m_128451_(TAG_BED2_X) + 0.5) / 2.0;
				bedCenterZ = (bedCenterZ + data.m_128451_(TAG_BED2_Z) + 0.5) / 2.0;
			}
			double dx = player.m_20185_() - bedCenterX;
			double dz = player.m_20189_() - bedCenterZ;
			double distSq = dx * dx + dz * dz;
			// This compares a squared horizontal distance. 3.5 allows about 1.87 blocks, so 1.5
			// blocks away (distSq 2.25) stays hidden and 2 blocks away (4.0) exits.
			if (distSq > 3.5) {
				salirDeDebajoDeLaCama(player);
				return;
			}
		}
		// The client never runs esconderDebajoDeLaCama, so this per-tick block is where the client
		// player gets the lying pose, no collision and no gravity.
		player.m_20124_(Pose.SWIMMING);
		player.f_19794_ = true;
		player.m_20242_(true);
		player.f_19789_ = 0f;
		// Only the server uses this value, where esconderDebajoDeLaCama wrote it; a missing tag
		// would read as 0.0.
		double targetY = data.m_128459_(TAG_HIDE_Y);
		// Only Y is corrected, on the server, and only after more than 0.05 of drift, so the player
		// is not repositioned every tick.
		if (!level.m_5776_() && Math.abs(player.m_20186_() - targetY) > 0.05) {
			player.m_6034_(player.m_20185_(), targetY, player.m_20189_());
		}
		if (level.m_5776_()) {
			player.m_5661_(Component.m_237113_(getLocalizedText("out")), true);
		}
	}

	// --- Sincronizar estado de esconderse con el cliente

	private static void syncClientHideState(Player player, boolean hiding) {
		// A client-side Player is skipped, so calling this on the client sends nothing.
		if (player instanceof ServerPlayer serverPlayer) {
			CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncHidePacket(hiding));
		}
	}

	/**
	 * Runs on the server at login and rebuilds the client's flag from the saved tag, since the
	 * client copy starts false.
	 */
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		// A player who left while hiding is still hidden; their new client is told again.
		if (event.getEntity().getPersistentData().m_128471_(TAG_HIDING)) {
			syncClientHideState(event.getEntity(), true);
		}
	}

	/**
	 * Kept in a CLIENT-only subscriber so this client network event handler is registered only
	 * there.
	 */
	@Mod.EventBusSubscriber(modid = "midnight_horrors", value = Dist.CLIENT)
	public static class ClientEvents {
		@SubscribeEvent
		public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
			// The flag belongs to the world left; the next world's server reports its own.
			clientHidingUnderBed = false;
		}
	}

	/**
	 * The state is still in the world when this fires, so the neighbour scan below can still find
	 * the other half of the bed.
	 */
	@SubscribeEvent
	public static void onBreakBlock(BlockEvent.BreakEvent event) {
		BlockState state = event.getState();
		if (state.m_204336_(BlockTags.f_13038_)) {
			BlockPos pos = event.getPos();
			LevelAccessor levelAccessor = event.getLevel();
			if (levelAccessor instanceof Level level && !level.m_5776_()) {
				// Reverts the block below the broken bed block, then below every horizontally
				// adjacent block that is also a bed.
				revertSlabToBlock(level, pos.m_7495_());
				for (Direction dir : Direction.Plane.HORIZONTAL) {
					BlockPos neighbor = pos.m_121945_(dir);
					if (level.m_8055_(neighbor).m_204336_(BlockTags.f_13038_)) {
						revertSlabToBlock(level, neighbor.m_7495_());
					}
				}
			}
		}
	}

	/**
	 * Blocks item use while hiding on both sides, so neither side starts the use.
	 */
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		Player player = event.getEntity();
		// On the client the synced flag also counts, because the server writes the tag.
		boolean escondido = player.getPersistentData().m_128471_(TAG_HIDING) || (player.m_9236_().m_5776_() && clientHidingUnderBed);
		if (escondido) {
			event.setCanceled(true);
		}
	}

	/**
	 * Attacks are cancelled only when the server-side tag is set.
	 */
	@SubscribeEvent
	public static void onPlayerAttacked(LivingAttackEvent event) {
		if (event.getEntity() instanceof Player player) {
			if (player.getPersistentData().m_128471_(TAG_HIDING)) {
				event.setCanceled(true);
			}
		}
	}

	/**
	 * Two paths: while hiding, every right-click on a block is cancelled and only a sneaking one
	 * exits; otherwise a sneaking click on a bed hides.
	 */
	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		Player player = event.getEntity();
		Level level = player.m_9236_();

		boolean escondido = player.getPersistentData().m_128471_(TAG_HIDING) || (level.m_5776_() && clientHidingUnderBed);
		if (escondido) {
			// Mientras el estado esté activo cancelamos el click derecho SIEMPRE
			event.setCanceled(true);

			// Si NO estás agachado, no hacemos nada (solo queda bloqueado el click a bloques)
			if (!player.m_6144_()) {
				// Not sneaking: the click stays blocked and nothing else happens.
				return;
			}

			// Shift + right-click salir
			if (level.m_5776_()) {
				// The server gets this click too and exits on its own.
				return;
			}

			// Server side of a sneaking click while hidden: leave the bed.
			salirDeDebajoDeLaCama(player);
			return;
		}

		// Caso NO escondido: lógica normal para esconderse
		BlockPos pos = event.getPos();
		// Not hiding: the clicked block must be a bed and the player must be sneaking.
		BlockState state = level.m_8055_(pos);
		if (!state.m_204336_(BlockTags.f_13038_))
			return;
		if (!player.m_6144_())
			return;

		// Cancelled on both sides so the bed's normal use does not also run. The client stops here
		// and the server does the hiding.
		event.setCanceled(true);
		if (level.m_5776_())
			return;
		toggleHideServerFromBed(player, pos);
	}

	// --- FUNCIÓN DE PREPARACIÓN DE SUELO ---
	private static void prepararSueloBajoCama(Level level, BlockPos bedPos) {
		// The other half is looked up before any floor change, from the bed blocks themselves.
		BlockPos other = encontrarOtraParteDeLaCama(level, bedPos);
		checkAndReplaceWithSlab(level, bedPos.m_7495_());
		if (other != null) {
			checkAndReplaceWithSlab(level, other.m_7495_());
		}
	}

	/**
	 * A slab already in place is only remembered and flattened to BOTTOM, so a top slab becomes a
	 * bottom slab. putIfAbsent keeps the first record, so later calls on each tick, after the slab
	 * is placed, never overwrite the block that was originally there.
	 */
	private static void checkAndReplaceWithSlab(Level level, BlockPos underPos) {
		BlockState underState = level.m_8055_(underPos);
		if (underState.m_204336_(BlockTags.f_13031_)) {
			suelosOriginales.computeIfAbsent(level, l -> new HashMap<>()).putIfAbsent(underPos, underState);
			if (underState.m_61138_(BlockStateProperties.f_61397_) && underState.m_61143_(BlockStateProperties.f_61397_) != SlabType.BOTTOM) {
				level.m_46597_(underPos, underState.m_61124_(BlockStateProperties.f_61397_, SlabType.BOTTOM));
			}
			return;
		}
		// Nothing is placed when the space below the bed is air, or a block with contents (a
		// container) that a slab would lose.
		if (underState.m_60795_() || level.m_7702_(underPos) != null)
			return;
		// Recorded before replacing, so revertSlabToBlock can restore this exact state while the
		// server runs.
		suelosOriginales.computeIfAbsent(level, l -> new HashMap<>()).put(underPos, underState);
		ResourceLocation registryName = ForgeRegistries.BLOCKS.getKey(underState.m_60734_());
		if (registryName != null) {
			String namespace = registryName.m_135827_();
			String path = registryName.m_135815_();
			// Slab name derived from the block name: "oak_planks" becomes "oak_slab" and "stone"
			// becomes "stone_slab", in the same namespace.
			String slabPath = path.endsWith("_planks") ? path.substring(0, path.length() - 7) + "_slab" : path + "_slab";
			ResourceLocation slabRL = new ResourceLocation(namespace, slabPath);
			if (ForgeRegistries.BLOCKS.containsKey(slabRL)) {
				Block slabBlock = ForgeRegistries.BLOCKS.getValue(slabRL);
				// The found block must itself carry the slab tag; otherwise the fixed fallback
				// below is placed instead.
				if (slabBlock != null && slabBlock.m_49966_().m_204336_(BlockTags.f_13031_)) {
					BlockState newState = slabBlock.m_49966_();
					if (newState.m_61138_(BlockStateProperties.f_61397_)) {
						newState = newState.m_61124_(BlockStateProperties.f_61397_, SlabType.BOTTOM);
					}
					level.m_46597_(underPos, newState);
					return;
				}
			}
		}
		// Fallback when no matching slab exists: the default state of Blocks.f_50398_, forced to
		// BOTTOM if it has that property.
		BlockState fallbackState = Blocks.f_50398_.m_49966_();
		if (fallbackState.m_61138_(BlockStateProperties.f_61397_)) {
			fallbackState = fallbackState.m_61124_(BlockStateProperties.f_61397_, SlabType.BOTTOM);
		}
		level.m_46597_(underPos, fallbackState);
	}

	/**
	 * Restores the floor under a broken bed, preferring the remembered state and otherwise working
	 * the block out from the slab's name.
	 */
	private static void revertSlabToBlock(Level level, BlockPos underPos) {
		BlockState underState = level.m_8055_(underPos);
		// The remembered entry is removed whether or not a slab is still there.
		BlockState original = suelosOriginales.getOrDefault(level, new HashMap<>()).remove(underPos);
		// If the position no longer holds a slab, it is left as it is.
		if (!underState.m_204336_(BlockTags.f_13031_))
			return;
		// The block that the slab replaced goes back as it was.
		if (original != null) {
			level.m_46597_(underPos, original);
			return;
		}
		ResourceLocation registryName = ForgeRegistries.BLOCKS.getKey(underState.m_60734_());
		if (registryName != null) {
			String namespace = registryName.m_135827_();
			String path = registryName.m_135815_();
			// "oak_slab" gives baseName "oak". "oak_planks" is tried first, then "oak"; a name
			// without "_slab" goes straight to the fixed block at the end.
			if (path.endsWith("_slab")) {
				// Without a remembered block: "oak_slab" becomes "oak"; "oak_planks" is tried
				// first, then "oak".
				String baseName = path.substring(0, path.length() - 5);
				ResourceLocation planksRL = new ResourceLocation(namespace, baseName + "_planks");
				if (ForgeRegistries.BLOCKS.containsKey(planksRL)) {
					Block block = ForgeRegistries.BLOCKS.getValue(planksRL);
					if (block != null) {
						level.m_46597_(underPos, block.m_49966_());
						return;
					}
				}
				ResourceLocation normalRL = new ResourceLocation(namespace, baseName);
				if (ForgeRegistries.BLOCKS.containsKey(normalRL)) {
					Block block = ForgeRegistries.BLOCKS.getValue(normalRL);
					if (block != null) {
						level.m_46597_(underPos, block.m_49966_());
						return;
					}
				}
			}
		}
		// Last resort when no base block can be found: the default state of Blocks.f_50705_.
		level.m_46597_(underPos, Blocks.f_50705_.m_49966_());
	}

	/**
	 * Entry point that needs an "entity" key in dependencies. A client-side player only sends
	 * ToggleHidePacket; a server-side player toggles directly.
	 */
	public static void execute(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null)
			return;
		Entity entity = (Entity) dependencies.get("entity");
		if (entity instanceof Player player) {
			if (player.m_9236_().m_5776_()) {
				CHANNEL.sendToServer(new ToggleHidePacket());
				return;
			}
			toggleHideServer(player);
		}
	}

	/**
	 * Leaves if already hiding; otherwise hides only if the player is looking at a bed within 5
	 * blocks.
	 */
	private static void toggleHideServer(Player player) {
		if (player.getPersistentData().m_128471_(TAG_HIDING)) {
			salirDeDebajoDeLaCama(player);
			return;
		}
		BlockHitResult rayTrace = hacerRaycast(player, 5.0);
		if (rayTrace.m_6662_() != HitResult.Type.BLOCK)
			return;
		BlockPos pos = rayTrace.m_82425_();
		Level level = player.m_9236_();
		if (!level.m_8055_(pos).m_204336_(BlockTags.f_13038_))
			return;
		toggleHideServerFromBed(player, pos);
	}

	/**
	 * Shared by the click path and the toggle path. The other half is found, then the floor is
	 * prepared, then the player hides.
	 */
	private static void toggleHideServerFromBed(Player player, BlockPos bedPos) {
		if (player.getPersistentData().m_128471_(TAG_HIDING)) {
			salirDeDebajoDeLaCama(player);
			return;
		}
		Level level = player.m_9236_();
		BlockPos other = encontrarOtraParteDeLaCama(level, bedPos);
		prepararSueloBajoCama(level, bedPos);
		esconderDebajoDeLaCama(player, bedPos, other);
	}

	/**
	 * Example: pos1 (10, 64, 20) and pos2 (11, 64, 20) give hideX 11.0, hideZ 20.5, and hideY 64 -
	 * 0.48 = 63.52.
	 */
	private static void esconderDebajoDeLaCama(Player player, BlockPos pos1, BlockPos pos2) {
		CompoundTag data = player.getPersistentData();
		double hideX, hideZ;
		if (pos2 != null) {
			hideX = (pos1.m_123341_() + 0.5 + (pos2.m_123341_() + 0.5)) / 2.0;
			hideZ = (pos1.m_123343_() + 0.5 + (pos2.m_123343_() + 0.5)) / 2.0;
		} else {
			hideX = pos1.m_123341_() + 0.5;
			hideZ = pos1.m_123343_() + 0.5;
		}
		// Y comes from pos1 only; both halves of a bed stand at the same height.
		double hideY = pos1.m_123342_() + ALTURA_DEBAJO_CAMA;
		data.m_128379_(TAG_HIDING, true);
		data.m_128347_(TAG_HIDE_X, hideX);
		data.m_128347_(TAG_HIDE_Y, hideY);
		data.m_128347_(TAG_HIDE_Z, hideZ);
		data.m_128405_(TAG_BED_X, pos1.m_123341_());
		data.m_128405_(TAG_BED_Y, pos1.m_123342_());
		data.m_128405_(TAG_BED_Z, pos1.m_123343_());
		if (pos2 != null) {
			data.m_128379_(TAG_HAS_BED2, true);
			data.m_128405_(TAG_BED2_X, pos2.m_123341_());
			data.m_128405_(TAG_BED2_Y, pos2.m_123342_());
			data.m_128405_(TAG_BED2_Z, pos2.m_123343_());
		} else {
			data.m_128379_(TAG_HAS_BED2, false);
		}
		// Postura tumbada, sin colisiones ni gravedad
		player.m_20124_(Pose.SWIMMING);
		player.f_19794_ = true;
		player.m_20242_(true);
		player.f_19789_ = 0f;
		// The position is set after the pose, collision and gravity flags, then the client is
		// told.
		teleportSeguro(player, hideX, hideY, hideZ);
		// Avisar al cliente solo del estado (bool), no de la posición
		syncClientHideState(player, true);
	}

	/**
	 * The saved bed positions are read before the tags are removed, because the exit search needs
	 * them.
	 */
	private static void salirDeDebajoDeLaCama(Player player) {
		CompoundTag data = player.getPersistentData();
		BlockPos bedPos = new BlockPos(data.m_128451_(TAG_BED_X), data.m_128451_(TAG_BED_Y), data.m_128451_(TAG_BED_Z));
		BlockPos bedPos2 = null;
		if (data.m_128471_(TAG_HAS_BED2)) {
			bedPos2 = new BlockPos(data.m_128451_(TAG_BED2_X), data.m_128451_(TAG_BED2_Y), data.m_128451_(TAG_BED2_Z));
		}
		Level level = player.m_9236_();
		// The exit is a block position: X and Z are centred with + 0.5 and Y is the block's
		// bottom, so the feet stand on the floor below.
		BlockPos salida = encontrarSalidaSegura(level, bedPos, bedPos2);
		double outX = salida.m_123341_() + 0.5;
		double outY = salida.m_123342_();
		double outZ = salida.m_123343_() + 0.5;
		data.m_128379_(TAG_HIDING, false);
		data.m_128473_(TAG_HIDE_X);
		data.m_128473_(TAG_HIDE_Y);
		data.m_128473_(TAG_HIDE_Z);
		data.m_128473_(TAG_BED_X);
		data.m_128473_(TAG_BED_Y);
		data.m_128473_(TAG_BED_Z);
		data.m_128473_(TAG_BED2_X);
		data.m_128473_(TAG_BED2_Y);
		data.m_128473_(TAG_BED2_Z);
		data.m_128473_(TAG_HAS_BED2);
		// Restaurar colisiones, gravedad y pose
		player.f_19794_ = false;
		player.m_20242_(false);
		player.m_20124_(Pose.STANDING);
		player.f_19789_ = 0f;
		teleportSeguro(player, outX, outY, outZ);
		// Avisar al cliente solo del estado
		syncClientHideState(player, false);
	}

	/**
	 * A ServerPlayer is moved within its current level and keeps its yaw and pitch; any other
	 * Player is only repositioned.
	 */
	private static void teleportSeguro(Player player, double x, double y, double z) {
		if (player instanceof ServerPlayer serverPlayer) {
			serverPlayer.m_8999_(serverPlayer.m_284548_(), x, y, z, serverPlayer.m_146908_(), serverPlayer.m_146909_());
		} else {
			player.m_6021_(x, y, z);
		}
	}

	/**
	 * For each horizontal direction it tries the block beside the first half and then the block
	 * beside the second. The first free spot wins; if none is free, the block above the first half
	 * is used.
	 */
	private static BlockPos encontrarSalidaSegura(Level level, BlockPos bedPos, BlockPos bedPos2) {
		for (Direction dir : Direction.Plane.HORIZONTAL) {
			BlockPos candidate = bedPos.m_121945_(dir);
			if (esSalidaSegura(level, candidate))
				return candidate;
			if (bedPos2 != null) {
				BlockPos candidate2 = bedPos2.m_121945_(dir);
				if (esSalidaSegura(level, candidate2))
					return candidate2;
			}
		}
		return bedPos.m_7494_();
	}

	/**
	 * A spot is free when the feet and head blocks have empty collision shapes and the block below
	 * has a sturdy upward face.
	 */
	private static boolean esSalidaSegura(Level level, BlockPos pos) {
		BlockState feet = level.m_8055_(pos);
		BlockState head = level.m_8055_(pos.m_7494_());
		BlockState floor = level.m_8055_(pos.m_7495_());
		boolean feetFree = feet.m_60812_(level, pos).m_83281_();
		boolean headFree = head.m_60812_(level, pos.m_7494_()).m_83281_();
		boolean floorSolid = floor.m_60783_(level, pos.m_7495_(), Direction.UP);
		return feetFree && headFree && floorSolid;
	}

	/**
	 * Returns the first horizontally adjacent bed block, or null if there is none, which leaves a
	 * single-block hide.
	 */
	private static BlockPos encontrarOtraParteDeLaCama(Level level, BlockPos pos) {
		for (Direction dir : Direction.Plane.HORIZONTAL) {
			BlockPos neighbor = pos.m_121945_(dir);
			if (level.m_8055_(neighbor).m_204336_(BlockTags.f_13038_))
				return neighbor;
		}
		return null;
	}

	// --- Paquete: cliente le pide al server que togglee el escondite ---

	public static class ToggleHidePacket {
		/**
		 * Carries no data: the server works out the bed from the sender's own raycast.
		 */
		public ToggleHidePacket() {
		}

		public static void encode(ToggleHidePacket msg, FriendlyByteBuf buf) {
		}

		public static ToggleHidePacket decode(FriendlyByteBuf buf) {
			return new ToggleHidePacket();
		}

		/**
		 * The work is queued to the main server thread, and a missing sender makes it do nothing.
		 */
		public static void handle(ToggleHidePacket msg, Supplier<NetworkEvent.Context> ctx) {
			ctx.get().enqueueWork(() -> {
				ServerPlayer player = ctx.get().getSender();
				if (player != null) {
					toggleHideServer(player);
				}
			});
			ctx.get().setPacketHandled(true);
		}
	}

	// --- Paquete: server avisa al cliente si está o no escondido ---

	public static class SyncHidePacket {
		/**
		 * The state the server reports: true after hiding, false after leaving.
		 */
		private final boolean hiding;

		public SyncHidePacket(boolean hiding) {
			this.hiding = hiding;
		}

		public static void encode(SyncHidePacket msg, FriendlyByteBuf buf) {
			buf.writeBoolean(msg.hiding);
		}

		public static SyncHidePacket decode(FriendlyByteBuf buf) {
			return new SyncHidePacket(buf.readBoolean());
		}

		/**
		 * Runs on the client and overwrites the static flag that the tick and click handlers read.
		 */
		public static void handle(SyncHidePacket msg, Supplier<NetworkEvent.Context> ctx) {
			ctx.get().enqueueWork(() -> {
				HideUnderBedProcedure.clientHidingUnderBed = msg.hiding;
			});
			ctx.get().setPacketHandled(true);
		}
	}
}
