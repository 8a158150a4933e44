package unnamed;

/**
 * Forwards player state to the attached command screen. The last value of each
 * setting is kept so that it can be replayed when a screen is attached.
 */
public abstract class PlayerBridge {

    /** Target player screen. */
    private static CommandScreen player;

    // Last known state, replayed on attach
    private static boolean shuffle = false;
    private static boolean repeat = false;
    private static boolean mute = false;
    private static int quality = 0;
    private static boolean refreshPending = true;
    private static boolean lyricsOn = false;
    private static int sleepTimer = -1;
    private static int volume = 100;
    private static String title = "";
    private static boolean fullscreen = false;

    // Attach a screen as the target player and flush all pending state.
    public static void attachPlayer(CommandScreen screen) {
        // The target is assigned before the setters run so that each of them sends its command
        // instead of only storing the value.
        player = screen;
        setShuffle(shuffle);
        setRepeat(repeat);
        setMute(mute);
        setQuality(quality);
        // The refresh command is replayed once and the flag is then cleared, while every other
        // setting is sent again on each attach.
        if (refreshPending) {
            requestRefresh();
            refreshPending = false;
        }
        // Lyrics are replayed before the sleep timer, so a stored off state can first reset the
        // timer to -1, and that value is what gets sent.
        setLyricsOn(lyricsOn);
        setSleepTimer(sleepTimer);
        setVolume(volume);
        setTitle(title);
        setFullscreen(fullscreen);
    }

    public static void setRepeat(boolean value) {
        repeat = value;
        // Each boolean setting sends one of two command codes, for example repeat on sends 2 and
        // repeat off sends 3. The value is stored even while no screen is attached.
        if (player != null) player.layoutChildrenLinear(repeat ? 2 : 3, 0);
    }

    public static void setShuffle(boolean value) {
        shuffle = value;
        if (player != null) player.layoutChildrenLinear(shuffle ? 0 : 1, 0);
    }

    public static void setMute(boolean value) {
        mute = value;
        if (player != null) player.layoutChildrenLinear(mute ? 4 : 5, 0);
    }

    // Quality 0, 1 and 2 map to commands 6, 7 and 8; other values send nothing.
    public static void setQuality(int value) {
        quality = value;
        if (player != null) {
            switch (quality) {
                case 0: player.layoutChildrenLinear(6, 0); break;
                case 1: player.layoutChildrenLinear(7, 0); break;
                case 2: player.layoutChildrenLinear(8, 0); break;
            }
        }
    }

    // Always sets pending flag, but only sends command if player is attached.
    public static void requestRefresh() {
        refreshPending = true;
        if (player != null) player.layoutChildrenLinear(14, 0);
    }

    // Turning off also resets the sleep timer to -1.
    public static void setLyricsOn(boolean value) {
        lyricsOn = value;
        if (player != null) {
            if (lyricsOn) {
                player.layoutChildrenLinear(10, 0);
            } else {
                player.layoutChildrenLinear(11, 0);
                // The timer is only reset while a screen is attached. With no screen, turning
                // lyrics off leaves the stored timer unchanged.
                sleepTimer = -1;
            }
        }
    }

    public static void setSleepTimer(int minutes) {
        sleepTimer = minutes;
        if (player != null) player.layoutChildrenLinear(9, sleepTimer);
    }

    public static void setVolume(int value) {
        volume = value;
        // The volume value itself is never sent, only command 16 with argument 0.
        if (player != null) player.layoutChildrenLinear(16, 0);
    }

    // Direct dispatch, no state tracking.
    public static void sendStart() {
        if (player != null) player.layoutChildrenLinear(100, 0);
    }

    // Direct dispatch, no state tracking.
    public static void sendStop() {
        if (player != null) player.layoutChildrenLinear(101, 0);
    }

    public static void setTitle(String value) {
        title = value;
        // A null title is stored as null, but it is sent as an empty string.
        if (player != null) player.onInput(12, value != null ? value : "");
    }

    public static void setFullscreen(boolean value) {
        fullscreen = value;
        if (player != null) player.layoutChildrenLinear(13, fullscreen ? 1 : 0);
    }

    public static void showMessage(String msg) {
        // Messages are not stored, so a message sent while no screen is attached is lost.
        if (player != null) player.onInput(18, msg);
    }
}
