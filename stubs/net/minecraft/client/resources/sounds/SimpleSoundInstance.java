// Stand-in for Minecraft's SimpleSoundInstance (1.20.1): a plain sound, known by its id.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SimpleSoundInstance implements SoundInstance {
	private final ResourceLocation location;

	public SimpleSoundInstance(ResourceLocation location) {
		this.location = location;
	}

	// A non-positional UI sound.
	public static SimpleSoundInstance m_119752_(SoundEvent sound, float pitch) {
		return new SimpleSoundInstance(sound.m_11660_());
	}

	public ResourceLocation getLocation() {
		return location;
	}
}
