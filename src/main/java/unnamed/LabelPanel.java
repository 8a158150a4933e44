/*
 * A panel wrapping a single text label built from a message and its arguments; the text and insets
 * can be changed after construction.
 */
package unnamed;

public final class LabelPanel extends ThemedPanel {

    private TextLabel text;

    public LabelPanel(EventHandler eventHandler, String str, String[] args, int left, int top, int right,
            int bottom) {
        super(eventHandler);
        // Built through WidgetFactory, which assigns the next descending priority before the
        // alignment, font size, insets and anchor are set here.
        this.text = WidgetFactory.createLabel(eventHandler, str, args, true, -16777216);
        this.text.propagateVisible(true);
        this.text.setAlignment(0);
        this.text.setFontSize(ThemeConstants.paddingLeft);
        this.text.setInsets(left, top, right, bottom);
        this.text.setAnchor(-3, -2);
        addChild(this.text);
    }

    @Override // unnamed.Host
    protected final boolean isFixedSize() {
        return false;
    }

    public final void setText(String str, String[] args) {
        this.text.setMessage(str, args);
    }

    public final void setInsets(int left, int top, int right, int bottom) {
        this.text.setInsets(left, top, right, bottom);
    }
}
