package unnamed;

/**
 * Fills an ItemTile once its popup has loaded; the tile calls it from onLoaded.
 */
public interface ItemSelectionListener {
   void onItemSelected(ItemTile tile);
}
