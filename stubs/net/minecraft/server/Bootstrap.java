// Stand-in for Minecraft's Bootstrap (1.20.1): loads the vanilla registrations.
package net.minecraft.server;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
	// Reading a field of each class runs its static init, which registers its vanilla entries
	// (a class already being initialised, e.g. Blocks calling in, reads as null here).
	public static void bootStrap() {
		Object[] vanilla = {Blocks.f_50016_, SoundEvents.f_11983_, ParticleTypes.f_123762_, Biomes.f_48202_};
	}
}
