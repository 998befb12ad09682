// Stand-in for Minecraft's SoundManager (1.20.1): records the sounds played and stopped.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public class SoundManager {
	public record Stopped(ResourceLocation id, SoundSource source) {
	}

	public final List<SoundInstance> played = new ArrayList<>();
	public final List<Stopped> stopped = new ArrayList<>();

	public void m_120367_(SoundInstance sound) {
		// Only recorded here; the game's sound manager plays the sound.
		played.add(sound);
	}

	public void m_120386_(ResourceLocation id, SoundSource source) {
		stopped.add(new Stopped(id, source));
	}
}
