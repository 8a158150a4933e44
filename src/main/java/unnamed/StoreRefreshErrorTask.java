/*
 * Runnable that disables the refresh item and builds a MenuEntry2 with the localized store-refresh
 * error text and no listener.
 */
package unnamed;

final class StoreRefreshErrorTask implements Runnable {
    private final SettingsScreen app;

    StoreRefreshErrorTask(SettingsScreen app) {
        this.app = app;
    }

    public final void run() {
        SettingsScreen.getRefreshItem(this.app).setEnabled(false);
        new MenuEntry2((byte) 0, new int[]{2}, Localizer.getString("screen.settings.store.refresh.error")).setListener(null);
    }
}
