package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import app.main.AppMain;

import server.GatewayServer;

/**
 * My playlists, the playlist page, the playlist changes of the options menu and sharing, from the
 * program's start against the replacement gateway: each screen shows the catalogue's playlists
 * and each change reaches the server. The methods run in name order, each on what the one before
 * left.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PlaylistJobsTest {
    private static final int DOWN = ProgramOnline.DOWN, FIRE = ProgramOnline.FIRE;
    private static GatewayServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = ProgramOnline.start(null);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** The rows of a list once it holds count of them. */
    private static ItemRow rows(BaseScreen2 screen, String field, final int count) throws Exception {
        final ItemRow list = (ItemRow) ProgramOnline.field(screen, field);
        assertTrue(field + " " + count, Emulator.waitFor(() -> list.getItemCount() == count, 10000));
        return list;
    }

    private static String title(ItemRow list, int i) {
        return ((Job) list.getItem(i).getValue()).title;
    }

    /** Waits for the message popup, checks its text and closes it. */
    private static void message(String text) throws Exception {
        assertTrue(text, Emulator.waitFor(() -> ProgramOnline.popup(MenuEntry2.class) != null, 10000));
        assertEquals(text, ProgramOnline.field(ProgramOnline.popup(MenuEntry2.class), "text"));
        ProgramOnline.answer(MenuEntry2.class, new int[] { FIRE });
    }

    /** Picks the entry of the list popup whose value is given, as a tap on it does. */
    private static void pick(final Object value) throws Exception {
        assertTrue(Emulator.waitFor(() -> ProgramOnline.popup(ItemTile.class) != null
                && ((ItemRow) ProgramOnline.field(ProgramOnline.popup(ItemTile.class), "listView")).getItemCount() > 0, 10000));
        ItemTile tile = (ItemTile) ProgramOnline.popup(ItemTile.class);
        ItemRow entries = (ItemRow) ProgramOnline.field(tile, "listView");
        for (int i = 0; i < entries.getItemCount(); i++) {
            if (entries.getItem(i).getValue() == value) {
                tile.handleCommand(null, (byte) 16, entries.getItem(i));
                return;
            }
        }
        throw new AssertionError("no entry " + value);
    }

    @Test
    public void aMyPlaylistsListsTheUsersAndHisFriendsPlaylists() throws Exception {
        // the lists the login asks for have come, as they have when a user opens the tile
        assertTrue(Emulator.waitFor(() -> UserSession.firstOffer != null && UserSession.favoritePlaylists != null, 10000));
        Thread.sleep(1000);
        BaseScreen2 screen = ProgramOnline.open(AppMain.SCREEN_PLAYLISTS, null, null);
        // the first visit's tip
        ProgramOnline.answer(TipsPopup.class, new int[] { FIRE });
        ItemRow list = rows(screen, "list", 5);
        assertEquals("Morning", title(list, 1));
        assertEquals(3, ((Playlist) list.getItem(1).getValue()).trackCount);
        assertEquals("Late Drive", title(list, 2));
        assertTrue(list.getItem(3) instanceof LabelElementFactory);
        Playlist friends = (Playlist) list.getItem(4).getValue();
        assertEquals("Editors' Picks", friends.title);
        assertEquals("Editors", friends.parentUsername);
    }

    @Test
    public void bThePlaylistPageListsItsTracksAndPlaysThem() throws Exception {
        PlaylistFavoriteScreen page = (PlaylistFavoriteScreen) ProgramOnline.open(AppMain.SCREEN_PLAYLIST_FAVORITE,
                new String[] { PlaylistFavoriteScreen.idParam, PlaylistFavoriteScreen.nameParam },
                new String[] { "501", "Morning" });
        ItemRow rows = rows(page, "view", 4);
        assertTrue(rows.getItem(0) instanceof AlbumItem);
        assertEquals("First Light", ((Track) rows.getItem(1).getValue()).title);
        assertEquals("Blue Room", ((Track) rows.getItem(2).getValue()).title);
        assertEquals("Undertow", ((Track) rows.getItem(3).getValue()).title);

        // a tap on the second track plays the playlist from it
        assertTrue(page.onEvent(null, (byte) 16, rows.getItem(2)));
        assertTrue(ProgramOnline.top() instanceof PlayerScreen);
        Vector queue = Navigator.getQueue();
        assertEquals(3, queue.size());
        assertEquals("Blue Room", Navigator.getCurrentTrack().title);
        ScreenManager.getInstance().goBack();

        // the header's random play shuffles it
        assertTrue(page.onEvent(null, (byte) 16, new Object[] { AlbumItem.ACTION_PLAY_RANDOM }));
        assertTrue(ProgramOnline.top() instanceof PlayerScreen);
        assertTrue(Navigator.isRandom());
        Navigator.setRandom(false);
        ScreenManager.getInstance().goBack();
        ScreenManager.getInstance().goBack();
    }

    @Test
    public void cTheOptionsMenuCreatesAPlaylistFillsItEmptiesItAndDeletesIt() throws Exception {
        BaseScreen screen = (BaseScreen) ProgramOnline.top();
        assertTrue(screen instanceof PlaylistsScreen);
        // a blank name: the server refuses it
        screen.handleMenuItem(MenuCommands.getItem(8, true, null));
        ProgramOnline.answer(TextRow.class, new int[] { DOWN, FIRE });
        message("Creation of playlist '' failed!");
        // create: the name is typed in the phone's editor, then OK
        create(screen, "Sunday Walk");
        message("The playlist 'Sunday Walk' was successfully created.");
        ItemRow list = rows(screen, "list", 6);
        Playlist created = (Playlist) list.getItem(3).getValue();
        assertEquals("Sunday Walk", created.title);
        assertEquals(Arrays.asList(), server.playlist(created.id));

        // add a track to it, chosen in the list of the user's playlists
        Track track = Track.fromId("301");
        screen.handleMenuItem(MenuCommands.getItem(7, true, track));
        pick(created);
        message("'First Light' was successfully added to playlist 'Sunday Walk'.");
        assertEquals(Arrays.asList("301"), server.playlist(created.id));

        // remove it again, once confirmed
        screen.handleMenuItem(MenuCommands.getItem(19, true, new Object[] { created, track }));
        ProgramOnline.answer(MenuEntry2.class, new int[] { FIRE });
        message("'First Light' was successfully removed from playlist 'Sunday Walk'.");
        assertEquals(Arrays.asList(), server.playlist(created.id));

        // delete the playlist, once confirmed
        screen.handleMenuItem(MenuCommands.getItem(33, true, created));
        ProgramOnline.answer(MenuEntry2.class, new int[] { FIRE });
        message("The playlist 'Sunday Walk' was successfully deleted.");
        rows(screen, "list", 5);
        assertNull(server.playlist(created.id));
    }

    @Test
    public void dAFriendsPlaylistIsTakenOutOfTheFavourites() throws Exception {
        BaseScreen screen = (BaseScreen) ProgramOnline.top();
        Playlist picks = Playlist.findById("503");
        PlaylistFavoriteScreen page = (PlaylistFavoriteScreen) ProgramOnline.open(AppMain.SCREEN_PLAYLIST_FAVORITE,
                new String[] { PlaylistFavoriteScreen.idParam, PlaylistFavoriteScreen.nameParam },
                new String[] { "503", picks.title });
        rows(page, "view", 4);
        // the header's favourite button: it is one already
        page.onEvent(null, (byte) 16, new Object[] { AlbumItem.ACTION_ADD_FAVORITE });
        message(" 'Editors' Picks' has already been added to your favourite playlists.");
        ScreenManager.getInstance().goBack();

        screen.handleMenuItem(MenuCommands.getItem(33, true, picks));
        ProgramOnline.answer(MenuEntry2.class, new int[] { FIRE });
        message(" 'Editors' Picks' was successfully removed from your friends' playlists.");
        // the friends' section as the server now lists it: empty
        final ItemRow list = (ItemRow) ProgramOnline.field(screen, "list");
        assertTrue(Emulator.waitFor(() -> list.getItemCount() == 5 && list.getItem(4) instanceof EmptyPanel, 10000));
    }

    @Test
    public void eATrackIsSharedWithAFriendOfTheServersList() throws Exception {
        BaseScreen screen = (BaseScreen) ProgramOnline.top();
        screen.handleMenuItem(MenuCommands.getItem(14, true, Track.fromId("310")));
        assertTrue(Emulator.waitFor(() -> EntryList.entries.size() == 2, 10000));
        FriendInfo ana = (FriendInfo) EntryList.entries.elementAt(1);
        assertEquals("Ana Moreno", ana.displayName);
        pick(ana);
        assertTrue(Emulator.waitFor(() -> server.shares().size() == 1, 10000));
        assertEquals("0 310 [\"9003\"]", server.shares().get(0));
    }

    /**
     * The answer to an add or a removal says whether the server did it: only then does the
     * playlist take the answer's tracks. The change goes to the server even though the
     * playlist's tracks are in the cache under the same key.
     */
    @Test
    public void fAPlaylistTakesTheAnswersTracksOnlyWhenTheServerMadeTheChange() throws Exception {
        Playlist morning = Playlist.findById("501");
        Track first = Track.fromId("301");
        ApiClient.addTrackToPlaylist(morning, first);
        message("Adding 'First Light' to playlist 'Morning' failed!");
        assertEquals(3, morning.tracks.size());

        ApiClient.removeTrackFromPlaylist(morning, first);
        message("'First Light' was successfully removed from playlist 'Morning'.");
        assertEquals(Arrays.asList("307", "310"), server.playlist("501"));
        assertEquals(2, morning.tracks.size());
        assertEquals(2, morning.trackCount);
        assertEquals("Blue Room", ((Track) morning.tracks.elementAt(0)).title);
    }

    /** A name with a double quote and a backslash reaches the server as it was typed. */
    @Test
    public void gAPlaylistIsCreatedWithAQuoteAndABackslashInItsName() throws Exception {
        BaseScreen screen = (BaseScreen) ProgramOnline.top();
        create(screen, "Mix \"A\" \\ B");
        message("The playlist 'Mix \"A\" \\ B' was successfully created.");
        ItemRow list = rows(screen, "list", 6);
        assertEquals("Mix \"A\" \\ B", title(list, 3));
    }

    /** Creates a playlist from the options menu: the name is typed in the phone's editor, then OK. */
    private static void create(BaseScreen screen, String name) throws Exception {
        screen.handleMenuItem(MenuCommands.getItem(8, true, null));
        ProgramOnline.answer(TextRow.class, new int[] { FIRE });
        assertTrue(EditTextDialog.isShowing());
        EditTextDialog.getListener().onText(name);
        EditTextDialog.close();
        ProgramOnline.answer(TextRow.class, new int[] { DOWN, FIRE });
    }
}
