package unnamed;

import app.main.AppMain;

final class ConfirmAction implements StatusListener {
   private final Track track;

   ConfirmAction(Track track) {
      this.track = track;
   }

   /**
    * Choice 0 is confirmation: it turns syncing off over both Wi-Fi and mobile, then plays the
    * track.
    */
   public final void onResult(PopupDialog dialog, byte choice) {
      if (choice == 0) {
         AppMain.instance.setSyncWifiAndMobile(true);
         Navigator.playTrack(this.track);
      }

   }
}
