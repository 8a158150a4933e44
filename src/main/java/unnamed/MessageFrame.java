/*
 * Converts a message to and from a flat byte array. The message holds a sender name, a recipient
 * list, a type byte, label text, a level and an optional extra string, and each string in the
 * array is preceded by a one-byte length. decode reads a frame whose first two bytes are a sender
 * id that it skips, and encode writes that id from its int argument. Both methods return null when
 * any step throws.
 */
package unnamed;

import java.util.Vector;

final class MessageFrame {
	
	public String name;
	public Vector tags = new Vector();
	public byte type;
	public String label;
	public int level;
	public String key;
	public String extra;
	
	/**
	 * Stores the given values and builds key from the session user id and the sender, so user 7
	 * and sender "bob" give "7-bob".
	 */
	public MessageFrame(String sender, Vector recipients, byte type, String payload, int seq, String data) {
		this.name = sender;
		tags = recipients;
		this.type = type;
		label = payload;
		level = seq;
		extra = data;
		key = new StringBuffer().append(UserSession.userId).append("-").
				 append(sender).toString();
	}
	
	public static MessageFrame decode(byte[] frame) {
		try {
			// Bytes 0 and 1 hold the sender id and are never read; parsing starts at the name
			// length in byte 2.
			int nameLen = frame[2] & 0xFF;
			String sender = new String(frame, 3, nameLen);
			int offset = 3 + nameLen;
			int tagCount = frame[offset++] & 0xFF;
			Vector recipients = new Vector();
			for (int i = 0; i < tagCount; i++) {
				int tagLen = frame[offset++] & 0xFF;
				recipients.addElement(new String(frame, offset, tagLen));
				offset += tagLen;
			}
			byte type = frame[offset++];
			byte msgLen = frame[offset++];
			String payload = new String(frame, offset, msgLen);
			offset += msgLen;
			byte seq = frame[offset++];
			String data = null;
			// The extra string is read only when bytes remain after the level byte; otherwise data
			// stays null.
			if (offset < frame.length) {
				byte dataLen = frame[offset++];
				data = new String(frame, offset, dataLen);
			}
			return new MessageFrame(sender, recipients, type, payload, seq, data);
		} catch (Exception e) {
			return null;
		}
	}
	
	public static byte[] encode(MessageFrame fr, int sender) {
		try {
			// The length sums two id bytes, one length byte plus the character count for each
			// string, the type and level bytes, and one final byte that holds either the extra
			// length or, when extra is null, a zero.
			int length = 0;
			length += 2; // sender id
			length += 1;
			length += fr.name.length();
			length += 1; // recipients count
			for (int i = 0; i < fr.tags.size(); i++) {
				length += 1; // string length
				length += ((String) fr.tags.elementAt(i)).length();
			}
			length += 2; // type byte + message length byte
			length += fr.label.length();
			length += 1;
			if (fr.extra != null) {
				length += fr.extra.length() + 1;
			} else {
				length += 1;
			}
			byte[] frame = new byte[length];
			int offset = 0;
			// The sender id is written high byte first, so 258 becomes the bytes 1 and 2.
			frame[offset++] = (byte) ((sender >> 8) & 0xFF);
			frame[offset++] = (byte) (sender & 0xFF);
			frame[offset++] = (byte) fr.name.length();
			byte[] tmp;
			tmp = fr.name.getBytes();
			System.arraycopy(tmp, 0, frame, offset, tmp.length);
			offset += tmp.length;
			int recipCount = fr.tags.size();
			frame[offset++] = (byte) recipCount;
			for (int i = 0; i < recipCount; i++) {
				String recipient = (String) fr.tags.elementAt(i);
				frame[offset++] = (byte) recipient.length();
				tmp = recipient.getBytes();
				System.arraycopy(tmp, 0, frame, offset, tmp.length);
				offset += tmp.length;
			}
			frame[offset++] = fr.type;
			frame[offset++] = (byte) fr.label.length();
			tmp = fr.label.getBytes();
			System.arraycopy(tmp, 0, frame, offset, tmp.length);
			offset += tmp.length;
			frame[offset++] = (byte) fr.level;
			// With no extra string the last byte is set to zero, which decode reads as a
			// zero-length extra and turns into an empty string rather than null.
			if (fr.extra == null) {
				frame[offset] = 0;
			} else {
				frame[offset++] = (byte) fr.extra.length();
				tmp = fr.extra.getBytes();
				System.arraycopy(tmp, 0, frame, offset, tmp.length);
			}
			return frame;
		} catch (Exception e) {
			return null;
		}
	}
	
}
