package net.mcreator.midnighthorrors;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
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
}
