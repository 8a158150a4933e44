package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import app.main.AppMain;

import server.GatewayServer;

/**
 * Radio channels, the radio genres, charts and My MP3s, from the program's start against the
 * replacement gateway: each screen lists what the catalogue holds; a radio that fails to load
 * is told and leaves the player; a tip is shown once per user.
 */
public class ContentScreensTest {
    private static GatewayServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = ProgramOnline.start(null);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static ItemRow list(BaseScreen2 screen, String field, final int count) throws Exception {
        final ItemRow list = (ItemRow) ProgramOnline.field(screen, field);
        assertTrue(field, Emulator.waitFor(
                () -> list.getItemCount() == count && !(list.getItem(0) instanceof EmptyPanel), 10000));
        return list;
    }

    private static String title(ItemRow list, int i) {
        return ((Track) list.getItem(i).getValue()).title;
    }

    @Test
    public void aGenreFromTheServerListsItsChannelsWithTheTrackOnAir() throws Exception {
        // the radio hub's genres
        ItemList.instance = null;
        ApiClient.requestSmartRadios();
        assertTrue(Emulator.waitFor(() -> ItemList.instance != null && ItemList.instance.loaded, 10000));
        Category genre = (Category) ItemList.instance.items.elementAt(0);
        assertEquals("Guitars", genre.title);
        assertEquals(2, genre.radioCount);

        BaseScreen2 menu = ProgramOnline.open(AppMain.SCREEN_WEB_RADIO_MENU, new String[] { WebRadioMenu.nameKey, WebRadioMenu.idKey },
                new String[] { genre.title, genre.id });
        ItemRow channels = list(menu, "radioList", 2);
        ButtonItem first = (ButtonItem) channels.getItem(0);
        assertEquals("611", first.getName());
        assertEquals("Harbour Rock", first.getText());
        assertEquals("On air : First Light by The Quiet Hours", ProgramOnline.field(first, "message"));
        assertEquals("Night Drive", ((ButtonItem) channels.getItem(1)).getText());
    }

    @Test
    public void aRadioThatFailsToLoadLeavesThePlayerForTheList() throws Exception {
        Category.create("602", "Smooth");
        BaseScreen2 menu = ProgramOnline.open(AppMain.SCREEN_WEB_RADIO_MENU, new String[] { WebRadioMenu.nameKey, WebRadioMenu.idKey },
                new String[] { "Smooth", "602" });
        list(menu, "radioList", 1);
        // a channel the gateway does not know: its tracks never come
        ((BaseScreen) menu).onEvent(null, (byte) 16, new ButtonItem((BaseScreen) menu, "699", "Gone", null, null));
        assertTrue(ProgramOnline.top() instanceof PlayerScreen);
        // the gateway's refusal is told, and the player waiting for the tracks is left
        ProgramOnline.answer(MenuEntry2.class, new int[] { ProgramOnline.FIRE });
        assertTrue("back on the channel list", Emulator.waitFor(() -> ProgramOnline.top() == menu, 20000));
    }

    @Test
    public void myMp3sListTheUsersUploads() throws Exception {
        BaseScreen2 mp3s = ProgramOnline.open(AppMain.SCREEN_MUSIC_BROWSE, new String[] { MusicBrowseScreen.modeKey },
                new String[] { MusicBrowseScreen.modeMp3Value });
        ItemRow list = list(mp3s, "listView", 1);
        assertEquals("Garage Demo", title(list, 0));
    }

    @Test
    public void aChartShowsItsTracks() throws Exception {
        BaseScreen2 charts = ProgramOnline.open(AppMain.SCREEN_MUSIC_BROWSE, new String[] { "mode", "countryName", "countryId" },
                new String[] { "modeCharts", "Rising", "1" });
        ItemRow list = list(charts, "listView", 3);
        assertEquals("Salt Lines", title(list, 0));
        assertEquals("Paper Boats", title(list, 1));
        assertEquals("Autumn Key", title(list, 2));
    }

    @Test
    public void aTipIsShownOncePerUser() throws Exception {
        AppMain.showTip(0);
        ProgramOnline.answer(TipsPopup.class, new int[] { ProgramOnline.DOWN, ProgramOnline.FIRE });
        assertTrue(Emulator.waitFor(() -> ProgramOnline.popup(TipsPopup.class) == null, 5000));
        AppMain.showTip(0);
        Thread.sleep(500);
        assertNull(ProgramOnline.popup(TipsPopup.class));
    }
}
