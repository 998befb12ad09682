/*
 * Toggles two TV blocks between their off and on variants when a player right-clicks them, and
 * keeps the on variant's looping sound going. The right-click handler swaps the block, keeps its
 * facing and plays a click. On turning on, it plays the TV sound and registers the position in
 * tvSoundLoops, a per-level map shared with the break and tick handlers. The level tick handler
 * replays the sound every 20 ticks and drops positions that no longer hold tv_on. Client-side
 * branches stop the sound when a TV is turned off, left-clicked or broken.
 */
package net.mcreator.midnighthorrors.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class TVOnBlockRightClickedProcedure {

    /**
     * Ticks since the last replay for each TV that is on, by level and then position, so each
     * level's tick sees only its own TVs; values stay between 0 and 19.
     */
    private static final Map<LevelAccessor, Map<BlockPos, Integer>> tvSoundLoops = new WeakHashMap<>();

    /**
     * Only main-hand clicks are handled, so the off-hand call for the same click cannot toggle the
     * TV back.
     */
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // ensure main hand only
        if (event.getHand() != InteractionHand.MAIN_HAND)
            return;

        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState currentState = level.m_8055_(pos);

        // check our TV blocks by registry name
        ResourceLocation blockRegistryName = ForgeRegistries.BLOCKS.getKey(
            currentState.m_60734_()
        );
        // Any block outside the midnight_horrors namespace, or with another path, returns before
        // the event is cancelled, so its normal interaction is untouched.
        if (
            blockRegistryName == null ||
            !blockRegistryName.m_135827_().equals("midnight_horrors")
        ) return;

        String path = blockRegistryName.m_135815_();
        if (!path.equals("tv") && !path.equals("tv_on")) return;

        // detect current TV state
        boolean isCurrentlyOn = path.equals("tv_on");

        // server‐side logic
        if (!level.m_5776_()) {
            // fetch the “off” and “on” block definitions
            Block blockTVOff = ForgeRegistries.BLOCKS.getValue(
                new ResourceLocation("midnight_horrors", "tv")
            );
            Block blockTVOn = ForgeRegistries.BLOCKS.getValue(
                new ResourceLocation("midnight_horrors", "tv_on")
            );
            // If either variant is missing from the registry, the handler returns before the swap
            // and before the cancel at its end.
            if (blockTVOff == null || blockTVOn == null) {
                return;
            }

            // pick the opposite state
            Block targetBlock = isCurrentlyOn ? blockTVOff : blockTVOn;
            // The target starts from its default state, so facing is the only value carried over
            // from the old block.
            BlockState newState = targetBlock.m_49966_();

            // copy over any “facing” property
            for (Property<?> prop : currentState.m_61147_()) {
                // Facing is copied only when the new state also has that property.
                if (
                    prop.m_61708_().equals("facing") &&
                    newState.m_61138_(prop)
                ) {
                    newState = copyProperty(currentState, newState, prop);
                }
            }

            level.m_7731_(pos, newState, 3);

            // play UI click sound
            SoundEvent clickSound = ForgeRegistries.SOUND_EVENTS.getValue(
                new ResourceLocation("minecraft", "ui.button.click")
            );
            if (clickSound != null) {
                level.m_5594_(
                    null,
                    pos,
                    clickSound,
                    SoundSource.BLOCKS,
                    0.8f,
                    1.0f
                );
            }

            // handle our custom looping TV sound
            if (!isCurrentlyOn) {
                // just turned on → play immediately, then schedule loop
                playTVSound(level, pos);
                // Storing 0 starts or restarts the counter, so the first replay comes 20 ticks
                // after the immediate play.
                tvSoundLoops.computeIfAbsent(level, l -> new HashMap<>()).put(pos, 0);
            } else {
                // just turned off → stop loop
                tvSoundLoops.getOrDefault(level, new HashMap<>()).remove(pos);
            }
        } else {
            // client‐side: hard‐stop the audio if we’re turning off
            if (isCurrentlyOn) {
                // This branch only stops local playback; loop bookkeeping is done on the server.
                stopTVSoundClient();
            }
        }

        // cancel default block interaction
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);

        // only stop audio when clicking the “on” block on client
        ResourceLocation blockRegistryName = ForgeRegistries.BLOCKS.getKey(
            state.m_60734_()
        );
        // Unlike right-click, this check tests only the path and leaves tvSoundLoops alone, so the
        // server keeps looping.
        if (
            blockRegistryName != null &&
            blockRegistryName.m_135815_().equals("tv_on") &&
            event.getLevel().m_5776_()
        ) {
            stopTVSoundClient();
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        BlockPos pos = event.getPos();
        BlockState state = event.getState();

        // only stop audio when breaking the “on” block
        ResourceLocation blockRegistryName = ForgeRegistries.BLOCKS.getKey(
            state.m_60734_()
        );
        if (blockRegistryName != null && blockRegistryName.m_135815_().equals("tv_on")) {
            // getOrDefault with a fresh map makes the removal a harmless no-op when the level has
            // no entries.
            tvSoundLoops.getOrDefault(event.getLevel(), new HashMap<>()).remove(pos);

            // if we’re on the client, stop immediately
            if (event.getLevel().m_5776_()) {
                stopTVSoundClient();
            }
        }
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        Level level = event.level;
        // Both checks keep the counters to one step per server tick.
        if (level.m_5776_()) return;

        if (event.phase != TickEvent.Phase.END) return;

        // iterate “on” TVs and replay every 20 ticks
        tvSoundLoops.getOrDefault(level, new HashMap<>()).entrySet().removeIf(entry -> {
            BlockPos pos = entry.getKey();
            BlockState state = level.m_8055_(pos);
            ResourceLocation blockRegistryName = ForgeRegistries.BLOCKS.getKey(
                state.m_60734_()
            );

            // Returning true makes removeIf drop the entry, so a TV changed by any other means
            // stops looping on the next tick.
            if (blockRegistryName == null || !blockRegistryName.m_135815_().equals("tv_on")) {
                // block changed or broken → remove from loop list
                return true;
            }

            // Example: a stored 19 becomes 20, the sound replays and the value resets to 0; a
            // stored 5 just becomes 6.
            int timer = entry.getValue() + 1;
            if (timer >= 20) {
                playTVSound(level, pos);
                entry.setValue(0);
            } else {
                entry.setValue(timer);
            }
            return false;
        });
    }

    // play our custom “tvsound” resource
    private static void playTVSound(Level level, BlockPos pos) {
        // If the tvsound event is not registered, nothing plays, but the tick handler still keeps
        // the position and its counter.
        SoundEvent soundEvent = ForgeRegistries.SOUND_EVENTS.getValue(
            new ResourceLocation("midnight_horrors", "tvsound")
        );
        if (soundEvent != null) {
            level.m_5594_(
                null,
                pos,
                soundEvent,
                SoundSource.BLOCKS,
                1.0f,
                1.0f
            );
        }
    }

    // client‐side hard stop
    @OnlyIn(Dist.CLIENT)
    private static void stopTVSoundClient() {
        // The stop uses the sound's location and the BLOCKS category, the same category
        // playTVSound plays under.
        SoundEvent soundEvent = ForgeRegistries.SOUND_EVENTS.getValue(
            new ResourceLocation("midnight_horrors", "tvsound")
        );
        if (soundEvent != null) {
            Minecraft.m_91087_()
                .m_91106_()
                .m_120386_(soundEvent.m_11660_(), SoundSource.BLOCKS);
        }
    }

    public static void execute(Object... arguments) {
        // stub
    }

    public static void execute() {
        // stub
    }

    /**
     * The type parameter binds the wildcard Property<?> from the loop to one T, so the value read
     * from the old state can be set on the new one.
     */
    private static <T extends Comparable<T>> BlockState copyProperty(
        BlockState from,
        BlockState to,
        Property<T> property
    ) {
        return to.m_61124_(property, from.m_61143_(property));
    }
}
