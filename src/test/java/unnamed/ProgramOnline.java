package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

import server.GatewayServer;

/**
 * The program from its start against an in-process replacement gateway: the network choice is
 * answered with its WLAN entry, as a user would, then the catalogue's user logs in through the
 * login screen's LoginTask; screens are then opened by their slots, as the program's own
 * navigation opens them. Its parts (launch, goOnline, logIn through the gateway alone) serve the
 * tests that log in otherwise.
 */
final class ProgramOnline {
    static final int DOWN = -2, FIRE = -5;
    /** The catalogue's user. */
    static final String EMAIL = "listener@example.org", PASSWORD = "quiet-river-42";

    /** Starts the gateway (with the customisation file if given) and the program, and logs in. */
    static GatewayServer start(String custoFile) throws Exception {
        GatewayServer server = launch(custoFile);
        goOnline();
        assertTrue("login screen", Emulator.waitFor(() -> top() instanceof LoginScreen, 30000));
        new LoginTask((LicensedTask) top(), EMAIL, PASSWORD).run();
        assertEquals("9001", UserSession.userId);
        assertTrue(!app.main.AppMain.offlineMode);
        return server;
    }

    /**
     * As start, but the login is made through the gateway calls alone (logIn), without the login
     * task's screen changes.
     */
    static GatewayServer startThroughGateway() throws Exception {
        GatewayServer server = launch(null);
        assertTrue("login screen", Emulator.waitFor(() -> BaseScreen2.getInstance() instanceof LoginScreen, 30000));
        goOnline();
        logIn();
        return server;
    }

    /** Starts the gateway (with the customisation file if given) and the program against it. */
    static GatewayServer launch(String custoFile) throws Exception {
        GatewayServer server = new GatewayServer(0, "stubs/catalogue.json", custoFile);
        server.start();
        Emulator.program("http://127.0.0.1:" + server.port() + "/1.0/gateway.php");
        return server;
    }

    /** Answers the network choice with the phone's access point: it lists offline first. */
    static void goOnline() throws InterruptedException {
        answer(ItemTile.class, new int[] { DOWN, FIRE });
    }

    /** Logs the catalogue's user in through the gateway, as LoginTask does, and goes online. */
    static void logIn() {
        UserSession.setCredentials(EMAIL, PASSWORD);
        assertEquals(3, ApiClient.syncWithServer(true, true));
        app.main.AppMain.offlineMode = false;
    }

    /** The screen on top of the main screen stack (popups aside). */
    static BaseScreen2 top() {
        return ScreenManager.getInstance() == null ? null : ScreenManager.getInstance().peekScreen();
    }

    /** Opens the slot's screen and waits until it is on top. */
    static BaseScreen2 open(final byte slot, String[] keys, String[] values) {
        BaseScreen2.sendRequest(slot, true, keys, values);
        assertTrue("screen " + slot, Emulator.waitFor(
                () -> top() == app.main.AppMain.preloadedObjects[slot], 10000));
        return top();
    }

    /** The popup of the given class on top of the popup layer, or null. */
    static PopupDialog popup(Class type) {
        Object[] entry = PopupManager.getCurrentEntry();
        return ScreenManager2.instance.peekScreen() != null && entry != null && type.isInstance(entry[0])
                && ((PopupDialog) entry[0]).isReady() ? (PopupDialog) entry[0] : null;
    }

    /** Waits for the popup of the given class, then presses the keys. */
    static void answer(final Class type, int[] keys) throws InterruptedException {
        assertTrue(type.getName(), Emulator.waitFor(() -> popup(type) != null, 20000));
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        for (int i = 0; i < keys.length; i++) {
            Thread.sleep(200);
            display.keyPressed(keys[i]);
            display.keyReleased(keys[i]);
        }
        Thread.sleep(300);
    }

    /** A field of an object or its superclasses (or, with a Class, a static field), whatever its access. */
    static Object field(Object owner, String name) {
        for (Class type = owner instanceof Class ? (Class) owner : owner.getClass();; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner instanceof Class ? null : owner);
            } catch (NoSuchFieldException e) {
                if (type.getSuperclass() == null) {
                    throw new IllegalStateException(e);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
