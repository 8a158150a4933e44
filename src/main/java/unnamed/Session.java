package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * A string cipher keyed by a String (not the login state, which is UserSession). The key text is
 * folded into a 16-byte key (RangeHeader.buildKeyBytes); encrypt pads the UTF-8 bytes of the text
 * (PKCS#5, to 8-byte blocks) and runs CipherStream over them with a zero IV. Its result holds one
 * char (0-255) per byte; callers make it URL-safe with RangeHeader.encode.
 */
public final class Session {
	private final byte[] key;

	public Session(String key) {
		this.key = RangeHeader.buildKeyBytes(new String[] { key }, 16);
	}

	public final String encrypt(String text) {
		try {
			byte[] plain = text.getBytes("UTF-8");
			int pad = 8 - (plain.length & 7);
			byte[] data = new byte[plain.length + pad];
			System.arraycopy(plain, 0, data, 0, plain.length);
			for (int i = plain.length; i < data.length; i++) {
				data[i] = (byte) pad;
			}
			new CipherStream(key, 0, key.length, 0L).encodeBytes(data, 0, data, 0, data.length);
			char[] out = new char[data.length];
			for (int i = 0; i < data.length; i++) {
				out[i] = (char) (data[i] & 0xff);
			}
			return new String(out);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e.toString());
		}
	}

	/** Inverse of encrypt; text not made by encrypt with this key throws IllegalArgumentException. */
	public final String decrypt(String text) {
		int length = text.length();
		if (length == 0 || (length & 7) != 0) {
			throw new IllegalArgumentException("not a cipher text");
		}
		byte[] data = new byte[length];
		for (int i = 0; i < length; i++) {
			data[i] = (byte) text.charAt(i);
		}
		new CipherStream(key, 0, key.length, 0L).decodeBytes(data, 0, data, 0, length);
		int pad = data[length - 1];
		if (pad < 1 || pad > 8) {
			throw new IllegalArgumentException("bad padding");
		}
		for (int i = length - pad; i < length; i++) {
			if (data[i] != pad) {
				throw new IllegalArgumentException("bad padding");
			}
		}
		try {
			return new String(data, 0, length - pad, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e.toString());
		}
	}
}
