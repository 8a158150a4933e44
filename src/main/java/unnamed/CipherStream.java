package unnamed;

/**
 * The block cipher of the audio stream: XTEA (64-bit blocks, 128-bit key, 32 rounds) in CBC mode,
 * with the 64-bit chaining value given as a long and reset by setKey. Decompressor runs it over
 * the first 2 KiB of every 6 KiB block of a track; Session runs it over whole strings. A key of
 * another length than 16 bytes is folded into 16 by XOR (missing bytes stay zero). A tail shorter
 * than a block passes unchanged.
 */
public final class CipherStream {
	private static final int DELTA = 0x9E3779B9;

	private final int[] key = new int[4];
	private int chainHigh;
	private int chainLow;

	public CipherStream(byte[] key, int off, int len, long iv) {
		for (int i = 0; i < len; i++) {
			this.key[(i >> 2) & 3] ^= (key[off + i] & 0xff) << (24 - ((i & 3) << 3));
		}
		setKey(iv);
	}

	/** Sets the chaining value (the IV) that the next block is chained with. */
	public final void setKey(long iv) {
		chainHigh = (int) (iv >>> 32);
		chainLow = (int) iv;
	}

	/** Decrypts len bytes from src into dst; returns len. */
	public final int decodeBytes(byte[] src, int so, byte[] dst, int dstOff, int len) {
		int blocks = len >> 3;
		for (int b = 0; b < blocks; b++) {
			int p = b << 3;
			int c0 = getInt(src, so + p);
			int c1 = getInt(src, so + p + 4);
			int v0 = c0;
			int v1 = c1;
			int sum = DELTA * 32;
			for (int r = 0; r < 32; r++) {
				v1 -= (((v0 << 4) ^ (v0 >>> 5)) + v0) ^ (sum + key[(sum >>> 11) & 3]);
				sum -= DELTA;
				v0 -= (((v1 << 4) ^ (v1 >>> 5)) + v1) ^ (sum + key[sum & 3]);
			}
			putInt(dst, dstOff + p, v0 ^ chainHigh);
			putInt(dst, dstOff + p + 4, v1 ^ chainLow);
			chainHigh = c0;
			chainLow = c1;
		}
		System.arraycopy(src, so + (blocks << 3), dst, dstOff + (blocks << 3), len & 7);
		return len;
	}

	/** Encrypts len bytes from src into dst, the inverse of decodeBytes; returns len. */
	public final int encodeBytes(byte[] src, int so, byte[] dst, int dstOff, int len) {
		int blocks = len >> 3;
		for (int b = 0; b < blocks; b++) {
			int p = b << 3;
			int v0 = getInt(src, so + p) ^ chainHigh;
			int v1 = getInt(src, so + p + 4) ^ chainLow;
			int sum = 0;
			for (int r = 0; r < 32; r++) {
				v0 += (((v1 << 4) ^ (v1 >>> 5)) + v1) ^ (sum + key[sum & 3]);
				sum += DELTA;
				v1 += (((v0 << 4) ^ (v0 >>> 5)) + v0) ^ (sum + key[(sum >>> 11) & 3]);
			}
			putInt(dst, dstOff + p, v0);
			putInt(dst, dstOff + p + 4, v1);
			chainHigh = v0;
			chainLow = v1;
		}
		System.arraycopy(src, so + (blocks << 3), dst, dstOff + (blocks << 3), len & 7);
		return len;
	}

	private static int getInt(byte[] b, int i) {
		return (b[i] & 0xff) << 24 | (b[i + 1] & 0xff) << 16 | (b[i + 2] & 0xff) << 8 | (b[i + 3] & 0xff);
	}

	private static void putInt(byte[] b, int i, int v) {
		b[i] = (byte) (v >>> 24);
		b[i + 1] = (byte) (v >>> 16);
		b[i + 2] = (byte) (v >>> 8);
		b[i + 3] = (byte) v;
	}
}
