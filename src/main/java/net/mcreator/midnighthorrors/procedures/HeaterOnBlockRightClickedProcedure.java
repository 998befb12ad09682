/*
 * Switches the midnight_horrors heater block between off and on when a player right-clicks it with
 * the main hand, keeping its facing, and repeats a heater sound every 20 server ticks while it
 * stays heater_on. The right-click handler swaps the block on the server and registers the
 * position in heaterSoundLoops. The level tick handler advances and prunes those counters.
 * Left-click, break and client-side switching off stop the client's heater sound.
 */
package net.mcreator.midnighthorrors.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * No side is given, so the handlers run on both client and server, and each checks the side
 * itself.
 */
@Mod.EventBusSubscriber
public class HeaterOnBlockRightClickedProcedure {

	/**
	 * Server-side tick counters by level and then position, so each level's tick sees only its own
	 * heaters. An entry is dropped once its block is no longer heater_on.
	 */
	private static final Map<LevelAccessor, Map<BlockPos, Integer>> heaterSoundLoops = new WeakHashMap<>();

	/**
	 * Only main-hand clicks count, so one click toggles once. On the server the handler swaps
	 * heater and heater_on, plays a click and starts or stops the loop; on the client it stops the
	 * sound when switching off. The event is cancelled on both sides for either heater block.
	 */
	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		if (event.getHand() != InteractionHand.MAIN_HAND) return;

		Level level = event.getLevel();
		BlockPos pos = event.getPos();
		BlockState currentState = level.m_8055_(pos);
		net.minecraft.resources.ResourceLocation blockRegistryName = net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(currentState.m_60734_());

