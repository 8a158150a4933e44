package unnamed;

import java.util.Hashtable;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * The purchase registry kept in a record store, one record per bought track. Entries of every
 * user share the store; getEntries answers those of the user logged in now.
 */
final class BuyListStore extends DownloadRegistry {
    private static final String STORE_NAME = "purchases";
    private RecordStore store = null;

    private RecordStore open() throws Exception {
        if (this.store == null) {
            this.store = RecordStore.openRecordStore(STORE_NAME, true);
        }
        return this.store;
    }

    /**
     * Record id of the entry with this name for this user, or -1.
     */
    private int findRecord(String name, String userId) throws Exception {
        RecordEnumeration records = open().enumerateRecords(null, null, false);
        try {
            while (records.hasNextElement()) {
                int recordId = records.nextRecordId();
                RadioStation entry = RadioStation.deserialize(this.store.getRecord(recordId));
                if (entry.name.equals(name) && entry.userId.equals(userId == null ? "" : userId)) {
                    return recordId;
                }
            }
        } finally {
            records.destroy();
        }
        return -1;
    }

    /**
     * An entry already stored under the same name is rewritten instead of added twice.
     */
    public final synchronized void addEntry(RadioStation entry) {
        try {
            byte[] data = RadioStation.serialize(entry);
            int recordId = findRecord(entry.name, entry.userId);
            if (recordId == -1) {
                open().addRecord(data, 0, data.length);
            } else {
                this.store.setRecord(recordId, data, 0, data.length);
            }
        } catch (Exception e) {
        }
    }

    public final void updateEntry(RadioStation entry) {
        addEntry(entry);
    }

    public final void addEntries(RadioStation[] entries) {
        for (int i = 0; i < entries.length; i++) {
            addEntry(entries[i]);
        }
    }

    /**
     * A new table on every call, keyed by entry name, so a caller clearing it leaves the store
     * untouched.
     */
    public final synchronized Hashtable getEntries() {
        Hashtable entries = new Hashtable();
        try {
            RecordEnumeration records = open().enumerateRecords(null, null, false);
            while (records.hasNextElement()) {
                RadioStation entry = RadioStation.deserialize(records.nextRecord());
                if (entry.userId.equals(UserSession.userId)) {
                    entries.put(entry.name, entry);
                }
            }
            records.destroy();
        } catch (Exception e) {
        }
        return entries;
    }

    /**
     * Records are written as they change, so flushing only closes the store.
     */
    public final synchronized void flushEntries() {
        try {
            if (this.store != null) {
                this.store.closeRecordStore();
            }
        } catch (Exception e) {
        }
        this.store = null;
    }

    /**
     * Drops every stored purchase; the list is fetched again from the store server.
     */
    public final synchronized void clearAll() {
        flushEntries();
        try {
            RecordStore.deleteRecordStore(STORE_NAME);
        } catch (Exception e) {
        }
    }
}
