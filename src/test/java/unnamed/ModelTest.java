package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tracks, albums and playlists built from gateway answers as the server sends them, and their
 * registries by id. Blank keys are answered in the order Track reads them: artist id, artist
 * name, genre, purchase name.
 */
public class ModelTest {

    @BeforeClass
    public static void startHost() {
        Emulator.host();
        ApiClient.updateServerTimeText();
    }

    private static String track(String id, String title, int number, String streamFrom) {
        return "{\"MD5_ORIGIN\":\"ab" + id + "\",\"UPLOAD_ID\":\"" + id + "\",\"SNG_TITLE\":\"" + title
                + "\",\"URL_REWRITING\":\"x\",\"\":\"7\",\"\":\"Ann\",\"\":\"pop\",\"ALB_TITLE\":\"Hits\","
                + "\"TRACK_NUMBER\":" + number + ",\"FILESIZE_MP3_128\":\"4000000\",\"MEDIA_VERSION\":\"2\","
                + "\"\":\"0\",\"ALB_PICTURE\":\"cafe\",\"RIGHTS\":{\"STREAM_SUB\":\"" + streamFrom + "\"},"
                + "\"SMARTRADIO\":\"1\"}";
    }

    @Test
    public void albumAndPlaylistPagesShareTheTracksById() {
        Bundle page = new Bundle("{\"DATA\":{\"ALB_ID\":\"300\",\"ALB_TITLE\":\"Hits (1999)\",\"ART_NAME\":\"Ann\","
                + "\"ART_ID\":\"7\",\"ALB_PICTURE\":\"cafe\"},\"SONGS\":{\"data\":[" + track("1001", "One", 1, "2000-01-01")
                + "," + track("1002", "Two", 2, "2999-01-01") + "]},\"FAVORITE_STATUS\":true}");
        Album album = Album.getOrCreate("300");
        assertTrue(album.updateFrom(page));
        assertSame(album, Album.findById("300"));
        assertEquals("Hits ", album.title);
        assertEquals("1999", album.subtitle);
        assertEquals("Ann", album.artistName);
        assertTrue(album.isFavorite());
        assertTrue(album.cached);
        assertEquals(2, album.trackCount);

        Track one = (Track) album.tracks.elementAt(0);
        assertSame(one, Track.getById("1001"));
        assertEquals("One", one.title);
        assertEquals("7", one.artistId);
        assertEquals("Ann", one.artist);
        assertEquals("Hits", one.album);
        assertEquals(1, one.trackNumber);
        assertEquals("300", one.albumId);
        assertEquals(4000000, one.getPath(2));
        // streaming rights start in the past for the first track, in the future for the second;
        // offline only a downloaded track plays
        app.main.AppMain.offlineMode = false;
        assertTrue(one.isPlayable());
        assertFalse(((Track) album.tracks.elementAt(1)).isPlayable());
        app.main.AppMain.offlineMode = true;
        assertFalse(one.isPlayable());
        one.setState((byte) 3, false);
        assertTrue(one.isPlayable());

        Bundle songs = new Bundle("{\"data\":[" + track("1003", "Three", 1, "2000-01-01") + ","
                + track("1001", "One", 1, "2000-01-01") + "]}");
        Playlist playlist = Playlist.getOrCreate("55", (byte) 0);
        assertTrue(playlist.load(songs.getArray("data")));
        assertSame(playlist, Playlist.getOrCreate("55", (byte) 1));
        assertSame(playlist, Playlist.findById("55"));
        assertEquals("p_55", playlist.key);
        assertEquals(2, playlist.trackCount);
        assertTrue(playlist.cached);
        assertSame(one, playlist.tracks.elementAt(1));
        assertEquals(3, Track.total());
    }

    @Test
    public void brokenAnswersLeaveTheListToBeAskedAgain() {
        Album album = Album.getOrCreate("400");
        assertFalse(album.updateFrom(new Bundle("{\"DATA\":{\"ALB_ID\":\"400\",\"ALB_TITLE\":\"B\"}}")));
        assertFalse(album.cached);
        assertTrue(album.pending);

        Playlist playlist = Playlist.getOrCreate("66", (byte) 0);
        assertFalse(playlist.load(null));
        assertFalse(playlist.cached);
        assertTrue(playlist.pending);
    }

    private static ArrayPayload list(String... idAndChecksum) {
        StringBuffer json = new StringBuffer("{\"data\":[");
        for (int i = 0; i < idAndChecksum.length; i += 2) {
            json.append(i == 0 ? "" : ",").append("{\"PLAYLIST_ID\":\"").append(idAndChecksum[i])
                    .append("\",\"CHECKSUM\":\"").append(idAndChecksum[i + 1]).append("\",\"NB_SONG\":3}");
        }
        return new Bundle(json.append("]}").toString()).getArray("data");
    }

    @Test
    public void playlistListMarksNewDeletedAndChangedPlaylists() {
        Playlist gone = Playlist.getOrCreate("57", (byte) 0);
        PlaylistStore first = new PlaylistStore();
        first.diffPlaylists(list("58", "c1", "59", "c1"), false);
        assertEquals(2, first.newPlaylists.size());
        assertTrue(first.deletedPlaylists.contains(gone));
        Playlist kept = Playlist.findById("58");
        Playlist changed = Playlist.findById("59");
        assertTrue(kept.needsLoad);
        assertEquals(3, kept.trackCount);

        kept.needsLoad = false;
        changed.needsLoad = false;
        PlaylistStore second = new PlaylistStore();
        second.diffPlaylists(list("58", "c1", "59", "c2"), false);
        assertEquals(0, second.newPlaylists.size());
        // only the changed checksum asks for the tracks again; no sync state is touched
        assertFalse(kept.needsLoad);
        assertTrue(changed.needsLoad);
        assertFalse(changed.pending);

        // favourite playlists are compared among themselves, under their own sync key
        PlaylistStore favourites = new PlaylistStore();
        favourites.diffPlaylists(list("60", "c1"), true);
        assertEquals("pf_60", ((Playlist) favourites.newPlaylists.elementAt(0)).key);
        assertEquals(0, favourites.deletedPlaylists.size());
    }
}