		if (blockRegistryName != null && blockRegistryName.m_135827_().equals("midnight_horrors")) {
			String path = blockRegistryName.m_135815_();
			if (path.equals("heater") || path.equals("heater_on")) {
				boolean isCurrentlyOn = path.equals("heater_on");

				if (!level.m_5776_()) {
					// Swap Block
					Block blockHeaterOff = net.minecraftforge.registries.ForgeRegistries.BLOCKS.getValue(new net.minecraft.resources.ResourceLocation("midnight_horrors", "heater"));
					Block blockHeaterOn = net.minecraftforge.registries.ForgeRegistries.BLOCKS.getValue(new net.minecraft.resources.ResourceLocation("midnight_horrors", "heater_on"));

					// If either block is missing from the registry, nothing changes and the event
					// is not cancelled.
					if (blockHeaterOff == null || blockHeaterOn == null) return;

					Block targetBlock = isCurrentlyOn ? blockHeaterOff : blockHeaterOn;

					BlockState newState = targetBlock.m_49966_();
					// Only a property named facing that the new block also has is copied; every
					// other property takes the target block's default.
					for (Property<?> prop : currentState.m_61147_()) {
						if (prop.m_61708_().equals("facing") && newState.m_61138_(prop)) {
							newState = copyProperty(currentState, newState, prop);
						}
					}
					level.m_7731_(pos, newState, 3);

					// Play UI Click (Server-side broadcasts it)
					SoundEvent clickSound = net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS
							.getValue(new net.minecraft.resources.ResourceLocation("minecraft", "ui.button.click"));
					if (clickSound != null) {
						level.m_5594_(null, pos, clickSound, SoundSource.BLOCKS, 0.8F, 1.0F);
					}

					if (!isCurrentlyOn) {
						playHeaterSound(level, pos);
						// The counter starts at 0 right after the immediate sound, so the next
						// repeat plays 20 ticks later.
						heaterSoundLoops.computeIfAbsent(level, l -> new HashMap<>()).put(pos, 0);
					} else {
						// getOrDefault with a throwaway map makes the removal a no-op when this
						// level has no entries.
						heaterSoundLoops.getOrDefault(level, new HashMap<>()).remove(pos);
					}
				} else {
					// Client-side: If turning off, stop the ambient sound immediately
					if (isCurrentlyOn) {
						stopHeaterSoundClient();
					}
				}
				event.setCanceled(true);
			}
		}
	}

	/**
	 * Matches any block whose path is heater_on, and acts only on the client, by stopping the
	 * sound.
	 */
	@SubscribeEvent
	public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
		BlockState state = event.getLevel().m_8055_(event.getPos());
		net.minecraft.resources.ResourceLocation blockRegistryName = net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(state.m_60734_());
		if (blockRegistryName != null && blockRegistryName.m_135815_().equals("heater_on")) {
			if (event.getLevel().m_5776_()) {
				stopHeaterSoundClient();
			}
		}
	}

	/**
	 * Drops a broken heater_on's loop entry at once, rather than waiting for the tick check to
	 * find the block changed.
	 */
	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		BlockPos pos = event.getPos();
		BlockState state = event.getState();
		net.minecraft.resources.ResourceLocation blockRegistryName = net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(state.m_60734_());
		if (blockRegistryName != null && blockRegistryName.m_135815_().equals("heater_on")) {
			heaterSoundLoops.getOrDefault(event.getLevel(), new HashMap<>()).remove(pos);
			if (event.getLevel().m_5776_()) {
				stopHeaterSoundClient();
			}
		}
	}

	/**
	 * Runs at the end of each server level tick. For example, a counter at 19 becomes 20, plays
	 * the sound and resets to 0. An entry whose block is no longer heater_on returns true and is
	 * removed.
	 */
	@SubscribeEvent
	public static void onWorldTick(net.minecraftforge.event.TickEvent.LevelTickEvent event) {
		if (event.phase != net.minecraftforge.event.TickEvent.Phase.END) return;
		if (event.level.m_5776_()) return;
		Level level = event.level;

		// Handle heater sound loops (Server-side)
		heaterSoundLoops.getOrDefault(level, new HashMap<>()).entrySet().removeIf(entry -> {
			BlockPos pos = entry.getKey();
			BlockState state = level.m_8055_(pos);
			net.minecraft.resources.ResourceLocation blockRegistryName = net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(state.m_60734_());

			if (blockRegistryName != null && blockRegistryName.m_135815_().equals("heater_on")) {
				int timer = entry.getValue() + 1;
				if (timer >= 20) { // 1 second loop
					playHeaterSound(level, pos);
					entry.setValue(0);
				} else {
					entry.setValue(timer);
				}
				return false;
			}
			return true; // Remove from map if block is not heater_on
		});
	}

	/**
	 * Does nothing if heatersound is not registered.
	 */
	private static void playHeaterSound(Level level, BlockPos pos) {
		SoundEvent soundEvent = net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS
				.getValue(new net.minecraft.resources.ResourceLocation("midnight_horrors", "heatersound"));
		if (soundEvent != null) {
			level.m_5594_(null, pos, soundEvent, SoundSource.BLOCKS, 1.0F, 1.0F);
		}
	}

	/**
	 * The call takes the sound's location and the BLOCKS category but no position, so it is not
	 * tied to one heater.
	 */
	@net.minecraftforge.api.distmarker.OnlyIn(net.minecraftforge.api.distmarker.Dist.CLIENT)
	private static void stopHeaterSoundClient() {
		SoundEvent soundEvent = net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS
				.getValue(new net.minecraft.resources.ResourceLocation("midnight_horrors", "heatersound"));
		if (soundEvent != null) {
			net.minecraft.client.Minecraft.m_91087_().m_91106_().m_120386_(soundEvent.m_11660_(), SoundSource.BLOCKS);
		}
	}

	/**
	 * Both execute overloads have empty bodies.
	 */
	public static void execute(Object... args) {
	}

	public static void execute() {
	}

	/**
	 * The generic T ties the value read to the property's own type, which the Property<?> from the
	 * loop cannot express directly in the set call.
	 */
	private static <T extends Comparable<T>> BlockState copyProperty(BlockState from, BlockState to, Property<T> property) {
		return to.m_61124_(property, from.m_61143_(property));
	}
}
