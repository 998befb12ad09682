package net.mcreator.midnighthorrors;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;

/**
 * The tests' one helper: the stand-in host with the mod loaded, a server, its overworld and
 * players, as the game joins them.
 */
public final class Game {
	public final MinecraftServer server = Host.startServer();
	public final ServerLevel level = server.m_129783_();

	public ServerPlayer join(String name) {
		return Host.login(server, name);
	}

	/** A player whose client is this JVM's Minecraft, as in single player. */
	public ServerPlayer joinWithClient(String name) {
		ServerPlayer player = join(name);
		Host.joinClient(player);
		return player;
	}

	public void tick(int ticks) {
		Host.tick(server, ticks);
	}

	public static Block block(String id) {
		return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id));
	}

	public void fill(int x1, int y1, int z1, int x2, int y2, int z2, Block block) {
		for (BlockPos pos : BlockPos.m_121940_(new BlockPos(x1, y1, z1), new BlockPos(x2, y2, z2)))
			level.m_7731_(pos, block.m_49966_(), 3);
	}

	/** Ids of the sounds the level played, in order. */
	public static List<String> sounds(Level level) {
		return level.playedSounds.stream().map(s -> s.sound().m_11660_().toString()).toList();
	}

	/** The player, turned to yaw, places the item at pos by right-clicking the top of stone under it. */
	public InteractionResult place(ServerPlayer player, String item, BlockPos pos, float yaw) {
		level.m_7731_(pos.m_7495_(), block("minecraft:stone").m_49966_(), 3);
		player.m_146922_(yaw);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item))));
		return Host.rightClickBlock(player, pos.m_7495_(), Direction.UP, InteractionHand.MAIN_HAND);
	}

	/** The outline boxes of the state, turned about the block's centre from NORTH to facing (16ths, rounded). */
	public Set<String> outline(BlockState state, BlockPos pos, Direction facing) {
		return state.getOutlineShape(level, pos).toAabbs().stream().map(b -> switch (facing) {
			case EAST -> new AABB(1 - b.maxZ, b.minY, b.minX, 1 - b.minZ, b.maxY, b.maxX);
			case SOUTH -> new AABB(1 - b.maxX, b.minY, 1 - b.maxZ, 1 - b.minX, b.maxY, 1 - b.minZ);
			case WEST -> new AABB(b.minZ, b.minY, 1 - b.maxX, b.maxZ, b.maxY, 1 - b.minX);
			default -> b;
		}).map(b -> String.format("%.2f %.2f %.2f %.2f %.2f %.2f", 16 * b.minX, 16 * b.minY, 16 * b.minZ, 16 * b.maxX, 16 * b.maxY, 16 * b.maxZ))
				.collect(Collectors.toSet());
	}
}
