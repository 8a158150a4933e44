package unnamed;

/**
 * List row with a title and an optional second line, used for plain entries and for button rows
 * ("btMore", "btSimArtists") and search suggestions ("suggest"), which are drawn in the button and
 * link colours. The flags show an icon on the left, centre the text, and show an arrow on the
 * right. A click raises event 16 with the row's item (ThemedPanel.dispatchEnter).
 */
public final class SearchPanel extends ThemedPanel {
	private final IconView icon;
	private final Box textColumn;
	private final TextLabel titleLabel;
	private final TextLabel subtitleLabel;
	private final IconView arrow;

	public SearchPanel(EventHandler handler, String title, String subtitle, boolean showIcon, boolean centered,
			boolean showArrow, String type, boolean enabled) {
		super(handler);
		icon = createIcon(handler);

		textColumn = WidgetFactory.createBox(handler, 1, 1, -3, -2);
		titleLabel = WidgetFactory.createLabel(handler, title, true, darkScheme);
		titleLabel.propagateVisible(true);
		titleLabel.setUniformInset(Dimens.TEXT_LEFT, Dimens.TEXT_TOP);
		subtitleLabel = WidgetFactory.createLabel(handler, subtitle, true, mutedScheme);
		subtitleLabel.propagateVisible(true);
		subtitleLabel.setFontSize(Strings.FONT_SMALL);
		subtitleLabel.setUniformInset(Dimens.TEXT_LEFT, 0);
		textColumn.appendChild(titleLabel);
		textColumn.appendChild(subtitleLabel);

		arrow = WidgetFactory.createImage(handler, new Padding(Strings.arrowIcon, Strings.arrowPressedIcon));
		arrow.setUniformInset(Dimens.ICON_X, Dimens.ICON_Y);
		arrow.setAnchor(-2, -2);

		addChild(icon);
		addChild(textColumn);
		addChild(arrow);
		configure(title, subtitle, showIcon, centered, showArrow, type);
		setVisible(enabled);
	}

	protected final boolean isFixedSize() {
		return false;
	}

	public final void configure(String title, String subtitle, boolean showIcon, boolean centered,
			boolean showArrow, String type) {
		ColorScheme scheme = darkScheme;
		if ("btMore".equalsIgnoreCase(type) || "btSimArtists".equalsIgnoreCase(type)) {
			scheme = buttonScheme;
		} else if ("suggest".equalsIgnoreCase(type)) {
			scheme = linkScheme;
		}
		titleLabel.setText(title);
		titleLabel.setColorScheme(scheme);
		titleLabel.setAlignment(centered ? 1 : 0);
		subtitleLabel.setText(subtitle);
		subtitleLabel.setAlignment(centered ? 1 : 0);
		subtitleLabel.setState(subtitle == null ? 2 : 0);
		icon.setState(showIcon ? 0 : 2);
		arrow.setState(showArrow ? 0 : 2);
	}

	/**
	 * The icon shown on the left when the row shows one; null shows none.
	 */
	public final void setIcon(Padding image) {
		if (image == null) {
			icon.setState(2);
		} else {
			icon.setDrawable(image);
		}
	}
}
