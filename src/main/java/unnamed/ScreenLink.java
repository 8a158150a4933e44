package unnamed;

import app.main.AppMain;

/**
 * Menu item that opens a text screen.
 */
public final class ScreenLink extends ConnectionInfo {

    /** Text ID. */
    public String textId;
    /** Title. */
    public String title;

    public ScreenLink(Bundle detail) {
        this.name = "SCREEN";
        // Missing keys become empty strings rather than null.
        this.textId = detail.getString("text_id", "");
        this.title = detail.getString("title", "");
    }

    /** Sets the pending text screen and requests it. */
    public final void update() {
        TextScreen.setPendingScreen(this);
        // The pending text must be set before the request, because the text screen reads it when
        // it is built.
        BaseScreen2.sendRequest(AppMain.SCREEN_TEXT, true, null, null);
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
