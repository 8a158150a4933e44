package unnamed;

/**
 * Panel given an explicit anchor size and reporting itself as not fixed-size.
 */
public final class SizedPanel extends ThemedPanel {
	public SizedPanel(EventHandler handler, int width, int height) {
		super(handler);
		setAnchor(width, height);
	}

	/**
	 * Gives a reused panel the size of the item it now shows.
	 */
	public final void configure(int width, int height) {
		setAnchor(width, height);
		revalidate();
	}

	protected final boolean isFixedSize() {
		return false;
	}
}
