package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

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
        start(QuietMidlet.class.getName(), null);
    }

    /** The whole program, started as the phone starts it. */
    public static void program() {
        start(app.main.DZMidlet.class.getName(), null);
    }

    /**
     * The whole program, with the gateway at the given address (the descriptor's Gateway-URL, in a
     * copy of target/music.jad), on a phone with one memory card, so the start asks for no storage.
     */
    public static void program(String gateway) {
        start(app.main.DZMidlet.class.getName(), gateway);
    }

    private static synchronized void start(String midlet, String gateway) {
        if (started) {
            return;
        }
        started = true;
        File home = new File("target/emulator-" + System.nanoTime());
        home.mkdirs();
        System.setProperty("user.home", home.getAbsolutePath());
        // the phone's battery, as the start command gives it
        System.setProperty("com.nokia.mid.batterylevel", "100");
        String jad = "target/music.jad";
        if (gateway != null) {
            new File(home, ".microemulator/filesystem/c").mkdirs();
            jad = new File(home, "music.jad").getPath();
            try {
                String text = new String(Files.readAllBytes(Paths.get("target/music.jad")), "UTF-8");
                Files.write(Paths.get(jad), text.replaceAll("(?m)^Gateway-URL:.*$", "Gateway-URL: " + gateway).getBytes("UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "360", "640", "--impl",
                "org.microemu.cldc.file.FileSystem", midlet, "--propertiesjad", jad });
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
