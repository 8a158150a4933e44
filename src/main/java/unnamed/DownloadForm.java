package unnamed;

/**
 * Row of a track being downloaded: its title, how much of it has been received, and its state
 * (downloaded, a local file, and the quality it is fetched in).
 */
public final class DownloadForm extends ThemedPanel {
	private final TextLabel titleLabel;
	private final TextLabel progressLabel;
	private final IconView stateIcon;

	public DownloadForm(EventHandler handler) {
		super(handler);
		Box column = WidgetFactory.createBox(handler, 1, 1, -3, -2);
		titleLabel = WidgetFactory.createLabel(handler, null, true, darkScheme);
		titleLabel.propagateVisible(true);
		titleLabel.setAlignment(0);
		titleLabel.setUniformInset(Dimens.TEXT_LEFT, Dimens.TEXT_TOP);
		progressLabel = WidgetFactory.createLabel(handler, null, true, mutedScheme);
		progressLabel.setAlignment(0);
		progressLabel.setFontSize(Strings.FONT_SMALL);
		progressLabel.setUniformInset(Dimens.TEXT_LEFT, 0);
		column.appendChild(titleLabel);
		column.appendChild(progressLabel);
		stateIcon = new IconView(handler);
		stateIcon.setPriority(WidgetFactory.nextId());
		stateIcon.setAnchor(-2, -2);
		stateIcon.setUniformInset(Dimens.ICON_X, Dimens.ICON_Y);
		addChild(column);
		addChild(stateIcon);
	}

	protected final boolean isFixedSize() {
		return false;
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
		progressLabel.setText(text.toString());
		DownloadSummaryPanel.showState(stateIcon, downloaded || isLocal, byteCount > 0);
	}
}
