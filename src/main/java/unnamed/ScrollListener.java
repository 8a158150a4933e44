package unnamed;

/**
 * Asks for the user's friends once the share popup is up; the answer reaches the popup as event
 * 32, and its key handler fills the list.
 */
final class ScrollListener implements ItemSelectionListener {

	ScrollListener(ShareHelper helper) {
	}

	public final void onItemSelected(ItemTile tile) {
		ApiClient.requestUserStatus(0, 200);
	}
}
