/*
 * Callbacks for a track list: a track added or removed, progress by index, and completion.
 */
package unnamed;

public interface ItemListener {
	public abstract void onTrackAdded(Track track);

	public abstract void onFinished();

	public abstract void onTrackRemoved(Track track);

	public abstract void onProgress(int index);
}
