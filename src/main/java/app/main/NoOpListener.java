package app.main;

import unnamed.PopupDialog;
import unnamed.PopupListener;

/**
 * Listener that deliberately ignores every result.
 */
final class NoOpListener implements PopupListener {

    public final void onResult(PopupDialog menu, byte stringId) {
    }

}
