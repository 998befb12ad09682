// Stand-in for Minecraft's ParticleTypes (1.20.1): the vanilla particle types the mod sends.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
	public static final SimpleParticleType f_123762_ = new SimpleParticleType(new ResourceLocation("smoke"));
	public static final SimpleParticleType f_123755_ = new SimpleParticleType(new ResourceLocation("large_smoke"));
}
