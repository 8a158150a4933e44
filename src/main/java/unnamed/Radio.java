/*
 * Holds a radio station's id, title, picture and tracks, parsed from Bundle data, and keeps one
 * shared id-keyed cache of radios. getRadio returns the cached object or registers an empty one,
 * while parse always builds a new object and puts it in the cache, replacing any earlier entry for
 * that id.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

public final class Radio
extends DownloadQuota
implements DefaultHolder {
    
    /**
     * Lists the bundle keys that parse reads.
     */
    public static final String[] RADIO_KEYS;
    
    /** Radios by id. */
    private static final Hashtable RADIO_CACHE;
    
    public String title;
    
    public Track currentTrack;
    
    public String radioId;
    
    public String pictureHash;
    
    public String pictureUrl;
    
    public Vector tracks;
    
    static {
        RADIO_KEYS = new String[] {
            "RADIO_ID", "TITLE", "IMAGE", "RADIO_PICTURE", "ON_AIR"
        };
        RADIO_CACHE = new Hashtable();
    }
    
    public Radio() {
        super();
        this.title = "";
        this.radioId = "";
        this.pictureHash = "";
        this.pictureUrl = "";
        this.tracks = new Vector();
    }
    
    /**
     * Clears the tracks and resets times before parsing, so a failing bundle leaves only the
     * tracks parsed before it.
     */
    public final void loadTracks(final ArrayPayload jsonArray) {
        this.tracks.removeAllElements();
        this.resetTimes();
        try {
            final int length = jsonArray.size();
            for (int i = 0; i < length; ++i) {
                final Bundle object = jsonArray.getBundle(i);
                final Track track = Track.fromBundle(object);
                this.tracks.addElement(track);
            }
        }
        catch (Exception ex) {}
    }
    
    
    /**
     * Returns the cached radio with the given id, creating it if needed.
     */
    public static Radio getRadio(final String radioId) {
        // Hashtable rejects a null key, so radioId must not be null.
        Radio radio = (Radio) Radio.RADIO_CACHE.get(radioId);
        if (radio == null) {
            radio = new Radio();
            radio.radioId = radioId;
            Radio.RADIO_CACHE.put(radioId, radio);
        }
        return radio;
    }
    
    public static Radio parse(final Bundle data) {
        final Radio radio = new Radio();
        try {
            radio.radioId = data.getString("RADIO_ID");
            // The radio is cached as soon as its id is read, so if a later field throws, the cache
            // keeps a partly filled radio with the constructor's defaults for the rest.
            Radio.RADIO_CACHE.put(radio.radioId, radio);
            radio.title = data.getString("TITLE");
            data.getString("IMAGE");
	    final String url;
            if ((url = data.getString("RADIO_PICTURE")) != null && !"".equals(url)) {
                radio.pictureUrl = url;
	    	radio.pictureHash = ServerConfig.buildImageUrl(url, (byte) 6);
            }
            else {
                radio.pictureUrl = "";
		radio.pictureHash = "";
            }
            radio.currentTrack = Track.fromBundle(data.getBundle("ON_AIR"));
        }
        catch (Exception ex) {}
        return radio;
    }
}
