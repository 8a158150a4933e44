/*
 * Holds the shared FriendInfo list. loadEntries clears it and converts each payload bundle in
 * order; on any exception it silently keeps whatever was added so far.
 */
package unnamed;

import java.util.Vector;

public final class EntryList {
    public static boolean loaded = false;
    public static Vector entries = new Vector();

    public static void loadEntries(ArrayPayload arrayPayload) {
        entries.removeAllElements();
        try {
            int size = arrayPayload.size();
            for (int i = 0; i < size; i++) {
                entries.addElement(FriendInfo.fromParams(arrayPayload.getBundle(i)));
            }
        } catch (Exception e) {
        }
    }
}
