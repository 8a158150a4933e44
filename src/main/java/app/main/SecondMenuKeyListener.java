/*
 * Popup listener that requests AppMain.SCREEN_SETTINGS for result id 13, but only while a
 * BaseScreen instance exists.
 */
package app.main;

import unnamed.BaseScreen;
import unnamed.BaseScreen2;
import unnamed.PopupDialog;
import unnamed.StatusListener;

final class SecondMenuKeyListener implements StatusListener {

    public final void onResult(PopupDialog menu, byte stringId) {
        if (stringId == 13) {
            Object screen = BaseScreen.getInstance();
            if (screen != null) {
                BaseScreen2.sendRequest(AppMain.SCREEN_SETTINGS, true, null, null);
            }
        }
    }

}
