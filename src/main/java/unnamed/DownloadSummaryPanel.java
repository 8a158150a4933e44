package unnamed;

/**
 * Row of a track in the download manager: title, artist and album, and its download state
 * (downloaded or a local file, and the quality).
 */
public final class DownloadSummaryPanel extends ThemedPanel {
	private final TextLabel titleLabel;
	private final TextLabel detailLabel;
	private final IconView stateIcon;

	public DownloadSummaryPanel(EventHandler handler) {
		super(handler);
		Box column = WidgetFactory.createBox(handler, 1, 1, -3, -2);
		titleLabel = WidgetFactory.createLabel(handler, null, true, darkScheme);
		titleLabel.propagateVisible(true);
		titleLabel.setAlignment(0);
		titleLabel.setUniformInset(Dimens.TEXT_LEFT, Dimens.TEXT_TOP);
		detailLabel = WidgetFactory.createLabel(handler, null, true, mutedScheme);
		detailLabel.propagateVisible(true);
		detailLabel.setAlignment(0);
		detailLabel.setFontSize(Strings.FONT_SMALL);
		detailLabel.setUniformInset(Dimens.TEXT_LEFT, 0);
		column.appendChild(titleLabel);
		column.appendChild(detailLabel);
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
		showState(stateIcon, downloaded || isLocal, false);
	}

	/**
	 * Ready when the track is on the phone, loading while it arrives, waiting otherwise.
	 */
	static void showState(IconView icon, boolean stored, boolean loading) {
		icon.setImage(stored ? Strings.ICON_STATE_READY
				: loading ? Strings.ICON_STATE_LOADING : Strings.ICON_STATE_WAITING);
	}
}
