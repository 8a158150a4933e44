/*
 * Text component that wraps its text to the available width, sizes itself from the text, its style
 * padding and an optional selected image, and paints the images and centred lines. Padding styles
 * and colour schemes become image and colour ids according to the shown, consumed and focused
 * flags. updateIcon, updateSelected and updateImage recompute those ids and run together on index,
 * focus, consume and change events. setIndex picks the active entry from the per-index arrays.
 * When a format string is set, each tick re-renders the text through the Localizer.
 */
package unnamed;

public final class TextComponent extends ChainedHandler
{

    public TextComponent(EventHandler eventListener) {
        super(eventListener);
        formatString = null;
        formatArgs = null;
        text = "";
        alignment = Strings.DEFAULT_ALIGN;
        textBlockHeight = 0;
        useFocus = false;
        lines = null;
        iconId = -1;
        leftIcon = -1;
        forcedTop = -1;
        selectedStyle = null;
        selectedIconId = -1;
        selectedStyleId = -1;
        selectedWidth = 0;
        selectedHeight = 0;
        gapSize = 0;
        minHeightPx = 0;
        extraOffset = 0;
        focused = false;
        selectedIconStyle = null;
        index = 0;
        // The default style is applied before updateIcon, so leftIcon already matches it.
        applyStyle(defaultStyle);
        updateIcon();
    }

    public final void setMinHeight(int n) {
        minHeightPx = n;
    }

    /**
     * Pins the top margin to 0. Because forcedTop is now 0 instead of -1, later applyStyle calls
     * also keep topMargin at 0 instead of taking the padding.
     */
    public final void resetTopInset(int n) {
        forcedTop = 0;
        topMargin = forcedTop;
    }

    /**
     * Reads the style's id for the all-true state. The x padding sets both leftMargin and
     * leftInset; the padding value sets bottomInset, and also topMargin unless forcedTop is set. A
     * non-scalable image also sets the minimum size to the image size. A null style zeroes every
     * value.
     */
    void applyStyle(Padding padding) {
        style = padding;
        if(style != null) {
            int n = style.indexFor(true, true, true);
            leftInset = leftMargin = Strings.getPadX(n);
            bottomInset = Strings.getPadding(n);
            topMargin = forcedTop != -1 ? forcedTop : bottomInset;
            if(!Strings.isScalable(n)) {
                minWidth = Strings.getImageWidth(n);
                minHeight = Strings.getImageHeight(n);
            } 
            else {
                minWidth = 0;
                minHeight = 0;
            }
        }
        else {
            leftInset = leftMargin = 0;
            topMargin = 0;
            bottomInset = 0;
            minWidth = 0;
            minHeight = 0;
        }        
    }

    /**
     * leftIcon follows the current shown, consumed and focused flags; it is -1 without a style.
     */
    private void updateIcon() {
        if(style != null) {
            leftIcon = style.indexFor(isShown(), consumed, focused);
        }
        else {
            leftIcon = -1;
        }        
    }

    /**
     * Holds the same lock as paintForeground; revalidate follows so layout can re-wrap the new
     * text.
     */
    public synchronized void setText(String string) {
        text = string;
        revalidate();
    }

    /**
     * Stores the format string and its arguments and formats the text with them.
     */
    public void setFormat(String string, Object[] args) {
        formatString = string;
        formatArgs = args;
        setText(Localizer.formatString(formatString, formatArgs));
    }

    /**
     * icon and icons are exclusive: setting one clears the other.
     */
    public void setIcon(ColorScheme image) {
        icon = image;
        icons = null;
        updateImage();
    }

    public void setIcons(ColorScheme[] images) {
        icon = null;
        icons = images;
        updateImage();
    }

    /**
     * The icons array wins and is read at the current index. When neither is set, iconId keeps its
     * previous value.
     */
    private void updateImage() {
        if(icons != null) {
            iconId = icons[index].getColor(isShown(), consumed, focused);
        }
        else if(icon != null) {
            iconId= icon.getColor(isShown(), consumed, focused);
        }        
    }

