package unnamed;

/**
 * A selectable list entry: a label with an optional second line and icon, a value handed on when
 * it is chosen, and a type tag ("normal", "btMore", "btSimArtists", "suggest") that tells the
 * screen what kind of entry was clicked. Its view is a SearchPanel; while the entry is selected
 * the panel shows the busy spinner.
 */
public final class SelectionItem extends Behavior {
	private final String label;
	private final String subLabel;
	private final Padding icon;
	private final boolean showIcon;
	private final boolean centered;
	private final boolean showArrow;
	private final Object value;
	private final String type;
	private boolean selected = false;

	public SelectionItem(EventHandler handler, String label, String subLabel, Padding icon, boolean showIcon,
			boolean centered, boolean showArrow, Object value, String type) {
		super(handler);
		this.label = label;
		this.subLabel = subLabel;
		this.icon = icon;
		this.showIcon = showIcon;
		this.centered = centered;
		this.showArrow = showArrow;
		this.value = value;
		this.type = type;
	}

	public final String getType() {
		return type;
	}

	public final boolean isSelected() {
		return selected;
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;
		notifyListener();
	}

	protected final ThemedPanel createChild(ThemedPanel reused) {
		SearchPanel panel;
		if (reused instanceof SearchPanel) {
			panel = (SearchPanel) reused;
			panel.configure(label, subLabel, showIcon, centered, showArrow, type);
			panel.setVisible(enabled);
		} else {
			panel = new SearchPanel(owner, label, subLabel, showIcon, centered, showArrow, type, enabled);
		}
		panel.setIcon(icon);
		if (selected) {
			panel.showBusy();
		} else {
			panel.hideProgress();
		}
		return panel;
	}

	public final void onStart() {
	}

	public final void onStop() {
	}

	public final boolean onKey(byte keyCode) {
		return false;
	}

	public final Object getValue() {
		return value;
	}

	public final boolean isReady() {
		return true;
	}
}
