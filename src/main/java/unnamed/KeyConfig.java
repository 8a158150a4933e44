package unnamed;

/**
 * Input configuration: the key codes of the two soft keys and of the clear key (those of the
 * common phones and of the emulator's default device), and whether the screen takes touch.
 */
public final class KeyConfig {

    /** Set at start when the canvas reports pointer events. */
    public static boolean touchScreen = false;

    public static int softKeyLeft = -6;
    public static int softKeyRight = -7;
    public static int clearKey = -8;

    private KeyConfig() {
    }
}