    /**
     * The value is stored in alignment, which serves as the font id for wrapping, measuring, line
     * height and drawing.
     */
    public void setFont(int n) {
        alignment = n;
        revalidate();
    }

    /**
     * Clears the selected style, then lets setIndex pick focusStyles[index].
     */
    public void setStyles(Padding[] styles) {
        selectedStyle = null;
        focusStyles = styles;
        setIndex(index);
    }

    /**
     * The selected area is the larger of the style image and the icon image in each dimension. For
     * example, a 20x10 style and a 16x16 icon give 20x16. The icon is considered only when a
     * selected style is set.
     */
    private void updateSelected() {
        if(selectedStyle != null) {
            selectedStyleId = selectedStyle.indexFor(isShown(), consumed, focused);
            if(selectedStyleId != -1) {
                selectedWidth = Strings.getImageWidth(selectedStyleId);
                selectedHeight = Strings.getImageHeight(selectedStyleId);
            }
            else {
                selectedWidth = 0;
                selectedHeight = 0;
            }
            if(selectedIconStyle != null) {
                selectedIconId = selectedIconStyle.indexFor(isShown(), consumed, focused);
                if(selectedIconId != -1) {
                    selectedWidth = Math.max(selectedWidth, Strings.getImageWidth(selectedIconId));
                    selectedHeight = Math.max(selectedHeight, Strings.getImageHeight(selectedIconId));
                }
            }
        }
        else {
            selectedStyleId = -1;
            selectedHeight = 0;
            selectedWidth = 0;
            selectedIconId = -1;
        }        
    }

    /**
     * Clears the current style first; setIndex then applies styles[index], so the array replaces
     * any single style.
     */
    public void setFocusStyles(Padding[] styles) {
        applyStyle((Padding)null);
        this.styles = styles;
        setIndex(index);
    }

    /**
     * The index must be in range for every non-null array (focusStyles, styles, icons), or an
     * ArrayIndexOutOfBoundsException is thrown. Styles are applied before the update calls so the
     * ids come from the new style.
     */
    public void setIndex(int n) {
        index = n;
        if(focusStyles != null) {
            selectedStyle = focusStyles[index];
        }
        if(styles != null) {
            applyStyle(styles[index]);
        }
        updateIcon();
        updateSelected();
        updateImage();
        repaint();
    }

    public int getIndex() {
        return index;
    }

    protected void beforeChange() {
        updateIcon();
        updateSelected();
        updateImage();
    }

    protected void prepareLayout() {
    }

    protected void onEnabledChanged(boolean enabled) {
    }

