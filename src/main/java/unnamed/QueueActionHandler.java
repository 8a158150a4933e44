/*
 * Handles a popup result: action 0 opens the settings screen and action 1 goes back, each only
 * while a BaseScreen instance exists.
 */
package unnamed;

import app.main.AppMain;

final class QueueActionHandler implements StatusListener {
   public final void onResult(PopupDialog dialog, byte action) {
      if(action == 0) {
         if(BaseScreen.getInstance() != null) {
            BaseScreen2.sendRequest(AppMain.instance.SCREEN_SETTINGS, true, null, null);
         }
      } else if(action == 1 && BaseScreen.getInstance() != null) {
         ScreenManager.getInstance().goBack();
      }

   }
}
