package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Static helpers shared across the client: whole-stream reads, the one-record RMS stores, server
 * time text, the hex text form used around the Session cipher, the key builders of the audio and
 * licence keys, rectangle tests and the out-of-memory reserve.
 */
public final class RangeHeader {
	// Response key names: nothing in the code gives them, so they stay blank.
	public static final String USER_ID_KEY = "", ACCOUNT_KEY = "", EXPIRATION_KEY = "", USER_NAME_KEY = "",
			RANDOM_KEY = "", OFFER_FLAG_KEY = "";
	// Licence JSON key names: nothing in the code gives them, so they stay blank.
	public static final String KEY_START = "", KEY_END = "", KEY_DEVICE = "", KEY_USER = "", KEY_TYPE = "",
			KEY_TIME = "", KEY_EXPIRATION = "", KEY_PAYLOAD = "";
	// Login parameter names: nothing in the code gives them, so they stay blank.
	public static final String keyA = "", keyB = "", keyC = "", keyD = "", keyE = "";
	// Session key seeds and the policy key name: nothing in the code gives them, so they stay blank.
	public static final String deviceKeySeed = "", defaultKey = "", policyKey = "";
	// The audio cipher IV: nothing in the code determines it, so it stays zero.
	public static final long KEY = 0L;
	// Numeric table: nothing in the code determines its contents, so they stay zero.
	public static final byte[][][] table = new byte[2][2][6];

	/** Memory kept back at start, given up on OutOfMemoryError so the app can recover. */
	private static byte[] reserve = null;

	private RangeHeader() {
	}

	/** Reads the stream to its end, chunk bytes at a time; the stream is left open. */
	public static byte[] readBytes(InputStream in, int chunk) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[chunk];
		int read;
		while ((read = in.read(buffer, 0, chunk)) != -1) {
			out.write(buffer, 0, read);
		}
		return out.toByteArray();
	}

	/** The single record of the RMS store name, or null when there is none. */
	public static byte[] readRecord(String name) {
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(name, false);
			return store.getNumRecords() == 0 ? null : store.getRecord(store.enumerateRecords(null, null, false).nextRecordId());
		} catch (RecordStoreException e) {
			return null;
		} finally {
			close(store);
		}
	}

	/** Replaces the single record of the RMS store name, creating the store if needed. */
	public static void writeRecord(String name, byte[] data) throws RecordStoreException {
		RecordStore store = RecordStore.openRecordStore(name, true);
		try {
			if (store.getNumRecords() == 0) {
				store.addRecord(data, 0, data.length);
			} else {
				store.setRecord(store.enumerateRecords(null, null, false).nextRecordId(), data, 0, data.length);
			}
		} finally {
			close(store);
		}
	}

	private static void close(RecordStore store) {
		if (store != null) {
			try {
				store.closeRecordStore();
			} catch (RecordStoreException e) {
			}
		}
	}

	/** Server time text of a time in ms: "yyyy-MM-dd HH:mm:ss" in GMT. */
	public static String formatTime(long time) {
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		calendar.setTime(new Date(time));
		StringBuffer out = new StringBuffer();
		out.append(calendar.get(Calendar.YEAR)).append('-');
		pad(out, calendar.get(Calendar.MONTH) + 1).append('-');
		pad(out, calendar.get(Calendar.DAY_OF_MONTH)).append(' ');
		pad(out, calendar.get(Calendar.HOUR_OF_DAY)).append(':');
		pad(out, calendar.get(Calendar.MINUTE)).append(':');
		return pad(out, calendar.get(Calendar.SECOND)).toString();
	}

	/** A duration in ms as "m:ss". */
	public static String format(int time) {
		int seconds = time / 1000;
		return pad(new StringBuffer().append(seconds / 60).append(':'), seconds % 60).toString();
	}

	private static StringBuffer pad(StringBuffer out, int value) {
		return (value < 10 ? out.append('0') : out).append(value);
	}

	/** Whether the date text (as formatTime writes it, or a prefix of it) is at or before now. */
	public static boolean isReached(String date, String now) {
		return date.compareTo(now) <= 0;
	}

	/** The UTF-8 bytes of the text as lower-case hex, safe in a URL and in JSON. */
	public static String encode(String text) {
		try {
			byte[] bytes = text.getBytes("UTF-8");
			StringBuffer out = new StringBuffer(bytes.length * 2);
			for (int i = 0; i < bytes.length; i++) {
				out.append(Character.forDigit((bytes[i] >> 4) & 15, 16)).append(Character.forDigit(bytes[i] & 15, 16));
			}
			return out.toString();
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e.toString());
		}
	}

	/** Inverse of encode. */
	public static String decode(String hex) {
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		try {
			return new String(bytes, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e.toString());
		}
	}

	/** A key of length bytes: the UTF-8 bytes of all parts folded in by XOR; no parts give zeros. */
	public static byte[] buildKeyBytes(String[] parts, int length) {
		byte[] key = new byte[length];
		try {
			int n = 0;
			for (int p = 0; p < parts.length; p++) {
				byte[] bytes = parts[p].getBytes("UTF-8");
				for (int i = 0; i < bytes.length; i++, n++) {
					key[n % length] ^= bytes[i];
				}
			}
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e.toString());
		}
		return key;
	}

	/** The licence Session key, bound to one user and one device. */
	public static String buildKeyPart(String userHash, String deviceHash) {
		return userHash + deviceHash;
	}

	/** The offline content key (cipher slot 0) from the licence payload, bound to user and device. */
	public static byte[] buildLicenceString(String userHash, String deviceHash, String payload) {
		return buildKeyBytes(new String[] { userHash, deviceHash, payload }, 16);
	}

	/** Play time in ms of size bytes at a bit rate in kbit/s. */
	public static int buildRange(int size, int kbps) {
		return (int) (size * 8L / kbps);
	}

	/** Byte offset of a play time in ms at a bit rate in kbit/s; inverse of buildRange. */
	public static int toByteOffset(int time, int kbps) {
		return (int) ((long) time * kbps / 8L);
	}

	/** Whether point (px,py) lies in the rectangle x,y,width,height. */
	public static boolean contains(int px, int py, int x, int y, int width, int height) {
		return px >= x && px < x + width && py >= y && py < y + height;
	}

	/** Whether two rectangles, each x,y,width,height, overlap. */
	public static boolean intersects(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}

	/** Keeps a block of memory back, to be given up by releaseMemory. */
	public static void init() {
		if (reserve == null) {
			reserve = new byte[32768];
		}
	}

	/** Gives up the reserve and collects garbage, after an OutOfMemoryError. */
	public static void releaseMemory() {
		reserve = null;
		System.gc();
	}
}
