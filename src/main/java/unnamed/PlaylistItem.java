/*
 * Implements a list item that draws as an IconPanel for a given mode, size limit and colour
 * scheme. createChild reuses the panel it is given when that panel is an IconPanel, updating its
 * icon and enabled state; otherwise it builds a new one. The item ignores keys, and isReady
 * reports the inherited dirty flag.
 */
package unnamed;

public final class PlaylistItem extends Behavior
{
	private int mode;
	private Object result;
	private int limit;
	private ColorScheme callback;
	public PlaylistItem(EventHandler eventHandler, int resId, int limit, ColorScheme colorScheme, Object obj) {
		super(eventHandler);
		this.mode = resId;
		result = null;
		this.limit = limit;
		this.callback = colorScheme;
	}

	public final Object getValue() {
		return this.result;
	}

	public final ThemedPanel createChild(ThemedPanel panel) {
		IconPanel iconPanel;
		// Reusing an existing IconPanel avoids creating a new panel each time the row is redrawn.
		if ((iconPanel = (panel instanceof IconPanel ? (IconPanel)panel : null)) != null) {
			iconPanel.setIcon(this.mode);
			iconPanel.setEnabled(enabled);
		} else {
			iconPanel = new IconPanel(this.owner, this.mode, this.limit, this.callback, enabled);
		}

		return iconPanel;
	}

	public final void onStart() {

	}

	public final void onStop() {
	}

	public final boolean onKey(byte key) {
		return false;
	}


	public final void setReady(boolean b) {
		this.dirty = true;
	}

	public final boolean isReady() {
		return dirty;
	}
}
