package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import app.main.AppMain;

import server.GatewayServer;

/**
 * The program against the replacement gateway (stubs/), started in this JVM on a free port and
 * named in the program's descriptor: logging in, the gateway's error codes, ranged audio.
 */
public class GatewayTest {
    private static final String EMAIL = ProgramOnline.EMAIL, PASSWORD = ProgramOnline.PASSWORD;
    private static GatewayServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = ProgramOnline.launch(null);
        assertTrue("the program shows its login screen",
                Emulator.waitFor(() -> BaseScreen2.getInstance() instanceof LoginScreen, 30000));
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** Logs in from the login screen as LoginTask does once the network is chosen. */
    private static byte login(String email, String password) throws InterruptedException {
        // after a login call the worker pauses 1.5 s, then rewrites the queued requests' URLs
        // (ApiRequest2.pauseBeforeRetry): an earlier test's login is let finish first
        Thread.sleep(1600);
        UserSession.logout();
        UserSession.setCredentials(email, password);
        byte status = ApiClient.syncWithServer(true, true);
        if (status == 3) {
            AppMain.offlineMode = false;
        }
        return status;
    }

    @Test
    public void logsInAsTheCataloguesUserThenWithItsToken() throws Exception {
        assertEquals(3, login(EMAIL, PASSWORD));
        assertEquals("9001", UserSession.userId);
        assertEquals("Listener", UserSession.userName);
        // no paid offer: no offline licence
        assertEquals(0, UserSession.mode);
        assertFalse(UserSession.offerAvailable);

        // the next start: the stored user, then the stored token alone logs in
        assertEquals(2, ApiClient.syncWithServer(false, true));
        UserSession.password = "";
        assertEquals(3, ApiClient.syncWithServer(true, true));
        assertEquals("9001", UserSession.userId);
    }

    @Test
    public void wrongPasswordEndsTheLoginAndForgetsTheCredentials() throws Exception {
        assertEquals(0, login(EMAIL, "not-the-password"));
        assertTrue(UserSession.dismissed);
        assertEquals("", UserSession.userId);
        assertEquals("", UserSession.email);
    }

    @Test
    public void aRefusedSessionLogsInAgain() throws Exception {
        assertEquals(3, login(EMAIL, PASSWORD));
        String sid = ApiClient.urlSuffix;
        // a request under a session the gateway does not know: NEED_API_AUTH_REQUIRED
        ApiClient.urlSuffix = "0000";
        ApiClient.requestUserPlaylists();
        assertTrue(Emulator.waitFor(() -> ApiClient.urlSuffix.length() > 4 && !ApiClient.urlSuffix.equals(sid)
                && UserSession.isReady(), 20000));
    }

    @Test
    public void audioIsServedInRangesThatDecodeToTheTrack() throws Exception {
        assertEquals(3, login(EMAIL, PASSWORD));
        Playlist playlist = Playlist.create("Morning", "501", (byte) 0);
        ApiClient.requestPlaylist(playlist);
        assertTrue(Emulator.waitFor(() -> playlist.tracks.size() == 3, 20000));
        Track track = (Track) playlist.tracks.elementAt(0);
        String url = track.getPathFor(1);

        byte[] whole = fetch(url, 0, 12287, track.getLength(true, 1));
        byte[] first = fetch(url, 0, 6143, track.getLength(true, 1));
        byte[] second = fetch(url, 6144, 12287, track.getLength(true, 1));
        byte[] decoded = decode(track, whole);
        assertArrayEquals(decoded, concat(decode(track, first), decode(track, second)));
        // an MPEG audio frame starts the file, and the frames run on across the blocks
        assertEquals((byte) 0xFF, decoded[0]);
        assertEquals((byte) 0xFB, decoded[1]);
        // frame 15 starts at byte 6269, in the enciphered part of the second block
        assertEquals((byte) 0xFF, decoded[6269]);
        assertEquals((byte) 0xFB, decoded[6270]);
    }

    /** The bytes start to end of url, as the client's downloader asks for them; checks the total. */
    private static byte[] fetch(String url, int start, int end, int total) throws Exception {
        HttpDownloader download = new HttpDownloader(url, null, start, end);
        assertEquals(2, download.fetch(true));
        InputStream in = download.openStream();
        byte[] bytes = RangeHeader.readBytes(in, 512);
        assertEquals(total, download.getContentLength());
        download.cancel();
        assertEquals(end - start + 1, bytes.length);
        return bytes;
    }

    private static byte[] decode(Track track, byte[] data) {
        Decompressor.loadKey(track.trackId, 1);
        byte[] out = new byte[data.length];
        assertEquals(data.length, Decompressor.inflate(data, out, data.length, 1));
        return out;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
