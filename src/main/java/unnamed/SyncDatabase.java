/*
 * Persists sync state in two RMS record stores and mirrors each in static tables that are loaded
 * once at class initialization. The stores hold track-list entries (FileEntry) and per-user frames
 * (MessageFrame), each frame carrying a Vector of tags with a type, level and extra. Readers
 * filter by UserSession.userId and turn entries into PendingRecord objects. Writers change the
 * in-memory object first, then either re-encode it over its record or append a new record and
 * remember its id. Store exceptions are swallowed.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public final class SyncDatabase extends SyncManager {
    /**
     * List entries keyed by display name; listRecordIds gives each entry's record id in listStore.
     * Lookups use userId + "-" + name.
     */
    private static Hashtable lists = null;
    private static Hashtable listRecordIds = null;
    private static RecordStore listStore = null;

    /**
     * Frames in insertion-aware OrderedMap; trackRecordIds gives each frame's record id in
     * trackStore, which updates rewrite in place.
     */
    private static OrderedMap tracks = null;
    private static Hashtable trackRecordIds = null;
    private static RecordStore trackStore = null;

    /**
     * Turns every frame owned by the current user into one PendingRecord per tag, skipping frames
     * with a null label. For example, a frame with tags a and b yields two records that share its
     * extra, type, name and level.
     */
    public final Vector getKeys() {
        Vector result = new Vector();
        Enumeration frames = tracks.elements();

        while (true) {
            MessageFrame frame;
            do {
                do {
                    if (!frames.hasMoreElements()) {
                        return result;
                    }

                    frame = (MessageFrame) frames.nextElement();
                } while (frame.label == null);
            } while (!frame.label.equals(UserSession.userId));

            Enumeration tags = frame.tags.elements();

            while (tags.hasMoreElements()) {
                String tag = (String) tags.nextElement();
                PendingRecord record = new PendingRecord();
                record.key = tag;
                record.extra = frame.extra;
                record.kind = frame.type;
                record.label = frame.name;
                record.index = frame.level;
                result.addElement(record);
            }
        }
    }

    static {
        new ShortKeyComparator();
        lists = new Hashtable();
        listRecordIds = new Hashtable();

        // Any exception ends the load and keeps the entries read so far; listStore stays null if
        // opening failed.
        try {
            listStore = RecordStore.openRecordStore("dzSynchTrackList", true);
            // A null filter and null comparator enumerate every record once, in the store's own
            // order.
            RecordEnumeration listRecords = listStore.enumerateRecords(null, null, false);

            while (listRecords.hasNextElement()) {
                int recordId = listRecords.nextRecordId();
                FileEntry entry = FileEntry.parse(listStore.getRecord(recordId));
                listRecordIds.put(entry.displayName, new Integer(recordId));
                lists.put(entry.displayName, entry);
            }
        } catch (Exception e) {
        }

        tracks = new OrderedMap();
        trackRecordIds = new Hashtable();

        try {
            // The track store loads the same way; the first record that fails to decode stops the
            // rest.
            trackStore = RecordStore.openRecordStore("dzSynchTracks2", true);
            RecordEnumeration trackRecords = trackStore.enumerateRecords(null, null, false);

            while (trackRecords.hasNextElement()) {
                int recordId = trackRecords.nextRecordId();
                MessageFrame frame = MessageFrame.decode(trackStore.getRecord(recordId));
                trackRecordIds.put(frame.key, new Integer(recordId));
                tracks.putEntry(frame.key, frame);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Returns one PendingRecord per list entry whose extension equals the current user id. Path
     * becomes the key, size the kind, kind the index and name the label.
     */
    public final Vector getDetails() {
        Vector result = new Vector();
        Enumeration entries = lists.elements();

        while (true) {
            FileEntry entry;
            do {
                do {
                    if (!entries.hasMoreElements()) {
                        return result;
                    }

                    entry = (FileEntry) entries.nextElement();
                } while (entry.extension == null);
            } while (!entry.extension.equals(UserSession.userId));

            PendingRecord record = new PendingRecord();
            record.key = entry.path;
            record.kind = entry.size;
            record.index = entry.kind;
            record.label = entry.name;
            result.addElement(record);
        }
    }

    /**
     * Works like getKeys but for the one frame under userId + "-" + name, labeling records with
     * the given name; an unknown name gives an empty Vector.
     */
    public final synchronized Vector getRelations(String name) {
        Vector result = new Vector();
        MessageFrame frame;
        if ((frame = (MessageFrame) tracks.lookup(UserSession.userId + "-" + name)) != null) {
            Enumeration tags = frame.tags.elements();

            while (tags.hasMoreElements()) {
                String tag = (String) tags.nextElement();
                PendingRecord record = new PendingRecord();
                record.key = tag;
                record.extra = frame.extra;
                record.kind = frame.type;
                record.label = name;
                record.index = frame.level;
                result.addElement(record);
            }
        }

        return result;
    }

    public final synchronized Vector getRelationKeys(String name) {
        MessageFrame frame;
        // Returns the frame's own tags Vector rather than a copy, or null when the user has no
        // frame for name.
        return (frame = (MessageFrame) tracks.lookup(UserSession.userId + "-" + name)) == null ? null : frame.tags;
    }

    /**
     * Collects the names of type-4 frames across all users, in the order orderedElements gives, as
     * an Enumeration over a new Vector.
     */
    public final synchronized Enumeration getPendingIds() {
        Enumeration frames = tracks.orderedElements();
        Vector result = new Vector();

        while (frames.hasMoreElements()) {
            MessageFrame frame;
            if ((frame = (MessageFrame) frames.nextElement()).type == 4) {
                result.addElement(frame.name);
            }
        }

        return result.elements();
    }

    /**
     * Only an existing frame is changed. The extra is set in memory first, so a failed record
     * write leaves memory ahead of the store.
     */
    public final synchronized void storeRelation(String name, String extra) {
        try {
            MessageFrame frame;
            if ((frame = (MessageFrame) tracks.lookup(UserSession.userId + "-" + name)) != null) {
                frame.extra = extra;
                int recordId = (Integer) trackRecordIds.get(frame.key);
                byte[] data = MessageFrame.encode(frame, recordId);
                trackStore.setRecord(recordId, data, 0, data.length);
            }
        } catch (Exception e) {
        }

    }

    // Moves the records of the old "dzSynchTracks" store into the current one
    public final void storeEvent(TextRowItem progress) {
        int done = 0;
        OrderedMap oldTracks = new OrderedMap();
        Hashtable oldRecordIds = new Hashtable();
        RecordStore oldStore = null;

        try {
            oldStore = RecordStore.openRecordStore("dzSynchTracks", true);
            RecordEnumeration records = oldStore.enumerateRecords(null, null, false);

            while (records.hasNextElement()) {
                int recordId = records.nextRecordId();
                MessageFrame frame = MessageFrame.decode(oldStore.getRecord(recordId));
                oldRecordIds.put(frame.key, new Integer(recordId));
                oldTracks.putEntry(frame.key, frame);
            }
        } catch (Exception e) {
        }

        int size = oldRecordIds.size();
        // The progress total is the old record count, or 1 for an empty store so it is never 0;
        // setSeekMax then reports how many frames are done.
        progress.setSeekProgress(size == 0 ? 1 : size);

        try {
            Enumeration keys = oldTracks.keys();

            while (keys.hasMoreElements()) {
                MessageFrame frame = (MessageFrame) oldTracks.lookup((String) keys.nextElement());
                // Each old frame goes into tracks, is encoded with the value putEntry returns and
                // is appended as a new record. A failed add skips the id mapping but still counts
                // toward progress.
                byte[] data = MessageFrame.encode(frame, tracks.putEntry(frame.key, frame));

                try {
                    int recordId = trackStore.addRecord(data, 0, data.length);
                    trackRecordIds.put(frame.key, new Integer(recordId));
                } catch (Exception e) {
                }

                ++done;
                progress.setSeekMax(done);
            }
        } catch (Exception e) {
        }

        try {
            // The old store is deleted only if it opened, and only after every frame was tried.
            if (oldStore != null) {
                oldStore.closeRecordStore();
                RecordStore.deleteRecordStore("dzSynchTracks");
            }
        } catch (Exception e) {
        }

    }

    /**
     * Returns true if some frame of the current user has a non-empty extra, or if the user has no
     * frames at all. Returns false only when the user has frames and each extra is null or empty.
     */
    public final synchronized boolean hasPending() {
        Enumeration frames = tracks.orderedElements();
        boolean noneForUser = true;

        while (frames.hasMoreElements()) {
            MessageFrame frame = (MessageFrame) frames.nextElement();
            if (UserSession.userId.equals(frame.label)) {
                noneForUser = false;
                if (frame.extra != null && !frame.extra.equals("")) {
                    return true;
                }
            }
        }

        return noneForUser;
    }

    /**
     * Removes the current user's list entry for name from memory, then deletes its record,
     * ignoring a failed delete.
     */
    public final void removeKey(String name) {
        lists.remove(UserSession.userId + "-" + name);
        int recordId = (Integer) listRecordIds.remove(UserSession.userId + "-" + name);

        try {
            listStore.deleteRecord(recordId);
        } catch (Exception e) {
        }
    }

    /**
     * Removes the current user's frame for name from tracks and deletes its record; nothing is
     * added.
     */
    public final void addKey(String name) {
        tracks.removeEntry(UserSession.userId + "-" + name);
        int recordId = (Integer) trackRecordIds.remove(UserSession.userId + "-" + name);

        try {
            trackStore.deleteRecord(recordId);
        } catch (Exception e) {
        }
    }

    /**
     * Updates the type and level of an existing frame and rewrites its record in place; an unknown
     * name changes nothing.
     */
    public final void storeType(String name, byte type, int level) {
        MessageFrame frame;
        if ((frame = (MessageFrame) tracks.lookup(UserSession.userId + "-" + name)) != null) {
            frame.type = type;
            frame.level = level;

            try {
                int recordId = (Integer) trackRecordIds.get(frame.key);
                byte[] data = MessageFrame.encode(frame, recordId);
                trackStore.setRecord(recordId, data, 0, data.length);
            } catch (Exception e) {
            }
        }

    }

    /**
     * Drops the first tag equal to the given one from an existing frame and rewrites its record.
     */
    public final void removeRelation(String name, String tag) {
        MessageFrame frame;
        if ((frame = (MessageFrame) tracks.lookup(UserSession.userId + "-" + name)) != null) {
            frame.tags.removeElement(tag);

            try {
                int recordId = (Integer) trackRecordIds.get(frame.key);
                byte[] data = MessageFrame.encode(frame, recordId);
                trackStore.setRecord(recordId, data, 0, data.length);
            } catch (Exception e) {
            }
        }

    }

    /**
     * If the frame exists, only the tag is appended, even when already present, and type and extra
     * are ignored. Otherwise a new frame is created for the current user with level 2.
     */
    public final void storeChange(String name, String tag, byte type, String extra) {
        MessageFrame frame;
        if ((frame = (MessageFrame) tracks.lookup(UserSession.userId + "-" + name)) != null) {
            frame.tags.addElement(tag);

            try {
                int recordId = (Integer) trackRecordIds.get(frame.key);
                byte[] data = MessageFrame.encode(frame, recordId);
                trackStore.setRecord(recordId, data, 0, data.length);
            } catch (Exception e) {
            }
        } else {
            Vector tags;
            (tags = new Vector()).addElement(tag);
            MessageFrame newFrame = new MessageFrame(name, tags, type, UserSession.userId, 2, extra);
            byte[] data = MessageFrame.encode(newFrame, tracks.putEntry(newFrame.key, newFrame));

            try {
                int recordId = trackStore.addRecord(data, 0, data.length);
                trackRecordIds.put(newFrame.key, new Integer(recordId));
            } catch (Exception e) {
            }

        }
    }

    /**
     * Inserts a FileEntry for the current user and appends a record, or updates path, kind and
     * size of the existing entry and writes over its record.
     */
    public final synchronized void storeDetail(String name, String path, int size, int kind) {
        FileEntry entry;
        if ((entry = (FileEntry) lists.get(UserSession.userId + "-" + name)) == null) {
            FileEntry newEntry = new FileEntry(name, path, size, (byte) kind, UserSession.userId);
            lists.put(newEntry.displayName, newEntry);
            byte[] data = FileEntry.serialize(newEntry);

            try {
                int recordId = listStore.addRecord(data, 0, data.length);
                listRecordIds.put(newEntry.displayName, new Integer(recordId));
            } catch (Exception e) {
            }
        } else {
            entry.path = path;
            entry.kind = (byte) kind;
            entry.size = size;
            byte[] data = FileEntry.serialize(entry);

            try {
                int recordId = (Integer) listRecordIds.get(entry.displayName);
                listStore.setRecord(recordId, data, 0, data.length);
            } catch (Exception e) {
            }
        }

    }

    /**
     * Scans frames from index 0 and returns the name of the first one that belongs to the current
     * user, is not in excluded, and has type 1, or type 5 when UserSession.mode is 1. Returns null
     * if none qualifies.
     */
    public final synchronized String toText(Vector excluded) {
        int position = 0;
        int count = tracks.size();

        for (int i = 0; i < count; ++i) {
            if (position >= count) {
                position = 0;
            }

            MessageFrame frame;
            if ((frame = (MessageFrame) tracks.getAt(position++)).label.equals(UserSession.userId) && !excluded.contains(frame.name) && (frame.type == 1 || UserSession.mode == 1 && frame.type == 5)) {
                return frame.name;
            }
        }

        return null;
    }

    /**
     * Empties both tables and recreates both stores empty by deleting and reopening them, so data
     * for every user is removed, not only the current user's.
     */
    public final synchronized void commit() {
        tracks.clear();
        trackRecordIds.clear();

        try {
            trackStore.closeRecordStore();
            RecordStore.deleteRecordStore("dzSynchTracks2");
            trackStore = RecordStore.openRecordStore("dzSynchTracks2", true);
        } catch (Exception e) {
        }

        lists.clear();
        listRecordIds.clear();

        try {
            listStore.closeRecordStore();
            RecordStore.deleteRecordStore("dzSynchTrackList");
            listStore = RecordStore.openRecordStore("dzSynchTrackList", true);
        } catch (Exception e) {
        }

    }

    /**
     * Closes both stores but leaves the tables as they are; if closing the track store throws, the
     * list store stays open.
     */
    public final void clearPending() {
        try {
            trackStore.closeRecordStore();
            listStore.closeRecordStore();
        } catch (Exception e) {
        }

    }
}
