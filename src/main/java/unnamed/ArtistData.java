/*
 * Holds one artist's parsed detail response: the artist article, a list of top tracks and an album
 * store. parseResponse fills all three from a Bundle, while parseAlbums reloads only the albums
 * and sets the loaded flag. The static setCurrent, isCurrent and getInstance keep a single
 * instance keyed by artist ID, so a caller can check whether that ID is already parsed before
 * parsing again. Most getters read fields of the article, so parseResponse must succeed before
 * they are called.
 */
package unnamed;

import java.util.Vector;

/**
 * Artist data parser and holder.
 * Stores the parsed artist, its top tracks and its album collection.
 */
public final class ArtistData {

    // Key lists of the artist responses; not used further
    static {
        String[] detailKeys = {"DATA", "BIOGRAPHY_STATUS", "BIOGRAPHY", "FAVORITE_STATUS", "ALBUMS", "TOP"};
        String[] artistKeys = {"ART_ID", "ART_NAME", "ART_PICTURE", "URL_REWRITING", "NB_FAN", "SMARTRADIO"};
        String[] albumKeys = {"ALB_ID", "ALB_TITLE", "ALB_PICTURE"};
    }

    /** Current artist. */
    private Article artistInfo;

    /** Top items for this artist. */
    private Vector topItems = new Vector();

    /** Album collection for this artist. */
    private ItemStore albumCollection = new ItemStore();

    /** Whether albums have been loaded. */
    private boolean albumsLoaded = false;

    /** Current artist ID for cache check. */
    private static String currentArtistId = "";

    /** Cached instance. */
    private static ArtistData instance = null;

    /**
     * A null argument never matches, and after reset the stored ID is null, so no ID matches until
     * setCurrent runs again.
     */
    public static boolean isCurrent(String artistId) {
        if (artistId == null) return false;
        return artistId.equals(currentArtistId);
    }

    /**
     * The ID and the instance are replaced together; nothing checks that the data was parsed for
     * that ID.
     */
    public static void setCurrent(String artistId, ArtistData data) {
        currentArtistId = artistId;
        instance = data;
    }

    public static ArtistData getInstance() {
        return instance;
    }

    public static void reset() {
        currentArtistId = "";
        currentArtistId = null;
    }

    /**
     * Parses the artist detail response.
     */
    public final void parseResponse(Bundle detail) {
        try {
            Bundle data = detail.getBundle("DATA");
            // BIOGRAPHY_STATUS defaults to true when absent, so the biography strings are read
            // unless the flag is explicitly false.
            boolean hasBiography = detail.getBoolean("BIOGRAPHY_STATUS", true);
            boolean favorite = detail.getBoolean("FAVORITE_STATUS");
            Bundle albums = detail.getBundle("ALBUMS");
            ArrayPayload topData = detail.getBundle("TOP").getArray("data");
            // Without a biography, null is passed for both the status string and the biography
            // text.
            this.artistInfo = Article.parseArticle(data, hasBiography ? detail.getString("BIOGRAPHY_STATUS") : null, favorite, hasBiography ? detail.getString("BIOGRAPHY") : null);
            albumCollection.loadFromStorage(albums);
            // Runs only after artistInfo is assigned, because it reads the article's id and name.
            albumCollection.updateAll(this.artistInfo.id, this.artistInfo.name);
            // The album total string is stored as the article's link, which getPicture returns.
            this.artistInfo.setLink(albums.getString("total"));
            // Clearing first keeps a repeated parse from appending the same tracks twice.
            topItems.removeAllElements();
            int count = topData.size();
            for (int i = 0; i < count; i++) {
                Track track = Track.fromBundle(topData.getBundle(i));
                topItems.addElement(track);
            }
        } catch (Exception e) {
            // Any failure, including a missing key, surfaces only as its message string. If it
            // happens after artistInfo is assigned, the article and albums are already replaced
            // while the top tracks are partial.
            throw new RuntimeException(String.valueOf(e));
        }
    }

    /**
     * Parses the albums-only response.
     */
    public final void parseAlbums(Bundle detail) {
        // Requires an earlier successful parseResponse, because the next line reads artistInfo.
        // Only this path sets albumsLoaded.
        albumCollection.loadFromStorage(detail.getBundle("ALBUMS"));
        albumCollection.updateAll(this.artistInfo.id, this.artistInfo.name);
        this.albumsLoaded = true;
    }

    public final Article getArtistInfo() {
        return artistInfo;
    }

    public final String getName() {
        return artistInfo.name;
    }

    public final String getPicture() {
        return artistInfo.link;
    }

    /**
     * Returns the live Vector, so changes made by the caller alter the stored top tracks.
     */
    public final Vector getTopItems() {
        return topItems;
    }

    public final Vector getAlbums() {
        return albumCollection.items;
    }

    public final boolean isAlbumsLoaded() {
        return albumsLoaded;
    }

    public final boolean isFavorite() {
        return artistInfo.smartRadio;
    }

    public final boolean hasBiography() {
        return artistInfo.cached;
    }
}
