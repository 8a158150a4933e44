package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import app.main.AppMain;

import server.GatewayServer;

/**
 * Search, the artist and album pages and the favourite albums list, from the program's start
 * against the replacement gateway, each reached as the user reaches it (the home header's search
 * field, the result rows, the home tile) and showing the catalogue's data.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SearchAndPagesTest {
    private static GatewayServer server;

    @BeforeClass
    public static void logIn() throws Exception {
        server = ProgramOnline.start(null);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** The screen's list once it holds count rows of the given kind. */
    private static Vector rows(BaseScreen2 screen, String list, final Class kind, final int count) throws Exception {
        final ItemRow row = (ItemRow) ProgramOnline.field(screen, list);
        final Vector found = new Vector();
        assertTrue(kind.getName() + " rows of " + screen, Emulator.waitFor(() -> {
            found.removeAllElements();
            for (int i = 0; i < row.getItemCount(); i++) {
                if (kind.isInstance(row.getItem(i))) {
                    found.addElement(row.getItem(i));
                }
            }
            return found.size() == count;
        }, 10000));
        return found;
    }

    private static BaseScreen2 shown(final Class screen) {
        assertTrue(screen.getName(), Emulator.waitFor(() -> screen.isInstance(ProgramOnline.top()), 10000));
        return ProgramOnline.top();
    }

    /** Presses OK on the message the program shows. */
    private static void ok() throws InterruptedException {
        ProgramOnline.answer(PopupDialog.class, new int[] { ProgramOnline.FIRE });
    }

    @Test
    public void aSearchRefusesAnEmptyFieldThenListsTracksArtistsAlbumsAndSuggests() throws Exception {
        ScreenManager.getInstance().showHome();
        BaseScreen2 home = shown(HomeScreen.class);
        SearchScreen2 header = (SearchScreen2) ProgramOnline.field(ScreenManager.getInstance(), "searchHeader");
        TextInputField field = (TextInputField) ProgramOnline.field(header, "queryField");
        TextComponent button = (TextComponent) ProgramOnline.field(header, "searchButton");
        // an empty field shows no button, and its search is refused
        field.onText("");
        assertFalse(button.isShown());
        header.onEvent(button, (byte) 1, null);
        Thread.sleep(300);
        assertSame(home, ProgramOnline.top());

        field.onText("Marta");
        assertTrue(button.isShown());
        header.onEvent(button, (byte) 1, null);
        SearchScreen search = (SearchScreen) shown(SearchScreen.class);
        Vector tracks = rows(search, "list", SongListItem.class, 3);
        assertEquals("Blue Room", ((Track) ((SongListItem) tracks.elementAt(0)).getValue()).title);
        // the track result is kept for this mode and query only
        assertTrue(Settings.matchesFilter(0, "Marta"));
        assertFalse(Settings.matchesFilter(1, "Marta"));
        assertFalse(Settings.matchesFilter(0, "marta"));
        Settings kept = Settings.getInstance();

        search.onEvent((TextComponent) ProgramOnline.field(search, "artistTab"), (byte) 1, null);
        Vector artists = rows(search, "list", SimilarArtistItem.class, 1);
        assertEquals("Marta Lind", ((SimilarArtistItem) artists.elementAt(0)).getTitle());
        // the track rows the artist list replaced no longer follow their tracks
        ((Track) ((SongListItem) tracks.elementAt(2)).getValue()).release();
        search.onEvent((TextComponent) ProgramOnline.field(search, "albumTab"), (byte) 1, null);
        Vector albums = rows(search, "list", MediaEntryView.class, 1);
        assertEquals("203", ((Album) ((MediaEntryView) albums.elementAt(0)).getValue()).id);
        // back to the tracks: answered from the kept result
        search.onEvent((TextComponent) ProgramOnline.field(search, "trackTab"), (byte) 1, null);
        rows(search, "list", SongListItem.class, 3);
        assertSame(kept, Settings.getInstance());

        // a misspelt name finds nothing; the gateway's suggestion searches again
        field.onText("Marta Lnd");
        header.onEvent(button, (byte) 1, null);
        Vector suggestion = rows(search, "list", SelectionItem.class, 1);
        assertEquals("Marta Lind", ((SelectionItem) suggestion.elementAt(0)).getValue());
        search.onEvent(null, (byte) 16, suggestion.elementAt(0));
        rows(search, "list", SongListItem.class, 3);
        assertEquals("Marta Lind", ProgramOnline.field(search, "query"));
    }

    @Test
    public void bArtistPageListsTopTracksFiveAlbumsThenMoreAndAddsAFavourite() throws Exception {
        ArtistPage copper = (ArtistPage) ProgramOnline.open(AppMain.SCREEN_ARTIST_PAGE,
                new String[] { ArtistPage.ID_KEY, ArtistPage.NAME_KEY }, new String[] { "103", "Copper Coast" });
        Vector top = rows(copper, "layout", SelectableItem.class, 8);
        assertEquals("Undertow", ((SelectableItem) top.elementAt(0)).getTrack().title);
        Vector albums = rows(copper, "layout", MediaEntryView.class, 5);
        assertEquals("Tidal", ((Album) ((MediaEntryView) albums.elementAt(0)).getValue()).title.trim());
        assertTrue(Emulator.waitFor(() -> {
            try {
                return ProgramOnline.field(copper, "similarArtistsButton") != null;
            } catch (Exception e) {
                return false;
            }
        }, 10000));
        // "more" loads the sixth album in place of the button
        SelectionItem more = (SelectionItem) ProgramOnline.field(copper, "moreButton");
        copper.onEvent(null, (byte) 16, more);
        albums = rows(copper, "layout", MediaEntryView.class, 6);
        assertEquals("Shoreline", ((Album) ((MediaEntryView) albums.elementAt(5)).getValue()).title.trim());
        assertEquals(-1, rows(copper, "layout", SelectionItem.class, 1).indexOf(more));
        // the header's favourite action
        ScreenManager.getInstance().goBack();
        ArtistPage marta = (ArtistPage) ProgramOnline.open(AppMain.SCREEN_ARTIST_PAGE,
                new String[] { ArtistPage.ID_KEY, ArtistPage.NAME_KEY }, new String[] { "102", "Marta Lind" });
        rows(marta, "layout", SelectableItem.class, 3);
        assertFalse(Article.findArticle("102").cached);
        marta.onEvent(null, (byte) 97, new Object[] { AlbumItem.ACTION_ADD_FAVORITE });
        assertTrue(Emulator.waitFor(() -> Article.findArticle("102").cached, 10000));
        ok();
    }

    @Test
    public void cAlbumPageListsNumberedTracksPlaysAndAddsAFavourite() throws Exception {
        AlbumPage page = (AlbumPage) ProgramOnline.open(AppMain.SCREEN_ALBUM_PAGE,
                new String[] { AlbumPage.ID_KEY, AlbumPage.NAME_KEY, AlbumPage.MODE_KEY },
                new String[] { "201", "Lanterns", AlbumPage.NORMAL_MODE });
        Vector tracks = rows(page, "list", SongListItem.class, 3);
        assertEquals("Paper Boats", ((Track) ((SongListItem) tracks.elementAt(2)).getValue()).title);
        Album album = Album.findById("201");
        assertFalse(album.isFavorite());

        page.onEvent(null, (byte) 97, new Object[] { AlbumItem.ACTION_ADD_FAVORITE });
        // ADD_STATUS: the album is a favourite, in the new favourites list, and its page reloads
        assertTrue(Emulator.waitFor(() -> album.isFavorite(), 10000));
        assertTrue(UserSession.pendingCheckout.items.contains(album));
        ok();
        rows(page, "list", SongListItem.class, 3);
        // already a favourite: only a message
        page.onEvent(null, (byte) 97, new Object[] { AlbumItem.ACTION_ADD_FAVORITE });
        ok();

        page.onEvent(null, (byte) 16, tracks.elementAt(1));
        shown(PlayerScreen.class);
        assertTrue(Emulator.waitFor(() -> Navigator.getCurrentTrack() != null
                && "302".equals(Navigator.getCurrentTrack().trackId), 10000));
        // the player's list title is the track's artist
        assertEquals(Navigator.getCurrentTrack().artist, Navigator.getMessage());
        ScreenManager.getInstance().goBack();
    }

    @Test
    public void dFavouriteAlbumsListsTheFavouritesTogglesDownloadsAndRemovesOne() throws Exception {
        ScreenManager.getInstance().showHome();
        HomeScreen home = (HomeScreen) shown(HomeScreen.class);
        home.onEvent(((TextComponent[]) ProgramOnline.field(home, "menuItems"))[2], (byte) 1, null);
        AlbumSelectionScreen list = (AlbumSelectionScreen) shown(AlbumSelectionScreen.class);
        // the first visit's tip
        ok();
        Vector albums = rows(list, "list", MediaEntryView.class, 2);
        assertEquals("Blue Rooms", ((Album) ((MediaEntryView) albums.elementAt(0)).getValue()).title.trim());
        assertEquals("2 Albums", ProgramOnline.field(ProgramOnline.field(list, "countLabel"), "text"));

        Box toggle = (Box) ProgramOnline.field(list, "actionRow");
        assertTrue(toggle.isShown());
        list.onEvent(toggle, (byte) 97, null);
        assertEquals(Boolean.TRUE, ProgramOnline.field(list, "managingDownloads"));
        assertEquals("screen.playlists.exitDownloadsManagement",
                ProgramOnline.field(ProgramOnline.field(list, "downloadsToggle"), "messageKey"));
        // the first time, a tip on what to do there
        ok();
        list.onEvent(toggle, (byte) 97, null);
        assertEquals(Boolean.FALSE, ProgramOnline.field(list, "managingDownloads"));

        // the row's menu removes a favourite after a confirmation: DEL_STATUS
        Album lanterns = (Album) ((MediaEntryView) albums.elementAt(1)).getValue();
        Cell[] cells = list.getMenuItemsFor(lanterns);
        Cell remove = null;
        for (int i = 0; i < cells.length; i++) {
            if (cells[i].x == 30) {
                remove = cells[i];
            }
        }
        assertNotNull("delete album", remove);
        list.handleMenuItem(remove);
        ok();
        assertTrue(Emulator.waitFor(() -> !lanterns.isFavorite(), 10000));
        rows(list, "list", MediaEntryView.class, 1);
        assertFalse(UserSession.pendingCheckout.items.contains(lanterns));
        ok();
    }
}
