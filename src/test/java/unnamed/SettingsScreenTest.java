package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import app.main.AppMain;
import dz.utils.lang.Language;

import server.GatewayServer;

/**
 * The settings and advanced settings screens from the program's start against the replacement
 * gateway: the account as the gateway gives it, the toggles, emptying the cache, the language
 * choice, auto-resume after a call and, last, logging out.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SettingsScreenTest {
    private static GatewayServer server;
    private static SettingsScreen settings;

    @BeforeClass
    public static void start() throws Exception {
        server = ProgramOnline.start(null);
        settings = (SettingsScreen) ProgramOnline.open(AppMain.SCREEN_SETTINGS, null, null);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** The panel that shows an item of a list: a tap reaches the item through it. */
    private static ThemedPanel row(Object owner, String list, Object behavior) throws Exception {
        ItemRow rows = (ItemRow) ProgramOnline.field(owner, list);
        for (int i = 0; i < rows.children.size(); i++) {
            ThemedPanel panel = (ThemedPanel) rows.children.elementAt(i);
            if (panel.getHost() == behavior) {
                return panel;
            }
        }
        throw new AssertionError(behavior + " not shown");
    }

    private static void tap(BaseScreen2 screen, String list, String item) throws Exception {
        ThemedPanel panel = row(screen, list, ProgramOnline.field(screen, item));
        panel.dispatchEnter(panel.getHost());
    }

    @Test
    public void aShowsTheAccountTheGatewayGives() throws Exception {
        assertArrayEquals(new Object[] { "Free", "6/30/2031" }, (Object[]) ProgramOnline.field(SettingsScreen.class,
                "ACCOUNT_VALUES"));
        assertArrayEquals(new Object[] { "Listener" }, (Object[]) ProgramOnline.field(
                ProgramOnline.field(settings, "userItem"), "valueArgs"));
        final String[] disk = (String[]) ProgramOnline.field(SettingsScreen.class, "DISK_AVAILABLE_VALUES");
        assertTrue(Emulator.waitFor(() -> disk[1] != null && Long.parseLong(disk[1]) > 0, 10000));
    }

    @Test
    public void bTogglesChangeTheSettingsTheyName() throws Exception {
        int wifi = AppMain.syncMode & 2;
        tap(settings, "list", "syncWifiItem");
        assertEquals(2 - wifi, AppMain.syncMode & 2);
        assertEquals(String.valueOf(AppMain.syncMode), FeatureFlags.get("sync.mode"));

        tap(settings, "list", "offlineItem");
        assertTrue(AppMain.offlineMode);
        assertTrue(FeatureFlags.getBoolean("offline.forced"));
        tap(settings, "list", "offlineItem");
        assertFalse(AppMain.offlineMode);
        assertFalse(FeatureFlags.getBoolean("offline.forced"));

        settings.onEvent(null, (byte) 16, ProgramOnline.field(settings, "advancedItem"));
        BaseScreen2 advanced = ProgramOnline.top();
        assertTrue(advanced instanceof SettingsScreen2);
        boolean hide = AppMain.isHideUnavailable();
        tap(advanced, "menuList", "hideUnavailableItem");
        assertEquals(!hide, AppMain.isHideUnavailable());
        assertEquals(String.valueOf(hide), FeatureFlags.get("show.unavailable"));
        tap(advanced, "menuList", "autoResumeItem");
        assertTrue(AppMain.isAutoResumeMusic());
        assertEquals("true", FeatureFlags.get("auto.resume.music"));
        ScreenManager.getInstance().goBack();
    }

    @Test
    public void cEmptyingTheCacheDeletesItsFiles() throws Exception {
        final String cache = StorageLocator.getCacheLocation();
        FileHandle file = new FileHandle("left-over");
        file.open(cache);
        file.seek(0, 0);
        file.write(new byte[] { 1, 2, 3 }, 0, 3);
        file.close();
        assertTrue(FileHandle.exists(cache + "left-over"));
        settings.onEvent(null, (byte) 16, ProgramOnline.field(settings, "diskEmptyItem"));
        ProgramOnline.answer(MenuEntry2.class, new int[] { ProgramOnline.FIRE });
        assertTrue(Emulator.waitFor(() -> !FileHandle.exists(cache + "left-over"), 10000));
    }

    /** The rule: the list offers every language by its own name; only a different choice applies. */
    @Test
    public void dTheChosenLanguageRunsTheScreens() throws Exception {
        settings.onEvent(null, (byte) 16, ProgramOnline.field(settings, "languageItem"));
        ProgramOnline.answer(SelectorPanel.class, new int[0]);
        SelectorPanel selector = (SelectorPanel) ProgramOnline.popup(SelectorPanel.class);
        ValueItem[] options = (ValueItem[]) ProgramOnline.field(selector, "options");
        assertEquals(Language.values().length, options.length);
        assertSame(Language.ENGLISH, selector.getSelectedOption().getValue());
        assertEquals("Fran\u00e7ais", ProgramOnline.field(ProgramOnline.field(row(selector, "row", options[0]), "inputField"), "text"));

        selector.handleCommand(null, (byte) 16, options[0]);
        // the choice is applied on another thread; refreshing the settings screen is its last step
        assertTrue(Emulator.waitFor(() -> "fr".equals(((Object[]) ProgramOnline.field(ProgramOnline.field(settings,
                "languageItem"), "targetArgs"))[0]), 5000));
        assertSame(Language.FRENCH, Localizer.getLocale());
        assertEquals("fr", FeatureFlags.get("language"));
        assertEquals("Options", Localizer.getString("screen.settings.title"));
    }

    /** The rule of the auto-resume setting (turned on in b): a call pauses, its end plays on. */
    @Test
    public void eAfterACallTheMusicGoesOnOnlyWithAutoResume() throws Exception {
        final Album album = Album.getOrCreate("201");
        ApiClient.requestAlbum(album);
        assertTrue(Emulator.waitFor(() -> album.tracks.size() == 3, 10000));
        Navigator.playTrack("301", false, album.tracks, 0);
        assertTrue(Emulator.waitFor(() -> Navigator.getPlayState() == 2, 15000));
        final MediaController player = MediaController.getInstance();
        assertTrue(AppMain.isAutoResumeMusic());
        // the call lasts a moment: the device's player sends its own events before its end
        event(PlayerListener.STOPPED, () -> player.playerUpdate(null, "deviceUnavailable", null));
        assertEquals(3, Navigator.getPlayState());
        event(PlayerListener.STARTED, () -> player.playerUpdate(null, "deviceAvailable", null));
        assertEquals(2, Navigator.getPlayState());

        AppMain.setAutoResumeMusic(false);
        event(PlayerListener.STOPPED, () -> player.playerUpdate(null, "deviceUnavailable", null));
        player.playerUpdate(null, "deviceAvailable", null);
        assertEquals(3, Navigator.getPlayState());
    }

    /** Runs the action and waits until the device's player has sent the event to its listeners, the program's first. */
    private static void event(final String name, Runnable action) {
        final boolean[] seen = new boolean[1];
        Player device = (Player) ProgramOnline.field(MediaController.class, "player");
        PlayerListener listener = (p, event, data) -> seen[0] |= name.equals(event);
        device.addPlayerListener(listener);
        action.run();
        assertTrue(name, Emulator.waitFor(() -> seen[0], 10000));
        device.removePlayerListener(listener);
    }

    @Test
    public void zLogoutLeadsToTheLoginScreen() throws Exception {
        settings.onEvent(null, (byte) 16, ProgramOnline.field(settings, "logoutItem"));
        ProgramOnline.answer(MenuEntry2.class, new int[] { ProgramOnline.FIRE });
        assertTrue(Emulator.waitFor(() -> ProgramOnline.top() instanceof LoginScreen, 10000));
        assertEquals("", UserSession.userId);
        assertFalse(UserSession.hasCredentials());
    }
}
