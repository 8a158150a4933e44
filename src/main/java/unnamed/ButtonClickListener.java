/*
 * Listener for the empty-result popup: a dialog result of 2 takes the screen manager back one
 * screen, and other results do nothing.
 */
package unnamed;

class ButtonClickListener implements StatusListener {
	private final AlbumSelectionScreen screen;

	ButtonClickListener(AlbumSelectionScreen screen) {
		this.screen = screen;
	}

	public final void onResult(PopupDialog dialog, byte result) {
		if (result == 2)
			ScreenManager.getInstance().goBack();
	}
}