    /**
     * Anchors -1, -2 and -3 are special modes; any other value is a fixed pixel size. Masking with
     * 0xfffffff keeps the low 28 bits of the parent size.
     */
    public void computeLayout(int parentW, int parentH) {
        int outerW;
        switch(anchorX) {
            case -3:
            case -2:
            case -1:
                outerW = parentW & 0xfffffff;
                break;
            default:
                outerW = anchorX;
                break;
        }
        // Width left for text after the left margin, the left inset and both horizontal bounds.
        // For example, 120 - 4 - 4 - 2 - 2 = 108.
        int availableW = outerW - leftMargin - leftInset - boundsX - boundsY;
        lines = TextWrapper.wrapLines(text, availableW, alignment);
        int lineCount = lines.length;
        // Block height is the number of lines times the line height, for example 3 lines at 14 px
        // give 42. Empty or null text gives 0.
        textBlockHeight = text != null && text.length() != 0 ? lineCount * Strings.getLineHeight(alignment) : 0;
        int width;
        switch(anchorX) {
            default:
            	width = anchorX;
                break;            
            case -3: 
            case -1: 
                width = parentW & 0xfffffff;
                break;
            case -2: 
                // In wrap-content mode, a single line uses its measured width and several lines
                // use the full available width.
                int textWidth = text != null && text.length() != 0 ?
                        lines.length == 1 ? Strings.measureText(text, alignment) : availableW : 0;
                width = Math.max(Math.max(minWidth, textWidth), selectedWidth) + leftMargin + leftInset + boundsX + boundsY;
                // Widen to the minimum and center the content
                if(minHeightPx > 0 && width < minHeightPx) {
                    // When the width is below minHeightPx, half the shortfall becomes extraOffset.
                    // For example, width 50 with a minimum of 80 gives offset 15 and width 80.
                    extraOffset = minHeightPx - width >> 1;
                    width = minHeightPx;
                }
                break;
        }
        int height;
        switch(anchorY) {
            default:
            	height = anchorY;
                break;            
            case -3: 
            case -1: 
                height = parentH & 0xfffffff;
                break;
            case -2: 
                // Content height is the larger of minHeight and text plus selected image, plus the
                // vertical insets. The gap is added only when both text and a selected image are
                // present.
                height = Math.max(minHeight, textBlockHeight + selectedHeight) + topMargin + bottomInset + boundsW + boundsH;
                if(selectedHeight > 0 && textBlockHeight > 0) {
                    height += gapSize;
                }
                break;
        }
        // 0 << 28 is 0, so only the size bits are passed.
        setFixedWidth(0 << 28 | width);        
        setFixedHeight(0 << 28 | height);
        if(anchorX >= 0) {
            TextComponent dynamicTextItem = this;
        	int available = contentW - dynamicTextItem.leftMargin - dynamicTextItem.leftInset - dynamicTextItem.boundsX - dynamicTextItem.boundsY;
            if(dynamicTextItem.lines.length <= 1 || dynamicTextItem.text.indexOf(" ") != -1) {
                for(int n = 0; n < dynamicTextItem.lines.length && Strings.measureText(dynamicTextItem.lines[n], dynamicTextItem.alignment) <= available; n++) {
                }
            }
        }        
    }

    protected boolean isPresentable() {
        return true;
    }

    protected void onConsumedChanged() {
        updateIcon();
        updateSelected();
        updateImage();
    }

    public void paintBackground(ClippedCanvas clippedCanvas) {
        
    }

    public synchronized void paintForeground(ClippedCanvas clippedCanvas) {
        // extraOffset is taken from both sides, so the content stays centred in the widened box.
        int innerW = contentW - leftMargin - leftInset - boundsX - boundsY - (extraOffset << 1);
        int innerH = contentH - topMargin - bottomInset - boundsH - boundsW;            
        // Recomputes the same content-block height as computeLayout.
        int n3 = Math.max(minHeight, textBlockHeight + selectedHeight) + (selectedHeight > 0 && textBlockHeight > 0 ? gapSize : 0);
        int n = posX + leftMargin + boundsX + extraOffset + (innerW >> 1);
        // Top of the content block, centred vertically. For example, an inner height of 60 and a
        // block of 40 start 10 px below the top inset.
        int n4 = posY + topMargin + boundsW + (innerH >> 1) - (n3 >> 1);
        // Text starts below the selected image, plus the gap when both are present.
        int n5 = n4 + selectedHeight + (selectedHeight > 0 && textBlockHeight > 0 ? gapSize : 0);
        if(leftIcon != -1) {
            // A scalable image is drawn using the component's full size and position instead of at
            // the centre point.
            if(Strings.isScalable(leftIcon)) {
                clippedCanvas.drawImageAligned(leftIcon, contentW, contentH, posX, posY, 3);
            }
            else {
                clippedCanvas.drawImage(leftIcon, n, n4, 33);
            }
        }
        if(selectedIconId != -1) {
            if(Strings.isScalable(selectedIconId)) {
                clippedCanvas.drawImageAligned(selectedIconId, contentW, contentH, posX, posY, 3);
            }
            else {
                clippedCanvas.drawImage(selectedIconId, n, n4, 33);
            }
        }
        if(selectedStyleId != -1) {
            clippedCanvas.drawImage(selectedStyleId, n, n4, 33);
        }
        if(text != null && text.length() > 0 && lines != null) {
            clippedCanvas.setFont(alignment);
            n3 = Strings.getLineHeight(alignment);
            // n3 and n4 are reused: n3 becomes the line height and n4 the text y, which moves down
            // one line height per line.
            n4 = n5;
            clippedCanvas.setColor(iconId);
            for(n5 = 0; n5 < lines.length; n5++) {
                clippedCanvas.drawText(lines[n5], n, n4, 33);
                n4 += n3;
            }
        }        
    }

