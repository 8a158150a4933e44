package unnamed;

import java.util.Vector;

/**
 * Cached list of artists from a search or category query.
 * Stores artist IDs, names, and smart radio availability.
 */
public final class ArtistListCache
{
    private Vector names = new Vector();
    private Vector ids = new Vector();
    private Vector smartRadioFlags = new Vector();
    private String suggestion = null;
    
    private static String lastKey = "";
    private static ArtistListCache instance = null;
    private static boolean lastFlag = false;
    
    static
    {
        String[] artistColumns = new String[] {"LST_ART_ID", "ART_NAME", "ART_PICTURE", "NB_FAN", "URL_REWRITING"};
    }
    
    /**
     * True only when both the key and the flag match the last stored values; a null key never
     * matches.
     */
    public static boolean matchesCache(String id, boolean active)
    {
        if (id == null)
        {
            return false;
        }
        else if (!id.equals(lastKey) || lastFlag != active)
        {
            return false;
        }
        return true;
    }
    
    /** Store new list in cache */
    public static void storeCache(String id, ArtistListCache list, boolean active)
    {
        lastKey = id;
        instance = list;
        lastFlag = active;
    }
    
    /** Get cached list */
    public static ArtistListCache getInstance()
    {
        return instance;
    }
    
    /** Clear cache */
    public static void clearCache()
    {
        if (instance != null)
        {
            instance.suggestion = null;
        }
        // The key ends up null, and matchesCache(id, ...) then is false for any non-null id; the
        // instance stays stored.
        lastKey = "";
        lastKey = null;
        lastFlag = false;
    }
    
    
    /**
     * Returns the number of artists in the list.
     * @return artist count
     */
    public final int getCount() { return ids.size(); }
    
    /** Get suggestion text */
    public final String getSuggestion() { return suggestion; }
    
    /**
     * Returns the artist ID at the specified index.
     * @param idx index
     * @return artist ID
     */
    public final String getIdAt(int idx) { return (String) ids.elementAt(idx); }
    
    /**
     * Returns the artist name at the specified index.
     * @param idx index
     * @return artist name
     */
    public final String getNameAt(int idx) { return (String) names.elementAt(idx); }
    
    /**
     * Returns true if smart radio is available for the artist at the specified index.
     * @param idx index
     * @return true if smart radio available
     */
    public final boolean isSmartRadioAt(int idx) { return "1".equals((String) smartRadioFlags.elementAt(idx)); }
    
    
    /** Populate from Bundle data. */
    public final void load(Bundle b)
    {
        // All three lists are cleared first so their indices stay aligned.
        names.removeAllElements();
        ids.removeAllElements();
        smartRadioFlags.removeAllElements();
        
        ArrayPayload list = b.getArray("data");
        // Parsing stops at the first failure, keeping the items read so far.
        try
        {
            int len = list.size();
            for (int i = 0; i < len; i++)
            {
                Bundle item = list.getBundle(i);
                ids.addElement(item.getString("ART_ID"));
                smartRadioFlags.addElement(item.getString("SMARTRADIO"));
                names.addElement(item.getString("ART_NAME"));
            }
        }
        catch (Exception e) {}
        
        suggestion = b.getString("SUGGESTION", null);
        // A suggestion of "false" in any case is treated as none.
        if ("false".equalsIgnoreCase(suggestion))
        {
            suggestion = null;
        }
    }
    
    
    /**
     * Fills ids and names only; smartRadioFlags stays empty, so isSmartRadioAt fails on any index.
     */
    final void loadRelated(Bundle b)
    {
        names.removeAllElements();
        ids.removeAllElements();
        smartRadioFlags.removeAllElements();
        
        try
        {
            ArrayPayload list = b.getBundle("RELATED_ARTISTS").getArray("data");
            int len = list.size();
            for (int i = 0; i < len; i++)
            {
                Bundle item = list.getBundle(i);
                ids.addElement(item.getString("LST_ART_ID"));
                names.addElement(item.getString("ART_NAME"));
            }
        }
        catch(Exception e) {}
    }
    
    final void loadWithNames(Bundle b)
    {
        names.removeAllElements();
        ids.removeAllElements();
        smartRadioFlags.removeAllElements();
        
        try
        {
            ArrayPayload list = b.getArray("data");
            int len = list.size();
            
            for (int i = 0; i < len; ++i)
            {
                Bundle item = list.getBundle(i);
                ids.addElement(item.getString("ART_ID"));
                names.addElement(item.getString("ART_NAME"));
                smartRadioFlags.addElement(item.getString("SMARTRADIO"));
            }
        }
        catch (Exception e) {}
    }
}
