/*
 * The static helpers forward to the library store from ResourceHolder. Each instance is a plain
 * holder of a name, a count and an optional Calendar timestamp.
 */
package unnamed;

import java.util.Calendar;

public class EventEntry {
    private int mIntValue;

    private Calendar mCalendar;

    private String mStringValue;

    public EventEntry() {
    }

    public static void flushAll() {
        ResourceHolder.getLibraryStore().load();
    }

    public static void flushRecords() {
        ResourceHolder.getLibraryStore().clear();
    }

    public static long getRecordAge(String s) {
        return ResourceHolder.getLibraryStore().getTimestamp(s);
    }

    public static boolean hasRecord(String s) {
        return ResourceHolder.getLibraryStore().hasKey(s);
    }

    public static int getPendingCount() {
        return ResourceHolder.getLibraryStore().getCount();
    }

    /**
     * Leaves the timestamp null, so getTimestamp returns null for entries built this way.
     */
    public EventEntry(String s, int v) {
        this(s, v, null);
    }

    public EventEntry(String s, int v, Calendar calendar) {
        mStringValue = s;
        mIntValue = v;
        mCalendar = calendar;
    }

    public int getCount() { return mIntValue; }

    public Calendar getTimestamp() {
        return mCalendar;
    }

    public String getName() {
        return mStringValue;
    }
}
