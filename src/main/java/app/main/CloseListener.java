/*
 * Popup listener that calls AppMain.confirmExit(false) for any dialog and result id.
 */
package app.main;

import unnamed.PopupDialog;
import unnamed.StatusListener;

final class CloseListener implements StatusListener {

    public final void onResult(PopupDialog menu, byte stringId) {
        AppMain.confirmExit(false);
    }

}
