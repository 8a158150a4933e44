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
   * Option 0 leaves the screen, deletes the track and turns off mobile sync; option 1 allows sync
   * over Wi-Fi and mobile.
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
