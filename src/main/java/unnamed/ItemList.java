/*
 * Rebuilds the shared list of categories from an array payload.
 */
package unnamed;

import java.util.Vector;

/**
 *  holds the list of items parsed from a payload
 */
public final class ItemList {
  public Vector items = new Vector();
  public boolean loaded = false;
  public static ItemList instance = null;

  public final void load(ArrayPayload tree) {
    // The list is emptied first, so each load replaces the previous contents.
    this.items.removeAllElements();

    try {
      int l = tree.size();

      for (int i = 0; i < l; i++) {
        Bundle data = tree.getBundle(i);
        Category item = Category.fromSource(data);

        this.items.addElement(item);
      }

      // Set only if every entry converted; after a failure, the entries added so far stay and
      // loaded keeps its previous value.
      this.loaded = true;
    } catch (final Exception ex) {}
  }
}
