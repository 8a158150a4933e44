package app.main;

import unnamed.PopupDialog;
import unnamed.PopupListener;

/**
 * Any button closes the dialog by confirming the exit.
 */
final class CloseListener implements PopupListener {

    public final void onResult(PopupDialog menu, byte stringId) {
        AppMain.confirmExit(false);
    }

}
