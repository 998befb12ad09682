// Stand-in for Minecraft's DifficultyInstance (1.20.1): the difficulty at a place (here the level's).
package net.minecraft.world;

public record DifficultyInstance(Difficulty difficulty) {
}
