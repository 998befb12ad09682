// Stand-in microphone: a capture line that reads a WAV file's samples at their real pace, then closes.
package standin.mic;

import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.TargetDataLine;
import javax.sound.sampled.UnsupportedAudioFileException;

public class WavTargetLine implements TargetDataLine {
	private final WavMixer mixer;
	private final AudioFormat requested;
	private volatile AudioInputStream stream;
	private volatile boolean open, running;
	private AudioFormat format;
	private int bufferSize;
	private long framesRead;

	WavTargetLine(WavMixer mixer, AudioFormat requested) {
		this.mixer = mixer;
		this.requested = requested;
	}

	/** Opens the WAV file named by standin.mic.wav, converted to the given format when it differs. */
	@Override
	public synchronized void open(AudioFormat format, int bufferSize) throws LineUnavailableException {
		if (this.open) return;
		String path = WavMixerProvider.wavFile();
		if (path == null) throw new LineUnavailableException("No WAV file named by " + WavMixerProvider.PROPERTY);
		try {
			AudioInputStream in = AudioSystem.getAudioInputStream(new File(path));
			if (format == null) {
				AudioFormat src = in.getFormat();
				format = new AudioFormat(src.getSampleRate(), 16, src.getChannels(), true, false);
			}
			this.stream = in.getFormat().matches(format) ? in : AudioSystem.getAudioInputStream(format, in);
		} catch (UnsupportedAudioFileException | IOException | IllegalArgumentException e) {
			LineUnavailableException failure = new LineUnavailableException("Cannot read " + path + " as " + format + ": " + e.getMessage());
			failure.initCause(e);
			throw failure;
		}
		this.format = format;
		this.bufferSize = bufferSize > 0 ? bufferSize : Math.max(1, (int) (format.getFrameRate() / 2)) * format.getFrameSize(); // half a second
		this.framesRead = 0;
		this.open = true;
		this.mixer.opened(this);
	}

	@Override
	public void open(AudioFormat format) throws LineUnavailableException {
		open(format, AudioSystem.NOT_SPECIFIED);
	}

	@Override
	public void open() throws LineUnavailableException {
		open(this.requested, AudioSystem.NOT_SPECIFIED);
	}

	/**
	 * Reads whole frames from the file and sleeps for the time they last, so a reader goes at the
	 * recording's pace. At the end of the file it returns 0 and the line closes.
	 */
	@Override
	public int read(byte[] b, int off, int len) {
		AudioInputStream in = this.stream;
		if (!this.open || in == null) return 0;
		int frameSize = Math.max(1, this.format.getFrameSize());
		len -= len % frameSize;
		int total = 0;
		try {
			while (total < len) {
				int n = in.read(b, off + total, len - total);
				if (n < 0) break;
				total += n;
			}
		} catch (IOException e) {
			total -= total % frameSize;
		}
		if (total <= 0) {
			close();
			return 0;
		}
		this.framesRead += total / frameSize;
		try {
			Thread.sleep((long) (1000.0 * total / frameSize / this.format.getFrameRate()));
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return total;
	}

	@Override
	public synchronized void close() {
		if (!this.open) return;
		this.open = false;
		this.running = false;
		try {
			this.stream.close();
		} catch (IOException ignored) {
			// closing a file we only read
		}
		this.mixer.closed(this);
	}

	@Override public boolean isOpen() { return this.open; }
	@Override public void start() { this.running = this.open; }
	@Override public void stop() { this.running = false; }
	@Override public boolean isRunning() { return this.running; }
	@Override public boolean isActive() { return this.running; }
	@Override public void drain() {}
	@Override public void flush() {}
	@Override public AudioFormat getFormat() { return this.format != null ? this.format : this.requested; }
	@Override public int getBufferSize() { return this.bufferSize; }

	@Override
	public int available() {
		try {
			return this.open ? Math.min(this.stream.available(), this.bufferSize) : 0;
		} catch (IOException e) {
			return 0;
		}
	}

	@Override public int getFramePosition() { return (int) this.framesRead; }
	@Override public long getLongFramePosition() { return this.framesRead; }
	@Override public long getMicrosecondPosition() { return this.format == null ? 0 : (long) (this.framesRead * 1_000_000.0 / this.format.getFrameRate()); }
	@Override public float getLevel() { return AudioSystem.NOT_SPECIFIED; }
	@Override public Line.Info getLineInfo() { return new DataLine.Info(TargetDataLine.class, getFormat()); }
	@Override public Control[] getControls() { return new Control[0]; }
	@Override public boolean isControlSupported(Control.Type control) { return false; }
	@Override public Control getControl(Control.Type control) { throw new IllegalArgumentException("No controls"); }
	@Override public void addLineListener(LineListener listener) {}
	@Override public void removeLineListener(LineListener listener) {}
}
