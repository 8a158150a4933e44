package unnamed;

/**
 * Row of a track being downloaded: its title, how much of it has been received, and its state
 * (downloaded, a local file, and the quality it is fetched in).
 */
public final class DownloadForm extends TwoLinePanel {

	public DownloadForm(EventHandler handler) {
		super(handler);
	}

	/**
	 * Shows the received size in kB (with the quality in brackets when known), and the state
	 * icon: ready when downloaded, loading while bytes arrive, waiting before that.
	 */
	public final void updateProgress(String title, long byteCount, boolean downloaded, boolean isLocal, int quality) {
		titleLabel.setText(title);
		StringBuffer text = new StringBuffer();
		text.append(byteCount >> 10).append(" kB");
		if (quality > 0) {
			text.append(" (").append(quality).append(')');
		}
		detailLabel.setText(text.toString());
		DownloadSummaryPanel.showState(icon, downloaded || isLocal, byteCount > 0);
	}
}
