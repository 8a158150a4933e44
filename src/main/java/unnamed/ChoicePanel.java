/*
 * Builds a three-part row: an image view (`panel`), a text label and an indicator image, all added
 * as children in that order. The row switches between an image-header mode and a text-only mode by
 * changing the image view's state and the label's left inset. The checked flag is held only
 * through `setVisible`, which shows or hides the label and sets the indicator's state.
 */
package unnamed;

public final class ChoicePanel extends ThemedPanel {
    private IconView panel;
    private TextLabel inputField;
    private IconView indicator;

    /**
     * With a null border the image view gets state 2 and the label gets the `TEXT_LEFT` inset, the
     * same layout that `setItem(null)` produces. A non-null border becomes the drawable and the
     * label inset is 0.
     */
    public ChoicePanel(EventHandler handler, Padding border, String label, Object[] items, boolean checked) {
        super(handler);

        panel = new IconView(handler);
        panel.setPriority(WidgetFactory.nextId());
        panel.setUniformInset(Dimens.PANEL_X, Dimens.PANEL_Y);
        panel.setAnchor(-2, -2);
        if (border == null) {
            panel.setState(2);
        } else {
            panel.setDrawable(border);
        }

        // The label is created with the `darkScheme` colors inherited from `ThemedPanel`.
        inputField = WidgetFactory.createLabel(handler, label, true, darkScheme);
        inputField.propagateVisible(true);
        inputField.setAlignment(0);
        inputField.setUniformInset(border == null ? Dimens.TEXT_LEFT : 0, Dimens.TEXT_TOP);
        inputField.setAnchor(-3, -2);

        indicator = WidgetFactory.createImage(handler, new Padding(Strings.ICON_W, Strings.ICON_H));
        indicator.setUniformInset(Dimens.ICON_X, Dimens.ICON_Y);
        indicator.setAnchor(-2, -2);

        addChild(panel);
        addChild(inputField);
        addChild(indicator);
        // The initial checked value goes through `setVisible`, so label visibility and the
        // indicator state are set together from the start.
        setVisible(checked);
    }

    protected final boolean isFixedSize() {
        return false;
    }

    /**
     * Set the header image. Pass null for text-only mode.
     */
    public final void setItem(Padding img) {
        if (img != null) {
            panel.setDrawable(img);
            panel.setState(0);
            // With an image present the label starts at inset 0, so the text sits right after the
            // image.
            inputField.setUniformInset(0, Dimens.TEXT_TOP);
        } else {
            panel.setState(2);
            inputField.setUniformInset(Dimens.TEXT_LEFT, Dimens.TEXT_TOP);
        }
    }

    /**
     * Update the content description text.
     */
    public final void setText(String msg, Object[] params) {
        inputField.setText(msg);
    }

    /**
     * With on true, the label is visible and the indicator state is 0; with on false, the label is
     * hidden and the indicator state is 1.
     */
    public final void setVisible(boolean on) {
        inputField.setVisible(on);
        indicator.setState(on ? 0 : 1);
    }
}
