package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

import app.main.AppMain;

/**
 * The program from its start: the splash, the storage and network popups answered with keys as a
 * user would, then the login screen; the screen slot table; pause and resume of the canvas.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartPathTest {

    private static final int DOWN = -2, FIRE = -5, SOFT_LEFT = -6;

    @BeforeClass
    public static void startToLogin() throws Exception {
        Emulator.program();
        // MicroEmulator offers two memory cards, c/ and e/: the start asks which one to use.
        answer(StorageChoicePopup.class, new int[] { DOWN, DOWN, FIRE });
        // The network choice lists offline first, then the phone's access points: offline.
        answer(ItemTile.class, new int[] { FIRE });
        assertTrue("login screen", Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return BaseScreen2.getInstance() instanceof LoginScreen;
            }
        }, 20000));
    }

    @Test
    public void startAsksForStorageAndNetworkThenShowsLogin() {
        String cache = FeatureFlags.get("cache.location");
        assertTrue(cache, cache.startsWith("file:///c/") || cache.startsWith("file:///e/"));
        assertTrue(FileHandle.exists(cache));
        assertTrue(FeatureFlags.getBoolean("offline.forced"));
        // the host's repaint shows what the paint loop drew: the login screen's background
        assertTrue("painted", Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                Image shown = Image.createImage(360, 640);
                MIDletBridge.getMIDletAccess().getDisplayAccess().paint(shown.getGraphics());
                int[] pixel = new int[1];
                shown.getRGB(pixel, 0, 1, 2, 300, 1, 1);
                return pixel[0] == 0xff252525;
            }
        }, 5000));
        // No licence window was ever stored: the licence counts as expired, without a crash.
        assertFalse(AppMain.checkLicenceExpiration(false));
    }

    @Test
    public void eachSlotHoldsTheScreenItsCallersOpen() throws Exception {
        Class[] slots = AppMain.preloadClasses;
        assertEquals(SplashScreen.class, slots[AppMain.SCREEN_SPLASH]);
        assertEquals(LoginScreen.class, slots[1]);
        assertEquals(HomeScreen.class, slots[AppMain.SCREEN_HOME]);
        assertEquals(PlaylistsScreen.class, slots[AppMain.SCREEN_PLAYLISTS]);
        assertEquals(AlbumSelectionScreen.class, slots[AppMain.SCREEN_ALBUM_SELECTION]);
        assertEquals(WebRadioMenu.class, slots[AppMain.SCREEN_WEB_RADIO_MENU]);
        assertEquals(MusicBrowseScreen.class, slots[AppMain.SCREEN_MUSIC_BROWSE]);
        assertEquals(PlayerScreen.class, slots[AppMain.SCREEN_PLAYER]);
        assertEquals(PlaylistScreen.class, slots[AppMain.SCREEN_PLAYLIST]);
        assertEquals(SettingsScreen.class, slots[AppMain.SCREEN_SETTINGS]);
        assertEquals(TrackListScreen.class, slots[AppMain.SCREEN_TRACK_LIST]);
        assertEquals(SearchScreen.class, slots[AppMain.SCREEN_SEARCH]);
        assertEquals(AlbumPage.class, slots[AppMain.SCREEN_ALBUM_PAGE]);
        assertEquals(ArtistPage.class, slots[AppMain.SCREEN_ARTIST_PAGE]);
        assertEquals(PlaylistFavoriteScreen.class, slots[AppMain.SCREEN_PLAYLIST_FAVORITE]);
        assertEquals(SettingsScreen2.class, slots[AppMain.SCREEN_ADVANCED_SETTINGS]);
        assertEquals(TextScreen.class, slots[AppMain.SCREEN_TEXT]);
        assertEquals(NewsScreen.class, slots[AppMain.SCREEN_NEWS]);
        assertEquals(RadioHubScreen.class, slots[AppMain.SCREEN_RADIO_HUB]);
        assertEquals(BuyListScreen.class, slots[AppMain.SCREEN_BUY_LIST]);
        assertEquals(ArtistListScreen.class, slots[AppMain.SCREEN_ARTIST_LIST]);
        assertEquals(WelcomeScreen.class, slots[AppMain.SCREEN_WELCOME]);
        // goToScreen creates a slot's screen with newInstance; a failure there is silent
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                assertNotNull(slots[i].getName(), (BaseScreen) slots[i].newInstance());
            }
        }
    }

    @Test
    public void logInAfterOfflineAsksForTheNetworkAgain() throws Exception {
        // back from a pause: the canvas runs screen 1, as after any pause or the idle screen
        MIDletBridge.getMIDletAccess().pauseApp();
        MIDletBridge.getMIDletAccess().startApp();
        final LoginScreen login = (LoginScreen) BaseScreen2.getInstance();
        login.launchLogin(ProgramOnline.EMAIL, ProgramOnline.PASSWORD);
        // no access point was chosen at the start, so the login asks again, over its "connecting"
        // popup: offline ends the login and gives the form back
        ProgramOnline.answer(ItemTile.class, new int[] { FIRE });
        assertTrue("login form", Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return BaseScreen2.getInstance() == login
                        && Boolean.TRUE.equals(ProgramOnline.field(ProgramOnline.field(login, "connectButton"), "visible"));
            }
        }, 20000));
    }

    @Test
    public void optionsMenuTapOnItsTopPaddingSelectsNothingAndItsItemStillActs() throws Exception {
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        press(display, SOFT_LEFT);
        SoftKeyScreen menu = SoftKeyScreen.getInstance();
        assertTrue("options menu", menu.hasItems());
        ItemCell exit = ((ItemCell[]) ProgramOnline.field(menu, "cells"))[0];
        // inside the menu's bounds but on its top padding, where no cell lies
        tap(display, exit.x + exit.width / 2, menu.boundY1 + 1);
        assertTrue("menu still shown", menu.hasItems());
        assertEquals(-1, menu.selectedIndex);
        // its one item, exit, still acts: the exit question comes up, and "no" keeps the program
        tap(display, exit.x + exit.width / 2, exit.y + exit.itemHeight / 2);
        answer(MenuEntry2.class, new int[0]);
        Component no = ((Component[]) ProgramOnline.field(ProgramOnline.popup(MenuEntry2.class), "actionButtons"))[1];
        tap(display, no.posX + no.contentW / 2, no.posY + no.contentH / 2);
        assertTrue("question and menu closed", Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return canvasState() == 1 && !SoftKeyScreen.getInstance().hasItems();
            }
        }, 5000));
    }

    @Test
    public void pauseShowsScreen100AndResumeComesBack() throws Exception {
        MIDletBridge.getMIDletAccess().pauseApp();
        assertEquals(100, GameCanvas2.getCurrentScreen());
        MIDletBridge.getMIDletAccess().startApp();
        assertEquals(1, GameCanvas2.getCurrentScreen());
        assertTrue(BaseScreen2.getInstance() instanceof LoginScreen);
    }

    @Test
    public void qALongPasswordWithNoEmailIsClearedFromTheField() throws Exception {
        LoginScreen login = (LoginScreen) BaseScreen2.getInstance();
        TextInputField password = (TextInputField) ProgramOnline.field(login, "passwordField");
        ((TextInputField) ProgramOnline.field(login, "emailField")).onText("");
        password.onText("a-pass-phrase-of-sixty-characters-and-more-than-the-field-shows");
        // focused, the cursor goes to the end and the text scrolls
        password.requestFocus();
        login.onEvent((ChainedHandler) ProgramOnline.field(login, "connectButton"), (byte) 1, null);
        assertEquals("", password.getText());
        assertEquals("", ProgramOnline.field(password, "visibleText"));
    }

    /** Runs last (the methods run in name order): it ends the program. */
    @Test
    public void zMenuExitClosesTheMidletThroughTheConfirmPopup() throws Exception {
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        press(display, SOFT_LEFT);
        assertTrue("options menu", SoftKeyScreen.getInstance().hasItems());
        press(display, DOWN);
        press(display, SOFT_LEFT);
        answer(MenuEntry2.class, new int[] { FIRE });
        assertTrue("destroyed", Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return !(MIDletBridge.getCurrentMIDlet() instanceof app.main.DZMidlet);
            }
        }, 20000));
    }

    /** Waits for the popup of the given class to be up on the canvas, then presses the keys. */
    private static void answer(final Class popup, int[] keys) throws Exception {
        assertTrue(popup.getName(), Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                Object[] entry = PopupManager.getCurrentEntry();
                return entry != null && popup.isInstance(entry[0]) && ((PopupDialog) entry[0]).isReady()
                        && canvasState() == 4;
            }
        }, 20000));
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        for (int i = 0; i < keys.length; i++) {
            press(display, keys[i]);
        }
    }

    private static void tap(DisplayAccess display, int x, int y) throws InterruptedException {
        display.pointerPressed(x, y);
        display.pointerReleased(x, y);
        Thread.sleep(200);
    }

    static void press(DisplayAccess display, int key) throws InterruptedException {
        display.keyPressed(key);
        display.keyReleased(key);
        Thread.sleep(200);
    }

    /** The canvas's painted state (4: the popup layer is up). */
    static int canvasState() {
        try {
            Field state = GameCanvas2.class.getDeclaredField("currentState");
            state.setAccessible(true);
            return state.getByte(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
