// Stand-in for Minecraft's ParticleOptions (1.20.1): what a particle to show is.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
