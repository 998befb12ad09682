// Stand-in for Minecraft's SimpleSoundInstance (1.20.1): a plain sound with id, source, volume, pitch.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class SimpleSoundInstance implements SoundInstance {
	private final ResourceLocation location;
	private final SoundSource source;
	private final float volume, pitch;

	public SimpleSoundInstance(ResourceLocation location, SoundSource source, float volume, float pitch) {
		this.location = location;
		this.source = source;
		this.volume = volume;
		this.pitch = pitch;
	}

	// A non-positional UI sound at volume 0.25.
	public static SimpleSoundInstance m_119752_(SoundEvent sound, float pitch) {
		return new SimpleSoundInstance(sound.m_11660_(), SoundSource.MASTER, 0.25F, pitch);
	}

	public ResourceLocation getLocation() {
		return location;
	}

	public SoundSource getSource() {
		return source;
	}

	public float getVolume() {
		return volume;
	}

	public float getPitch() {
		return pitch;
	}
}
