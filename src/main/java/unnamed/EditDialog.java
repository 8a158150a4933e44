/*
 * Builds a panel whose only child is a vertical box holding a title label, a row with name and
 * type labels, and a two-state icon, then lets callers rewrite the three texts, switch the icon
 * and forward enter and exit events. The constructor sets the panel's own visibility from hasPlay
 * and the icon state from showEdit. setFields swaps the texts without rebuilding anything.
 * propagateVisible is overridden here to drive only the icon state, so calling it on this panel
 * never reaches the superclass.
 */
package unnamed;

public final class EditDialog extends ThemedPanel {

    private IconView toggleButton;

    private TextLabel nameField;

    private TextLabel titleField;

    private TextLabel typeField;

    public EditDialog(EventHandler handler, String name, String type, String title, boolean hasPlay, boolean showEdit) {
        super(handler);

        final Box root = WidgetFactory.createBox(handler, 0, 1, -1, 0, -1, -2);
        root.setInsets(Dimens.dialogTopPadding, 0, 0, 0);

        titleField = WidgetFactory.createTextLabel(handler, title, true, buttonScheme);
        titleField.propagateVisible(true);
        titleField.setAlignment(2);
        titleField.setFontSize(Strings.secondaryFontSize);
        titleField.setInsets(0, 0, Dimens.titleBottomPadding, 0);

        final Box infoRow = WidgetFactory.createBox(handler, 1, 1, -3, -2);

        nameField = WidgetFactory.createLabel(handler, name, true, darkScheme);
        nameField.propagateVisible(true);
        nameField.setAlignment(0);
        nameField.setFontSize(Strings.primaryFontSize);

        typeField = WidgetFactory.createLabel(handler, type, true, mutedScheme);
        typeField.propagateVisible(true);
        typeField.setAlignment(0);
        typeField.setFontSize(Strings.secondaryFontSize);

        infoRow.appendChild(nameField);
        infoRow.appendChild(typeField);

        toggleButton = WidgetFactory.createIcon(handler, new Padding(Strings.toggleIconOn, Strings.toggleIconOff));
        toggleButton.setUniformInset(Dimens.toggleInsetX, Dimens.toggleInsetY);
        toggleButton.setAnchor(-2, -2);

        root.appendChild(titleField);
        root.appendChild(infoRow);
        root.appendChild(toggleButton);

        addChild(root);

        super.setVisible(hasPlay);

        // Needs toggleButton already assigned, since the override below writes its state: true
        // selects state 0, false state 1.
        propagateVisible(showEdit);
    }

    protected final boolean isFixedSize() {
        return false;
    }

    public final void setVisible(boolean shown) {
        super.setVisible(shown);
    }

    public final void setFields(String name, String type, String title) {
        titleField.setText(title);
        nameField.setText(name);
        typeField.setText(type);
    }

    public final void propagateVisible(boolean shown) {
        toggleButton.setState((shown) ? 0 : 1);
    }

    /**
     * Returns false without dispatching while the panel is not shown; otherwise sends code 16 with
     * this panel as source and returns what dispatch reports. dispatchExit does the same with code
     * 17.
     */
    public final boolean dispatchEnter(Behavior meta) {
        if (isShown()) {
            return dispatch(this, (byte) 16, meta);
        }

        return false;
    }

    public final boolean dispatchExit(Behavior meta) {
        if (isShown()) {
            return dispatch(this, (byte) 17, meta);
        }

        return false;
    }
}