    private void focusOn() {
        focused = true;
        updateIcon();
        updateSelected();
        updateImage();
        repaint();
    }

    private void focusOff() {
        focused = false;
        updateIcon();
        updateSelected();
        updateImage();
        repaint();
    }

    /**
     * Code 10004, which mapKeyCode produces for fire and for 65000, shows the focused look; onDrag
     * with the same code clears it and dispatches event 1.
     */
    public boolean onPress(int n, int keyCode) {
        if(keyCode == 10004) {
            focusOn();
            return true;
        }
        return false;
    }

    public boolean onRelease(int n, int n2) {
        return false;
    }

    public boolean onDrag(int n, int keyCode) {
        if(keyCode == 10004) {
            focusOff();
            dispatch(this, (byte)1, null);
            return true;
        }
        return false;
    }

    /**
     * Takes focus and shows the focused look; onDragEnd later clears both and dispatches event 1.
     */
    protected boolean onHold(int n, int n2) {
        requestFocus();
        focusOn();
        return true;
    }

    protected boolean onDragEnd(int n, int n2) {
        focusOff();
        releaseFocus();
        dispatch(this, (byte)1, null);
        return true;
    }

    protected boolean onCancel(int n, int n2) {
        return true;
    }

    /**
     * Focus is released only when the last input was of type 1; the focused look is always
     * cleared.
     */
    protected void onReset() {
        if(GameCanvas2.getLastInput() == 1) {
            releaseFocus();
        }
        focusOff();
    }

    /**
     * Each tick re-formats the text, so the shown values stay current.
     */
    public void onTick() {
        if(formatString != null) {
            setText(Localizer.formatString(formatString, formatArgs));
            repaint();
        }
    }

    /**
     * Only recomputes the selected ids and sizes; no layout or repaint is triggered.
     */
    public void setSelectedStyle(Padding iconStyle, Padding textStyle) {
        selectedIconStyle = iconStyle;
        Padding padding = textStyle;
        TextComponent dynamicTextItem = this;
        selectedStyle = padding;
        updateSelected();
    }

    public void setGap(int n) {
        gapSize = n;
    }

    private String formatString;
    private Object[] formatArgs;
    private ColorScheme icon;
    private ColorScheme[] icons;
    private Padding[] focusStyles;
    private String text;
    private int alignment;
    private int textBlockHeight;
    private String[] lines;
    private Padding[] styles;
    /**
     * A single static default style shared by all instances.
     */
    private static final Padding defaultStyle = new Padding(Strings.PAD_LEFT, Strings.PAD_TOP, Strings.PAD_RIGHT, Strings.PAD_BOTTOM);
    private Padding style;
    private int leftMargin;
    private int topMargin;
    private int leftInset;
    private int bottomInset;
    private int minWidth;
    private int minHeight;
    private Padding selectedStyle;
    private int selectedStyleId;
    private int selectedWidth;
    private int selectedHeight;
    private int gapSize;
    /**
     * Used as the minimum width in wrap-content layout.
     */
    private int minHeightPx;
    /**
     * Half of the width added to reach minHeightPx, applied on each side when painting.
     */
    private int extraOffset;
    private Padding selectedIconStyle;
    private int index;
    private boolean useFocus;
    private int iconId;
    private int leftIcon;
    private boolean focused;
    private int selectedIconId;
    /**
     * -1 means unset, letting applyStyle take the top margin from the padding.
     */
    private int forcedTop;

}
