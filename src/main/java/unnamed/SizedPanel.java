package unnamed;

/**
 * Panel given an explicit anchor size and reporting itself as not fixed-size.
 */
public final class SizedPanel extends ThemedPanel {
	public SizedPanel(EventHandler handler, int width, int height) {
		super(handler);
		setAnchor(width, height);
	}

	protected final boolean isFixedSize() {
		return false;
	}
}
