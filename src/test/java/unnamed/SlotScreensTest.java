package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

import app.main.AppMain;

import server.GatewayServer;

/**
 * The screens of the slots no class of the first commit filled, each reached from the program's
 * start as the user reaches it (the welcome after the login, the others from their home tiles or
 * pages) and showing the replacement gateway's data.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SlotScreensTest {
    private static GatewayServer server;

    /** Starts the program, goes online over the access point and logs in as LoginTask does. */
    @BeforeClass
    public static void logIn() throws Exception {
        server = ProgramOnline.startThroughGateway();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** The rows of a screen's list, once it holds count rows. */
    private static Behavior[] rows(BaseScreen screen, int count) throws Exception {
        ItemRow list = (ItemRow) ProgramOnline.field(screen, "list");
        assertTrue("rows of " + screen, Emulator.waitFor(() -> list.getItemCount() == count, 10000));
        Behavior[] rows = new Behavior[count];
        for (int i = 0; i < count; i++) {
            rows[i] = list.getItem(i);
        }
        return rows;
    }

    private static BaseScreen shown(Class screen) {
        assertTrue(screen.getName(), Emulator.waitFor(() -> screen.isInstance(BaseScreen2.getInstance()), 10000));
        return (BaseScreen) BaseScreen2.getInstance();
    }

    /** Taps a home tile: 0 what's hot, 3 radio channels, 5 purchases. */
    private static BaseScreen tapTile(int tile, Class screen) throws Exception {
        ScreenManager.getInstance().showHome();
        HomeScreen home = (HomeScreen) shown(HomeScreen.class);
        home.onEvent(((TextComponent[]) ProgramOnline.field(home, "menuItems"))[tile], (byte) 1, null);
        return shown(screen);
    }

    private static String title(Behavior row) {
        return row instanceof SongListItem ? ((Track) ((SongListItem) row).getValue()).title
                : row instanceof MediaEntryView ? ((Album) ((MediaEntryView) row).getValue()).title.trim()
                : row instanceof SimilarArtistItem ? ((SimilarArtistItem) row).getTitle() : row.getClass().getName();
    }

    @Test
    public void aTheFirstLoginShowsTheWelcomeWhoseLastNextGoesHome() throws Exception {
        WelcomeScreen welcome = (WelcomeScreen) shown(WelcomeScreen.class);
        // no custo: the language's own slide only
        assertEquals(1, ProgramOnline.field(welcome, "slideCount"));
        welcome.onEvent((TextComponent) ProgramOnline.field(welcome, "nextButton"), (byte) 1, null);
        shown(HomeScreen.class);
    }

    @Test
    public void newsListsTheFirstGenresChartsThenAnotherGenresReleases() throws Exception {
        NewsScreen news = (NewsScreen) tapTile(0, NewsScreen.class);
        // Rock's chart under its row, then the Jazz row
        Behavior[] rows = rows(news, 5);
        assertEquals("Neon Rain", title(rows[1]));
        assertEquals("Four AM", title(rows[3]));
        news.onEvent(null, (byte) 16, rows[4]);
        rows = rows(news, 5);
        assertEquals("Blue Room", title(rows[2]));
        news.onEvent(((TextComponent[]) ProgramOnline.field(news, "tabs"))[1], (byte) 1, null);
        // Jazz's releases, newest first
        rows = rows(news, 4);
        assertEquals("Tidal", title(rows[2]));
        assertEquals("Blue Rooms", title(rows[3]));
    }

    @Test
    public void radioHubFindsArtistsWithASmartRadioAndOpensAGenresChannels() throws Exception {
        RadioHubScreen hub = (RadioHubScreen) tapTile(3, RadioHubScreen.class);
        Behavior[] rows = rows(hub, 6);
        assertEquals("601", ((Category) ((SelectionItem) rows[4]).getValue()).id);
        FlagWidget search = (FlagWidget) rows[1];
        // an empty field is refused
        search.onEvent(null, (byte) 100, "  ");
        hub.onEvent(null, (byte) 16, search);
        assertTrue(BaseScreen2.getInstance() == hub);
        search.onEvent(null, (byte) 100, "coast");
        hub.onEvent(null, (byte) 16, search);
        ArtistListScreen found = (ArtistListScreen) shown(ArtistListScreen.class);
        assertEquals("Copper Coast", title(rows(found, 1)[0]));
        ScreenManager.getInstance().goBack();
        hub.onEvent(null, (byte) 16, rows[4]);
        WebRadioMenu channels = (WebRadioMenu) shown(WebRadioMenu.class);
        assertEquals("601", ProgramOnline.field(channels, "radioIdValue"));
    }

    @Test
    public void artistListShowsSimilarArtistsFromTheArtistPageAndFavouritesFromTheHub() throws Exception {
        BaseScreen2.sendRequest(AppMain.SCREEN_ARTIST_PAGE, true, new String[] { ArtistPage.ID_KEY, ArtistPage.NAME_KEY },
                new String[] { "101", "The Quiet Hours" });
        ArtistPage page = (ArtistPage) shown(ArtistPage.class);
        assertTrue(Emulator.waitFor(() -> {
            try {
                return ProgramOnline.field(page, "similarArtistsButton") != null;
            } catch (Exception e) {
                return false;
            }
        }, 10000));
        page.onEvent(null, (byte) 16, ProgramOnline.field(page, "similarArtistsButton"));
        ArtistListScreen similar = (ArtistListScreen) shown(ArtistListScreen.class);
        assertEquals("Copper Coast", title(rows(similar, 1)[0]));
        // a similar artist opens its page
        similar.onEvent(null, (byte) 16, rows(similar, 1)[0]);
        shown(ArtistPage.class);

        RadioHubScreen hub = (RadioHubScreen) tapTile(3, RadioHubScreen.class);
        hub.onEvent(null, (byte) 16, rows(hub, 6)[2]);
        ArtistListScreen favourites = (ArtistListScreen) shown(ArtistListScreen.class);
        assertEquals("Copper Coast", title(rows(favourites, 1)[0]));
        assertEquals(Localizer.getString("screen.artists.favorites.title"), ProgramOnline.field(favourites, "name"));
    }

    @Test
    public void purchasesListWhatTheStoreSoldByArtistAfterAskingOnce() throws Exception {
        server.setPurchased("310");
        server.setPurchased("305");
        BuyListScreen bought = (BuyListScreen) tapTile(5, BuyListScreen.class);
        // the question of the first visit comes with the list
        assertTrue(Emulator.waitFor(() -> {
            Object[] entry = PopupManager.getCurrentEntry();
            return entry != null && entry[1] instanceof ResultHandler && ((PopupDialog) entry[0]).isReady();
        }, 10000));
        assertFalse(StoreManager.isFirstUsage());
        Behavior[] rows = rows(bought, 2);
        assertEquals("Undertow", title(rows[0]));
        assertEquals("Neon Rain", title(rows[1]));
        // Cancel: the user did not come from the former store
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        StartPathTest.press(display, -4);
        StartPathTest.press(display, -5);
        shown(BuyListScreen.class);
        bought.onEvent((TextComponent) ProgramOnline.field(bought, "artistsTab"), (byte) 1, null);
        // Copper Coast, Undertow, The Quiet Hours, Neon Rain
        rows = rows(bought, 4);
        assertEquals("Undertow", title(rows[1]));
        assertEquals("Neon Rain", title(rows[3]));
    }
}
