package unnamed;

/**
 * Row of a track in the download manager: title, artist and album, and its download state
 * (downloaded or a local file, and the quality).
 */
public final class DownloadSummaryPanel extends TwoLinePanel {

	public DownloadSummaryPanel(EventHandler handler) {
		super(handler);
		detailLabel.propagateVisible(true);
	}

	/**
	 * The second line reads "artist - album", with the quality in brackets when known.
	 */
	public final void setItem(String title, String artist, String album, boolean downloaded, boolean isLocal,
			int quality) {
		titleLabel.setText(title);
		StringBuffer text = new StringBuffer();
		if (artist != null) {
			text.append(artist);
		}
		if (album != null) {
			text.append(text.length() > 0 ? " - " : "").append(album);
		}
		if (quality > 0) {
			text.append(" (").append(quality).append(')');
		}
		detailLabel.setText(text.toString());
		showState(icon, downloaded || isLocal, false);
	}

	/**
	 * Ready when the track is on the phone, loading while it arrives, waiting otherwise.
	 */
	static void showState(IconView icon, boolean stored, boolean loading) {
		icon.setImage(stored ? Strings.ICON_STATE_READY
				: loading ? Strings.ICON_STATE_LOADING : Strings.ICON_STATE_WAITING);
	}
}
