package unnamed;

import java.io.File;

import org.microemu.app.Headless;

/**
 * Runs MicroEmulator headless inside the test JVM, with the MIDlet's classes taken from the test
 * class path, so that a test sees the same statics as the program. The emulator's home (RMS, the
 * memory card roots c/ and e/) is a new folder under target/. Each test class runs in its own JVM
 * (see the pom), so each gets a fresh emulator.
 */
public final class Emulator {

    private static boolean started;

    /** Sets up the host (display, fonts, RMS, memory card, app properties) and starts nothing. */
    public static final class QuietMidlet extends app.main.DZMidlet {
        protected void startApp() {
        }
    }

    /** The host alone: for tests of parts that need the phone's APIs but not the program. */
    public static void host() {
        start(QuietMidlet.class.getName());
    }

    /** The whole program, started as the phone starts it. */
    public static void program() {
        start(app.main.DZMidlet.class.getName());
    }

    private static synchronized void start(String midlet) {
        if (started) {
            return;
        }
        started = true;
        File home = new File("target/emulator-" + System.nanoTime());
        home.mkdirs();
        System.setProperty("user.home", home.getAbsolutePath());
        Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "360", "640", "--impl",
                "org.microemu.cldc.file.FileSystem", midlet, "--propertiesjad", "target/music.jad" });
    }

    /** A condition polled by waitFor. */
    public interface Condition {
        boolean holds();
    }

    /** Polls the condition every 50 ms until it holds or the time is up; returns whether it held. */
    public static boolean waitFor(Condition condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return true;
    }
}
