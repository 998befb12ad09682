// Stand-in microphone: a sound mixer provider that offers its WAV capture mixer while standin.mic.wav is set.
package standin.mic;

import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

public class WavMixerProvider extends MixerProvider {
	static final String PROPERTY = "standin.mic.wav";
	private static final WavMixer MIXER = new WavMixer();

	// The WAV file named by the property, or null when unset.
	static String wavFile() {
		String path = System.getProperty(PROPERTY);
		return path == null || path.isBlank() ? null : path;
	}

	@Override
	public Mixer.Info[] getMixerInfo() {
		return wavFile() == null ? new Mixer.Info[0] : new Mixer.Info[] { WavMixer.INFO };
	}

	@Override
	public Mixer getMixer(Mixer.Info info) {
		if (wavFile() != null && (info == null || info == WavMixer.INFO))
			return MIXER;
		throw new IllegalArgumentException("Mixer not offered: " + info);
	}
}
