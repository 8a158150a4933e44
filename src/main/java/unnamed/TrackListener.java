/*
 * Receives a track's new index and changes, removals or typed updates of a named field, each with
 * a delta.
 */
package unnamed;

public interface TrackListener {
	public void onTrackIndexChanged(Track track, int index);

	public void onTrackFieldChanged(Track track, String field, int delta);

	public void onTrackFieldRemoved(Track track, String field, int delta);

	public void onTrackFieldTyped(Track track, String field, byte mask, int delta);
}
