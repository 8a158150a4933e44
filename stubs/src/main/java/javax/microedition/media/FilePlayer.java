/*
 * Stand-in for the phone's MP3 player (an MMAPI Player), handed out by the stand-in Manager. It
 * is not a decoder and plays no sound: it reads the file it is given through the memory card's
 * FileConnection, counts its MPEG audio frames (the file may still be growing while the program
 * streams into it, so it counts again when the clock reaches the end), reports that duration,
 * lets the media time run with the clock while started, sends the PlayerListener events
 * (started, stopped, endOfMedia, volumeChanged, closed) from its own thread, and is its own
 * VolumeControl.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.media.control.VolumeControl;

final class FilePlayer implements Player, VolumeControl, Runnable {

	/** Layer III bit rates in kbit/s by index, MPEG-1 and MPEG-2/2.5. */
	private static final int[][] BITRATES = {
			{ 0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320 },
			{ 0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160 } };
	private static final int[] SAMPLE_RATES = { 44100, 48000, 32000 };

	private final String locator;
	private int state = UNREALIZED;
	private final Vector listeners = new Vector();
	/** Events waiting for the event thread: name, data, name, data ... */
	private final Vector events = new Vector();

	/** Frames counted so far, the offset after the last whole one, and their sample clock. */
	private long frames;
	private long scanOffset;
	private int samplesPerFrame;
	private int sampleRate;

	/** The media time (microseconds) at startedAt; startedAt is the clock (ms) when started. */
	private long mediaTime;
	private long startedAt;
	private int loopCount = 1;
	private int loopsLeft;
	private int level = 100;
	private boolean muted;

	FilePlayer(String locator) {
		this.locator = locator;
	}

	public synchronized void realize() throws MediaException {
		checkOpen();
		if (state >= REALIZED) {
			return;
		}
		if (!exists()) {
			throw new MediaException("no file " + locator);
		}
		state = REALIZED;
	}

	public synchronized void prefetch() throws MediaException {
		checkOpen();
		if (state >= PREFETCHED) {
			return;
		}
		realize();
		scan();
		if (frames == 0) {
			throw new MediaException("no MPEG audio in " + locator);
		}
		state = PREFETCHED;
		if (!eventThread) {
			startEventThread();
		}
	}

	public synchronized void start() throws MediaException {
		checkOpen();
		if (state == STARTED) {
			return;
		}
		prefetch();
		if (mediaTime >= durationMicros()) {
			mediaTime = 0;
		}
		loopsLeft = loopCount;
		startedAt = System.currentTimeMillis();
		state = STARTED;
		post(PlayerListener.STARTED, new Long(mediaTime));
	}

	public synchronized void stop() throws MediaException {
		checkOpen();
		if (state != STARTED) {
			return;
		}
		mediaTime = getMediaTime();
		state = PREFETCHED;
		post(PlayerListener.STOPPED, new Long(mediaTime));
	}

	public synchronized void deallocate() {
		checkOpen();
		if (state == STARTED) {
			mediaTime = getMediaTime();
			state = PREFETCHED;
			post(PlayerListener.STOPPED, new Long(mediaTime));
		}
		if (state == PREFETCHED) {
			state = REALIZED;
		}
	}

	public synchronized void close() {
		if (state == CLOSED) {
			return;
		}
		if (state == STARTED) {
			mediaTime = getMediaTime();
		}
		state = CLOSED;
		post(PlayerListener.CLOSED, null);
	}

	public synchronized long setMediaTime(long now) throws MediaException {
		if (state == UNREALIZED || state == CLOSED) {
			throw new IllegalStateException();
		}
		scan();
		long duration = durationMicros();
		mediaTime = now < 0 ? 0 : (now > duration ? duration : now);
		startedAt = System.currentTimeMillis();
		return mediaTime;
	}

	public synchronized long getMediaTime() {
		if (state != STARTED) {
			return mediaTime;
		}
		long now = mediaTime + (System.currentTimeMillis() - startedAt) * 1000L;
		long duration = durationMicros();
		return now > duration ? duration : now;
	}

	public synchronized int getState() {
		return state;
	}

	public synchronized long getDuration() {
		if (state == CLOSED) {
			throw new IllegalStateException();
		}
		if (state == UNREALIZED) {
			return TIME_UNKNOWN;
		}
		scan();
		return durationMicros();
	}

	public String getContentType() {
		checkOpen();
		return "audio/mpeg";
	}

	public synchronized void setLoopCount(int count) {
		if (count == 0 || state == STARTED || state == CLOSED) {
			throw count == 0 ? (RuntimeException) new IllegalArgumentException() : new IllegalStateException();
		}
		loopCount = count;
	}

	public void addPlayerListener(PlayerListener listener) {
		checkOpen();
		if (listener != null && !listeners.contains(listener)) {
			listeners.addElement(listener);
		}
	}

	public void removePlayerListener(PlayerListener listener) {
		checkOpen();
		listeners.removeElement(listener);
	}

	public synchronized Control[] getControls() {
		checkRealized();
		return new Control[] { this };
	}

	public synchronized Control getControl(String type) {
		checkRealized();
		if ("VolumeControl".equals(type) || "javax.microedition.media.control.VolumeControl".equals(type)) {
			return this;
		}
		return null;
	}

	// VolumeControl

	public synchronized void setMute(boolean mute) {
		if (muted != mute) {
			muted = mute;
			post(PlayerListener.VOLUME_CHANGED, this);
		}
	}

	public synchronized boolean isMuted() {
		return muted;
	}

	public synchronized int setLevel(int newLevel) {
		newLevel = newLevel < 0 ? 0 : (newLevel > 100 ? 100 : newLevel);
		if (level != newLevel) {
			level = newLevel;
			post(PlayerListener.VOLUME_CHANGED, this);
		}
		return level;
	}

	public synchronized int getLevel() {
		return muted ? -1 : level;
	}

	// the event thread: delivers events in order and notices the end of the media

	private boolean eventThread;

	private void startEventThread() {
		eventThread = true;
		Thread thread = new Thread(this, "player " + locator);
		thread.setDaemon(true);
		thread.start();
	}

	public void run() {
		while (true) {
			String event = null;
			Object data = null;
			synchronized (this) {
				if (events.isEmpty()) {
					if (state == CLOSED) {
						return;
					}
					if (state == STARTED && reachedEnd()) {
						continue;
					}
					try {
						wait(100);
					} catch (InterruptedException e) {
						return;
					}
					continue;
				}
				event = (String) events.elementAt(0);
				data = events.elementAt(1);
				events.removeElementAt(1);
				events.removeElementAt(0);
			}
			for (int i = 0; i < listeners.size(); i++) {
				try {
					((PlayerListener) listeners.elementAt(i)).playerUpdate(this, event, data);
				} catch (RuntimeException e) {
					// a listener's fault does not stop the player
				}
			}
		}
	}

	/** At the end of what the file holds: posts endOfMedia, then plays again while loops are left. */
	private boolean reachedEnd() {
		long duration = durationMicros();
		if (mediaTime + (System.currentTimeMillis() - startedAt) * 1000L < duration) {
			return false;
		}
		scan();
		if (durationMicros() > duration) {
			return false;
		}
		mediaTime = duration;
		state = PREFETCHED;
		post(PlayerListener.END_OF_MEDIA, new Long(duration));
		if (loopsLeft == -1 || --loopsLeft > 0) {
			mediaTime = 0;
			startedAt = System.currentTimeMillis();
			state = STARTED;
			post(PlayerListener.STARTED, new Long(0));
		}
		return true;
	}

	private void post(String event, Object data) {
		events.addElement(event);
		events.addElement(data);
		if (!eventThread) {
			startEventThread();
		}
		notifyAll();
	}

	private long durationMicros() {
		return sampleRate == 0 ? 0 : frames * samplesPerFrame * 1000000L / sampleRate;
	}

	private void checkOpen() {
		if (state == CLOSED) {
			throw new IllegalStateException("closed");
		}
	}

	private void checkRealized() {
		if (state == UNREALIZED || state == CLOSED) {
			throw new IllegalStateException();
		}
	}

	private boolean exists() {
		FileConnection file = null;
		try {
			file = (FileConnection) Connector.open(locator, Connector.READ);
			return file.exists() && !file.isDirectory();
		} catch (IOException e) {
			return false;
		} finally {
			closeQuietly(file);
		}
	}

	/** Counts the whole MPEG audio frames that follow the last counted one. */
	private void scan() {
		FileConnection file = null;
		InputStream in = null;
		try {
			file = (FileConnection) Connector.open(locator, Connector.READ);
			in = file.openInputStream();
			if (!skip(in, scanOffset)) {
				return;
			}
			byte[] header = new byte[10];
			if (scanOffset == 0) {
				// an ID3v2 tag before the first frame
				if (!read(in, header, 10)) {
					return;
				}
				if (header[0] == 'I' && header[1] == 'D' && header[2] == '3') {
					long tag = 10 + ((header[6] & 0x7f) << 21 | (header[7] & 0x7f) << 14 | (header[8] & 0x7f) << 7
							| (header[9] & 0x7f));
					if (!skip(in, tag - 10)) {
						return;
					}
					scanOffset = tag;
				} else {
					in.close();
					in = file.openInputStream();
				}
			}
			while (read(in, header, 4)) {
				int length = frameLength(header);
				if (length <= 0 || !skip(in, length - 4)) {
					return;
				}
				frames++;
				scanOffset += length;
			}
		} catch (IOException e) {
			// what was counted stands
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
			}
			closeQuietly(file);
		}
	}

	/** The length of the Layer III frame with this header, or 0 if it is none. */
	private int frameLength(byte[] h) {
		if ((h[0] & 0xff) != 0xff || (h[1] & 0xe0) != 0xe0 || (h[1] & 0x06) != 0x02) {
			return 0;
		}
		int version = (h[1] >> 3) & 3; // 3 MPEG-1, 2 MPEG-2, 0 MPEG-2.5
		int bitrateIndex = (h[2] >> 4) & 15;
		int rateIndex = (h[2] >> 2) & 3;
		if (version == 1 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
			return 0;
		}
		int rate = SAMPLE_RATES[rateIndex] >> (version == 3 ? 0 : (version == 2 ? 1 : 2));
		int samples = version == 3 ? 1152 : 576;
		if (sampleRate != 0 && (rate != sampleRate || samples != samplesPerFrame)) {
			return 0;
		}
		sampleRate = rate;
		samplesPerFrame = samples;
		int bitrate = BITRATES[version == 3 ? 0 : 1][bitrateIndex] * 1000;
		return samples / 8 * bitrate / rate + ((h[2] >> 1) & 1);
	}

	private static boolean read(InputStream in, byte[] buffer, int length) throws IOException {
		for (int done = 0; done < length;) {
			int n = in.read(buffer, done, length - done);
			if (n <= 0) {
				return false;
			}
			done += n;
		}
		return true;
	}

	private static boolean skip(InputStream in, long length) throws IOException {
		while (length > 0) {
			long n = in.skip(length);
			if (n <= 0) {
				// skip may stop short of the end: one byte read tells
				if (in.read() < 0) {
					return false;
				}
				n = 1;
			}
			length -= n;
		}
		return true;
	}

	private static void closeQuietly(FileConnection file) {
		try {
			if (file != null) {
				file.close();
			}
		} catch (IOException e) {
		}
	}
}
