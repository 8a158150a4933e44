package unnamed;

/**
 * Layout metrics in pixels, worked out by setSize from the canvas size: the size class that
 * ScreenLayouts gives for it, and a unit of one sixtieth of the shorter side (4 px on a 240 px
 * wide screen, 6 px on 360 px).
 */
public final class Dimens {

    public static int screenWidth;
    public static int screenHeight;
    /** Width "x" height, as the server's resolution names read, e.g. "240x320". */
    public static String resolution = "";

    // Sizes of the pictures asked of the server
    public static int coverImageSize;
    public static int secondaryCoverImageSize;
    public static int listImageSize;
    public static int artistImageSize;
    public static int userImageSize;
    public static int miscImageSize;

    // Spacing and insets
    public static int margin;
    public static int spacing;
    public static int padding;
    public static int paddingX;
    public static int paddingY;
    public static int MIN_HEIGHT;
    public static int PAD;
    public static int MARGIN;
    public static int PAD_SMALL;
    public static int PAD_LARGE;
    public static int MARGIN_X;
    public static int MARGIN_Y;
    public static int GAP;
    public static int ROW_PAD;
    public static int LABEL_PAD;
    public static int LABEL_MARGIN;
    public static int LABEL_WIDTH;
    public static int LABEL_HEIGHT;
    public static int FIELD_PAD;
    public static int FIELD_MARGIN;
    public static int PLACEHOLDER_WIDTH;
    public static int HEADER_INSET;
    public static int insetTiny;
    public static int gapSmall;
    public static int gapLarge;
    public static int iconSpacing;
    public static int horizontalPadding;
    public static int verticalPadding;
    public static int textPaddingX;
    public static int textPaddingY;
    public static int rowIndent;
    public static int footerInsetX;
    public static int footerInsetY;

    // Lists and scrolling
    public static int baseSize;
    public static int baseUnit;
    public static int rowUnit;
    public static int scrollStep;
    public static int SCROLL_STEP;
    public static int SCROLL_MAX_STEP;
    public static int SCROLL_STEP_LIMIT;
    public static int MARGIN_HORIZONTAL;
    public static int MARGIN_VERTICAL;

    // Dialogs, panels and buttons
    public static int panelTop;
    public static int buttonPadX;
    public static int buttonPadY;
    public static int buttonInset;
    public static int BUTTON_WIDTH;
    public static int bodyWidth;
    public static int bodyHeight;
    public static int BODY_WIDTH;
    public static int BODY_HEIGHT;
    public static int PANEL_X;
    public static int PANEL_Y;
    public static int PANEL_INSET_X;
    public static int PANEL_INSET_Y;
    public static int TEXT_LEFT;
    public static int TEXT_TOP;
    public static int ICON_X;
    public static int ICON_Y;
    public static int CLOSE_INSET_X;
    public static int CLOSE_INSET_Y;
    public static int dialogTopPadding;
    public static int titleBottomPadding;
    public static int toggleInsetX;
    public static int toggleInsetY;

    /** Frame of a dialog button: the text component's scalable frame, so it fits its label. */
    public static final Padding buttonStyle = new Padding(Strings.PAD_LEFT, Strings.PAD_TOP,
            Strings.PAD_RIGHT, Strings.PAD_BOTTOM);

    // Player, seek bar and soft keys
    public static int PADDING_LEFT;
    public static int PADDING_TOP;
    public static int PADDING_SIDE;
    public static int PADDING_ROW;
    public static int seekBarHeight;
    /** Width of the seek bar's grab area around the thumb, in percent of the bar. */
    public static int touchPercent;
    public static int softKeyMarginX;
    public static int softKeyMarginY;
    public static int touchExtraPadding;

    private static int sizeClass;

    private Dimens() {
    }

    public static void setSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
        resolution = width + "x" + height;
        sizeClass = ScreenLayouts.getSizeIndex(width, height);
        int side = Math.min(width, height);
        int unit = Math.max(1, side / 60);

        coverImageSize = side * 2 / 3;
        secondaryCoverImageSize = side / 3;
        listImageSize = unit * 10;
        artistImageSize = side / 3;
        userImageSize = unit * 10;
        miscImageSize = unit * 12;

        margin = ScreenLayouts.marginSizes[sizeClass];
        spacing = ScreenLayouts.spacingY[sizeClass];
        padding = ScreenLayouts.spacingX[sizeClass];
        paddingX = unit * 2;
        paddingY = unit;
        MIN_HEIGHT = Math.max(ScreenLayouts.itemHeights[sizeClass], unit * 6);
        PAD = unit;
        MARGIN = unit * 2;
        PAD_SMALL = Math.max(1, unit >> 1);
        PAD_LARGE = unit * 2;
        MARGIN_X = unit * 4;
        MARGIN_Y = unit * 6;
        GAP = unit * 2;
        ROW_PAD = unit;
        LABEL_PAD = ScreenLayouts.labelSizes[sizeClass];
        LABEL_MARGIN = Math.max(1, unit >> 1);
        LABEL_WIDTH = unit * 2;
        LABEL_HEIGHT = unit;
        FIELD_PAD = unit * 2;
        FIELD_MARGIN = unit;
        PLACEHOLDER_WIDTH = ScreenLayouts.bottomSpacings[sizeClass];
        HEADER_INSET = unit * 2;
        insetTiny = Math.max(1, unit >> 1);
        gapSmall = unit;
        gapLarge = unit * 3;
        iconSpacing = ScreenLayouts.iconSizes[sizeClass];
        horizontalPadding = unit * 2;
        verticalPadding = unit;
        textPaddingX = unit * 3;
        textPaddingY = unit * 2;
        rowIndent = unit * 3;
        footerInsetX = unit * 2;
        footerInsetY = unit;

        baseSize = unit * 5;
        baseUnit = unit * 2;
        rowUnit = unit;
        scrollStep = MIN_HEIGHT;
        SCROLL_STEP = height / 8;
        SCROLL_MAX_STEP = height / 6;
        SCROLL_STEP_LIMIT = height / 4;
        MARGIN_HORIZONTAL = unit * 12;
        MARGIN_VERTICAL = height / 8;

        panelTop = unit * 2;
        buttonPadX = unit * 3;
        buttonPadY = unit;
        buttonInset = unit * 2;
        BUTTON_WIDTH = width * 83 / 100;
        bodyWidth = unit * 2;
        bodyHeight = unit;
        BODY_WIDTH = unit * 3;
        BODY_HEIGHT = unit;
        PANEL_X = unit * 2;
        PANEL_Y = unit;
        PANEL_INSET_X = unit * 3;
        PANEL_INSET_Y = unit * 2;
        TEXT_LEFT = unit * 2;
        TEXT_TOP = unit;
        ICON_X = unit;
        ICON_Y = unit;
        CLOSE_INSET_X = unit;
        CLOSE_INSET_Y = unit;
        dialogTopPadding = unit * 2;
        titleBottomPadding = unit * 2;
        toggleInsetX = unit * 2;
        toggleInsetY = unit;

        PADDING_LEFT = unit * 2;
        PADDING_TOP = unit * 2;
        PADDING_SIDE = unit * 3;
        PADDING_ROW = unit * 2;
        seekBarHeight = unit * 5;
        touchPercent = 20;
        softKeyMarginX = unit * 2;
        softKeyMarginY = unit;
        touchExtraPadding = unit * 2;
    }

    /** True below the medium size class, where the shorter side is under 320 px. */
    public static boolean isSmallScreen() {
        return sizeClass == 0;
    }
}
