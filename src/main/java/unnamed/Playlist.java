package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A user playlist (type 0, sync key prefix "p_") or a favourite playlist of another user (type 1,
 * prefix "pf_"), the playlist sibling of Album. One shared Playlist per id: getOrCreate, create
 * and applyEntry all reuse the registered instance, so updates are seen by every holder.
 */
public final class Playlist extends Job implements DefaultHolder {
    private static Hashtable playlists = new Hashtable();

    /** Fields asked for in the lists of the user's own playlists. */
    public static final String[] pictureFields = {"PLAYLIST_ID", "TITLE", "NB_SONG", "CHECKSUM", "PICTURE_TYPE",
            "PLAYLIST_PICTURE"};
    /** Fields asked for in the lists of favourite playlists, which also name their owner. */
    public static final String[] fullFields = {"PLAYLIST_ID", "TITLE", "NB_SONG", "CHECKSUM", "PICTURE_TYPE",
            "PLAYLIST_PICTURE", "PARENT_USER_ID", "PARENT_USERNAME"};

    public byte type;
    /** Sync key: the type prefix followed by the id. */
    public String key;
    public String userId;
    public String parentUsername;
    public String pictureType;
    public String picture;
    public String description;

    private Playlist(String id, byte type) {
        this.id = id;
        setType(type);
    }

    public static Playlist findById(String id) {
        return (Playlist) playlists.get(id);
    }

    public static Playlist getOrCreate(String id, byte type) {
        Playlist playlist = (Playlist) playlists.get(id);
        if (playlist == null) {
            playlist = new Playlist(id, type);
            playlists.put(id, playlist);
        }
        return playlist;
    }

    public static Playlist create(String title, String id, byte type) {
        Playlist playlist = getOrCreate(id, type);
        playlist.setType(type);
        playlist.title = title;
        return playlist;
    }

    /**
     * Restores a playlist from its stored sync record, as Album.applyEntry does for albums.
     */
    public static Playlist applyEntry(String id, String displayName, int total, int progress, byte type) {
        Playlist playlist = getOrCreate(id, type);
        playlist.title = displayName;
        playlist.trackCount = total;
        // Any non-zero progress marks the playlist started. The raw value is kept in status.
        playlist.started = progress != 0;
        playlist.pending = false;
        playlist.status = progress;
        return playlist;
    }

    public static Enumeration getAll() {
        return playlists.elements();
    }

    public static int count() {
        return playlists.size();
    }

    public static void clearCache() {
        playlists.clear();
    }

    /**
     * The picture address without its size and format part, asked for again when the sized
     * picture could not be fetched.
     */
    public static String stripSuffix(String url) {
        if (url == null) {
            return null;
        }
        int slash = url.lastIndexOf('/');
        return slash == -1 ? url : url.substring(0, slash + 1);
    }

    public void setType(byte type) {
        this.type = type;
        this.typePrefix = type == 1 ? "pf_" : "p_";
        this.key = this.typePrefix + this.id;
    }

    public void setDirty(boolean dirty) {
        this.pending = dirty;
    }

    /**
     * Replaces the tracks with those of the server's answer. A failed parse leaves the playlist
     * not cached and pending, so it can be asked for again.
     */
    public boolean load(ArrayPayload data) {
        boolean loaded = true;
        tracks.removeAllElements();
        try {
            int count = data.size();
            for (int i = 0; i < count; i++) {
                tracks.addElement(Track.fromBundle(data.getBundle(i)));
            }
            // The record is written with the old track count, which is then replaced by the
            // real one.
            ProcessManager.addRecord(typePrefix + id, title, trackCount, status);
            cached = true;
            pending = false;
            trackCount = tracks.size();
        } catch (Exception e) {
            loaded = false;
        }
        if (!loaded) {
            cached = false;
            pending = true;
        }
        return loaded;
    }

    /**
     * Reads the details of a playlist_getData answer; keys that are absent keep their value.
     */
    public void parseInfo(Bundle info) {
        title = info.getString("TITLE", title);
        description = info.getString("DESCRIPTION", description);
        trackCount = info.getInt("NB_SONG", trackCount);
        picture = info.getString("PLAYLIST_PICTURE", picture);
        pictureType = info.getString("PICTURE_TYPE", pictureType);
        parentUsername = info.getString("PARENT_USERNAME", parentUsername);
    }

    public String getPictureUrl() {
        return ServerConfig.buildImageUrl(picture, (byte) 5);
    }
}
