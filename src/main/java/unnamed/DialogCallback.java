package unnamed;

import app.main.AppMain;

final class DialogCallback implements StatusListener {
  private final Track track;
  private final Dispatcher owner;

  DialogCallback(Dispatcher owner, Track track) {
    this.owner = owner;
    this.track = track;
  }

  /**
   * Option 0 stops playback, starts the track's download and turns sync on over Wi-Fi and mobile;
   * option 1 turns it off on both.
   */
  public final void onResult(PopupDialog dialog, byte option) {
    switch (option) {
      case 0:
        Navigator.clearQueue();
        Navigator.stop();
        Dispatcher.startItemFor(this.owner,this.track);
        AppMain.instance.setSyncWifiAndMobile(false);
        break;

      case 1:
        AppMain.instance.setSyncWifiAndMobile(true);
        break;
    }
  }
}
