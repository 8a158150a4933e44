package unnamed;

/**
 * ItemListener whose callbacks do nothing; subclasses override the ones they need.
 */
public abstract class EmptyTrackListener implements ItemListener {
	public void onTrackAdded(Track track) {
	}

	public void onFinished() {
	}

	public void onTrackRemoved(Track track) {
	}

	public void onProgress(int index) {
	}
}
