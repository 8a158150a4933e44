package unnamed;

/**
 * Popup showing a localized title, a blank line, then the tip text.
 */
public final class TipsPopup 
extends PopupDialog {
    
    private String tipText;
    
    private static final int[] DEFAULT_MARGIN = new int[] {
        2
    };

    private int scrollPosition;
    
    private int titleLength;
    
    
    /**
     * @param text the tip shown below the title
     * @param buttons the buttons, or null for the default ones
     */
    public TipsPopup(final String text, final int[] buttons) {
        // DEFAULT_MARGIN, a single entry of 2, is used as the button list when none is given.
        super(text, (byte)0, (buttons == null) ? DEFAULT_MARGIN : buttons);
        final String title = Localizer.getString("popup.tips.title");
        // Example: title "Tips" and text "Swipe" give "Tips\n\nSwipe".
        this.tipText = new StringBuffer().append(title).append("\n\n").append(text).toString();
        this.scrollPosition = 0;
        this.titleLength = title.length();
    }
    
    
    /* (non-Javadoc)
     * @see unnamed.PopupDialog#canFocus()
     */
    protected final boolean canFocus() {
        return true;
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
        // The label colour -16777216 is opaque black, 0xff000000.
        box.appendChild(WidgetFactory.createLabel(handler, this.tipText, false, -16777216));
    }
    
    /* (non-Javadoc)
     * @see unnamed.PopupDialog#handleCommand(ChainedHandler, byte, Object)
     */
    protected final boolean handleCommand(final ChainedHandler source, final byte command, final Object o) {
        boolean handled = false;
        // Consumes no commands.
        return handled;
    }
    
}
