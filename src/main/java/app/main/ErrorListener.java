/*
 * Popup listener that calls AppMain.showUnlinkDialog only when the result id is 17.
 */
package app.main;

import unnamed.PopupDialog;
import unnamed.StatusListener;

final class ErrorListener implements StatusListener {

    public final void onResult(PopupDialog menu, byte stringId) {
        if (stringId == 17) {
            AppMain.showUnlinkDialog();
        }
    }

}
