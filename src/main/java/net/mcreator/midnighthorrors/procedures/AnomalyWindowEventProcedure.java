/*
 * Runs a haunting event in which an anomaly appears outside a glass window near a player, breaks
 * the window and then enters. A server-tick handler either rolls the event for a random player
 * every 1800 ticks or receives it from the operator command, and both paths go through
 * triggerAnomalyForPlayer. That method flood-fills nearby glass into windows, drops any the player
 * can see, picks one, spawns a gravity-free window entity outside it and queues timed break and
 * replace actions keyed by that entity's UUID. Each tick, window entities near a light block are
 * removed first and their queued actions cancelled, and then due actions run.
 */
package net.mcreator.midnighthorrors.procedures;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.StainedGlassBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class AnomalyWindowEventProcedure {

    /**
     * Actions waiting for their tick; only onServerTick reads or removes from it, inside removeIf.
     */
    private static final List<DelayedTask> tasks = new ArrayList<>();
    /**
     * Holding area for newly scheduled actions, merged into tasks at the next server tick so tasks
     * is never changed while its removeIf is running.
     */
    private static final List<DelayedTask> pendingTasks = new ArrayList<>();
    /**
     * Window entities checked each tick for nearby light; dead or null entries are dropped lazily
     * by checkWindowEntitiesNearLight.
     */
    private static final List<Entity> activeWindowEntities = new ArrayList<>();

    /**
     * Delays in ticks after the spawn: glass always breaks at 85, then either the entity is
     * replaced at 150, or, with a barricade, barricades break at 165 and the replacement comes at
     * 220.
     */
    private static final int BREAK_WINDOW_TICKS = 85;
    private static final int REPLACE_NORMAL_TICKS = 150;
    private static final int BREAK_BARRICADE_TICKS = 165;
    private static final int REPLACE_BARRICADE_TICKS = 220;

    /**
     * Used both as the number of blocks scored per side in findOutsideDirection and as the
     * half-size of the 7x7x7 light search cube.
     */
    private static final int LIGHT_RADIUS = 3;

    private static final int CHECK_INTERVAL_TICKS = 1800;
    private static final double EVENT_CHANCE = 0.25;

    /**
     * Counts up to CHECK_INTERVAL_TICKS and resets, so the random event gets one roll per 1800
     * server ticks, each with a 0.25 chance.
     */
    private static int timerTicks = 0;

    // An action to run at a given server tick, tied to the entity that scheduled it
    private static class DelayedTask {
        int executeTick;
        Runnable action;
        UUID owner;

        DelayedTask(int executeTick, Runnable action, UUID owner) {
            this.executeTick = executeTick;
            this.action = action;
            this.owner = owner;
        }
    }

    /**
     * Handles the server tick in three steps: light check, periodic random trigger, then running
     * due tasks.
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        // Runs before due tasks so that an entity found near light has its actions cancelled
        // before they could fire this tick.
        checkWindowEntitiesNearLight();

        timerTicks++;

        if (timerTicks >= CHECK_INTERVAL_TICKS) {
            timerTicks = 0;

            List<ServerPlayer> players = event.getServer().m_6846_().m_11314_();
            if (!players.isEmpty()) {
                ServerLevel level = event.getServer().m_129783_();
                // Rolls only when the player list is non-empty; the random index below is bounded
                // by the list size, so it cannot go out of range.
                if (level != null && level.f_46441_.m_188500_() < EVENT_CHANCE) {
                    ServerPlayer randomPlayer = players.get(level.f_46441_.m_188503_(players.size()));
                    if (randomPlayer.m_9236_() instanceof ServerLevel playerLevel) {
                        triggerAnomalyForPlayer(playerLevel, randomPlayer);
                    }
                }
            }
        }

        // Pending tasks, including ones queued by the command between ticks, join the active list
        // before the due check and can run in this same tick if their tick has passed.
        if (!pendingTasks.isEmpty()) {
            tasks.addAll(pendingTasks);
            pendingTasks.clear();
        }

        if (tasks.isEmpty()) return;

        int currentTick = event.getServer().m_129921_();

        // Each due action runs and is removed in a single pass; an action may queue new work,
        // because that goes to pendingTasks rather than tasks.
        tasks.removeIf(task -> {
            if (currentTick >= task.executeTick) {
                task.action.run();
                return true;
            }
            return false;
        });
    }

    /**
     * Registers the no-argument anomalywindow command, gated by m_6761_(2) on the source.
     */
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        dispatcher.register(Commands.m_82127_("anomalywindow")
                .requires(s -> s.m_6761_(2))
                .executes(AnomalyWindowEventProcedure::executeCommand));
    }

    /**
     * Returns 1 when an anomaly was started for the calling player and 0 otherwise, including when
     * m_81375_ throws.
     */
    private static int executeCommand(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        ServerLevel level = source.m_81372_();
        if (level == null) return 0;

        ServerPlayer player;
        try { player = source.m_81375_(); } catch (Exception e) { return 0; }

        return triggerAnomalyForPlayer(level, player) ? 1 : 0;
    }

    /**
     * Returns false, with nothing spawned or scheduled, if there is no glass within 15 blocks,
     * every window is being watched, or the window entity fails to spawn.
     */
    public static boolean triggerAnomalyForPlayer(ServerLevel level, ServerPlayer player) {
        Vec3 playerPosition = player.m_20318_(1.0F);
        BlockPos center = BlockPos.m_274446_(playerPosition);
        int radius = 15;

        List<List<BlockPos>> windows = scanForWindows(level, center, radius);
        if (windows.isEmpty()) return false;

        List<List<BlockPos>> availableWindows = new ArrayList<>();

        for (List<BlockPos> window : windows) {
            // Only windows the player is not looking at are eligible, so the spawn and break
            // happen out of the player's sight.
            if (!isWindowBeingWatched(level, player, window)) {
                availableWindows.add(window);
            }
        }

        if (availableWindows.isEmpty()) return false;

        List<BlockPos> selectedWindow = availableWindows.get(
                level.f_46441_.m_188503_(availableWindows.size())
        );

        // The lowest Y of the window picks the bottom row, and the entity spawns one block below
        // it.
        int minY = Integer.MAX_VALUE;
        for (BlockPos pos : selectedWindow) {
            if (pos.m_123342_() < minY) minY = pos.m_123342_();
        }

        List<BlockPos> bottomRow = new ArrayList<>();
        for (BlockPos pos : selectedWindow) {
            if (pos.m_123342_() == minY) bottomRow.add(pos);
        }

        if (bottomRow.isEmpty()) return false;

        // Sorting by X then Z makes the first and last entries the two ends of the bottom row; for
        // a row from x=10 to x=12 at z=5, the center is x=11.5, z=5.5.
        bottomRow.sort(Comparator
                .comparingInt((BlockPos pos) -> pos.m_123341_())
                .thenComparingInt(pos -> pos.m_123343_()));

        BlockPos first = bottomRow.get(0);
        BlockPos last = bottomRow.get(bottomRow.size() - 1);

        double centerX = (first.m_123341_() + last.m_123341_()) / 2.0 + 0.5;
        double centerZ = (first.m_123343_() + last.m_123343_()) / 2.0 + 0.5;
        double spawnY = minY - 1.0;
        
        // The outside side is the one with the most open sky; the anomaly's final position uses
        // the opposite side, so it ends up inside the building.
        Direction outsideDirection = findOutsideDirection(level, first, last);
        Direction insideDirection = outsideDirection.m_122424_();
        boolean hasBarricade = hasBarricade(level, selectedWindow);

        // Offsets the center by one block along the chosen side; with EAST and centerX 11.5 the
        // window entity stands at x 12.5 and the inside anomaly at x 10.5.
        Vec3 spawnPosition = new Vec3(
                centerX + outsideDirection.m_122429_(),
                spawnY,
                centerZ + outsideDirection.m_122431_()
        );

        Vec3 insidePosition = new Vec3(
                centerX + insideDirection.m_122429_(),
                spawnY,
                centerZ + insideDirection.m_122431_()
        );

        // Both branches capture windowEntity in their actions and skip them when m_6084_() is
        // false, so an entity removed early stops the sequence.
        if (hasBarricade) {
            Entity windowEntity = spawnEntity(level, "anomaly_window_barricade", spawnPosition, insideDirection, true);
            if (windowEntity == null) return false; 
            
            // The UUID tags every scheduled action so cancelTasksForEntity can drop them all
            // together.
            UUID entityUUID = windowEntity.m_20148_();

            scheduleTask(level, BREAK_WINDOW_TICKS, () -> {
                if (windowEntity.m_6084_()) breakGlassInWindow(level, selectedWindow);
            }, entityUUID);

            scheduleTask(level, BREAK_BARRICADE_TICKS, () -> {
                if (windowEntity.m_6084_()) breakBarricadesInWindow(level, selectedWindow);
            }, entityUUID);

            scheduleTask(level, REPLACE_BARRICADE_TICKS, () -> {
                if (!windowEntity.m_6084_()) return; 
                
                // The window entity is removed before the indoor anomaly spawns; the new anomaly
                // is not added to activeWindowEntities because its id lacks anomaly_window.
                windowEntity.m_146870_();
                spawnEntity(level, "anomaly", insidePosition, outsideDirection, false);
            }, entityUUID);

        } else {
            Entity windowEntity = spawnEntity(level, "anomaly_window", spawnPosition, insideDirection, true);
            if (windowEntity == null) return false; 
            
            UUID entityUUID = windowEntity.m_20148_();

            scheduleTask(level, BREAK_WINDOW_TICKS, () -> {
                if (windowEntity.m_6084_()) breakGlassInWindow(level, selectedWindow);
            }, entityUUID);

            scheduleTask(level, REPLACE_NORMAL_TICKS, () -> {
                if (!windowEntity.m_6084_()) return;
                
                windowEntity.m_146870_();
                spawnEntity(level, "anomaly", insidePosition, outsideDirection, false);
            }, entityUUID);
        }

        return true;
    }

    // Picks the horizontal side with the most open, sky-exposed air next to the window
    private static Direction findOutsideDirection(ServerLevel level, BlockPos first, BlockPos last) {
        // Uses integer division for the midpoint, so ends at x=10 and x=13 give x=11 at the
        // bottom-row height.
        BlockPos center = new BlockPos(
                (first.m_123341_() + last.m_123341_()) / 2,
                first.m_123342_(),
                (first.m_123343_() + last.m_123343_()) / 2
        );

        // Starting bestScore at -1 lets the first side checked win even with a score of 0; later
        // sides replace it only with a strictly higher score, so ties keep the earlier side.
        Direction bestDirection = Direction.NORTH; 
        int bestScore = -1;

        for (Direction dir : Direction.Plane.HORIZONTAL) {
            int score = 0;
            // Each of the three blocks outward scores one point only if it passes both the
            // m_46859_ and m_45527_ checks.
            for (int i = 1; i <= LIGHT_RADIUS; i++) {
                BlockPos check = center.m_5484_(dir, i);
                if (level.m_46859_(check) && level.m_45527_(check)) {
                    score++;
                }
            }
            if (score > bestScore) {
                bestScore = score;
                bestDirection = dir;
            }
        }

        return bestDirection;
    }

    /**
     * Returns true as soon as any of the six neighbours of any window block has an m_7705_ string
     * containing barricade_block.
     */
    private static boolean hasBarricade(ServerLevel level, List<BlockPos> window) {
        for (BlockPos pos : window) {
            for (Direction dir : Direction.values()) {
                BlockPos target = pos.m_121945_(dir);
                String name = level.m_8055_(target).m_60734_().m_7705_();
                if (name.contains("barricade_block")) return true;
            }
        }
        return false;
    }

    /**
     * Returns true if any window block is both within the view cone and the first block hit by a
     * ray from the player's eyes to its center.
     */
    private static boolean isWindowBeingWatched(ServerLevel level, ServerPlayer player, List<BlockPos> window) {
        Vec3 eyePosition = player.m_20299_(1.0F);
        Vec3 lookDirection = player.m_20154_().m_82541_();

        for (BlockPos glass : window) {
            Vec3 target = new Vec3(glass.m_123341_() + 0.5, glass.m_123342_() + 0.5, glass.m_123343_() + 0.5);
            Vec3 directionToTarget = target.m_82546_(eyePosition);
            double distance = directionToTarget.m_82553_();
            // Skips a block whose center coincides with the eyes, which would leave a zero vector
            // to normalize.
            if (distance <= 0.001) continue;
            directionToTarget = directionToTarget.m_82541_();
            double dot = lookDirection.m_82526_(directionToTarget);

            // A dot product below 0.35 means more than about 69.5 degrees off the look direction,
            // which counts as unseen.
            if (dot < 0.35) continue;

            BlockHitResult hit = level.m_45547_(new ClipContext(
                    eyePosition,
                    target,
                    ClipContext.Block.COLLIDER,
                    ClipContext.Fluid.NONE,
                    player
            ));

            // A hit on another window block also counts as watched, because it is part of the same
            // window.
            if (hit.m_6662_() == HitResult.Type.BLOCK && window.contains(hit.m_82425_())) return true;
        }
        return false;
    }

    // Groups connected glass blocks around the center into windows
    private static List<List<BlockPos>> scanForWindows(ServerLevel level, BlockPos center, int radius) {
        // visited is shared across all clusters, so each glass block lands in exactly one window.
        List<List<BlockPos>> windows = new ArrayList<>();
        Set<BlockPos> visited = new HashSet<>();

        // Scans a cube of 31 blocks per side for radius 15, but the flood fill follows neighbours
        // past the cube edge.
        for (BlockPos pos : BlockPos.m_121940_(
                center.m_7918_(-radius, -radius, -radius),
                center.m_7918_(radius, radius, radius))) {

            if (visited.contains(pos) || !isGlass(level, pos)) continue;

            List<BlockPos> cluster = new ArrayList<>();
            Queue<BlockPos> queue = new LinkedList<>();
            // Stores an immutable copy of the loop position, since the stored positions must not
            // change after they go into visited or a cluster.
            BlockPos start = pos.m_7949_();
            queue.add(start);
            visited.add(start);

            while (!queue.isEmpty()) {
                BlockPos current = queue.poll();
                cluster.add(current);

                // Connects across all six faces, so glass stacked vertically or laid flat joins
                // the same window; a single pane is a window of one block.
                for (Direction dir : Direction.values()) {
                    BlockPos neighbor = current.m_121945_(dir);
                    if (!visited.contains(neighbor) && isGlass(level, neighbor)) {
                        visited.add(neighbor);
                        queue.add(neighbor);
                    }
                }
            }

            // Orders each window bottom to top, then by X and Z.
            cluster.sort(Comparator
                    .comparingInt((BlockPos p) -> p.m_123342_())
                    .thenComparingInt(p -> p.m_123341_())
                    .thenComparingInt(p -> p.m_123343_()));

            windows.add(cluster);
        }
        return windows;
    }

    /**
     * Iron bars count as window material along with plain and stained glass.
     */
    private static boolean isGlass(ServerLevel level, BlockPos pos) {
        Block block = level.m_8055_(pos).m_60734_();
        return block instanceof GlassBlock || block instanceof StainedGlassBlock || block instanceof IronBarsBlock;
    }

    /**
     * Checks the 7x7x7 cube around the position for Blocks.f_152480_ and stops at the first match.
     */
    private static boolean hasNearbyLight(ServerLevel level, BlockPos center) {
        for (BlockPos pos : BlockPos.m_121940_(
                center.m_7918_(-LIGHT_RADIUS, -LIGHT_RADIUS, -LIGHT_RADIUS),
                center.m_7918_(LIGHT_RADIUS, LIGHT_RADIUS, LIGHT_RADIUS))) {

            if (level.m_8055_(pos).m_60713_(Blocks.f_152480_)) return true;
        }
        return false;
    }

    /**
     * Removes window entities standing near light and removes them from the list; entities not in
     * a ServerLevel are kept for the next tick.
     */
    private static void checkWindowEntitiesNearLight() {
        Iterator<Entity> iterator = activeWindowEntities.iterator();
        while (iterator.hasNext()) {
            Entity entity = iterator.next();
            if (entity == null || !entity.m_6084_()) {
                iterator.remove();
                continue;
            }

            if (entity.m_9236_() instanceof ServerLevel level) {
                if (hasNearbyLight(level, entity.m_20183_())) {
                    // Cancels the entity's queued actions before removing it, so no glass or
                    // barricade breaks after it is gone.
                    cancelTasksForEntity(entity.m_20148_());
                    spawnSmoke(level, entity);
                    playMonsterLight(level, entity);
                    entity.m_146870_();
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Clears both lists, since actions scheduled this tick may still be pending.
     */
    private static void cancelTasksForEntity(UUID entityUUID) {
        tasks.removeIf(task -> entityUUID.equals(task.owner));
        pendingTasks.removeIf(task -> entityUUID.equals(task.owner));
    }

    /**
     * Two particle bursts, 35 and 12 particles, 0.8 blocks above the entity's position, with the
     * first spread wider and faster.
     */
    private static void spawnSmoke(ServerLevel level, Entity entity) {
        level.m_8767_(ParticleTypes.f_123762_,
                entity.m_20185_(),
                entity.m_20186_() + 0.8,
                entity.m_20189_(),
                35,
                0.45, 0.7, 0.45,
                0.08
        );

        level.m_8767_(ParticleTypes.f_123755_,
                entity.m_20185_(),
                entity.m_20186_() + 0.8,
                entity.m_20189_(),
                12,
                0.3, 0.5, 0.3,
                0.04
        );
    }

    /**
     * Silently does nothing if the monsterlight sound is not registered under midnight_horrors.
     */
    private static void playMonsterLight(ServerLevel level, Entity entity) {
        SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("midnight_horrors", "monsterlight"));
        if (sound == null) return;

        for (ServerPlayer player : level.m_6907_()) {
            // Compares squared distance with 1024 to test a 32-block range without a square root.
            if (player.m_20280_(entity) <= 32.0 * 32.0) {
                player.m_6330_(sound, SoundSource.HOSTILE, 1.5F, 1.0F);
            }
        }
    }

    private static void breakGlassInWindow(ServerLevel level, List<BlockPos> window) {
        for (BlockPos pos : window) {
            // Rechecks each block at run time, so anything placed there since the scan is left
            // alone.
            if (isGlass(level, pos)) {
                level.m_46961_(pos, false); 
                level.m_5594_(null, pos, SoundEvents.f_11983_, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
        }
    }

    /**
     * Breaks every barricade found on any of the six faces of each window block, with the same
     * name test as hasBarricade.
     */
    private static void breakBarricadesInWindow(ServerLevel level, List<BlockPos> window) {
        for (BlockPos pos : window) {
            for (Direction dir : Direction.values()) {
                BlockPos target = pos.m_121945_(dir);
                String name = level.m_8055_(target).m_60734_().m_7705_();
                if (name.contains("barricade_block")) {
                    level.m_46961_(target, false);
                    level.m_5594_(null, target, SoundEvents.f_12601_, SoundSource.BLOCKS, 1.0F, 1.0F);
                }
            }
        }
    }

    /**
     * Returns null if the id is not a registered entity type or the spawn returns nothing; callers
     * treat null as a failed trigger.
     */
    private static Entity spawnEntity(ServerLevel level, String entityId, Vec3 position, Direction facing, boolean disableGravity) {
        EntityType<?> type = EntityType.m_20632_("midnight_horrors:" + entityId).orElse(null);
        if (type == null) return null;

        // The spawn takes a block position, so the exact position is set again afterwards to keep
        // the half-block centering.
        Entity entity = type.m_262496_(level, BlockPos.m_274446_(position), MobSpawnType.EVENT);
        if (entity == null) return null;

        entity.m_6034_(position.f_82479_, position.f_82480_, position.f_82481_);

        // Applies the facing's yaw to the entity, and also to the two extra yaw setters when it is
        // a LivingEntity.
        float yaw = facing.m_122435_();
        entity.m_146922_(yaw);

        if (entity instanceof LivingEntity living) {
            living.m_5616_(yaw);
            living.m_5618_(yaw);
        }

        if (disableGravity) entity.m_20242_(true);

        // Matches both anomaly_window and anomaly_window_barricade, so only window entities are
        // light-checked.
        if (entityId.contains("anomaly_window")) {
            activeWindowEntities.add(entity);
        }

        return entity;
    }

    /**
     * Records an absolute tick, the current server tick plus the delay, which onServerTick
     * compares against the same server tick counter.
     */
    private static void scheduleTask(ServerLevel level, int delayTicks, Runnable action, UUID owner) {
        pendingTasks.add(new DelayedTask(level.m_7654_().m_129921_() + delayTicks, action, owner));
    }

    public static void execute() {}

    @Mod.EventBusSubscriber(modid = "midnight_horrors", value = Dist.CLIENT)
    public static class ClientEffects {

        /**
         * Counts down one per client tick until it reaches zero.
         */
        private static int zoomTicks = 0;

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            if (event.phase != TickEvent.Phase.END) return;
            if (zoomTicks > 0) zoomTicks--;
        }

        @SubscribeEvent
        public static void onComputeFov(ViewportEvent.ComputeFov event) {
            if (zoomTicks <= 0) return;
            // Narrows the field of view in proportion to the remaining ticks: 15 ticks take 6
            // degrees off and 5 ticks take 2.
            double progress = zoomTicks / 15.0;
            double zoom = 6.0 * progress;
            event.setFOV(event.getFOV() - zoom);
        }
    }

}
