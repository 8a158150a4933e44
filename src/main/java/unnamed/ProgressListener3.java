package unnamed;

/**
 * Told the running byte count while a file is written.
 */
public interface ProgressListener3 {
	void onProgress(int bytes);
}
