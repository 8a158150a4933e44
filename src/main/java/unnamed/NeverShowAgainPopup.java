package unnamed;

/**
 * Message popup with a "don't ask me again" check. Checking it records the flag under the key in
 * FeatureFlags; once the flag is set, the popup is not shown and answers the preset result.
 */
public final class NeverShowAgainPopup extends PopupDialog {
    private String text;
    private String key;
    private byte presetResult;
    private boolean checked = false;
    private IconView checkIcon;
    private TextComponent checkText;

    public NeverShowAgainPopup(byte type, int[] buttons, String s, String key, byte presetResult) {
        super(s, (byte) 0, buttons);
        this.text = s;
        this.key = key;
        this.presetResult = presetResult;
    }

    private boolean isSkipped() {
        return FeatureFlags.getBoolean(this.key);
    }

    /**
     * With the flag set, the listener is told the preset result at once and nothing is shown.
     */
    public final void setListener(StatusListener listener) {
        if (isSkipped()) {
            if (listener != null) {
                listener.onResult(this, this.presetResult);
            }
            return;
        }
        super.setListener(listener);
    }

    public final int show() {
        if (isSkipped()) {
            return this.presetResult;
        }
        return super.show();
    }

    protected final boolean canFocus() {
        return false;
    }

    protected final boolean hasTitle() {
        return true;
    }

    protected final void layout(EventHandler handler, Box box) {
        box.appendChild(WidgetFactory.createLabel(handler, this.text, false, -16777216));
        Box row = WidgetFactory.createBox(handler, 0, 0, -1, -2);
        this.checkIcon = WidgetFactory.createIcon(handler, this.checked ? Strings.toggleIconOn : Strings.toggleIconOff);
        row.appendChild(this.checkIcon);
        this.checkText = WidgetFactory.createText(handler, Localizer.getString("popup.text.nevershowagain"));
        row.appendChild(this.checkText);
        box.appendChild(row);
    }

    /**
     * A click (event 1) on the check text flips the check and stores or clears the flag.
     */
    protected final boolean handleCommand(ChainedHandler source, byte action, Object data) {
        if (source != this.checkText || action != 1) {
            return false;
        }
        this.checked = !this.checked;
        this.checkIcon.setImage(this.checked ? Strings.toggleIconOn : Strings.toggleIconOff);
        if (this.checked) {
            FeatureFlags.putString(this.key, "true");
        } else {
            FeatureFlags.remove(this.key);
        }
        FeatureFlags.saveAsync();
        return true;
    }
}
