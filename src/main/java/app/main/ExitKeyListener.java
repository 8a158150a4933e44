/*
 * Popup listener that calls requestExit on the shared DZMidlet instance only for result id 0.
 */
package app.main;

import unnamed.PopupDialog;
import unnamed.StatusListener;

final class ExitKeyListener implements StatusListener {

    public final void onResult(PopupDialog menu, byte stringId) {
        if (stringId == 0) {
            deezer.j2me.DZMidlet.instance.requestExit();
        }
    }

}
