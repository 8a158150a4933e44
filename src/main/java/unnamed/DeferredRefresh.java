/*
 * Runnable that disables the settings screen's refresh item and then reloads credits, both through
 * SettingsScreen static helpers.
 */
package unnamed;

final class DeferredRefresh implements Runnable {
    private final SettingsScreen app;

    DeferredRefresh(SettingsScreen app) {
        this.app = app;
    }

    public final void run() {
        SettingsScreen.getRefreshItem(this.app).setEnabled(false);
        SettingsScreen.reloadCredits(this.app);
    }
}
