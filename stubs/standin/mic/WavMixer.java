// Stand-in microphone: a mixer serving capture lines that read the WAV file named by standin.mic.wav.
package standin.mic;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.TargetDataLine;

public class WavMixer implements Mixer {
	static final Mixer.Info INFO = new Mixer.Info("Stand-in WAV microphone", "standin",
		"Capture lines reading the WAV file named by " + WavMixerProvider.PROPERTY, "1.0") {};
	/** What the lines deliver: signed PCM (any rate, size and channels; converted from the file). */
	private static final DataLine.Info TARGET = new DataLine.Info(TargetDataLine.class,
		new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED,
			AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED, AudioSystem.NOT_SPECIFIED, false));

	private final List<WavTargetLine> lines = new CopyOnWriteArrayList<>();
	private boolean open;

	@Override public Mixer.Info getMixerInfo() { return INFO; }
	@Override public Line.Info[] getSourceLineInfo() { return new Line.Info[0]; }
	@Override public Line.Info[] getTargetLineInfo() { return new Line.Info[] {TARGET}; }
	@Override public Line.Info[] getSourceLineInfo(Line.Info info) { return new Line.Info[0]; }

	@Override
	public Line.Info[] getTargetLineInfo(Line.Info info) {
		return isLineSupported(info) ? new Line.Info[] {TARGET} : new Line.Info[0];
	}

	/** A capture line whose requested formats are all PCM, while a WAV file is named. */
	@Override
	public boolean isLineSupported(Line.Info info) {
		if (WavMixerProvider.wavFile() == null || !info.getLineClass().isAssignableFrom(TargetDataLine.class)) return false;
		if (info instanceof DataLine.Info data) {
			for (AudioFormat format : data.getFormats()) {
				AudioFormat.Encoding encoding = format.getEncoding();
				if (!encoding.equals(AudioFormat.Encoding.PCM_SIGNED) && !encoding.equals(AudioFormat.Encoding.PCM_UNSIGNED)) return false;
			}
		}
		return true;
	}

	@Override
	public Line getLine(Line.Info info) throws LineUnavailableException {
		if (!isLineSupported(info)) throw new IllegalArgumentException("Line not supported: " + info);
		AudioFormat requested = null;
		if (info instanceof DataLine.Info data && data.getFormats().length > 0) requested = data.getFormats()[0];
		return new WavTargetLine(this, requested);
	}

	void opened(WavTargetLine line) { this.lines.add(line); }

	void closed(WavTargetLine line) { this.lines.remove(line); }

	@Override public int getMaxLines(Line.Info info) { return isLineSupported(info) ? AudioSystem.NOT_SPECIFIED : 0; }
	@Override public Line[] getSourceLines() { return new Line[0]; }
	@Override public Line[] getTargetLines() { return this.lines.toArray(new Line[0]); }
	@Override public void synchronize(Line[] lines, boolean maintainSync) { throw new IllegalArgumentException("No synchronization"); }
	@Override public void unsynchronize(Line[] lines) { throw new IllegalArgumentException("No synchronization"); }
	@Override public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) { return false; }

	@Override public Line.Info getLineInfo() { return new Line.Info(Mixer.class); }
	@Override public void open() { this.open = true; }
	@Override public void close() { this.open = false; }
	@Override public boolean isOpen() { return this.open; }
	@Override public Control[] getControls() { return new Control[0]; }
	@Override public boolean isControlSupported(Control.Type control) { return false; }
	@Override public Control getControl(Control.Type control) { throw new IllegalArgumentException("No controls"); }
	@Override public void addLineListener(LineListener listener) {}
	@Override public void removeLineListener(LineListener listener) {}
}
