/*
 * Popup listener that starts a new WorkerThread2, given this listener, only when the dialog
 * reports result 0; getApp hands out the settings screen it was built with.
 */
package unnamed;

final class ActionStarter implements StatusListener {
    private final SettingsScreen app;

    ActionStarter(SettingsScreen app) {
        this.app = app;
    }

    public final void onResult(PopupDialog dialog, byte result) {
        if (result == 0) {
            (new WorkerThread2(this)).start();
        }

    }

    static SettingsScreen getApp(ActionStarter starter) {
        return starter.app;
    }
}
