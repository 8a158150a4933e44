/*
 * Shows a modal list of storage entries and blocks the calling thread on the shared lock2 until
 * other code notifies it. The listener receives the popup and reaches it through the static
 * setResult and getStorageOptions. chooseStorage returns whatever setResult stored before the
 * wake-up, or null if nothing was stored.
 */
package unnamed;

import java.util.Vector;

/**
 * Popup listing storage locations with their total and free space.
 */
final class StorageChoicePopup extends ChoicePopup {

    private Vector storages = null;
    private ByteRange result = null;
    public static final Object lock2 = new Object();

    /**
     * Shows the storage choice popup and blocks until a storage is chosen.
     */
    public static ByteRange chooseStorage(Vector storages, String title) {
        StorageChoicePopup popup;
        (popup = new StorageChoicePopup("choiceStoragepopup", title, storages)).waitForResult();
        return popup.result;
    }

    private StorageChoicePopup(String windowType, String title, Vector storages) {
        super(windowType, (byte) 0, new int[]{2, 9},
                Localizer.getString(title), buildLabels(storages), 0);
        this.storages = storages;
        // The listener gets this popup, through which setResult and getStorageOptions act on it.
        this.setListener(new SortedListHandler(this));
    }

    /** Waits until the lock is notified. */
    private static void waitForResult() {
        // lock2 is static, so a notify on it can wake any waiting caller. An interrupt or other
        // exception is swallowed and ends the wait early.
        try {
            synchronized (lock2) {
                lock2.wait();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Formats each storage as name, total and free size in megabytes.
     */
    private static String[] buildLabels(Vector storages) {
        // Each label index matches the index of its storage in the vector.
        String[] labels = new String[storages.size()];
        for (int i = 0; i < storages.size(); i++) {
            ByteRange item;
            StringBuffer nameLabel;

            (nameLabel = new StringBuffer()).append((item = (ByteRange)storages.elementAt(i)).source);
            nameLabel.append("\n     ");
            nameLabel.append(Localizer.getString("storage.total"));
            // offset is shown as the total and length as the free space. Both are divided by
            // 1048576 with integer division, so 5,000,000 bytes shows as 4.
            nameLabel.append(item.offset / 1048576L);
            nameLabel.append(Localizer.getString("storage.unit.mbytes"));
            nameLabel.append("\n     ");
            nameLabel.append(Localizer.getString("storage.free"));
            nameLabel.append(item.length / 1048576L);
            nameLabel.append(Localizer.getString("storage.unit.mbytes"));
            labels[i] = nameLabel.toString();
        }
        return labels;
    }

    static ByteRange setResult(StorageChoicePopup popup, ByteRange result) {
        return popup.result = result;
    }

    static Vector getStorageOptions(StorageChoicePopup popup) {
        return popup.storages;
    }
}
