/*
 * Converts each bundle of an array payload into a Track appended to items; loaded is set only if
 * every element converts, and a failure stops silently, keeping tracks already added.
 */
package unnamed;

import java.util.Vector;

public final class ItemList3 {

    public Vector items = new Vector();

    public static boolean loaded = false;

    public final void loadItems(ArrayPayload array) {

        try {

            for (int i = 0, l = array.size(); i < l; i++) {
                final Bundle element = array.getBundle(i);

                final Track item = Track.fromBundle(element);

                items.addElement(item);
            }

            loaded = true;
        } catch (Exception e) {
        }
    }
}
