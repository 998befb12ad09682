// Stand-in microphone: a mixer that is its own single capture line, reading the WAV file named by standin.mic.wav at its real pace.
package standin.mic;

import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Control;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.TargetDataLine;

public class WavMixer implements Mixer, TargetDataLine {
	static final Mixer.Info INFO = new Mixer.Info("Stand-in WAV microphone", "standin", "Reads the WAV file named by " + WavMixerProvider.PROPERTY, "1.0") {};
	private static final Line.Info LINE = new Line.Info(TargetDataLine.class);
	private volatile boolean open, running;
	private AudioInputStream stream;
	private AudioFormat format;
	private int bufferSize;
	private long framesRead;

	@Override public Mixer.Info getMixerInfo() { return INFO; }
	@Override public Line.Info[] getSourceLineInfo() { return new Line.Info[0]; }
	@Override public Line.Info[] getTargetLineInfo() { return new Line.Info[] { LINE }; }
	@Override public Line.Info[] getSourceLineInfo(Line.Info info) { return new Line.Info[0]; }
	@Override public Line.Info[] getTargetLineInfo(Line.Info info) { return isLineSupported(info) ? getTargetLineInfo() : new Line.Info[0]; }
	@Override public int getMaxLines(Line.Info info) { return isLineSupported(info) ? 1 : 0; }
	@Override public Line[] getSourceLines() { return new Line[0]; }
	@Override public Line[] getTargetLines() { return open ? new Line[] { this } : new Line[0]; }
	@Override public void synchronize(Line[] lines, boolean maintainSync) { throw new IllegalArgumentException("No synchronization"); }
	@Override public void unsynchronize(Line[] lines) { throw new IllegalArgumentException("No synchronization"); }
	@Override public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) { return false; }

	// A capture line, while a WAV file is named.
	@Override
	public boolean isLineSupported(Line.Info info) {
		return WavMixerProvider.wavFile() != null && info.getLineClass().isAssignableFrom(TargetDataLine.class);
	}

	@Override
	public Line getLine(Line.Info info) {
		if (!isLineSupported(info))
			throw new IllegalArgumentException("Line not supported: " + info);
		return this;
	}

	// Opens the WAV file, converted to the given format (16-bit PCM at the file's rate when none is given).
	@Override
	public synchronized void open(AudioFormat format, int bufferSize) throws LineUnavailableException {
		if (open)
			return;
		String path = WavMixerProvider.wavFile();
		try {
			AudioInputStream in = AudioSystem.getAudioInputStream(new File(path));
			if (format == null)
				format = new AudioFormat(in.getFormat().getSampleRate(), 16, in.getFormat().getChannels(), true, false);
			stream = in.getFormat().matches(format) ? in : AudioSystem.getAudioInputStream(format, in);
		} catch (Exception e) {
			throw (LineUnavailableException) new LineUnavailableException("Cannot read " + path + " as " + format).initCause(e);
		}
		this.format = format;
		this.bufferSize = bufferSize;
		framesRead = 0;
		open = true;
	}

	@Override public void open(AudioFormat format) throws LineUnavailableException { open(format, AudioSystem.NOT_SPECIFIED); }
	@Override public void open() throws LineUnavailableException { open(null, AudioSystem.NOT_SPECIFIED); }

	// Reads whole frames and sleeps for the time they last; at the end of the file it returns 0 and the line closes.
	@Override
	public int read(byte[] b, int off, int len) {
		if (!open)
			return 0;
		int frameSize = format.getFrameSize();
		// A length that is not a whole number of frames is cut down to one here, where Java
		// Sound's TargetDataLine.read throws IllegalArgumentException instead; a request shorter
		// than one frame then reads nothing and closes the line.
		len -= len % frameSize;
		int total = 0;
		try {
			for (int n; total < len && (n = stream.read(b, off + total, len - total)) >= 0;)
				total += n;
		} catch (IOException e) {
			// what was read still counts
		}
		total -= total % frameSize;
		if (total <= 0) {
			close();
			return 0;
		}
		framesRead += total / frameSize;
		try {
			Thread.sleep((long) (1000.0 * total / frameSize / format.getFrameRate()));
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return total;
	}

	@Override
	public synchronized void close() {
		if (!open)
			return;
		open = running = false;
		try {
			stream.close();
		} catch (IOException ignored) {
		}
	}

	@Override
	public int available() {
		try {
			return open ? stream.available() : 0;
		} catch (IOException e) {
			return 0;
		}
	}

	@Override public boolean isOpen() { return open; }
	@Override public void start() { running = open; }
	@Override public void stop() { running = false; }
	@Override public boolean isRunning() { return running; }
	@Override public boolean isActive() { return running; }
	@Override public void drain() {}
	@Override public void flush() {}
	@Override public AudioFormat getFormat() { return format; }
	@Override public int getBufferSize() { return bufferSize; }
	@Override public int getFramePosition() { return (int) framesRead; }
	@Override public long getLongFramePosition() { return framesRead; }
	@Override public long getMicrosecondPosition() { return format == null ? 0 : (long) (framesRead * 1e6 / format.getFrameRate()); }
	@Override public float getLevel() { return AudioSystem.NOT_SPECIFIED; }
	@Override public Line.Info getLineInfo() { return LINE; }
	@Override public Control[] getControls() { return new Control[0]; }
	@Override public boolean isControlSupported(Control.Type control) { return false; }
	@Override public Control getControl(Control.Type control) { throw new IllegalArgumentException("No controls"); }
	/**
	 * Listeners are dropped, so no OPEN, CLOSE, START or STOP events ever reach them, unlike Java
	 * Sound lines, which notify each registered listener when the line's status changes.
	 */
	@Override public void addLineListener(LineListener listener) {}
	@Override public void removeLineListener(LineListener listener) {}
}
