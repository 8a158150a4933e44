package unnamed;

import app.main.AppMain;

final class ReplaceAction implements StatusListener {
   private final Track track;

   ReplaceAction(Track track) {
      this.track = track;
   }

   /**
    * Choice 0 stops the dispatcher before replacing the track, then turns syncing off over both
    * networks.
    */
   public final void onResult(PopupDialog dialog, byte choice) {
      if (choice == 0) {
         Dispatcher.getInstance().cancel();
         AppMain.instance.setSyncWifiAndMobile(true);
         Navigator.getEngine().setNextTrack(this.track);
      }

   }
}
