package unnamed;

/**
 * File record stored in a length-prefixed binary form; displayName is "extension-name".
 */
final class FileEntry {
	public int size;
	public byte kind;
	public String name, path, extension, displayName;

	public FileEntry(String name, String path, int size, byte kind, String extension) {
		this.name = name;
		this.path = path;
		this.size = size;
		this.kind = kind;
		this.extension = extension;
		this.displayName = extension + "-" + name;
	}

	/**
	 * Layout: name length and bytes, path length and bytes, 4-byte big-endian size, kind byte,
	 * extension length and bytes. Any bad input returns null.
	 */
	public static FileEntry parse(byte[] blob) {
		try {
			int offset = 0;
			int nameLen = blob[offset++] & 0xFF;
			String name = new String(blob, offset, nameLen);
			offset += nameLen;
			int pathLen = blob[offset++] & 0xFF;
			String path = new String(blob, offset, pathLen);
			offset += pathLen;
			int size = (blob[offset++] & 0xFF) << 24 | (blob[offset++] & 0xFF) << 16 | (blob[offset++] & 0xFF) << 8 | (blob[offset++] & 0xFF);
			byte kind = blob[offset++];
			// A signed length, so values above 127 are negative and the read fails, returning
			// null.
			byte extLen = blob[offset++];
			String extension = new String(blob, offset, extLen);
			return new FileEntry(name, path, size, kind, extension);
		} catch (Exception e) {
			return null;
		}
	}

	public static byte[] serialize(FileEntry entry) {
		try {
			// The buffer is sized from the encoded byte counts, so non-ASCII text fits; lengths
			// above 255 wrap in their one-byte prefix.
			byte[] nameBytes = entry.name.getBytes();
			byte[] pathBytes = entry.path.getBytes();
			byte[] extBytes = entry.extension.getBytes();
			byte[] blob = new byte[1 + nameBytes.length + 1 + pathBytes.length + 4 + 1 + 1 + extBytes.length];
			int offset = 0;
			blob[offset++] = (byte) nameBytes.length;
			System.arraycopy(nameBytes, 0, blob, offset, nameBytes.length);
			offset += nameBytes.length;
			blob[offset++] = (byte) pathBytes.length;
			System.arraycopy(pathBytes, 0, blob, offset, pathBytes.length);
			offset += pathBytes.length;
			blob[offset++] = (byte) (entry.size >> 24);
			blob[offset++] = (byte) (entry.size >> 16 & 0xFF);
			blob[offset++] = (byte) (entry.size >> 8 & 0xFF);
			blob[offset++] = (byte) (entry.size & 0xFF);
			blob[offset++] = entry.kind;
			blob[offset++] = (byte) extBytes.length;
			System.arraycopy(extBytes, 0, blob, offset, extBytes.length);
			return blob;
		} catch (Exception e) {
			return null;
		}
	}
}
