package unnamed;

/**
 * Строка формы (header-label-footer), реализует нажатия.
 */
public final class FormRow extends ThemedPanel {
    
    private static final Padding activeColor = new Padding(Strings.checkedIcon);
    
    private static final Padding inactiveColor = new Padding(Strings.uncheckedIcon);
    
    /** Значок слева (header). */
    private IconView header;
    
    /** Значок состояния: переключатель или заданный рисунок. */
    private IconView body;
    
    /** Значок справа (footer). */
    private IconView footer;
    
    /** Заголовок. */
    private TextLabel titleLabel;
    
    /** Подзаголовок. */
    private TextLabel subtitleLabel;
    
    /** Дополнительный текст. */
    private TextLabel valueLabel;
    
    /** Индикатор. */
    private SeekBarView indicator;
    
    /** Режим отображения индикатора. */
    private boolean collapsed;
    
    /** Переключаемость значка. */
    private boolean toggled;
    
    /** Состояние переключателя. */
    private boolean toggleState;
    
    /**
     * Создает строку формы.
     * @param handler родитель
     * @param bodyColor рисунок значка состояния
     * @param title заголовок
     * @param subtitle подзаголовок
     * @param detail дополнительный текст
     * @param down показывать ли индикатор вместо дополнительного текста
     * @param onFooter показывать ли значок footer
     * @param initialState начальное состояние переключателя
     * @param onHeader является ли значок состояния переключателем
     * @param hdtype не используется
     * @param hdcolor рисунок header-значка
     */
    public FormRow(EventHandler handler,
                  Padding bodyColor,
                  String title,
                  String subtitle,
                  String detail,
                  boolean down,
                  boolean onFooter,
                  boolean initialState,
                  boolean onHeader,
                  byte hdtype,
                  Padding hdcolor) {
        super(handler);
        // Layout mode starts expanded, with no toggle; both flags are set again further down from
        // the constructor arguments.
        collapsed = false;
        toggled = false;
        // Stage 1. Create separate node for header
        header = new IconView(handler);
        // Only an id: the header is decoration and takes no focus.
        header.setPriority(WidgetFactory.nextId());
        header.setAnchor(-2, -2);
        header.setOverlay(-1644826); 
        header.setBounds(0, 0, 1, 0);
        header.setDrawable(hdcolor);
        // Stage 2. Create node for local state
        body = new IconView(handler);
        body.setPriority(WidgetFactory.nextId());
        body.setAnchor(-2, -2);
        // Stage 3. Initial body image
        toggled = onHeader;
        if (toggled) {
            // Toggle mode ignores bodyColor: the body shows the checked or unchecked icon chosen
            // by initialState.
            propagateVisible(initialState);
        } else {
            body.setDrawable(bodyColor);
        }
        // Create column containing text rows
        Box root = WidgetFactory.createBox(handler, 1, 1, -3, -2);
        root.setInsets(Dimens.rowIndent, 0, 0, 0);
        // Create top-most text with title
        titleLabel = WidgetFactory.createLabel(handler, title, true, darkScheme);
        titleLabel.setFontSize(Strings.titleFont);
        titleLabel.propagateVisible(true);
        titleLabel.setAlignment(0);
        titleLabel.setText(title);
        // Create row with body icon and subtitle
        Box textColumn = WidgetFactory.createBox(handler, 0, 1, -1, 0, -1, -2);
        subtitleLabel = WidgetFactory.createLabel(handler, subtitle, true, darkScheme);
        subtitleLabel.propagateVisible(true);
        subtitleLabel.setAlignment(0);
        subtitleLabel.setFontSize(Strings.smallFont);
        subtitleLabel.setText(subtitle);
        textColumn.addChild(body);
        textColumn.addChild(subtitleLabel);
        // Create detail label
        valueLabel = WidgetFactory.createTextLabel(handler, detail, true, mutedScheme);
        valueLabel.propagateVisible(true);
        valueLabel.setAlignment(0);
        valueLabel.setFontSize(Strings.smallFont);
        valueLabel.setText(detail);
        valueLabel.setInsets(0, 0, 10, 0);
        // Create row with detail label and indicator
        Box valueRow = WidgetFactory.createBox(handler, 0, 1, -1, 0, -1, -2);
        indicator = new SeekBarView(handler);
        indicator.setPriority(WidgetFactory.nextId());
        indicator.setAnchor(-1, -2);
        indicator.setPrimaryValue(100);
        valueRow.addChild(valueLabel);
        valueRow.addChild(indicator);
        // Build tree
        root.addChild(titleLabel);
        root.addChild(textColumn);
        root.addChild(valueRow);
        footer = WidgetFactory.createIcon(handler, new Padding(Strings.arrowIcon, Strings.arrowPressedIcon));
        footer.setUniformInset(Dimens.footerInsetX, Dimens.footerInsetY);
        footer.setAnchor(-2, -2);
        addChild(header);
        addChild(root);
        addChild(footer);
        // Setup initial state
        collapsed = down;
        // Goes through the overridden setVisible, so the footer arrow is hidden whenever the row
        // is toggled, whatever onFooter says.
        setVisible(onFooter);
        if (down) {
            valueLabel.setState(2);
            indicator.setState(0);
        } else {
            valueLabel.setState(0);
            indicator.setState(2);
        }
    }
    
