/*
 * Popup listener whose onResult ignores every dialog and result id.
 */
package app.main;

import unnamed.PopupDialog;
import unnamed.StatusListener;

final class NoOpListener implements StatusListener {

    public final void onResult(PopupDialog menu, byte stringId) {
    }

}
