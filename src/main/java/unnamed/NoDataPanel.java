/*
 * Shows a panel that is not fixed-size with one label, created from the "no.data" key in a fixed
 * color, centered within `Dimens.MARGIN_X`/`MARGIN_Y` bounds.
 */
package unnamed;

public final class NoDataPanel extends ThemedPanel {

    public NoDataPanel(EventHandler handler) {
        super(handler);

        setAnchor(-1, -2);
        setLayoutMode(1, 0);

        TextLabel label;
        label = WidgetFactory.createLabel(handler, "no.data", null, false, -5592406);
        label.setAnchor(-1, -2);
        label.setAlignment(1);
        label.setFontSize(ThemeConstants.alignCenter);
        label.setBounds(Dimens.MARGIN_X, Dimens.MARGIN_Y, Dimens.MARGIN_X, Dimens.MARGIN_Y);
        addChild(label);
    }

    protected final boolean isFixedSize() {
        return false;
    }
}
