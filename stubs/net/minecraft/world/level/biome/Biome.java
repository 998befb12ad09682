// Stand-in for Minecraft's Biome (1.20.1): a biome, known by its registry key.
package net.minecraft.world.level.biome;

public class Biome {
}
