package net.mcreator.midnighthorrors;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Path;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Mixer;

import net.mcreator.midnighthorrors.procedures.SoundDetectProcedure;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The noise's microphone: the client's capture line feeds the player's noise level. */
class MicrophoneTest {
	@TempDir
	Path dir;

	/** Half a second of a 440 Hz sine at 8000 Hz, 16-bit mono, the given fraction of full scale. */
	File wav(String name, double amplitude) throws Exception {
		int samples = 4000;
		byte[] pcm = new byte[samples * 2];
		for (int i = 0; i < samples; i++) {
			short s = (short) (amplitude * 32767 * Math.sin(2 * Math.PI * 440 * i / 8000.0));
			pcm[2 * i] = (byte) s;
			pcm[2 * i + 1] = (byte) (s >> 8);
		}
		AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
		File file = dir.resolve(name).toFile();
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), format, samples), AudioFileFormat.Type.WAVE, file);
		return file;
	}

	/** Waits (at most 5 s) until the microphone has read its recording through and closed. */
	static void awaitRecordingRead() throws Exception {
		Mixer mic = null;
		for (Mixer.Info info : AudioSystem.getMixerInfo())
			if (info.getName().equals("Stand-in WAV microphone"))
				mic = AudioSystem.getMixer(info);
		assertNotNull(mic);
		for (int i = 0; i < 100 && mic.getTargetLines().length > 0; i++)
			Thread.sleep(50);
		assertEquals(0, mic.getTargetLines().length, "recording still playing");
	}

	@Test
	void aLoudRecordingRaisesTheLevelASilentOneDoesNot() throws Exception {
		Game game = new Game();
		System.setProperty("standin.mic.wav", wav("silence.wav", 0).getPath());
		game.joinWithClient("Steve").setOnGround(true);
		game.tick(1); // the first client tick starts the microphone
		assertTrue(SoundDetectProcedure.micStarted);
		awaitRecordingRead();
		assertEquals(0f, SoundDetectProcedure.soundLevel);

		System.setProperty("standin.mic.wav", wav("voice.wav", 0.5).getPath());
		// The mod opens its microphone once a world; let the next tick open it on the new recording.
		SoundDetectProcedure.micStarted = false;
		game.tick(1);
		awaitRecordingRead();
		// RMS of the sine 0.5 / sqrt 2, at the default sensitivity 2.0x.
		assertEquals(0.707f, SoundDetectProcedure.soundLevel, 0.02f);
	}
}
