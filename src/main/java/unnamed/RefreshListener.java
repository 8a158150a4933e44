package unnamed;

/**
 * Empties the cache on a background thread when the confirmation reports result 0 (yes); any
 * other result does nothing.
 */
final class RefreshListener implements StatusListener {
    private final SettingsScreen screen;

    RefreshListener(SettingsScreen screen) {
        this.screen = screen;
    }

    public final void onResult(PopupDialog dialog, byte result) {
        if (result == 0) {
            (new ClearCacheThread(this)).start();
        }
    }

    /**
     * Static accessor letting the cache thread reach the screen field.
     */
    static SettingsScreen getOwner(RefreshListener listener) {
        return listener.screen;
    }
}
