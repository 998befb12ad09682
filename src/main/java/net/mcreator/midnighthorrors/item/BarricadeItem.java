package net.mcreator.midnighthorrors.item;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;

import net.mcreator.midnighthorrors.block.BarricadeBlockBlock;
import net.mcreator.midnighthorrors.init.MidnightHorrorsModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.StainedGlassBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Spreads from a clicked glass, bars, door, fence or gate block across the connected group of such
 * blocks and places a barricade block in front of each one.
 */
public class BarricadeItem extends Item {

    public BarricadeItem() {
        super(new Properties()
                .m_41487_(64) // Apilable hasta 64
                .m_41497_(Rarity.COMMON));
    }

    /**
     * Only these block types can start the spread or let it continue; any other block stops it at
     * that point.
     */
    private static boolean isValidTarget(Block block) {
        return block instanceof GlassBlock
                || block instanceof StainedGlassBlock
                || block instanceof IronBarsBlock
                || block instanceof DoorBlock
                || block instanceof FenceBlock
                || block instanceof FenceGateBlock;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (level.m_5776_())
            return InteractionResult.SUCCESS;

        BlockPos start = context.m_8083_();
        Block startBlock = level.m_8055_(start).m_60734_();

        if (!isValidTarget(startBlock))
            return InteractionResult.PASS;

        Direction face = context.m_43719_();
        // A top or bottom face gives no wall direction, so the side toward the player (against
        // their facing) is used instead.
        if (face == Direction.UP || face == Direction.DOWN) {
            face = context.m_43723_().m_6350_().m_122424_();
        }

        HashSet<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new LinkedList<>();
        queue.add(start);

        int placed = 0;

        while (!queue.isEmpty()) {
            BlockPos pos = queue.poll();

            // Neighbours are queued without a check, so one position can be queued several times;
            // the visited set handles each position once and lets the loop end.
            if (!visited.add(pos)) continue;

            Block block = level.m_8055_(pos).m_60734_();
            // The search never crosses a non-target block, so it stays inside the connected group.
            if (!isValidTarget(block)) continue;

            // Colocar bloque
            BlockPos placePos = pos.m_121945_(face);
            // Only an empty spot gets a barricade; an occupied spot is skipped, but its neighbours
            // are still searched.
            if (level.m_8055_(placePos).m_60795_()) {
                BlockState state = MidnightHorrorsModBlocks.BARRICADE_BLOCK.get()
                        .m_49966_()
                        .m_61124_(BarricadeBlockBlock.FACING, face);

                if (level.m_7731_(placePos, state, 3)) {
                    placed++;
                }
            }

            // BUSCAR EN 2 DIRECCIONES HORIZONTALES + ARRIBA/ABAJO
            // Direcciones horizontales según la cara
            if (face == Direction.NORTH || face == Direction.SOUTH) {
                // The spread stays in the plane of the clicked face: the two horizontal neighbours
                // across that face, plus the blocks above and below.
                queue.add(pos.m_122029_());
                queue.add(pos.m_122024_());
                queue.add(pos.m_7494_());
                queue.add(pos.m_7495_());
            } else {
                queue.add(pos.m_122012_());
                queue.add(pos.m_122019_());
                queue.add(pos.m_7494_());
                queue.add(pos.m_7495_());
            }
        }

        // One item is used per click however many blocks were placed; placing nothing gives FAIL
        // and keeps the item.
        if (placed > 0) {
            level.m_5594_(null, start, SoundEvents.f_12635_, SoundSource.BLOCKS, 1.0F, 1.0F);
            if (!context.m_43723_().m_150110_().f_35937_) {
                context.m_43722_().m_41774_(1);
            }
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.FAIL;
    }
}
