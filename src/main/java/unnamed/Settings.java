package unnamed;

import java.util.Vector;

/**
 * Cached result of the last track search: mode 0 searches everything, mode 1 tracks only and
 * mode 2 an artist's top tracks. A new search of the same mode and query is answered from it, as
 * ArtistListCache does for artist searches.
 */
public final class Settings
{
    /** Tracks of the result, in the server's order. */
    public Vector items = new Vector();
    /** The server's spelling suggestion for the query, or null. */
    public String suggestion = null;

    private static int lastMode = -1;
    private static String lastQuery = null;
    private static Settings instance = null;

    /**
     * True only when both the mode and the query match the last stored result; a null query never
     * matches.
     */
    public static boolean matchesFilter(int mode, String query)
    {
        if (query == null || instance == null)
        {
            return false;
        }
        return mode == lastMode && query.equals(lastQuery);
    }

    /** Stores a new result for the mode and query. */
    public static void setFilter(int mode, String query, Settings result)
    {
        lastMode = mode;
        lastQuery = query;
        instance = result;
    }

    public static Settings getInstance()
    {
        return instance;
    }

    /**
     * Forgets the query, so the next search goes to the server; the last result stays readable
     * without its suggestion.
     */
    public static void clearFilter()
    {
        if (instance != null)
        {
            instance.suggestion = null;
        }
        lastQuery = null;
        lastMode = -1;
    }

    /** Reads the tracks in "data" and the "SUGGESTION" of a search answer. */
    public final void loadFromResponse(Bundle results)
    {
        loadFromArray(results.getArray("data"));

        suggestion = results.getString("SUGGESTION", null);
        // A suggestion of "false" in any case is treated as none.
        if ("false".equalsIgnoreCase(suggestion))
        {
            suggestion = null;
        }
    }

    /** Reads a list of tracks; parsing stops at the first failure, keeping the tracks read so far. */
    public final void loadFromArray(ArrayPayload data)
    {
        items.removeAllElements();
        try
        {
            int len = data.size();
            for (int i = 0; i < len; i++)
            {
                items.addElement(Track.fromBundle(data.getBundle(i)));
            }
        }
        catch (Exception e) {}
    }
}
