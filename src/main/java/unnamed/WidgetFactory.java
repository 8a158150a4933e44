/*
 * Builds the app's UI components with shared defaults. Nearly every factory gives each new
 * component the next value of a counter that counts down from 9000 as its priority. It then sets
 * anchors and, from Dimens and Strings, insets, minimum heights and fonts. Overloads mostly
 * forward to a fuller variant with fixed arguments.
 */
package unnamed;

public final class WidgetFactory {

    /**
     * Counts down: the first nextId call returns 9000 and the next 8999, so later components get
     * lower priorities.
     */
    private static int widgetIdCounter = 9000;

    /**
     * A separate countdown starting at 1000 for nextAltId, independent of the widget counter.
     */
    private static int entityIdCounter = 1000;

    public static int nextId() {
        int i = widgetIdCounter;
        widgetIdCounter = i - 1;
        return i;
    }

    public static int nextAltId() {
        int i = entityIdCounter;
        entityIdCounter = i - 1;
        return i;
    }

    /**
     * The full variant; the shorter overload passes -1 and 0 as the image coordinates.
     */
    public static Box createBox(EventHandler eventHandler, int layoutX, int layoutY, int imageX, int imageY, int anchorX,
            int anchorY) {
        Box box = new Box(eventHandler);
        box.setPriority(nextId());
        box.setAnchor(anchorX, anchorY);
        box.setLayoutMode(layoutX, layoutY);
        box.setBackgroundImage(imageX, imageY);
        return box;
    }

    public static Box createBox(EventHandler eventHandler, int layoutX, int layoutY, int anchorX, int anchorY) {
        return createBox(eventHandler, layoutX, layoutY, -1, 0, anchorX, anchorY);
    }

    public static Box createDefaultBox(EventHandler eventHandler, int layoutX, int layoutY, int anchorX, int anchorY) {
        return createBox(eventHandler, 1, 1, -1, -1, -1, -1);
    }

    /**
     * Plain text with minimum height and insets from Dimens; the two-argument overload uses anchor
     * -2, -2.
     */
    public static TextComponent createText(EventHandler eventHandler, String str, int anchorX, int anchorY) {
        TextComponent text = new TextComponent(eventHandler);
        text.setPriority(nextId());
        text.setAnchor(anchorX, anchorY);
        text.setText(str);
        text.setMinHeight(Dimens.MIN_HEIGHT);
        text.setInsets(Dimens.PAD, Dimens.MARGIN, Dimens.PAD, Dimens.MARGIN);
        return text;
    }

    public static TextComponent createText(EventHandler eventHandler, String str) {
        return createText(eventHandler, str, -2, -2);
    }

    /**
     * Unlike createText, the text is set through setFormat with no arguments rather than through
     * setText.
     */
    public static TextComponent createButton(EventHandler eventHandler, String str, int anchorX,
            int anchorY) {
        TextComponent text = new TextComponent(eventHandler);
        text.setPriority(nextId());
        text.setAnchor(anchorX, -2);
        text.setFormat(str, null);
        text.setMinHeight(Dimens.MIN_HEIGHT);
        text.setInsets(Dimens.PAD, Dimens.MARGIN, Dimens.PAD, Dimens.MARGIN);
        return text;
    }

    public static TextComponent createButton(EventHandler eventHandler, String str) {
        return createButton(eventHandler, str, -2, -2);
    }

    /**
     * One of the three tabs that share a row, laid out as the search screen's: each takes 333/1000
     * of the width left after six quarter margins.
     */
    public static TextComponent createTab(EventHandler eventHandler, String key) {
        int margin = Dimens.margin >> 2;
        TextComponent tab = createButton(eventHandler, key);
        tab.setFont(Strings.tabFont);
        // With screenWidth 240 and Dimens.margin 16, the quarter margin is 4 and each tab is 333 *
        // (240 - 24) / 1000 = 71 units wide. Multiplying before dividing keeps the integer result
        // from being truncated early.
        tab.setAnchor(333 * (Dimens.screenWidth - margin * 6) / 1000, -2);
        // The quarter margin is passed as the first and third bounds, so three tabs account for
        // the six quarter margins subtracted above.
        tab.setBounds(margin, Dimens.margin, margin, Dimens.margin);
        return tab;
    }

    /**
     * The chosen tab is drawn in white, the others in grey.
     */
    public static void showTab(TextComponent tab, boolean chosen) {
        // A new ColorScheme is made on each call, and only its second colour depends on chosen.
        tab.setIcon(new ColorScheme(-10461088, chosen ? -1 : -4144960, -2039584));
    }

