package unnamed;

import app.main.AppMain;

/**
 * Logs the user out when the logout confirmation reports result 0 (yes); any other result does
 * nothing.
 */
final class BackListener implements StatusListener {
    /**
     * The screen is not kept: logging out leaves it.
     */
    BackListener(SettingsScreen screen) {
    }

    public final void onResult(PopupDialog dialog, byte result) {
        if (result == 0) {
            AppMain.logout();
        }
    }
}
