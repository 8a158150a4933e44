package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

/**
 * Popups over the running program, answered with keys and taps as a user would: a blocking show()
 * returns the pressed button, and the never-show-again rule. The methods run in name order: keys
 * first, while the start path's key presses have left the canvas in key mode (after a tap, the first
 * key only brings the focus back).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PopupTest {

    private static final int RIGHT = -4, FIRE = -5;
    private static final String KEY = "test.popup.ns";

    @BeforeClass
    public static void startToLogin() throws Exception {
        StartPathTest.startToLogin();
    }

    @Test(timeout = 30000)
    public void blockingShowReturnsTheButtonPressedOrTapped() throws Exception {
        PopupDialog popup = new MenuEntry2((byte) 0, new int[] { 0, 1 }, "keys");
        int[] result = showInBackground(popup);
        press(RIGHT);
        press(FIRE);
        assertEquals(1, awaitResult(result));

        popup = new MenuEntry2((byte) 0, new int[] { 0, 1 }, "tap");
        result = showInBackground(popup);
        tap(buttons(popup)[0]);
        assertEquals(0, awaitResult(result));
    }

    @Test(timeout = 30000)
    public void blockingShowWaitingLeavesOtherThreadsFreeToQueueAPopup() throws Exception {
        PopupDialog a = new MenuEntry2((byte) 0, new int[] { 0, 1 }, "a");
        int[] result = showInBackground(a);
        final PopupDialog b = new MenuEntry2((byte) 0, new int[] { 2 }, "b");
        Thread submitter = new Thread() {
            public void run() {
                b.setListener(null);
            }
        };
        submitter.start();
        submitter.join(1000);
        boolean returned = !submitter.isAlive();
        tap(buttons(a)[1]);
        assertEquals(1, awaitResult(result));

        // B comes up once A is answered; answer it too, so that nothing is left queued.
        assertTrue("b shown", waitUntilUp(b.getTitle()));
        tap(buttons(b)[0]);
        assertTrue("queue empty", waitUntilClosed());
        assertTrue("setListener returned while a blocking popup waited", returned);
    }

    @Test(timeout = 30000)
    public void neverShowAgainShowsUntilTickedThenAnswersItsPreset() throws Exception {
        FeatureFlags.remove(KEY);
        PopupDialog popup = new NeverShowAgainPopup((byte) 0, new int[] { 0, 1 }, "ask", KEY, (byte) 0);
        int[] result = showInBackground(popup);
        Component check = (Component) field(NeverShowAgainPopup.class, "checkText").get(popup);
        tap(check);
        tap(check);
        assertFalse("unticked", FeatureFlags.getBoolean(KEY));
        tap(check);
        assertTrue("ticked", FeatureFlags.getBoolean(KEY));
        tap(buttons(popup)[1]);
        assertEquals("the pressed button, not the preset", 1, awaitResult(result));

        // Ticked: the popup is not shown and answers its preset at once, blocking or not.
        assertEquals(0, new NeverShowAgainPopup((byte) 0, new int[] { 0, 1 }, "ask", KEY, (byte) 0).show());
        final int[] told = { -1 };
        new NeverShowAgainPopup((byte) 0, new int[] { 14, 3 }, "link", KEY, (byte) 14).setListener(new StatusListener() {
            public void onResult(PopupDialog dialog, byte status) {
                told[0] = status;
            }
        });
        assertEquals(14, told[0]);
        assertTrue("nothing queued", PopupManager.getQueue().isEmpty());
    }

    @Test(timeout = 30000)
    public void popupMessageDropsAButtonWithoutTextId() throws Exception {
        new PopupMessage(new Bundle("{\"text_id\":\"popup.mode.online\",\"button\":"
                + "[{\"text_id\":\"popup.action.ok\"},{\"type\":\"none\"}]}")).update();
        assertTrue("popup shown", waitUntilUp(Localizer.getString("popup.mode.online")));
        Component[] buttons = buttons((PopupDialog) PopupManager.getCurrentEntry()[0]);
        assertEquals(1, buttons.length);
        tap(buttons[0]);
        assertTrue("answered and closed", waitUntilClosed());
    }

    /** Waits until the popup with this title is up on the canvas. */
    private static boolean waitUntilUp(final String title) {
        return Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                Object[] entry = PopupManager.getCurrentEntry();
                return entry != null && ((PopupDialog) entry[0]).getTitle().equals(title)
                        && ((PopupDialog) entry[0]).isReady() && StartPathTest.canvasState() == 4;
            }
        }, 10000);
    }

    /** Waits until no popup is queued or up. */
    private static boolean waitUntilClosed() {
        return Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return PopupManager.getQueue().isEmpty() && PopupManager.getCurrentDialog() == null;
            }
        }, 5000);
    }

    /** Calls show() on a thread of its own and returns once the popup is up on the canvas. */
    private static int[] showInBackground(final PopupDialog popup) {
        final int[] result = { Integer.MIN_VALUE };
        new Thread() {
            public void run() {
                result[0] = popup.show();
            }
        }.start();
        assertTrue(popup.getTitle(), Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                Object[] entry = PopupManager.getCurrentEntry();
                return entry != null && entry[0] == popup && popup.isReady() && StartPathTest.canvasState() == 4;
            }
        }, 20000));
        return result;
    }

    private static int awaitResult(final int[] result) {
        Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return result[0] != Integer.MIN_VALUE;
            }
        }, 5000);
        return result[0];
    }

    private static void press(int key) throws InterruptedException {
        StartPathTest.press(MIDletBridge.getMIDletAccess().getDisplayAccess(), key);
    }

    private static void tap(Component target) throws InterruptedException {
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        int x = target.posX + target.contentW / 2, y = target.posY + target.contentH / 2;
        display.pointerPressed(x, y);
        display.pointerReleased(x, y);
        Thread.sleep(200);
    }

    private static Component[] buttons(PopupDialog popup) throws Exception {
        return (Component[]) field(PopupDialog.class, "actionButtons").get(popup);
    }

    private static Field field(Class owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
