/*
 * Keeps one Album object per id in a static table and fills it from server records. getOrCreate,
 * applyEntry and fromJson each look the id up and create an instance only when none is registered,
 * so repeated calls for one id update the same object. updateFrom takes a full response and
 * refreshes the album fields through fromJson. It then rebuilds the track list, adds a record to
 * ProcessManager and sets the cached, pending and compact flags; on any exception it marks the
 * album pending instead. Artwork addresses are built from label on first use and then kept.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

public final class Album extends Job {
    /**
     * Registry shared by every static lookup; after clearCache empties it, instances handed out
     * earlier are no longer found by id.
     */
    private static Hashtable albums = new Hashtable();

    /**
     * Only ever incremented, in updateFrom: this one for tracks where isAvailable() is true,
     * otherSongCount for the rest. Together they decide compact.
     */
    private int favoriteSongCount = 0;
    private int otherSongCount = 0;
    /**
     * Filled on the first call of getDownloadUrl and getLocalKey; a later change to label does not
     * refresh them.
     */
    private String artworkUrlCache;
    private String displayNameCache;
    public String artistName;
    public String artistId;
    public String subtitle;
    public boolean compact;
    public boolean favorite;
    /** Cleared to "" when the album list is preloaded from storage. */
    public String extraText;
    /**
     * The same five keys that fromJson reads.
     */
    public static final String[] DEFAULT_FIELDS = {"ALB_ID", "ALB_TITLE", "ART_NAME", "ART_ID", "ALB_PICTURE"};

    public static Album findById(String id) {
        return (Album) albums.get(id);
    }

    private Album() {
        artistName = "";
        artistId = "";
        subtitle = "";
        compact = false;
        favorite = false;
        artworkUrlCache = null;
        displayNameCache = null;
        // Prefix of the key updateFrom passes to ProcessManager.addRecord: "a_" plus id "42" gives
        // "a_42".
        typePrefix = "a_";
    }

    public static Album getOrCreate(String id) {
        Album existing = (Album) albums.get(id);
        if (existing == null) {
            existing = new Album();
            existing.id = id;
            albums.put(id, existing);
        }
        return existing;
    }

    public static Album applyEntry(String albumId, int total, int progress, String displayName) {
        Album album = (Album) albums.get(albumId);
        if (album == null) {
            album = new Album();
            album.id = albumId;
            albums.put(albumId, album);
        }
        album.title = displayName;
        album.trackCount = total;
        // Any nonzero progress counts as started, and the raw value is kept in status.
        album.started = progress != 0;
        album.pending = false;
        album.status = progress;
        return album;
    }

    public static Album fromJson(Bundle record) {
        String id = record.getString("ALB_ID");
        Album album = (Album) albums.get(id);
        if (album == null) {
            album = new Album();
            album.id = id;
            albums.put(id, album);
        }

        // a trailing "(...)" of at most four characters is taken as the year
        String title = record.getString("ALB_TITLE");
        int openParen = title.lastIndexOf('(');
        int closeParen = title.lastIndexOf(')');
        String parsedYear = "";
        if (openParen != -1 && closeParen != -1 && openParen < closeParen) {
            parsedYear = title.substring(openParen + 1, closeParen);
            // The title is cut at the last '(' even when the bracket text is rejected later: "Best
            // Of (2004)" gives title "Best Of " and year "2004", while "Live (Deluxe Edition)"
            // gives "Live " and no year.
            title = title.substring(0, openParen);
        }

        if (parsedYear.length() > 4) {
            parsedYear = "";
        }

        album.title = title;
        album.artistName = record.getString("ART_NAME");
        album.artistId = record.getString("ART_ID");
        album.label = record.getString("ALB_PICTURE");
        // A subtitle already set is kept, so the year is stored only by a parse that finds the
        // subtitle empty.
        if (album.subtitle == null || "".equalsIgnoreCase(album.subtitle)) {
            album.subtitle = parsedYear;
        }
        return album;
    }

    public static Enumeration getAll() {
        return albums.elements();
    }

    public static int count() {
        return albums.size();
    }

    public boolean updateFrom(Bundle json) {
        boolean loaded = true;
        // The list is rebuilt from scratch; if parsing fails midway, the tracks added so far stay
        // in it.
        tracks.removeAllElements();

        try {
            Bundle data = json.getBundle("DATA");
            ArrayPayload tracksData = json.getBundle("SONGS").getArray("data");

            // Updates whichever registered album carries DATA's ALB_ID; the returned instance is
            // not used here.
            fromJson(data);

            favorite = json.getBoolean("FAVORITE_STATUS", false);

            String chronicleStatus = json.getString("CHRONICLE_STATUS", null);
            if (chronicleStatus != null && !"false".equals(chronicleStatus)) {
                json.getString("CHRONICLE", "");
            }

            int trackCount = tracksData.size();
            for (int i = 0; i < trackCount; i++) {
                Track track = Track.fromBundle(tracksData.getBundle(i));
                tracks.addElement(track);
                track.albumId = id;
                if (track.isAvailable()) {
                    favoriteSongCount++;
                } else {
                    otherSongCount++;
                }
            }

            // The record is written with the old trackCount. It is replaced by the real track
            // count afterwards.
            ProcessManager.addRecord((new StringBuffer()).append(typePrefix).append(id).toString(), title, this.trackCount, status);
            cached = true;
            pending = false;
            this.trackCount = tracks.size();

            // compact stays true unless the other tracks outnumber twice the available ones. With
            // 3 available and 6 other, 6 > 6 is false, so the album is compact; with 7 other it is
            // not.
            if (otherSongCount > favoriteSongCount << 1) {
                compact = false;
            } else {
                compact = true;
            }
        } catch (Exception ex) {
            loaded = false;
        }

        // After any exception, cached is false and pending true, so the album reads as not loaded.
        if (!loaded) {
            cached = false;
            pending = true;
        }

        return loaded;
    }

    public static void clearCache() {
        albums.clear();
    }

    public boolean isFavorite() {
        return favorite;
    }

    public String getDownloadUrl() {
        if (artworkUrlCache == null) {
            // Built from label with argument 2 on the first call only.
            artworkUrlCache = ServerConfig.buildImageUrl(label, (byte) 2);
        }
        return artworkUrlCache;
    }

    public String getLocalKey() {
        if (displayNameCache == null) {
            // Built from label with argument 7 on the first call only, then reused.
            displayNameCache = ServerConfig.buildImageUrl(label, (byte) 7);
        }
        return displayNameCache;
    }

}
