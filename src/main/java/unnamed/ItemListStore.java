/*
 * Holds an ordered Vector of Track objects rebuilt from a saved Bundle, plus a static flag that is
 * set once a restore completes.
 */
package unnamed;

import java.util.Vector;

public final class ItemListStore {

    private Vector items = new java.util.Vector();
    public static boolean loaded = false;

    public final synchronized int size() {
        return items.size();
    }

    public final Vector getItems() {
        return items;
    }

    /**
     * Each entry's registry item is disposed before the Track is appended. Any exception empties
     * the list again and leaves loaded unchanged.
     */
    public final void restoreItems(Bundle state) {
        items.removeAllElements();
        try {
            ArrayPayload arr = state.getArray("data");
            int count = arr.size();
            for (int i = 0; i < count; i++) {
                Bundle b = arr.getBundle(i);
                Track t = Track.fromBundle(b);
                NamedRegistry.lookup(t.key()).dispose(true);
                items.addElement(t);
            }
            loaded = true;
        } catch (Exception e) {
            items.removeAllElements();
        }
    }
}
