/*
 * Fills two static vectors with playlist names and per-playlist vectors of Track objects read from
 * a payload, keeping index i of one aligned with index i of the other. After a load with no
 * exceptions, the loader becomes instance and loaded is set. An exception midway is swallowed,
 * leaving the earlier playlists in place and loaded and instance unchanged.
 */
package unnamed;

import java.util.Vector;

/**
 * Cached list of playlists with their songs.
 * Stores playlist names and track listings.
 */
public final class PlaylistCache
{
    private static final Vector playlistNames = new Vector();
    private static final Vector playlistSongs = new Vector();

    public static boolean loaded = false;
    public static PlaylistCache instance = null;

    
    public final void load(final ArrayPayload ptl)
    {
        playlistNames.removeAllElements();
        playlistSongs.removeAllElements();

        try
        {
            int len = ptl.size();
            for (int i = 0; i < len; i++)
            {
                Bundle htp;
                final String name = (htp = ptl.getBundle(i)).getString("NAME");
                final ArrayPayload tracks;
                int size = (tracks = htp.getArray("SONGS")).size();

                Vector songs = new Vector(size);
                for (int j = 0; j < size; j++)
                {
                    Bundle song;
                    songs.addElement(Track.fromBundle(song = tracks.getBundle(j)));
                }
                
                // Both vectors grow together only after all of a playlist's tracks are read, so a
                // failure inside one playlist keeps their lengths equal.
                playlistSongs.addElement(songs);
                playlistNames.addElement(name);
            }

            loaded = true;
            instance = this;
        }
        catch (Exception e) {}
    }

    /**
     * An index outside the loaded count makes elementAt throw ArrayIndexOutOfBoundsException.
     */
    public static Vector getPlaylistSongs(int idx)
    {
        return (Vector) playlistSongs.elementAt(idx);
    }
}
