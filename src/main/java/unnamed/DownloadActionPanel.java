package unnamed;

/**
 * Track row of a list: a now-playing mark, the track number, the primary and secondary text, a
 * count or download progress, a check box while downloads are being managed,
 * a downloaded mark, the download status icon and, for rows that open a list, an arrow. An
 * unavailable track stays in the list, drawn in the muted colours.
 */
public final class DownloadActionPanel extends ThemedPanel {
	private final IconView playingIcon;
	private final TextLabel numberLabel;
	private final TextLabel primaryLabel;
	private final TextLabel secondaryLabel;
	private final TextLabel countLabel;
	private final IconView checkIcon;
	private final IconView downloadedIcon;
	private final IconView statusIcon;
	private final IconView arrowIcon;
	private boolean showCount;
	private int count;
	private boolean progress;
	private int progressValue;

	public DownloadActionPanel(EventHandler handler, Padding icon, String primary, String secondary,
			boolean showCount, int count, boolean enabled, boolean downloading, boolean active, boolean playing,
			boolean locked, String number, int rows, boolean progress, int progressValue, int downloaded) {
		super(handler);
		playingIcon = createIcon(handler);
		playingIcon.setImage(Strings.playIconImage);
		numberLabel = createText(handler, darkScheme);
		Box column = WidgetFactory.createBox(handler, 1, 1, -3, -2);
		primaryLabel = createText(handler, darkScheme);
		secondaryLabel = createText(handler, mutedScheme);
		secondaryLabel.setFontSize(Strings.FONT_SMALL);
		column.appendChild(primaryLabel);
		column.appendChild(secondaryLabel);
		countLabel = createText(handler, mutedScheme);
		countLabel.setFontSize(Strings.FONT_SMALL);
		countLabel.setAnchor(-2, -2);
		checkIcon = createIcon(handler);
		downloadedIcon = createIcon(handler);
		downloadedIcon.setImage(Strings.ICON_STATE_READY);
		statusIcon = createIcon(handler);
		arrowIcon = createIcon(handler);
		arrowIcon.setDrawable(new Padding(Strings.arrowIcon, Strings.arrowPressedIcon));

		addChild(playingIcon);
		addChild(numberLabel);
		addChild(column);
		addChild(countLabel);
		addChild(checkIcon);
		addChild(downloadedIcon);
		addChild(statusIcon);
		addChild(arrowIcon);

		setProgress(progress, progressValue, downloaded);
		setDownloading(downloading, active);
		setIconStyle(icon);
		setTitleAndStatus(primary, secondary);
		setSize(number, rows);
		setProgressVisible(showCount, count);
		propagateVisible(playing);
		propagateEnabled(locked);
		setVisible(enabled);
	}

	private static TextLabel createText(EventHandler handler, ColorScheme scheme) {
		TextLabel label = WidgetFactory.createLabel(handler, null, true, scheme);
		label.propagateVisible(true);
		label.setAlignment(0);
		label.setUniformInset(Dimens.TEXT_LEFT, 0);
		return label;
	}

	protected final boolean isFixedSize() {
		return false;
	}

	/**
	 * With progress set, the count place shows progressValue per cent; downloaded 1 shows the
	 * downloaded mark.
	 */
	public final void setProgress(boolean progress, int progressValue, int downloaded) {
		this.progress = progress;
		this.progressValue = progressValue;
		downloadedIcon.setState(downloaded == 1 ? 0 : 2);
		updateCount();
	}

	/**
	 * While downloads are being managed the row shows a check box, ticked when the track is chosen.
	 */
	public final void setDownloading(boolean downloading, boolean active) {
		checkIcon.setImage(active ? Strings.checkedIcon : Strings.uncheckedIcon);
		checkIcon.setState(downloading ? 0 : 2);
	}

	public final void setIconStyle(Padding icon) {
		if (icon == null) {
			statusIcon.setState(2);
		} else {
			statusIcon.setDrawable(icon);
			statusIcon.setState(0);
		}
	}

	public final void setTitleAndStatus(String primary, String secondary) {
		primaryLabel.setText(primary);
		secondaryLabel.setText(secondary);
		secondaryLabel.setState(secondary == null ? 2 : 0);
	}

	/**
	 * The row's number in its list ("1", "2", ...; null shows none), in a column as wide as the
	 * last number, rows, needs, so that the rows of a numbered list line up.
	 */
	public final void setSize(String number, int rows) {
		numberLabel.setText(number == null ? null : number + ".");
		numberLabel.setState(number == null ? 2 : 0);
		String widest = rows + ".";
		numberLabel.setAnchor(TextWrapper.getSubstringWidth(widest, 0, widest.length(), Strings.FONT_NORMAL), -2);
	}

	public final void setProgressVisible(boolean showCount, int count) {
		this.showCount = showCount;
		this.count = count;
		updateCount();
	}

	private void updateCount() {
		if (progress && progressValue >= 0) {
			countLabel.setText(progressValue + "%");
			countLabel.setState(0);
		} else if (showCount) {
			countLabel.setText(String.valueOf(count));
			countLabel.setState(0);
		} else {
			countLabel.setState(2);
		}
	}

	/**
	 * Marks the track that is playing now.
	 */
	public final void propagateVisible(boolean playing) {
		playingIcon.setState(playing ? 0 : 2);
	}

	/**
	 * A row that opens a list (playlist or album) shows the arrow.
	 */
	public final void propagateEnabled(boolean locked) {
		arrowIcon.setState(locked ? 0 : 2);
	}

	/**
	 * Available tracks are drawn in the normal colours, unavailable ones muted; the row stays
	 * shown either way.
	 */
	public final void setVisible(boolean enabled) {
		primaryLabel.setColorScheme(enabled ? darkScheme : mutedScheme);
		numberLabel.setColorScheme(enabled ? darkScheme : mutedScheme);
	}
}
