/*
 * Runnable that syncs with the server and leaves offline mode when the sync returns 3; if the
 * licence check then fails while still offline, it shows a licence error popup and confirms exit.
 */
package app.main;

import unnamed.ApiClient;
import unnamed.Localizer;
import unnamed.MenuEntry2;

final class LicenceChecker implements Runnable {

    public final void run() {
        if (ApiClient.syncWithServer(true, true) == 3) {
            AppMain.offlineMode = false;
            AppMain.refreshOfflineStateInternal();
        }
        if (!AppMain.checkLicenceExpiration(true)) {
            if (AppMain.offlineMode) {
                MenuEntry2 menu = new MenuEntry2((byte) 0, new int[]{2}, Localizer.getString("popup.text.licenceError"));
                menu.show();
                AppMain.confirmExit(false);
            }
        }
    }

}
