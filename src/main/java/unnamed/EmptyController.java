/*
 * A Behavior that does nothing when started, stopped or keyed, reports itself disabled and not
 * ready with a null value, and supplies a HeaderRow child, reusing the given panel when it is
 * already one.
 */
package unnamed;

public final class EmptyController extends Behavior {
	public EmptyController(final EventHandler eventHandler) {
		super(eventHandler);
	}

	public final ThemedPanel createChild(final ThemedPanel themedPanel) {
		HeaderRow headerRow;
		if (themedPanel instanceof HeaderRow) {
			headerRow = (HeaderRow)themedPanel;
		} else {
			headerRow = null;
		}
		if (headerRow == null) {
			headerRow = new HeaderRow(this.owner);
		}
		return headerRow;
	}

	public final void onStart() {
	}

	public final void onStop() {
	}

	public final boolean onKey(final byte b) {
		return false;
	}

	public final boolean isEnabled() {
		return false;
	}

	public final boolean isReady() {
		return false;
	}

	public final Object getValue() {
		return null;
	}
}
