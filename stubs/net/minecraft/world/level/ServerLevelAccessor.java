// Stand-in for Minecraft's ServerLevelAccessor (1.20.1): a level on the server side.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
