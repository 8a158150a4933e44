package unnamed;

/**
 * A list row of a title above a second line in the small font, with an icon on the right: the
 * settings rows (OptionGroup) and the download rows (DownloadForm, DownloadSummaryPanel). The
 * title is cut to the row's width with "...".
 */
public abstract class TwoLinePanel extends ThemedPanel {
	protected final TextLabel titleLabel;
	protected final TextLabel detailLabel;
	protected final IconView icon;

	protected TwoLinePanel(EventHandler handler) {
		super(handler);
		Box column = WidgetFactory.createBox(handler, 1, 1, -3, -2);
		titleLabel = WidgetFactory.createLabel(handler, null, true, darkScheme);
		titleLabel.propagateVisible(true);
		titleLabel.setAlignment(0);
		titleLabel.setUniformInset(Dimens.TEXT_LEFT, Dimens.TEXT_TOP);
		detailLabel = WidgetFactory.createLabel(handler, null, true, mutedScheme);
		detailLabel.setAlignment(0);
		detailLabel.setFontSize(Strings.FONT_SMALL);
		detailLabel.setUniformInset(Dimens.TEXT_LEFT, 0);
		column.appendChild(titleLabel);
		column.appendChild(detailLabel);
		icon = createIcon(handler);
		addChild(column);
		addChild(icon);
	}

	protected final boolean isFixedSize() {
		return false;
	}
}
