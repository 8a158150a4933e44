package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import app.main.AppMain;

import server.GatewayServer;

/**
 * Playing music against the replacement gateway: an album's tracks streamed by range into the
 * memory card's cache and played through the audio stand-in, the player screen, the 30-second
 * clip of an account with no paid offer, the track's end, the queue, next/previous/shuffle/repeat
 * and a refused stream.
 */
public class PlayerTest {
    private static GatewayServer server;
    private static Vector tracks;

    @BeforeClass
    public static void start() throws Exception {
        server = ProgramOnline.launch(null);
        assertTrue(Emulator.waitFor(() -> BaseScreen2.getInstance() instanceof LoginScreen, 30000));
        ProgramOnline.logIn();
        Album album = Album.getOrCreate("201");
        ApiClient.requestAlbum(album);
        assertTrue(Emulator.waitFor(() -> album.tracks.size() == 3, 20000));
        tracks = album.tracks;
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Before
    public void noRepeatNoShuffle() {
        Navigator.setRepeatMode(0);
        Navigator.setRandom(false);
    }

    /** Plays the album from the given track as its page does, and waits until that track plays. */
    private static void playAlbum(int index) {
        Track track = (Track) tracks.elementAt(index);
        Navigator.playTrack(track.trackId, false, tracks, index);
        assertTrue(playing(track));
    }

    private static boolean playing(Track track) {
        return Emulator.waitFor(() -> Navigator.getCurrentTrack() == track && Navigator.getPlayState() == 2, 15000);
    }

    private static Track track(int index) {
        return (Track) tracks.elementAt(index);
    }

    @Test
    public void anAlbumStreamsIntoThePlayerWhichShowsItAndMovesOnAtTheClipsEnd() throws Exception {
        playAlbum(0);
        BaseScreen2.sendRequest(AppMain.SCREEN_PLAYER, true, new String[] { "mode" }, new String[] { "malbum" });
        assertTrue(Emulator.waitFor(() -> ScreenManager.getInstance().peekScreen() instanceof PlayerScreen, 5000));
        PlayerScreen screen = (PlayerScreen) ScreenManager.getInstance().peekScreen();
        // fetched from the server and deciphered into the cache: the player was made from it
        assertTrue(track(0).writePos >= PlayerBase.bufferSize || track(0).writePos >= track(0).getLength(false, 1) - 8);
        assertTrue(Emulator.waitFor(() -> "First Light".equals(text(PlayerScreen.getTrackNameLabel(screen)))
                && "The Quiet Hours".equals(text(PlayerScreen.getArtistNameLabel(screen))), 5000));
        // no paid offer: a 30-second clip, with its subscription row shown
        assertTrue(Navigator.canPlay(track(0)));
        assertEquals(0, PlayerScreen.getButtonRow(screen).state);
        assertEquals("0:30", text(PlayerScreen.getDurationLabel(screen)));
        // the time runs with the clip
        assertTrue(Emulator.waitFor(() -> "0:02".equals(text(PlayerScreen.getElapsedLabel(screen))), 5000));

        // the play button is live while the track plays: it pauses and plays again
        assertEquals(0, PlayerScreen.getPlayModeGroup(screen).state);
        screen.onEvent(PlayerScreen.getPlayModeGroup(screen), (byte) 1, null);
        assertEquals(3, Navigator.getPlayState());
        screen.onEvent(PlayerScreen.getPlayModeGroup(screen), (byte) 1, null);
        assertEquals(2, Navigator.getPlayState());

        // the seek bar moves on and back by what it reports (ms)
        SeekBar seek = PlayerScreen.getSeekBar(screen);
        screen.onEvent(seek, (byte) 65, new Integer(20000));
        assertTrue(MediaController.getPosition() >= 22000);
        screen.onEvent(seek, (byte) 66, new Integer(-6000));
        int back = MediaController.getPosition();
        assertTrue(back >= 16000 && back < 20000);
        // the clip's end moves on to the album's next track
        screen.onEvent(seek, (byte) 65, new Integer(10000));
        assertTrue(playing(track(1)));
        assertTrue(Emulator.waitFor(() -> "Harbour Walls".equals(text(PlayerScreen.getTrackNameLabel(screen)))
                && PlayerScreen.getPlayModeGroup(screen).state == 0, 5000));
    }

    @Test
    public void theQueueListsTheAlbumAndPlaysTheTrackChosenFromIt() throws Exception {
        playAlbum(0);
        BaseScreen2.sendRequest(AppMain.SCREEN_TRACK_LIST, true, null, null);
        assertTrue(Emulator.waitFor(() -> ScreenManager.getInstance().peekScreen() instanceof TrackListScreen, 5000));
        TrackListScreen queue = (TrackListScreen) ScreenManager.getInstance().peekScreen();
        ItemRow list = (ItemRow) ProgramOnline.field(queue, "list");
        assertEquals(3, list.getItemCount());
        SongListItem third = (SongListItem) list.getItem(2);
        assertSame(track(2), third.getValue());
        queue.onEvent(list, (byte) 16, third);
        assertTrue(playing(track(2)));
        assertTrue(Emulator.waitFor(() -> ScreenManager.getInstance().peekScreen() instanceof PlayerScreen, 5000));
    }

    @Test
    public void nextPreviousRepeatAndShuffleFollowTheQueue() {
        playAlbum(1);
        // at the end of the album, without repeat, next stays
        assertTrue(Navigator.playNext());
        assertTrue(playing(track(2)));
        assertFalse(Navigator.playNext());
        assertSame(track(2), Navigator.getCurrentTrack());
        // repeat all wraps round to the first track
        Navigator.setRepeatMode(1);
        assertTrue(Navigator.playNext());
        assertTrue(playing(track(0)));
        // previous in the first 10 seconds goes back one (wrapping under repeat all)
        assertTrue(Navigator.skipAhead());
        assertTrue(playing(track(2)));
        // repeat one restarts the track and keeps it playing, as previous does
        Navigator.setRepeatMode(2);
        assertTrue(Navigator.playNext());
        assertTrue(playing(track(2)));
        assertTrue(Navigator.skipAhead());
        assertTrue(playing(track(2)));
        Navigator.setRepeatMode(0);

        // shuffle keeps the playing track first and the album's tracks; off restores their order
        Navigator.setRandom(true);
        Vector shuffled = Navigator.getQueue();
        assertEquals(3, shuffled.size());
        assertSame(track(2), shuffled.elementAt(0));
        assertTrue(shuffled.contains(track(0)) && shuffled.contains(track(1)));
        Navigator.setRandom(false);
        for (int i = 0; i < 3; i++) {
            assertSame(track(i), Navigator.getQueue().elementAt(i));
        }

        // a track preloaded under the old order is not played when the shuffled queue puts another next
        playAlbum(0);
        assertTrue(Emulator.waitFor(() -> ProgramOnline.field(Navigator.class, "nextSong") == track(1), 15000));
        Navigator.setRandom(true);
        assertSame(track(2), Navigator.getQueue().elementAt(1));
        assertTrue(Navigator.playNext());
        assertTrue(playing(track(2)));
    }

    @Test
    public void aRefusedStreamIsReportedToThePlayerWhichMovesOn() {
        playAlbum(2);
        Track refused = track(0);
        String puid = refused.puid;
        // the gateway does not know this file: its stream answers 404
        refused.puid = "0" + puid.substring(1);
        try {
            Navigator.playTrack(refused.trackId, false, tracks, 0);
            assertTrue(playing(track(1)));
            assertNotSame(refused, Navigator.getCurrentTrack());
        } finally {
            refused.puid = puid;
        }
    }

    private static String text(TextLabel label) {
        return (String) ProgramOnline.field(label, "text");
    }
}
