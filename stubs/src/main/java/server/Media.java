package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import unnamed.CipherStream;
import unnamed.RangeHeader;

/**
 * What the replacement gateway serves besides JSON: generated audio (silent MPEG-1 Layer III frames
 * at 128 kbit/s, 44.1 kHz mono, of a track's length), encoded as the client's Decompressor decodes
 * it (the first 2 KiB of every full 6 KiB block through CipherStream with the stream key, the rest
 * as is), blank PNG pictures of a given size, and the key the client keeps in its icon's palette.
 */
final class Media {
	private static final int FRAME_SAMPLES = 1152, RATE = 44100, BITRATE = 128000;

	private Media() {
	}

	/** Frames in seconds of audio. */
	private static int frames(int seconds) {
		return (int) ((long) seconds * RATE / FRAME_SAMPLES);
	}

	/** End offset of frame n: frames are 417 or 418 bytes (padded) so that the rate is exact. */
	private static long frameEnd(long n) {
		return n * 144L * BITRATE / RATE;
	}

	static int mp3Size(int seconds) {
		return (int) frameEnd(frames(seconds));
	}

	/** The silent MP3 of seconds, as a file on the phone holds it after decoding. */
	static byte[] silentMp3(int seconds) {
		byte[] mp3 = new byte[mp3Size(seconds)];
		for (int n = 0; n < frames(seconds); n++) {
			int start = (int) frameEnd(n);
			boolean padded = frameEnd(n + 1) - start > 144L * BITRATE / RATE;
			mp3[start] = (byte) 0xFF;
			mp3[start + 1] = (byte) 0xFB; // MPEG-1, Layer III, no CRC
			mp3[start + 2] = (byte) (0x90 | (padded ? 2 : 0)); // 128 kbit/s, 44.1 kHz
			mp3[start + 3] = (byte) 0xC0; // mono; side info and main data all zero: silence
		}
		return mp3;
	}

	/** The file as the stream carries it: the inverse of Decompressor.inflate with key and IV. */
	static byte[] encode(byte[] plain, byte[] key) {
		byte[] out = plain.clone();
		CipherStream cipher = new CipherStream(key, 0, key.length, RangeHeader.KEY);
		for (int block = 0; block + 6144 <= out.length; block += 6144) {
			cipher.setKey(RangeHeader.KEY);
			cipher.encodeBytes(out, block, out, block, 2048);
		}
		return out;
	}

	/** A blank (all zero, grey-scale) PNG of width by height. */
	static byte[] blankPng(int width, int height) throws IOException {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		png.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10 });
		ByteArrayOutputStream header = new ByteArrayOutputStream();
		writeInt(header, width);
		writeInt(header, height);
		header.write(new byte[] { 8, 0, 0, 0, 0 });
		chunk(png, "IHDR", header.toByteArray());
		Deflater deflater = new Deflater();
		deflater.setInput(new byte[(width + 1) * height]);
		deflater.finish();
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		while (!deflater.finished()) {
			data.write(buffer, 0, deflater.deflate(buffer));
		}
		chunk(png, "IDAT", data.toByteArray());
		chunk(png, "IEND", new byte[0]);
		return png.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		writeInt(out, data.length);
		byte[] name = type.getBytes("US-ASCII");
		out.write(name);
		out.write(data);
		CRC32 crc = new CRC32();
		crc.update(name);
		crc.update(data);
		writeInt(out, (int) crc.getValue());
	}

	private static void writeInt(ByteArrayOutputStream out, int v) {
		out.write(v >>> 24);
		out.write(v >>> 16);
		out.write(v >>> 8);
		out.write(v);
	}

	/**
	 * The key text the client's login token is enciphered with: the client takes 200 bytes of its
	 * icon's palette (from the 90th on) and keys its token cipher with 32 of them from the second
	 * (AppMain, ApiClient.initKeys). The gateway holds the same icon and takes the same bytes.
	 */
	static String appKey() throws IOException {
		InputStream in = Media.class.getResourceAsStream("/icon2.png");
		if (in == null) {
			throw new IOException("icon2.png is not on the class path");
		}
		byte[] png;
		try {
			png = RangeHeader.readBytes(in, 1024);
		} finally {
			in.close();
		}
		for (int i = 0; i + 4 < png.length; i++) {
			if (png[i] == 'P' && png[i + 1] == 'L' && png[i + 2] == 'T' && png[i + 3] == 'E') {
				return new String(png, i + 4 + 90 + 1, 32);
			}
		}
		throw new IOException("icon2.png has no palette");
	}
}
