package unnamed;

/**
 * Popup dialog with an optional title and a single text input field.
 */
public final class TextRow extends PopupDialog {

    /** Text input field. */
    private TextInputField textView;

    /** Title shown above the input, if any. */
    private String titleName;

    /** Initial text of the input, if any. */
    private String title;

    /** Input mode passed to the text input factory. */
    private int layoutMode;

    /**
     * The type, selected and extra arguments are ignored, and the initial text always starts as
     * null.
     */
    public TextRow(byte type, int[] options, String title, int selected, String extra) {
        super(title, (byte) 0, options);
        this.titleName = title;
        this.title = null;
        // Mode 3 is passed to the text input factory.
        this.layoutMode = 3;
    }

    @Override
    protected final boolean canFocus() {
        return false;
    }

    @Override
    protected final boolean hasTitle() {
        return false;
    }

    /**
     * Returns the text from the input field.
     */
    public final String getText() {
        // This is only valid after layout, because the field is created there.
        return this.textView.getText();
    }

    /**
     * Builds the layout: optional title, then the input field.
     */
    @Override
    protected final void layout(EventHandler eventHandler, Box root) {
        if (this.titleName != null) {
            // The dialog reports hasTitle as false, so the title is added here as a widget
            // instead.
            root.appendChild(WidgetFactory.createLabel(eventHandler, this.titleName, false));
        }
        this.textView = WidgetFactory.createInputField(eventHandler, this.layoutMode);
        this.textView.setAnchor(-1, -2);
        // The initial text is applied after the field is created and before it is added to the
        // root.
        if (this.title != null) {
            this.textView.setText(this.title);
        }
        root.appendChild(this.textView);
    }

    @Override
    protected final boolean handleCommand(ChainedHandler source, byte eventType, Object payload) {
        return false;
    }
}
