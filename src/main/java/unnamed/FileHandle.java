/*
 * Adds two helpers to FileStore: a whole-file copy between two paths and a routine that turns a
 * path into a file name by replacing reserved characters and leading or trailing dots.
 */
package unnamed;

public final class FileHandle extends FileStore {
	public static byte MODE_NONE 	= 0;
	public static byte MODE_READ 	= 1;
	private static byte MODE_WRITE 	= 4;
	/**
	 * Modes are bit flags, so MODE_READ_WRITE is 1 | 4 = 5.
	 */
	public static byte MODE_READ_WRITE = (byte) (MODE_READ | MODE_WRITE);

	private static final char[] ILLEGAL_CHARS = new char[] {
		'/', '\n', '\r', '\t', '\0', '\f', '`', '?',
		'*', '\\', '<', '>', '|', '\"', ':'
	};
	
	public FileHandle(String path) {
		super(path);
	}
	
	public static boolean copyFile(String src, String dest) {
		FileHandle from = new FileHandle(src);
		from.open("");
		from.openInput(0);
		
		FileHandle to = new FileHandle(dest);
		to.open("");
		to.seek(0, 0);
		
		byte[] buffer = new byte[getBufferSize()];
		try {
			// Copies in chunks of getBufferSize bytes until read returns -1. An exception inside
			// the loop yields false, and both handles are closed in either case.
			for (int read; (read = from.read(buffer, 0, buffer.length)) != -1; )
				to.write(buffer, 0, read);
		} catch (Exception e) {
			return false;
		} finally {
			from.close();
			to.close();
		}
		
		return true;
	}
	
	public static final String toSafeFileName(String path) {
		if (path == null) return null;
		
		String safe = path;
		for (int i = 0; i < ILLEGAL_CHARS.length; i++)
			safe = safe.replace(ILLEGAL_CHARS[i], '_');

		// A leading dot replaces every dot in the name, so ".a.b" becomes "_a_b". Only a name that
		// does not start with a dot can still end with one, and "a." becomes "a_".
		if (safe.startsWith("."))
			safe = safe.replace('.', '_');
		if (safe.endsWith("."))
			safe = new StringBuffer().append(safe.substring(0, safe.length() - 1)).append('_').toString();

		return safe;
	}
}
