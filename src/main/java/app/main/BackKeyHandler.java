/*
 * Popup listener that calls ApiClient.sendSubscriptionRequest only for result id 6 and ignores
 * every other id.
 */
package app.main;

import unnamed.ApiClient;
import unnamed.PopupDialog;
import unnamed.StatusListener;

final class BackKeyHandler implements StatusListener {

    public final void onResult(PopupDialog menu, byte stringId) {
        if (stringId == 6) {
            ApiClient.sendSubscriptionRequest();
        }
    }

}
