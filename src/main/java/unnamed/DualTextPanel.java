/*
 * Panel holding a left and a right white label, the left in normal and the right in large font.
 * setTexts shows either or both texts; when one is null its label is hidden and the other label
 * gets an inset of half a character width of the hidden label's font.
 */
package unnamed;

public final class DualTextPanel extends ThemedPanel {
    
    private TextLabel leftLabel;
    
    private TextLabel rightLabel;
    
    /** Half the width of the left label's font. */
    private int leftWidth = 0;
    
    /** Half the width of the right label's font. */
    private int rightWidth = 0;
    
    public DualTextPanel(final EventHandler handler,
				final String left, final Object[] leftArgs,
				final String right, final Object[] rightArgs) 
    {
        super(handler);

	final ColorScheme colorscheme = new ColorScheme(0xff505050, 0xff101010, 0xff303030);
    	super.setColorSource(colorscheme);
    	
    	super.setBounds(Dimens.PAD_SMALL, Dimens.PAD_LARGE,
    				Dimens.PAD_SMALL, Dimens.PAD_LARGE);

        	super.setLayoutMode(1, 0);

        this.leftLabel = new TextLabel(handler, true);
        this.leftLabel.setPriority(WidgetFactory.nextId());
        this.leftLabel.setAnchor(-1, -2);
        	leftLabel.setColor(0xffffffff);
        	leftLabel.setAlignment(0);

        this.rightLabel = new TextLabel(handler, false);
        this.rightLabel.setPriority(WidgetFactory.nextId());
        this.rightLabel.setAnchor(-1, -2);
        	rightLabel.setColor(0xffffffff);
        	rightLabel.setAlignment(0);

	// - text size
        this.leftLabel.setFontSize(Strings.FONT_NORMAL);
	this.leftLabel.propagateVisible(true);

        this.rightLabel.setFontSize(Strings.FONT_LARGE);
	    this.rightLabel.propagateVisible(false);

        super.appendChild(this.leftLabel);
        super.appendChild(this.rightLabel);

	// The widths must be set before setTexts runs, since it uses them as insets; a 10-pixel
	// character width gives an inset of 5.
	leftWidth = Strings.getCharWidth(Strings.FONT_NORMAL) >> 1;
	rightWidth = Strings.getCharWidth(Strings.FONT_LARGE) >> 1;
	setTexts(left, leftArgs, right, rightArgs);
    }
    
    
    /**
     * Shows the given texts; a missing text hides its label and
     * insets the other label instead.
     */
    public final void setTexts(final String left, final Object[] leftArgs,
				final String right, final Object[] rightArgs) 
    {
    	if (left != null) {
    		leftLabel.setMessage(left, leftArgs);
    		leftLabel.setState(0);

		// A present left text undoes any earlier inset on the right label and restores its large
		// font.
		rightLabel.setUniformInset(0, 0);
		rightLabel.setFontSize(Strings.FONT_LARGE);
    	} else {
		// With no left text, the right label is inset by leftWidth and switches to the small font,
		// while state 2 hides the left label.
		rightLabel.setUniformInset(0, leftWidth);
		rightLabel.setFontSize(Strings.FONT_SMALL);
  		leftLabel.setState(2);
    	}
    	if (right != null) {
    		rightLabel.setMessage(right, rightArgs);
    		rightLabel.setState(0);

		leftLabel.setUniformInset(0, 0);
    	} else {

		// With no right text, the left label is inset by rightWidth and the right label is hidden;
		// the left label keeps the font set in the constructor.
		leftLabel.setUniformInset(0, rightWidth);
      		rightLabel.setState(2);
    	}
    }
    
    
    /* (non-Javadoc)
     * @see ThemedPanel#dispatchEnter(Behavior)
     */
    public final boolean dispatchEnter(final Behavior behavior) {
        return false;
    }
    
    
    /* (non-Javadoc)
     * @see ThemedPanel#isFixedSize()
     */
    protected final boolean isFixedSize() {
        return false;
    }
    
    /* (non-Javadoc)
     * @see ThemedPanel#dispatchExit(Behavior)
     */
    public final boolean dispatchExit(final Behavior behavior) {
        return false;
    }
    
}
