/*
 * Names for fonts, colours, sizes, alignments and spacing, each aliasing one of five Strings style
 * values, so many names share a value and cannot be told apart by comparison.
 */
package unnamed;

public final class ThemeConstants {

    /**
     * All three font sizes are defaultStyle; only fontBold differs.
     */
    public static final int fontSmall = Strings.defaultStyle;
    public static final int fontMedium = Strings.defaultStyle;
    public static final int fontLarge = Strings.defaultStyle;
    public static final int fontBold = Strings.boldStyle;
        
    /**
     * Border and disabled share borderStyle, accent uses boldStyle, and the rest are defaultStyle.
     */
    public static final int colorText = Strings.defaultStyle;
    public static final int colorBackground = Strings.defaultStyle;
    public static final int colorHighlight = Strings.defaultStyle;
    public static final int colorBorder = Strings.borderStyle;
    public static final int colorShadow = Strings.defaultStyle;
    public static final int colorAccent = Strings.boldStyle;
    public static final int colorDisabled = Strings.borderStyle;
    public static final int colorHover = Strings.defaultStyle;
    public static final int colorPressed = Strings.defaultStyle;
    
    /**
     * All three sizes are smallStyle.
     */
    public static final int sizeSmall = Strings.smallStyle;
    public static final int sizeMedium = Strings.smallStyle;
    public static final int sizeLarge = Strings.smallStyle;
    
    /**
     * Left alignment reuses boldStyle and right reuses smallStyle; only center has its own value.
     */
    public static final int alignLeft = Strings.boldStyle;
    public static final int alignCenter = Strings.centerStyle;
    public static final int alignRight = Strings.smallStyle;
    
    /**
     * Only marginBottom (smallStyle) and paddingLeft (boldStyle) differ from defaultStyle.
     */
    public static final int marginTop = Strings.defaultStyle;
    public static final int marginBottom = Strings.smallStyle;
    public static final int paddingLeft = Strings.boldStyle;
    public static final int paddingRight = Strings.defaultStyle;
    public static final int paddingTop = Strings.defaultStyle;
    public static final int paddingBottom = Strings.defaultStyle;
    public static final int spacing = Strings.defaultStyle;

}
