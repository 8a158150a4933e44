package unnamed;

/**
 * A row holding one large image, centred, with sizeMargin pixels around it, on a background
 * coloured by the scheme for the row's state. A click raises event 16 (ThemedPanel.dispatchEnter).
 */
public final class IconPanel extends ThemedPanel {
	private final IconView icon;

	public IconPanel(EventHandler handler, int image, int sizeMargin, ColorScheme colors, boolean enabled) {
		super(handler);
		setLayoutMode(0, 1);
		if (colors != null) {
			setColorSource(colors);
		}
		icon = new IconView(handler);
		icon.setPriority(WidgetFactory.nextId());
		icon.setAnchor(-1, -2);
		icon.setUniformInset(sizeMargin, sizeMargin);
		addChild(icon);
		setIcon(image);
		setEnabled(enabled);
	}

	protected final boolean isFixedSize() {
		return false;
	}

	public final void setIcon(int image) {
		icon.setImage(image);
		revalidate();
	}

	/**
	 * A disabled row is drawn inactive and cannot be focused or clicked.
	 */
	public final void setEnabled(boolean enabled) {
		setState(enabled ? 0 : 1);
	}
}
