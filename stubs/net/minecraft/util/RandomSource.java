// Stand-in for Minecraft's RandomSource (1.20.1): a seeded java.util.Random.
package net.minecraft.util;

import java.util.Random;

/**
 * A class here, while the game's RandomSource is an interface.
 */
public class RandomSource {
	private final Random random;

	public RandomSource(long seed) {
		this.random = new Random(seed);
	}

	public static RandomSource create() {
		return new RandomSource(new Random().nextLong());
	}

	public double m_188500_() {
		return random.nextDouble();
	}

	public int m_188503_(int bound) {
		return random.nextInt(bound);
	}
}