    /**
     * Starts at index 0 of the given focus styles, with the same insets as createText but no
     * minimum height.
     */
    public static TextComponent createStyledText(EventHandler eventHandler, Padding[] styles) {
        TextComponent text = new TextComponent(eventHandler);
        text.setPriority(nextId());
        text.setAnchor(-2, -2);
        text.setFocusStyles(styles);
        text.setIndex(0);
        text.setInsets(Dimens.PAD, Dimens.MARGIN, Dimens.PAD, Dimens.MARGIN);
        return text;
    }

    /**
     * Six overloads below forward here. They differ only in alignment, anchorX and whether a
     * ColorScheme is applied over colour 0.
     */
    public static TextLabel createLabel(EventHandler eventHandler, String str, boolean multiline, int color, int alignment,
            int anchorX, int anchorY) {
        TextLabel label = new TextLabel(eventHandler, multiline);
        label.setPriority(nextId());
        label.setAnchor(anchorX, -2);
        label.setColor(color);
        label.setText(str);
        label.setAlignment(alignment);
        label.setFontSize(Strings.FONT_NORMAL);
        return label;
    }

    /**
     * Uses alignment 1 and anchor -1 horizontally; createTextLabel below differs only by using -2.
     */
    public static TextLabel createLabel(EventHandler eventHandler, String str, boolean multiline, int color) {
        return createLabel(eventHandler, str, multiline, color, 1, -1, -2);
    }

    public static TextLabel createTextLabel(EventHandler eventHandler, String str, boolean multiline, int color) {
        return createLabel(eventHandler, str, multiline, color, 1, -2, -2);
    }

    /**
     * The multiline argument is ignored: true is passed, a single-line label. The same holds for the
     * next two scheme variants that pass true.
     */
    public static TextLabel createLabel(EventHandler eventHandler, String str, boolean multiline,
            ColorScheme colorScheme) {
        // The scheme is applied after the base label is built, on top of colour 0.
        TextLabel createLabel = createLabel(eventHandler, str, true, 0, 1, -1, -2);
        createLabel.setColorScheme(colorScheme);
        return createLabel;
    }

    public static TextLabel createTextLabel(EventHandler eventHandler, String str, boolean multiline,
            ColorScheme colorScheme) {
        TextLabel createLabel = createLabel(eventHandler, str, true, 0, 1, -2, -2);
        createLabel.setColorScheme(colorScheme);
        return createLabel;
    }

    /**
     * The only scheme variant that passes both multiline and alignment through to the base
     * factory.
     */
    public static TextLabel createAlignedLabel(EventHandler eventHandler, String str, boolean multiline, int alignment,
            ColorScheme colorScheme) {
        TextLabel createLabel = createLabel(eventHandler, str, multiline, 0, alignment, -2, -2);
        createLabel.setColorScheme(colorScheme);
        return createLabel;
    }

    public static TextLabel createOffsetLabel(EventHandler eventHandler, String str,
            boolean multiline, ColorScheme colorScheme, int alignment) {
        TextLabel createLabel = createLabel(eventHandler, str, true, 0, alignment, -1, -2);
        createLabel.setColorScheme(colorScheme);
        return createLabel;
    }

    /**
     * Builds the message label from str and args via setMessage, with anchor -1, -2, alignment 0
     * and the normal font.
     */
    private static TextLabel createArgLabel(EventHandler eventHandler, String str,
            Object[] args, boolean multiline, int color, int alignment, int anchorX, int anchorY) {
        TextLabel label = new TextLabel(eventHandler, multiline);
        label.setPriority(nextId());
        label.setAnchor(-1, -2);
        label.setColor(color);
        label.setMessage(str, args);
        label.setAlignment(0);
        label.setFontSize(Strings.FONT_NORMAL);
        return label;
    }

    public static TextLabel createLabel(EventHandler eventHandler, String str,
            Object[] args, boolean multiline, int color) {
        return createArgLabel(eventHandler, str, args, multiline, color, 0, -1, -2);
    }

    public static TextLabel createLabel(EventHandler eventHandler, String str,
            Object[] args, boolean multiline, ColorScheme colorScheme) {
        TextLabel createArgLabel = createArgLabel(eventHandler, str, args, multiline, 0, 0, -1, -2);
        createArgLabel.setColorScheme(colorScheme);
        return createArgLabel;
    }

