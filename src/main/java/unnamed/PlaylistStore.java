/*
 * Builds playlist lists from server response arrays. parsePlaylists appends Playlist objects to
 * playlists, placing pinned ones first. diffPlaylists matches a response against the cached
 * playlists of one type: it fills newPlaylists and deletedPlaylists and sets needsLoad where the
 * checksum differs. Both methods swallow every exception, so a failure partway leaves the lists
 * partly filled. The lists are only appended to here, so repeated calls accumulate entries.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Playlist list with change tracking.
 */
public final class PlaylistStore {

    /** Playlist list. */
    public Vector playlists = new Vector();

    public static boolean fromCache = false;

    public static boolean changed = false;

    /** Playlists not yet in the local cache. */
    public Vector newPlaylists = new Vector();

    /** Cached playlists missing from the response. */
    public Vector deletedPlaylists = new Vector();

    /**
     * Parses each playlist of the response; pinned playlists are placed at the top.
     */
    public final void parsePlaylists(ArrayPayload response) {
        // Counts the pinned playlists inserted so far, so each one goes right after the previous
        // one and keeps response order. Example: [A, P1, B, P2] with the P entries pinned gives
        // [P1, P2, A, B].
        int topIndex = 0;

        try {
            int total = response.size();

            for (int i = 0; i < total; i++) {
                Bundle item = response.getBundle(i);

                String parentUserId = item.getString("PARENT_USER_ID", null);
                // The type byte is 1 when PARENT_USER_ID is present and 0 otherwise.
                Playlist playlist = Playlist.create(item.getString("TITLE"), item.getString("PLAYLIST_ID"), parentUserId != null ? (byte) 1 : (byte) 0);

                playlist.userId = item.getString("PARENT_USER_ID");
                playlist.parentUsername = item.getString("PARENT_USERNAME");
                // A positive count already on the object is kept; only zero or less takes NB_SONG,
                // which defaults to 0.
                if (playlist.trackCount <= 0) playlist.trackCount = item.getInt("NB_SONG", 0);
                playlist.pictureType = item.getString("PICTURE_TYPE");
                playlist.picture = item.getString("PLAYLIST_PICTURE");

                if (playlist.pinned) {
                    this.playlists.insertElementAt(playlist, topIndex++);
                } else {
                    this.playlists.addElement(playlist);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Compares the response with the cached playlists of the same type.
     * Unknown playlists go to newPlaylists, cached ones not in the response to
     * deletedPlaylists; a changed checksum marks the playlist modified.
     */
    final void diffPlaylists(ArrayPayload response, boolean ownedOnly) {
        try {
            Hashtable cache = new Hashtable();

            // Only cached playlists of the type being compared go into the map, keyed by their
            // key: type 1 when ownedOnly, else type 0.
            Enumeration cached = Playlist.getAll();
            while (cached.hasMoreElements()) {
                Playlist cachedPlaylist = (Playlist)cached.nextElement();
                if (ownedOnly) {
                    if (cachedPlaylist.type == 1) {
                        cache.put(cachedPlaylist.key, cachedPlaylist);
                    }
                } else if (cachedPlaylist.type == 0) {
                    cache.put(cachedPlaylist.key, cachedPlaylist);
                }
            }

            int total = response.size();

            for (int i = 0; i < total; i++) {
                Bundle item = response.getBundle(i);

                String playlistId = item.getString("PLAYLIST_ID");
                String checksum = item.getString("CHECKSUM", "");
                int trackCount = item.getInt("NB_SONG", 0);

                // The same type byte is used as in the filter above. Unlike parsePlaylists, the
                // track count is always overwritten from the response.
                Playlist playlist = Playlist.getOrCreate(playlistId, ownedOnly ? (byte) 1 : (byte) 0);
                playlist.trackCount = trackCount;

                // Removing a matched entry marks it as seen, so the map ends up holding only the
                // cached playlists that are absent from the response.
                if (cache.containsKey(playlist.key)) {
                    cache.remove(playlist.key);
                } else {
                    this.newPlaylists.addElement(playlist);
                }

                // A null stored checksum, or any difference, stores the new one and sets
                // needsLoad; a missing CHECKSUM compares as the empty string. An equal checksum
                // leaves an earlier needsLoad value untouched.
                if (playlist.checksum == null || !playlist.checksum.equals(checksum)) {
                    playlist.checksum = checksum;
                    playlist.needsLoad = true;
                } else {
                    playlist.needsLoad = playlist.needsLoad;
                }
            }

            // Example: cache {a, b} and response [b, c] give newPlaylists [c] and deletedPlaylists
            // [a].
            Enumeration remaining = cache.elements();
            while (remaining.hasMoreElements()) {
                Object obj = remaining.nextElement();
                this.deletedPlaylists.addElement((Playlist)obj);
            }
        } catch (Exception e) {
        }
    }
}
