package unnamed;

/**
 * Shows on the home screen the track the dispatcher has started on; the other track events leave
 * the home screen as it is.
 */
final class ActionHandler implements TrackListener {
	private final HomeScreen home;

	ActionHandler(HomeScreen home) {
		this.home = home;
	}

	public final void onTrackIndexChanged(Track track, int index) {
		HomeScreen.showTrackOn(this.home, track);
	}

	public final void onTrackFieldChanged(Track track, String field, int delta) {
	}

	public final void onTrackFieldRemoved(Track track, String field, int delta) {
	}

	public final void onTrackFieldTyped(Track track, String field, byte mask, int delta) {
	}
}
