/*
 * Popup listener that goes back one screen through ScreenManager when the dialog reports result 2.
 */
package unnamed;

final class ResumeListener implements StatusListener {
    private final MusicBrowseScreen player;

    ResumeListener(MusicBrowseScreen player) {
        this.player = player;
    }

    public final void onResult(PopupDialog dialog, byte result) {
        if (result == 2) {
            ScreenManager.getInstance().goBack();
        }

    }
}
