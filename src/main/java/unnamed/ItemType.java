/*
 * Keeps a registry of item types keyed by TAG_ID, plus an array of the types from the latest load.
 * loadTypes reuses the existing instance for a known tag, so any lists already loaded into it
 * survive a reload. Each of the four list loaders replaces one list of a given type from a
 * payload.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

public final class ItemType {

    /**
     * Entries are never removed, so a tag absent from a newer payload stays findable here but
     * drops out of allTypes.
     */
    private static Hashtable typesByTag = new Hashtable();

    public String tagId = null;

    public String displayName = null;

    private Vector listA = new Vector();

    private Vector listB = new Vector();

    private Vector listC = new Vector();

    private Vector listD = new Vector();

    public static boolean loaded = false;

    public boolean hasListA = false;

    public boolean hasListC = false;

    public boolean hasListD = false;

    private static ItemType[] allTypes = null;

    public static ItemType findByTag(String str) {
        return (ItemType) typesByTag.get(str);
    }

    public static ItemType[] getAllTypes() {
        return allTypes;
    }

    private ItemType() {
    }

    public static void loadTypes(ArrayPayload arrayPayload) {
        ItemType type;
        String tagId;
        int size = arrayPayload.size();
        allTypes = new ItemType[size];
        for (int i = 0; i < size; i++) {
            ItemType[] itemTypeArr = allTypes;
            int index = i;
            Bundle bundle = arrayPayload.getBundle(i);
            // A bundle without TAG_ID registers under the empty tag. A tag repeated within one
            // payload puts the same instance into several slots, and the last NAME wins.
            tagId = bundle.getString("TAG_ID", "");
            ItemType existing = (ItemType) typesByTag.get(tagId);
            if (existing == null) {
                type = new ItemType();
                type.tagId = tagId;
                typesByTag.put(tagId, type);
            } else {
                type = existing;
            }
            type.displayName = bundle.getString("NAME", "");
            itemTypeArr[index] = type;
        }
    }

    /**
     * A null type is ignored. The list is cleared before filling and hasListC is set only after
     * every bundle converts, so an exception leaves the list partly filled and the flag unchanged.
     */
    public static void loadListC(ArrayPayload arrayPayload, ItemType itemType) {
        if (itemType == null) {
            return;
        }
        int size = arrayPayload.size();
        itemType.listC.removeAllElements();
        for (int i = 0; i < size; i++) {
            itemType.listC.addElement(Album.fromJson(arrayPayload.getBundle(i)));
        }
        itemType.hasListC = true;
    }

    static void loadListD(ArrayPayload arrayPayload, ItemType itemType) {
        if (itemType == null) {
            return;
        }
        int size = arrayPayload.size();
        itemType.listD.removeAllElements();
        for (int i = 0; i < size; i++) {
            itemType.listD.addElement(Track.fromBundle(arrayPayload.getBundle(i)));
        }
        itemType.hasListD = true;
    }

    /**
     * Unlike the other three loaders, this one sets no flag.
     */
    static void loadListB(ArrayPayload arrayPayload, ItemType itemType) {
        if (itemType == null) {
            return;
        }
        int size = arrayPayload.size();
        itemType.listB.removeAllElements();
        for (int i = 0; i < size; i++) {
            itemType.listB.addElement(Album.fromJson(arrayPayload.getBundle(i)));
        }
    }

    static void loadListA(ArrayPayload arrayPayload, ItemType itemType) {
        if (itemType == null) {
            return;
        }
        int size = arrayPayload.size();
        itemType.listA.removeAllElements();
        for (int i = 0; i < size; i++) {
            itemType.listA.addElement(Album.fromJson(arrayPayload.getBundle(i)));
        }
        itemType.hasListA = true;
    }

    /**
     * Returns the stored vector itself, so callers see later reloads and can alter the stored
     * list.
     */
    public final Vector getListA() {
        return this.listA;
    }

    public final Vector getListC() {
        return this.listC;
    }

    public final Vector getListD() {
        return this.listD;
    }
}
