/*
 * Keeps a static, lazily loaded view of station records held by one store object, a `BuyListStore`
 * created when the class loads. Each write first goes to the store through the abstract add or
 * update methods. It then reloads the whole table with `refreshCount`, which replaces both the
 * shared `entries` table and `cachedCount`. Reads load the table on demand while `cachedCount` is
 * -1, and `clear` drops the cache so that the next read reloads it.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Static registry of stations keyed by id, backed by a default
 * store implementation.
 */
public abstract class DownloadRegistry {
    /**
     * The single store behind every static method; all reads and writes go through it.
     */
    private static DownloadRegistry instance;

    /**
     * The value -1 means the table has not been loaded since startup or since the last `clear`;
     * any other value is the size of `entries` at its last reload.
     */
    private static int cachedCount = -1;
    /**
     * The table last returned by the store, keyed by station id; it is replaced as a whole on each
     * reload.
     */
    private static Hashtable entries = null;

    static {
        // The store is chosen once here, before any static method can run.
        instance = new BuyListStore();
    }

    public abstract void addEntry(RadioStation p0);

    public abstract void updateEntry(RadioStation p0);

    public abstract void addEntries(RadioStation[] p0);

    public abstract Hashtable getEntries();

    public abstract void flushEntries();

    public abstract void clearAll();

    /**
     * Set a station's enabled state.
     * @throws NullPointerException if the station ID is not registered
     */
    public static synchronized void setActive(String id, boolean active) {
        // A null id is ignored instead of being looked up.
        if(id == null) {
            return;
        }
        // Loads the table lazily so that the lookup below has something to search.
        if (cachedCount == -1) {
            refreshCount();
        }
        ((RadioStation)entries.get(id)).enabled = active;
        // The change is made on the cached object and then passed to the store so that it
        // persists.
        instance.updateEntry((RadioStation)entries.get(id));
    }

    /**
     * Register a new station and refresh the cached count.
     */
    private static synchronized void registerEntry(String key, String displayName, String streamUrl) {
        // New stations start disabled and belong to the current `UserSession.userId`.
        instance.addEntry(new RadioStation(key, displayName, streamUrl, false, UserSession.userId));
        // Reloads after each single add, so the cache reflects the store at once.
        refreshCount();
    }

    /**
     * Batch-register stations from parallel arrays.
     * Silently skips if array lengths don't match.
     */
    public static synchronized void registerEntries(String[] keys, String[] displayNames, String[] streamUrls) {
        // If the arrays have different lengths, nothing is written and the cache is not reloaded.
        if(keys.length != streamUrls.length || keys.length != displayNames.length) {
            return;
        }
        // Builds the whole batch first, so the store receives it in one `addEntries` call followed
        // by one reload.
        RadioStation[] newStations = new RadioStation[keys.length];
        for(int i = 0; i < newStations.length; i++) {
            newStations[i] = new RadioStation(keys[i], displayNames[i], streamUrls[i], false, UserSession.userId);
        }
        instance.addEntries(newStations);
        refreshCount();
    }

    /**
     * Register only tracks that aren't already in the registry.
     */
    public static synchronized void addMissing(Vector items) {
        // Reloads the table first, so the `containsKey` check runs against the store's current
        // contents rather than an old cache.
        refreshCount();

        // New tracks are collected before any is registered. Each `registerEntry` replaces
        // `entries`, and doing it inside the first loop would change the table being checked. Two
        // tracks in items with the same key both pass the check, because the check runs before any
        // registration.
        Vector fresh = new Vector();
        Enumeration i = items.elements();
        Track track;
        String key;

        while (i.hasMoreElements()) {
            track = (Track) i.nextElement();
            key = track.key();

            if (!entries.containsKey(key)) {
                fresh.addElement(track);
            }
        }

        i = fresh.elements();
        while (i.hasMoreElements()) {
            track = (Track) i.nextElement();
            // The track's title becomes the display name and its `trackId` becomes the stream URL
            // argument.
            registerEntry(track.key(), track.title, track.trackId);
        }
    }

    public static synchronized int getCount() {
        if (cachedCount == -1) {
            refreshCount();
        }
        return cachedCount;
    }

    /**
     * The enumeration walks the table that is loaded when this is called.
     */
    public static synchronized Enumeration getEntryEnum() {
        if (cachedCount == -1) {
            refreshCount();
        }
        return entries.elements();
    }

    public static void flush() {
        instance.flushEntries();
    }

    public static void clear() {
        // Setting -1 makes the next read call `refreshCount`.
        cachedCount = -1;
        if (entries != null) {
            entries.clear();
        }
    }

    /**
     * Empties the local cache first, then asks the store to clear its own contents.
     */
    public static void shutdown() {
        clear();
        if (instance != null) {
            instance.clearAll();
        }
    }

    private static synchronized void refreshCount() {
        // Replaces the shared table with whatever the store returns and records its size.
        entries = instance.getEntries();
        cachedCount = entries.size();
    }
}