    /**
     * Unlike the other factories, this one assigns no priority. Its text always wraps, whatever
     * the argument says.
     */
    public static TextLabel createLabel(EventHandler eventHandler, String str, boolean multiline) {
        // Black text in the small font, with label insets and alignment 1. A null str skips
        // setText and leaves the label's initial text.
        TextLabel label = new TextLabel(eventHandler, false);
        label.setAnchor(-1, -2);
        label.setColor(-16777216);
        if (str != null) {
            label.setText(str);
        }
        label.setInsets(Dimens.LABEL_PAD, Dimens.LABEL_MARGIN, Dimens.LABEL_PAD, Dimens.LABEL_MARGIN);
        label.setAlignment(1);
        label.propagateVisible(false);
        label.setFontSize(Strings.FONT_SMALL);
        return label;
    }

    /**
     * The two input-field factories match, except that the second also sets an input type.
     */
    public static TextInputField createInputField(EventHandler eventHandler) {
        TextInputField field = new TextInputField(eventHandler);
        field.setPriority(nextId());
        field.setInsets(Dimens.FIELD_PAD, Dimens.FIELD_MARGIN, Dimens.FIELD_PAD, Dimens.FIELD_MARGIN);
        return field;
    }

    public static TextInputField createInputField(EventHandler eventHandler, int inputType) {
        TextInputField field = new TextInputField(eventHandler);
        field.setPriority(nextId());
        field.setInsets(Dimens.FIELD_PAD, Dimens.FIELD_MARGIN, Dimens.FIELD_PAD, Dimens.FIELD_MARGIN);
        field.setInputType(inputType);
        return field;
    }

    public static ItemRow createItemRow(EventHandler eventHandler) {
        ItemRow row = new ItemRow(eventHandler);
        row.setPriority(nextId());
        row.setAnchor(-1, -3);
        return row;
    }

    public static SeekBar createSeekBar(EventHandler eventHandler) {
        SeekBar bar = new SeekBar(eventHandler);
        bar.setPriority(nextId());
        // it shares the width its row's other children leave (the time labels beside it)
        bar.setAnchor(-3, -2);
        return bar;
    }

    /**
     * Built directly rather than through createLabel, so no font size or alignment is set here.
     */
    public static TextLabel createTextView(EventHandler eventHandler, String str, ColorScheme colorScheme) {
        TextLabel view = new TextLabel(eventHandler, false);
        view.setPriority(nextId());
        view.setText(str);
        view.setColorScheme(colorScheme);
        view.setAnchor(-2, -2);
        return view;
    }

    public static ChoiceList createChoiceList(EventHandler eventHandler, String[] strArr, ColorScheme colorScheme) {
        ChoiceList choice = new ChoiceList(eventHandler);
        choice.setPriority(nextId());
        choice.setAnchor(-2, -2);
        choice.setItems(strArr, colorScheme);
        return choice;
    }

    /**
     * Uses anchor -3 horizontally like the seek bar, with row padding as the first and third
     * insets and 0 for the other two.
     */
    public static IconView createSpacer(EventHandler eventHandler) {
        IconView spacer = new IconView(eventHandler);
        spacer.setPriority(nextId());
        spacer.setAnchor(-3, -2);
        spacer.setInsets(Dimens.ROW_PAD, 0, Dimens.ROW_PAD, 0);
        return spacer;
    }

    /**
     * Shared start for the four icon factories: a new IconView with the next priority and anchor
     * -2, -2.
     */
    private static IconView createIconBase(EventHandler eventHandler) {
        IconView icon = new IconView(eventHandler);
        icon.setPriority(nextId());
        icon.setAnchor(-2, -2);
        return icon;
    }

    /**
     * Sets the image by an int value rather than by a Padding drawable.
     */
    public static IconView createIcon(EventHandler eventHandler, int image) {
        IconView createIconBase = createIconBase(eventHandler);
        createIconBase.setImage(image);
        return createIconBase;
    }

    public static IconView createImage(EventHandler eventHandler, Padding padding) {
        IconView createIconBase = createIconBase(eventHandler);
        createIconBase.setDrawable(padding);
        return createIconBase;
    }

    /**
     * Same as createImage, plus propagateVisible and propagateEnabled, both called with true.
     */
    public static IconView createIcon(EventHandler eventHandler, Padding padding) {
        IconView createIconBase = createIconBase(eventHandler);
        createIconBase.setDrawable(padding);
        createIconBase.propagateVisible(true);
        createIconBase.propagateEnabled(true);
        return createIconBase;
    }

    public static IconView createIcon(EventHandler eventHandler, int frame, int size) {
        IconView createIconBase = createIconBase(eventHandler);
        createIconBase.setFrames(frame, 24);
        return createIconBase;
    }
}
