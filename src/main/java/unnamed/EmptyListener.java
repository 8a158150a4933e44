/*
 * Ignores the screen it is given; selecting any item requests the user's albums from ApiClient.
 */
package unnamed;

class EmptyListener implements ItemSelectionListener {

    EmptyListener(BaseScreen baseScreen) {
    }

    @Override // unnamed.ItemSelectionListener
    public void onItemSelected(ItemTile item) {
        ApiClient.requestUserAlbums();
    }
}
