/*
 * Popup that lists items under a title and tracks which one the user picks. layout creates the
 * title label and the ChoiceList, onLoaded then marks the stored index as selected, and a command
 * 48 from the list stores the new index for getSelectedIndex. layout must run before onLoaded,
 * which uses choiceList.
 */
package unnamed;

public class ChoicePopup extends PopupDialog {
    
    private String text = null;
    private String[] items = null;
    private int selectedIndex = -1;
    private TextLabel titleLabel = null;
    private ChoiceList choiceList = null;
    private static final ColorScheme CHOICE_STYLE =
        new ColorScheme(0xff000000, 0xff000000, 0xff000000, 0xff000000, 0xffffffff, 0xff000000);

    public ChoicePopup(final String text, final byte type, final int[] buttons, final String title, final String[] items, final int value) {
        // The first argument goes to the dialog itself while title becomes the label text; the
        // selection always starts at 0.
        super(text, (byte)0, buttons);
        this.text = title;
        this.items = items;
        this.selectedIndex = 0;
    }
    
    
    /* (non-Javadoc)
     * @see unnamed.PopupDialog#canFocus()
     */
    protected final boolean canFocus() {
        return false;
    }
    
    /* (non-Javadoc)
     * @see unnamed.PopupDialog#hasTitle()
     */
    protected final boolean hasTitle() {
        return true;
    }
    
    /* (non-Javadoc)
     * @see unnamed.PopupDialog#layout(EventHandler, Box)
     */
    protected final void layout(final EventHandler handler, final Box box) {
        this.titleLabel = WidgetFactory.createLabel(handler, this.text, false);
        box.appendChild(this.titleLabel);
        this.titleLabel.setFontSize(Strings.TITLE_FONT);
        this.choiceList = WidgetFactory.createChoiceList(handler, this.items, ChoicePopup.CHOICE_STYLE);
        box.appendChild(this.choiceList);
        this.choiceList.onTick();
    }
    
    /* (non-Javadoc)
     * @see unnamed.PopupDialog#onLoaded()
     */
    protected final void onLoaded() {
        super.onLoaded();
        this.choiceList.setSelected(this.selectedIndex);
    }
    
    /* (non-Javadoc)
     * @see unnamed.PopupDialog#handleCommand(ChainedHandler, byte, Object)
     */
    protected final boolean handleCommand(final ChainedHandler source, final byte command, final Object o) {
        boolean handled = false;
        // Only command 48 from the choice list is handled; its payload must be an Integer, which
        // is unboxed into selectedIndex.
        if (source == this.choiceList) {
            switch (command) {
                case 48: {
                    this.selectedIndex = (Integer) o;
                    handled = true;
                    return handled;
                }
                default: {
                    return handled;
                }
            }
        }
        return handled;
    }
    
    /**
     * Returns 0 until the list reports a selection, then the last index it sent.
     */
    public final int getSelectedIndex() {
        return this.selectedIndex;
    }
    
}
