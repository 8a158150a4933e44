package unnamed;

/**
 * A read-only list entry showing a localised title and a localised value, each formatted with its
 * own arguments; either may be null. Its view is a DualTextPanel.
 */
public final class FormattedTextItem extends Behavior {
	private final String titleKey;
	private final Object[] titleArgs;
	private final String valueKey;
	private Object[] valueArgs;

	public FormattedTextItem(EventHandler handler, String titleKey, Object[] titleArgs, String valueKey,
			Object[] valueArgs) {
		super(handler);
		this.titleKey = titleKey;
		this.titleArgs = titleArgs;
		this.valueKey = valueKey;
		this.valueArgs = valueArgs;
	}

	/**
	 * Replaces the value's arguments; the shown panel picks them up through the listener.
	 */
	public final void setValues(Object[] args) {
		this.valueArgs = args;
		notifyListener();
	}

	protected final ThemedPanel createChild(ThemedPanel reused) {
		if (reused instanceof DualTextPanel) {
			DualTextPanel panel = (DualTextPanel) reused;
			panel.setTexts(titleKey, titleArgs, valueKey, valueArgs);
			return panel;
		}
		return new DualTextPanel(owner, titleKey, titleArgs, valueKey, valueArgs);
	}

	public final void onStart() {
	}

	public final void onStop() {
	}

	public final boolean onKey(byte keyCode) {
		return false;
	}

	public final Object getValue() {
		return null;
	}

	public final boolean isReady() {
		return false;
	}
}