    protected final boolean isFixedSize() {
        return false;
    }
    
    /**
     * While collapsed, turning the toggle on shows the detail label and hides the indicator;
     * turning it off does the reverse. When not collapsed, only the toggle flag changes.
     */
    public final void setToggled(boolean isPreferredWidth, boolean on) {
        if (isPreferredWidth) {
            toggled = true;
            propagateVisible(on);
            if (collapsed) {
                valueLabel.setState(0);
                indicator.setState(2);
            }
        } else {
            toggled = false;
            if (collapsed) {
                valueLabel.setState(2);
                indicator.setState(0);
            }
        }
    }
    
    /**
     * Sets only the toggle state and the body icon; this private method hides the inherited
     * propagateVisible that other widgets here are called with.
     */
    private void propagateVisible(boolean toggled) {
        toggleState = toggled;
        body.setDrawable(toggleState ? activeColor : inactiveColor);
    }
    
    /**
     * Ignored in toggle mode, so the checked and unchecked icons are never replaced.
     */
    public final void setBodyColor(Padding color) {
        if (!toggled) {
            body.setDrawable(color);
        }
    }
    
    public final void setHeaderColor(Padding state) {
        boolean hasState;
        // null leaves the current header icon in place.
        if ((hasState = state != null)) {
            header.setDrawable(state);
        }
    }
    
    /**
     * The second argument is the indicator's secondary value, not a flag. Label and indicator
     * states change only when isSelected differs from the current mode, so repeated calls do not
     * redraw.
     */
    public final void setIndicatorState(boolean isSelected, int collapsed) {
        indicator.setSecondaryValue(collapsed);
        if (isSelected != this.collapsed) {
            valueLabel.setState(isSelected ? 2 : 0);
            indicator.setState(isSelected ? 0 : 2);
            this.collapsed = isSelected;
        }
    }
    
    public final void setVisible(boolean visible) {
        super.setVisible(visible);
        // The footer arrow shows only if the row is visible and not a toggle.
        footer.setState(visible && !toggled ? 0 : 2);
    }
    
    public final void setLabels(String title, String subtitle, String detail) {
        titleLabel.setText(title);
        subtitleLabel.setText(subtitle);
        valueLabel.setText(detail);
    }
    
    /**
     * In toggle mode, enter flips the state, mirrors it into the Behavior, and sends 18 when on or
     * 19 when off. Otherwise it sends 16. A row that is not shown consumes nothing.
     */
    public final boolean dispatchEnter(Behavior layout) {
        if (isShown()) {
            if (toggled) {
                propagateVisible(!toggleState);
                layout.setActive(toggleState);
                return dispatch(this, toggleState ? (byte) 18 : (byte) 19, layout);
            } else
                return dispatch(this, (byte) 16, layout);
        } else
            return false;
    }
    
    /**
     * Toggle rows produce no exit event; only plain rows send 17.
     */
    public final boolean dispatchExit(Behavior handler) {
        if (isShown() && !toggled)
            return dispatch(this, (byte) 17, handler);
        else
            return false;
    }
}
