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
 * The offline licence against the replacement gateway, which grants none: the check refuses with
 * no stored licence and with one not made for this phone, and going offline with no network ends
 * in the licence refusal and the exit, whose shutdown stops the downloads and closes the stores.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LicenceTest {
    private static final int RIGHT = -4, FIRE = -5;
    private static GatewayServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = ProgramOnline.startThroughGateway();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** Waits for a popup of the class with the text as its title to be up, then presses the keys. */
    private static void answer(final Class popup, String text, int... keys) throws Exception {
        assertTrue(popup.getName() + " " + text, Emulator.waitFor(() -> {
            Object[] entry = PopupManager.getCurrentEntry();
            return entry != null && popup.isInstance(entry[0]) && ((PopupDialog) entry[0]).isReady()
                    && text.equals(((PopupDialog) entry[0]).getTitle());
        }, 20000));
        Thread.sleep(500);
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        for (int key : keys) {
            display.keyPressed(key);
            display.keyReleased(key);
            Thread.sleep(200);
        }
    }

    @Test
    public void aWithNoStoredLicenceTheCheckRefuses() {
        assertEquals("", FeatureFlags.get("random"));
        assertEquals(0, AppMain.loadLicence(false));
        assertFalse(AppMain.checkLicenceExpiration(false));
        assertEquals(0, UserSession.mode);
    }

    @Test
    public void bAStoredLicenceNotMadeForThisPhoneIsRefusedAndDropped() {
        AppMain.saveRandom("c2VlbXMgbGlrZSBhIGxpY2VuY2U=");
        // a licence window that looks open on this phone's clock changes nothing
        FeatureFlags.putString("random2", String.valueOf(System.currentTimeMillis() / 2));
        FeatureFlags.putString("random3", "0");
        assertEquals(0, AppMain.loadLicence(true));
        assertEquals("", FeatureFlags.get("random"));
        assertFalse(AppMain.checkLicenceExpiration(false));
    }

    @Test
    public void cOfflineWithNoNetworkEndsInTheRefusalAndTheShutdown() throws Exception {
        // the settings' offline switch, then the start's licence check with the network gone
        AppMain.setOffline(true, true);
        server.stop();
        new Thread(() -> AppMain.checkSync(true)).start();
        answer(MenuEntry2.class, Localizer.getString("popup.text.needLicence"), FIRE);
        // the connection fails: no retry
        answer(MenuEntry2.class, Localizer.getString("network.error"), RIGHT, FIRE);
        answer(MenuEntry2.class, Localizer.getString("popup.text.licenceError"), FIRE);
        assertTrue("destroyed", Emulator.waitFor(
                () -> !(MIDletBridge.getCurrentMIDlet() instanceof app.main.DZMidlet), 20000));
        // the shutdown stopped the downloads and closed the stores
        assertFalse(Dispatcher.getInstance().enabled);
        assertFalse(Dispatcher.getInstance().isBusy());
        assertEquals(-1, DatabaseHelper.storeEntry(new SerializedRecord(2, "user/9001/audio/00/00", 10, 0L, 0)));
    }
}
