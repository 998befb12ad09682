// Stand-in for Minecraft's Bootstrap (1.20.1): loads the vanilla registrations.
package net.minecraft.server;

public class Bootstrap {
	private static boolean done;

	// Class init of each registers its vanilla entries.
	public static synchronized void bootStrap() {
		if (done) return;
		done = true;
		ClassLoader loader = Bootstrap.class.getClassLoader();
		for (String name : new String[] { "net.minecraft.world.level.block.Blocks", "net.minecraft.sounds.SoundEvents",
				"net.minecraft.core.particles.ParticleTypes", "net.minecraft.world.level.biome.Biomes" }) {
			try {
				Class.forName(name, true, loader);
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
