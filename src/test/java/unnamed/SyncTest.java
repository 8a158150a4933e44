package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import app.main.AppMain;

import server.GatewayServer;

/**
 * Downloads for offline against the replacement gateway: a playlist marked for download has its
 * tracks fetched into the cache on the memory card and marked downloaded, unmarking it drops them,
 * and the network rules of the settings hold the downloads back. After a restart the stored records
 * bring the status back, and a downloaded clip gone from the card is fetched again when played.
 */
public class SyncTest {
    private static GatewayServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = ProgramOnline.startThroughGateway();
        // online over the phone's WLAN access point
        assertEquals(1, StationActionListener.getLimit());
        // the user's playlists arrive, and with them the sync queue is switched on
        assertTrue(Emulator.waitFor(() -> Dispatcher.getInstance().enabled && Playlist.findById("501") != null, 20000));
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static Vector one(Object item) {
        Vector v = new Vector();
        v.addElement(item);
        return v;
    }

    @Test
    public void aMarkedPlaylistIsDownloadedThenUnmarked() throws Exception {
        AppMain.syncMode = 3;
        final Playlist morning = Playlist.findById("501");
        Dispatcher.getInstance().addPlaylists(one(morning));
        assertTrue("downloaded", Emulator.waitFor(() -> morning.getTypeCode() == 3, 60000));
        assertEquals(3, morning.tracks.size());
        for (int i = 0; i < 3; i++) {
            Track track = (Track) morning.tracks.elementAt(i);
            assertTrue(track.isDownloaded());
            String key = ResourcePaths.buildPath(2, track);
            assertNotNull(DatabaseHelper.getEntry(2, key));
            long stored = DatabaseHelper.openFileHandle(2, key).getFileSize();
            // with no offline licence (mode 0) only the track's opening part is kept
            assertTrue(stored >= track.getLength(false, 2) - 8);
            assertTrue(stored < track.getLength(true, 2));
        }

        Dispatcher.getInstance().removePlaylists(one(morning));
        assertTrue("unmarked", Emulator.waitFor(() -> morning.getTypeCode() == 0, 20000));
        for (int i = 0; i < 3; i++) {
            assertFalse(((Track) morning.tracks.elementAt(i)).isDownloaded());
        }
    }

    @Test
    public void syncWaitsUntilTheSettingsAllowTheNetwork() throws Exception {
        // on Wi-Fi, with the Wi-Fi row of the settings switched off, nothing is fetched
        AppMain.syncMode = 3;
        AppMain.setSyncWifiOnly(false);
        final Playlist drive = Playlist.findById("502");
        Dispatcher.getInstance().addPlaylists(one(drive));
        assertTrue(Emulator.waitFor(() -> drive.getTypeCode() == 1, 20000));
        Thread.sleep(3000);
        assertFalse(Dispatcher.getInstance().isBusy());
        for (int i = 0; i < drive.tracks.size(); i++) {
            assertFalse(((Track) drive.tracks.elementAt(i)).isDownloaded());
        }
        // switching it on starts the downloads, and the choice is kept
        AppMain.setSyncWifiOnly(true);
        assertEquals("3", FeatureFlags.get("sync.mode"));
        assertTrue("downloaded", Emulator.waitFor(() -> drive.getTypeCode() == 3, 60000));
    }

    /** Downloads the friends' playlist Editors' Picks (or finds it downloaded) and returns it. */
    private static Playlist downloadedPicks() {
        AppMain.syncMode = 3;
        assertTrue(Emulator.waitFor(() -> Playlist.findById("503") != null, 20000));
        final Playlist picks = Playlist.findById("503");
        Dispatcher.getInstance().addPlaylists(one(picks));
        assertTrue("downloaded", Emulator.waitFor(() -> picks.getTypeCode() == 3, 60000));
        return picks;
    }

    @Test
    public void aDownloadedPlaylistShowsItsStatusAgainAfterARestart() throws Exception {
        downloadedPicks();
        // a restart: the lists in memory are gone and the login reads the stored sync records back
        ProcessManager.resetAll();
        ProcessManager.applyDetailsOnce();
        ProcessManager.pause();
        assertEquals(3, Playlist.findById("503").getTypeCode());
    }

    @Test
    public void aTrackInNoStateIsCountedOnceAsPending() throws Exception {
        final Playlist picks = downloadedPicks();
        // with the Wi-Fi row off nothing is fetched while the tracks are counted
        AppMain.setSyncWifiOnly(false);
        try {
            ((Track) picks.tracks.elementAt(0)).setState((byte) 0, false);
            picks.refresh(false);
            assertEquals(1, ProgramOnline.field(picks, "pendingCount"));
        } finally {
            AppMain.setSyncWifiOnly(true);
        }
        assertTrue("downloaded", Emulator.waitFor(() -> picks.getTypeCode() == 3, 60000));
    }

    @Test
    public void aDownloadedTrackWhoseFileIsGoneIsFetchedAgainWhenPlayed() throws Exception {
        Playlist picks = downloadedPicks();
        final Track track = (Track) picks.tracks.elementAt(1);
        assertTrue(FileStore.deleteFile(StorageLocator.getCacheLocation() + ResourcePaths.buildPath(2, track)));
        Navigator.playTrack(picks.title, false, picks.tracks, 1);
        try {
            assertTrue("marked for download", Emulator.waitFor(() -> track.getState() == 1, 15000));
        } finally {
            Navigator.stop();
        }
    }

    @Test
    public void aBoughtTrackIsSavedOnceIntoTheMusicFolder() throws Exception {
        server.setPurchased("313");
        // the purchases as the login loads them: each bought track is registered
        StoreManager.getInstance().fetchSyncPage();
        assertTrue("registered", Emulator.waitFor(() -> DownloadRegistry.getCount() > 0, 10000));
        final Track track = Track.getById("313");
        final String mp3 = StoreManager.buildMp3Path(StoreManager.getInstance(), track, StorageLocator.getStoreLocation());
        StoreManager.getInstance().startDownload(track);
        final Hashtable registered = (Hashtable) ProgramOnline.field(Dispatcher.getInstance(), "pendingNames");
        assertTrue("saved", Emulator.waitFor(() -> FileHandle.exists(mp3) && !registered.containsKey(track), 30000));
    }

    @Test
    public void aPlaylistIsDownloadedStillWhenARangeRequestFailsOnce() throws Exception {
        AppMain.syncMode = 3;
        // the server fails once in the middle of the first track
        server.failNextRange();
        final Playlist morning = Playlist.findById("501");
        Dispatcher.getInstance().addPlaylists(one(morning));
        assertTrue("downloaded", Emulator.waitFor(() -> morning.getTypeCode() == 3, 60000));
        Dispatcher.getInstance().removePlaylists(one(morning));
        assertTrue("unmarked", Emulator.waitFor(() -> morning.getTypeCode() == 0, 20000));
    }
}
