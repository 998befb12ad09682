// Stand-in for Minecraft's LevelAccessor (1.20.1): a level that can be changed, with its players.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.world.entity.player.Player;

public interface LevelAccessor extends LevelReader {
	List<? extends Player> m_6907_();
}
