package unnamed;

/**
 * Button menu item that runs an action.
 */
public final class ButtonItem2 extends ConnectionInfo {

    /** Text ID. */
    public String textId;
    /** Button action. */
    public ActionSet button;

    public ButtonItem2(Bundle detail) {
        this.name = "BUTTON";
        this.textId = detail.getString("text_id", "");
        // The action may be null, and update then does nothing.
        this.button = ActionSet.parse(detail);
    }

    /** Runs the button action, if any. */
    @Override
    public final void update() {
        if (this.button != null) {
            this.button.execute();
        }
    }

    @Override
    public final boolean isAvailable() {
        // This item always reports itself as not available.
        return false;
    }
}
