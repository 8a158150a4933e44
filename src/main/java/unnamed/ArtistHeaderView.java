/*
 * Header panel made of an icon view and a text label; setTitle changes both together.
 */
package unnamed;

public final class ArtistHeaderView extends ThemedPanel {

	private IconView header;

	private TextLabel titleLabel;

	public ArtistHeaderView(final EventHandler handler) {
		super(handler);
		setBackgroundImage(-1, -2236963);

		this.header = new IconView(handler);
		// Each header icon takes a fresh priority from WidgetFactory.nextId().
		this.header.setPriority(WidgetFactory.nextId());

		this.header.setAnchor(-2, -2);

		this.titleLabel = WidgetFactory.createTextLabel(handler, null, true,
				-8750470);
		this.titleLabel.setFontSize(Strings.FONT_SIZE);
		// The label starts hidden; setTitle only replaces its text.
		this.titleLabel.propagateVisible(false);
		this.titleLabel.setAlignment(0);
		this.titleLabel.setInsets(Dimens.HEADER_INSET, 0, 0, 0);

		this.addChild(this.header);
		this.addChild(this.titleLabel);
	}

	public final void setTitle(String label, int icon) {
		this.header.setImage(icon);

		this.titleLabel.setText(label);
	}

	protected final boolean isFixedSize() {
		return false;
	}
}
