package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * The resource registry. Every font, image and style that the screens use is named by an int id
 * here: font ids index a table of MIDP fonts, image ids index a table of sizes, nine-slice borders
 * and tiling flags. The program ships no image files, so a fixed image is made, when first drawn,
 * as a blank (plain half-transparent grey) placeholder of its table size, scaled to the screen
 * by initialize.
 * Pictures that come from the server are decoded into image slots of the same table: the current
 * track's cover, the customisation images, and pools of slots lent to an album, playlist or artist
 * id or a picture URL, where the least recently used slot is taken back when a pool is full.
 */
public final class Strings {

    // Fonts
    public static final int FONT_SMALL = 0;
    public static final int FONT_MEDIUM = 1;
    public static final int FONT_NORMAL = 2;
    public static final int FONT_LARGE = 3;
    public static final int FONT_SIZE = 4;
    public static final int FONT_SIZE_SMALL = 5;
    public static final int TITLE_FONT = 6;
    public static final int COUNT_FONT = 7;
    public static final int TOGGLE_FONT = 8;
    public static final int LABEL_FONT = 9;
    public static final int INPUT_FONT = 10;
    public static final int DEFAULT_FONT = 11;
    public static final int DEFAULT_ALIGN = 12;
    public static final int defaultFont = 13;
    public static final int smallFont = 14;
    public static final int largeFont = 15;
    public static final int monoFont = 16;
    public static final int inputFont = 17;
    public static final int listFont = 18;
    public static final int tabFont = 19;
    public static final int titleFont = 20;
    public static final int headerFont = 21;
    public static final int fontSizeTiny = 22;
    public static final int fontSizeSmall = 23;
    public static final int fontSizeMedium = 24;
    public static final int fontSizeLarge = 25;
    public static final int primaryFontSize = 26;
    public static final int secondaryFontSize = 27;
    public static final int titleFontSize = 28;
    public static final int separatorFontSize = 29;
    public static final int defaultStyle = 30;
    public static final int boldStyle = 31;
    public static final int borderStyle = 32;
    public static final int smallStyle = 33;
    public static final int centerStyle = 34;

    private static final int P = Font.FACE_PROPORTIONAL, M = Font.FACE_MONOSPACE, B = Font.STYLE_BOLD;
    private static final int S = Font.SIZE_SMALL, N = Font.SIZE_MEDIUM, L = Font.SIZE_LARGE;

    /**
     * Face, style and size of each font id, or-ed together (their bits do not overlap).
     */
    private static final int[] fontSpecs = {
        P | S, P | B | N, P | N, P | B | L, P | B | N, P | S, P | B | N, P | S, P | B | S, P | S,
        P | N, P | S, P | N, P | N, P | S, P | L, M | N, P | N, P | N, P | B | S,
        P | B | N, P | B | L, P | S, P | S, P | N, P | B | L, P | B | N, P | S, P | B | N, P | N,
        P | N, P | B | N, P | S, P | S, P | N };

    private static final Font[] fonts = new Font[fontSpecs.length];

    /** Colour of the row under the pointer in a choice list (its text is white): the focus blue. */
    public static final int highlightColor = 0xff0a83c3;

    // Nine-slice frames and backgrounds
    public static final int ITEM_ID_PRIMARY = 0;  // menu grid background
    public static final int ITEM_ID_SECONDARY = 1;  // menu list background
    public static final int BORDER_ID = 2;  // menu cell frame
    public static final int rowStyle = 3;  // option list row
    public static final int listStyle = 4;  // option list frame
    public static final int anchorNormal = 5;  // text field frame
    public static final int anchorAlt = 6;  // text field frame, focused
    public static final int PAD_LEFT = 7;  // text component frame, four states
    public static final int PAD_TOP = 8;
    public static final int PAD_RIGHT = 9;
    public static final int PAD_BOTTOM = 10;
    public static final int PAD_ALL = 11;  // player controls
    public static final int STYLE_PLAIN = 12;  // track rows
    public static final int STYLE_ACCENT = 13;
    public static final int STYLE_ICON = 14;
    public static final int STYLE_LABEL = 15;
    public static final int STYLE_MUTED = 16;
    public static final int offlineItemStyle = 17;  // network choice rows
    public static final int nameItemStyle = 18;
    public static final int typeItemStyle = 19;
    public static final int BACKGROUND_HEIGHT = 20;  // player button row
    public static final int BACKGROUND_IMAGE = 21;
    public static final int HEADER_BACKGROUND = 22;
    public static final int IMAGE_LIGHT = 23;
    public static final int IMAGE_DARK = 24;
    public static final int backgroundImageId = 25;
    public static final int headerBackground = 26;
    public static final int MARKER_TOP = 27;  // scroll marker
    public static final int MARKER_MID = 28;  // scroll marker fading, four frames
    public static final int STEP_1 = 29;  // seek bar while locked, six steps
    public static final int STEP_2 = 30;
    public static final int STEP_3 = 31;
    public static final int STEP_4 = 32;
    public static final int STEP_5 = 33;
    public static final int STEP_6 = 34;
    public static final int playBarImage = 35;
    public static final int volumeBarImage = 36;
    public static final int knobImage = 37;
    public static final int knobFocusedImage = 38;

    // Tiles and home screen
    public static final int tileImage = 39;  // screen background
    public static final int loadingImage = 40;
    public static final int itemBackground = 41;
    public static final int itemBackgroundFocused = 42;
    public static final int itemBackgroundPressed = 43;
    public static final int specialBackground = 44;
    public static final int specialBackgroundPressed = 45;
    public static final int specialIcon = 46;
    public static final int premiumBackground = 47;
    public static final int premiumBackgroundPressed = 48;
    public static final int premiumIcon = 49;
    public static final int newsIcon = 50;
    public static final int playlistsIcon = 51;
    public static final int albumsIcon = 52;
    public static final int radiosIcon = 53;
    public static final int mp3sIcon = 54;
    public static final int buylistIcon = 55;
    public static final int communityIcon = 56;
    public static final int settingsIcon = 57;

    // Animation strips, frames side by side
    public static final int spinnerImage = 58;  // 24 frames
    public static final int topAnimation = 59;  // 24 frames
    public static final int bottomAnimation = 60;  // 13 frames
    public static final int waitFrames = 61;  // 24 frames
    public static final int progressFrames = 62;  // 13 frames
    public static final int STYLE_LOGO = 63;  // 24 frames
    public static final int toggleImage = 64;  // 24 frames

    // Logos
    public static final int STYLE_SPLASH = 65;
    public static final int STYLE_BUTTON = 66;
    public static final int LOGO_STYLE = 67;

    // Icons
    public static final int ACTION_ICON = 68;
    public static final int ACTION_MARGIN = 69;
    public static final int SPACER_IMAGE = 70;
    public static final int CLOSE_ICON = 71;
    public static final int CLOSE_ICON_FOCUS = 72;
    public static final int DOWNLOADS_ICON = 73;
    public static final int DOWNLOADS_ICON_PRESSED = 74;
    public static final int ICON_ADD = 75;
    public static final int ICON_ADD_FOCUSED = 76;
    public static final int ICON_DOWNLOADS = 77;
    public static final int ICON_SEPARATOR = 78;
    public static final int ICON_PLAYLIST = 79;
    public static final int ALBUM_PLACEHOLDER = 80;
    public static final int placeholderImage = 81;
    public static final int ICON_STATE_WAITING = 82;
    public static final int ICON_STATE_LOADING = 83;
    public static final int ICON_STATE_LOADING_FOCUSED = 84;
    public static final int ICON_STATE_READY = 85;
    public static final int ICON_STATE_ERROR = 86;
    public static final int ICON_W = 87;
    public static final int ICON_H = 88;
    public static final int HIGHLIGHT = 89;
    public static final int THUMB_ICON = 90;
    public static final int arrowIcon = 91;
    public static final int arrowPressedIcon = 92;
    public static final int arrowLeftIcon = 93;
    public static final int arrowRightIcon = 94;
    public static final int backIconImage = 95;
    public static final int nextIconImage = 96;
    public static final int playIconImage = 97;
    public static final int typeIconFilled = 98;
    public static final int typeIconOutline = 99;
    public static final int modeIconOn = 100;
    public static final int modeIconOff = 101;
    public static final int separatorImage = 102;
    public static final int checkedIcon = 103;
    public static final int uncheckedIcon = 104;
    public static final int buttonIcon = 105;
    public static final int headerIcon = 106;
    public static final int statusIcon = 107;
    public static final int statusIconFocused = 108;
    public static final int toggleIconOn = 109;
    public static final int toggleIconOff = 110;
    public static final int radioOnImage = 111;
    public static final int radioOffImage = 112;
    public static final int maskImageId = 113;  // password mask

    // Player buttons
    public static final int ROW1_NORMAL_TOP = 114;
    public static final int ROW1_NORMAL_RIGHT = 115;
    public static final int ROW1_NORMAL_BOTTOM = 116;
    public static final int ROW1_NORMAL_LEFT = 117;
    public static final int ROW1_FOCUS_TOP = 118;
    public static final int ROW1_FOCUS_BOTTOM = 119;
    public static final int ROW1_FOCUS_LEFT = 120;
    public static final int ROW2_NORMAL_TOP = 121;
    public static final int ROW2_NORMAL_BOTTOM = 122;
    public static final int ROW2_NORMAL_LEFT = 123;
    public static final int ROW3_NORMAL_TOP = 124;
    public static final int ROW3_NORMAL_BOTTOM = 125;
    public static final int ROW3_NORMAL_LEFT = 126;
    public static final int TOGGLE1_NORMAL_TOP = 127;
    public static final int TOGGLE1_NORMAL_BOTTOM = 128;
    public static final int TOGGLE1_NORMAL_LEFT = 129;
    public static final int TOGGLE2_NORMAL_TOP = 130;
    public static final int TOGGLE2_NORMAL_BOTTOM = 131;
    public static final int TOGGLE2_NORMAL_LEFT = 132;
    public static final int REPEAT1_NORMAL_TOP = 133;
    public static final int REPEAT1_NORMAL_BOTTOM = 134;
    public static final int REPEAT1_NORMAL_LEFT = 135;
    public static final int REPEAT2_NORMAL_TOP = 136;
    public static final int REPEAT2_NORMAL_BOTTOM = 137;
    public static final int REPEAT2_NORMAL_LEFT = 138;
    public static final int REPEAT3_NORMAL_TOP = 139;
    public static final int REPEAT3_NORMAL_BOTTOM = 140;
    public static final int REPEAT3_NORMAL_LEFT = 141;

    // Menu icons (MenuCommands.MENU_IDS) and their focused forms (MENU_FLAGS)
    public static final int QUIT = 142;
    public static final int MAIN = 143;
    public static final int SETTINGS = 144;
    public static final int PLAY = 145;
    public static final int PAUSE = 146;
    public static final int PLAYER = 147;
    public static final int ADD_TO_PLAYLIST = 148;
    public static final int CREATE_PLAYLIST = 149;
    public static final int NOW_PLAYING = 150;
    public static final int DOWNLOAD = 151;
    public static final int UNSYNCHRONIZE = 152;
    public static final int SHARE = 153;
    public static final int BUY_TRACK = 154;
    public static final int GO_TO = 155;
    public static final int QUIT_FLAG = 156;
    public static final int MAIN_FLAG = 157;
    public static final int SETTINGS_FLAG = 158;
    public static final int PLAY_FLAG = 159;
    public static final int PAUSE_FLAG = 160;
    public static final int PLAYER_FLAG = 161;
    public static final int ADD_TO_PLAYLIST_FLAG = 162;
    public static final int CREATE_PLAYLIST_FLAG = 163;
    public static final int NOW_PLAYING_FLAG = 164;
    public static final int DOWNLOAD_FLAG = 165;
    public static final int UNSYNCHRONIZE_FLAG = 166;
    public static final int SHARE_FLAG = 167;
    public static final int BUY_TRACK_FLAG = 168;
    public static final int GO_TO_FLAG = 169;

    // Slots filled from downloaded bytes or a named resource
    public static final int ICON_OVERLAY = 170;  // cover of the current track
    public static final int PLAYLIST_LOADING_MODE = 171;  // cover of the playlist being loaded
    public static final int HEADER = 172;  // customisation images
    public static final int SPLASH = 173;
    public static final int BANNER = 174;
    public static final int SPECIAL_ICON = 175;
    public static final int SPECIAL_ICON_HL = 176;
    public static final int SPECIAL_ICON_DISABLED = 177;
    public static final int PREMIUM_ICON = 178;
    public static final int PREMIUM_ICON_HL = 179;
    public static final int PREMIUM_ICON_DISABLED = 180;
    public static final int SLIDE1 = 181;
    public static final int SLIDE2 = 182;
    public static final int SLIDE_NAME = 183;

    /** Image of a message dialog: the placeholder picture in every state. */
    public static final Padding defaultImage = new Padding(placeholderImage);

    /** Table flags of an image id. */
    private static final int SCALABLE = 1, REPEAT_X = 2, REPEAT_Y = 4, PRELOAD = 8, SLOT = 16;

    /** Number of fixed ids; the pooled slots follow them. */
    private static final int FIXED = SLIDE_NAME + 1;

    /** Screen side that the table's sizes are drawn for. */
    private static final int BASE_SIDE = 240;

    /** Pools of slots for downloaded pictures, with the number of slots in each. */
    private static final int ALBUMS = 0, PLAYLISTS = 1, ARTISTS = 2, PICTURES = 3, COVERS = 4, FRIENDS = 5;
    private static final int[] poolSizes = { 24, 16, 4, 24, 2, 8 };
    private static final int[] poolFirst = new int[poolSizes.length];

    private static final int COUNT;
    private static final int[] baseWidth = new int[FIXED], baseHeight = new int[FIXED];
    private static final int[] baseBorderX = new int[FIXED], baseBorderY = new int[FIXED];
    private static final int[] width, height, borderX, borderY, flags;
    private static final Image[] images;
    /** The id a pooled slot is lent to, or the cache key of the track cover. */
    private static final String[] keys;
    /** Resource names given to fixed slots by store. */
    private static final String[] names = new String[FIXED];
    private static final long[] lastUse;
    private static long clock = 0;
    private static boolean built = false;
    private static boolean enabled = true;

    static {
        int count = FIXED;
        for (int i = 0; i < poolSizes.length; i++) {
            poolFirst[i] = count;
            count += poolSizes[i];
        }
        COUNT = count;
        width = new int[count];
        height = new int[count];
        borderX = new int[count];
        borderY = new int[count];
        flags = new int[count];
        images = new Image[count];
        keys = new String[count];
        lastUse = new long[count];

        set(ITEM_ID_PRIMARY, 12, 12, 4, 4, SCALABLE);
        set(ITEM_ID_SECONDARY, 12, 12, 4, 4, SCALABLE);
        set(BORDER_ID, 12, 12, 2, 2, SCALABLE);
        set(rowStyle, 12, 12, 4, 4, SCALABLE);
        set(listStyle, 12, 12, 4, 4, SCALABLE);
        set(anchorNormal, 12, 12, 4, 4, SCALABLE);
        set(anchorAlt, 12, 12, 4, 4, SCALABLE);
        set(PAD_LEFT, 12, 12, 4, 4, SCALABLE);
        set(PAD_TOP, 12, 12, 4, 4, SCALABLE);
        set(PAD_RIGHT, 12, 12, 4, 4, SCALABLE);
        set(PAD_BOTTOM, 12, 12, 4, 4, SCALABLE);
        set(PAD_ALL, 12, 12, 4, 4, SCALABLE);
        set(STYLE_PLAIN, 12, 12, 2, 2, SCALABLE);
        set(STYLE_ACCENT, 12, 12, 2, 2, SCALABLE);
        set(STYLE_ICON, 12, 12, 2, 2, SCALABLE);
        set(STYLE_LABEL, 12, 12, 2, 2, SCALABLE);
        set(STYLE_MUTED, 12, 12, 2, 2, SCALABLE);
        set(offlineItemStyle, 12, 12, 2, 2, SCALABLE);
        set(nameItemStyle, 12, 12, 2, 2, SCALABLE);
        set(typeItemStyle, 12, 12, 2, 2, SCALABLE);
        set(BACKGROUND_HEIGHT, 12, 12, 2, 2, SCALABLE);
        set(BACKGROUND_IMAGE, 12, 12, 2, 2, SCALABLE);
        set(HEADER_BACKGROUND, 12, 12, 2, 2, SCALABLE);
        set(IMAGE_LIGHT, 12, 12, 2, 2, SCALABLE);
        set(IMAGE_DARK, 12, 12, 2, 2, SCALABLE);
        set(backgroundImageId, 12, 12, 2, 2, SCALABLE);
        set(headerBackground, 12, 12, 2, 2, SCALABLE);
        set(MARKER_TOP, 4, 12, 1, 4, SCALABLE);
        set(MARKER_MID, 16, 12, 1, 4, SCALABLE);
        set(STEP_1, 12, 8, 4, 2, SCALABLE);
        set(STEP_2, 12, 8, 4, 2, SCALABLE);
        set(STEP_3, 12, 8, 4, 2, SCALABLE);
        set(STEP_4, 12, 8, 4, 2, SCALABLE);
        set(STEP_5, 12, 8, 4, 2, SCALABLE);
        set(STEP_6, 12, 8, 4, 2, SCALABLE);
        set(playBarImage, 12, 6, 4, 2, SCALABLE);
        set(volumeBarImage, 12, 6, 4, 2, SCALABLE);
        set(knobImage, 12, 12, 4, 4, SCALABLE);
        set(knobFocusedImage, 12, 12, 4, 4, SCALABLE);
        set(tileImage, 32, 32, 0, 0, REPEAT_X | REPEAT_Y | PRELOAD);
        set(loadingImage, 32, 32, 0, 0, PRELOAD);
        set(itemBackground, 64, 64, 0, 0, 0);
        set(itemBackgroundFocused, 64, 64, 0, 0, 0);
        set(itemBackgroundPressed, 64, 64, 0, 0, 0);
        set(specialBackground, 64, 64, 0, 0, 0);
        set(specialBackgroundPressed, 64, 64, 0, 0, 0);
        set(specialIcon, 64, 64, 0, 0, 0);
        set(premiumBackground, 64, 64, 0, 0, 0);
        set(premiumBackgroundPressed, 64, 64, 0, 0, 0);
        set(premiumIcon, 64, 64, 0, 0, 0);
        set(newsIcon, 32, 32, 0, 0, 0);
        set(playlistsIcon, 32, 32, 0, 0, 0);
        set(albumsIcon, 32, 32, 0, 0, 0);
        set(radiosIcon, 32, 32, 0, 0, 0);
        set(mp3sIcon, 32, 32, 0, 0, 0);
        set(buylistIcon, 32, 32, 0, 0, 0);
        set(communityIcon, 32, 32, 0, 0, 0);
        set(settingsIcon, 32, 32, 0, 0, 0);
        set(spinnerImage, 384, 16, 0, 0, 0);
        set(topAnimation, 384, 16, 0, 0, 0);
        set(bottomAnimation, 208, 16, 0, 0, 0);
        set(waitFrames, 384, 16, 0, 0, 0);
        set(progressFrames, 208, 16, 0, 0, 0);
        set(STYLE_LOGO, 384, 16, 0, 0, 0);
        set(toggleImage, 384, 16, 0, 0, 0);
        set(STYLE_SPLASH, 160, 60, 0, 0, 0);
        set(STYLE_BUTTON, 24, 24, 0, 0, 0);
        set(LOGO_STYLE, 120, 40, 0, 0, 0);
        set(ACTION_ICON, 2, 16, 0, 0, 0);
        set(ACTION_MARGIN, 8, 12, 0, 0, 0);
        set(SPACER_IMAGE, 16, 4, 0, 0, 0);
        set(CLOSE_ICON, 16, 16, 0, 0, 0);
        set(CLOSE_ICON_FOCUS, 16, 16, 0, 0, 0);
        set(DOWNLOADS_ICON, 24, 24, 0, 0, 0);
        set(DOWNLOADS_ICON_PRESSED, 24, 24, 0, 0, 0);
        set(ICON_ADD, 24, 24, 0, 0, 0);
        set(ICON_ADD_FOCUSED, 24, 24, 0, 0, 0);
        set(ICON_DOWNLOADS, 24, 24, 0, 0, 0);
        set(ICON_SEPARATOR, 2, 24, 0, 0, 0);
        set(ICON_PLAYLIST, 40, 40, 0, 0, 0);
        set(ALBUM_PLACEHOLDER, 40, 40, 0, 0, 0);
        set(placeholderImage, 40, 40, 0, 0, 0);
        set(ICON_STATE_WAITING, 16, 16, 0, 0, 0);
        set(ICON_STATE_LOADING, 16, 16, 0, 0, 0);
        set(ICON_STATE_LOADING_FOCUSED, 16, 16, 0, 0, 0);
        set(ICON_STATE_READY, 16, 16, 0, 0, 0);
        set(ICON_STATE_ERROR, 16, 16, 0, 0, 0);
        set(ICON_W, 16, 16, 0, 0, 0);
        set(ICON_H, 16, 16, 0, 0, 0);
        set(HIGHLIGHT, 16, 16, 0, 0, 0);
        set(THUMB_ICON, 12, 16, 0, 0, 0);
        set(arrowIcon, 12, 12, 0, 0, 0);
        set(arrowPressedIcon, 12, 12, 0, 0, 0);
        set(arrowLeftIcon, 8, 12, 0, 0, 0);
        set(arrowRightIcon, 8, 12, 0, 0, 0);
        set(backIconImage, 24, 24, 0, 0, 0);
        set(nextIconImage, 24, 24, 0, 0, 0);
        set(playIconImage, 24, 24, 0, 0, 0);
        set(typeIconFilled, 24, 24, 0, 0, 0);
        set(typeIconOutline, 24, 24, 0, 0, 0);
        set(modeIconOn, 24, 24, 0, 0, 0);
        set(modeIconOff, 24, 24, 0, 0, 0);
        set(separatorImage, 2, 24, 0, 0, 0);
        set(checkedIcon, 16, 16, 0, 0, 0);
        set(uncheckedIcon, 16, 16, 0, 0, 0);
        set(buttonIcon, 24, 24, 0, 0, 0);
        set(headerIcon, 40, 40, 0, 0, 0);
        set(statusIcon, 16, 16, 0, 0, 0);
        set(statusIconFocused, 16, 16, 0, 0, 0);
        set(toggleIconOn, 32, 16, 0, 0, 0);
        set(toggleIconOff, 32, 16, 0, 0, 0);
        set(radioOnImage, 16, 16, 0, 0, 0);
        set(radioOffImage, 16, 16, 0, 0, 0);
        set(maskImageId, 6, 6, 0, 0, 0);
        set(ROW1_NORMAL_TOP, 32, 32, 0, 0, 0);
        set(ROW1_NORMAL_RIGHT, 32, 32, 0, 0, 0);
        set(ROW1_NORMAL_BOTTOM, 32, 32, 0, 0, 0);
        set(ROW1_NORMAL_LEFT, 32, 32, 0, 0, 0);
        set(ROW1_FOCUS_TOP, 32, 32, 0, 0, 0);
        set(ROW1_FOCUS_BOTTOM, 32, 32, 0, 0, 0);
        set(ROW1_FOCUS_LEFT, 32, 32, 0, 0, 0);
        set(ROW2_NORMAL_TOP, 32, 32, 0, 0, 0);
        set(ROW2_NORMAL_BOTTOM, 32, 32, 0, 0, 0);
        set(ROW2_NORMAL_LEFT, 32, 32, 0, 0, 0);
        set(ROW3_NORMAL_TOP, 32, 32, 0, 0, 0);
        set(ROW3_NORMAL_BOTTOM, 32, 32, 0, 0, 0);
        set(ROW3_NORMAL_LEFT, 32, 32, 0, 0, 0);
        set(TOGGLE1_NORMAL_TOP, 32, 32, 0, 0, 0);
        set(TOGGLE1_NORMAL_BOTTOM, 32, 32, 0, 0, 0);
        set(TOGGLE1_NORMAL_LEFT, 32, 32, 0, 0, 0);
        set(TOGGLE2_NORMAL_TOP, 32, 32, 0, 0, 0);
        set(TOGGLE2_NORMAL_BOTTOM, 32, 32, 0, 0, 0);
        set(TOGGLE2_NORMAL_LEFT, 32, 32, 0, 0, 0);
        set(REPEAT1_NORMAL_TOP, 32, 32, 0, 0, 0);
        set(REPEAT1_NORMAL_BOTTOM, 32, 32, 0, 0, 0);
        set(REPEAT1_NORMAL_LEFT, 32, 32, 0, 0, 0);
        set(REPEAT2_NORMAL_TOP, 32, 32, 0, 0, 0);
        set(REPEAT2_NORMAL_BOTTOM, 32, 32, 0, 0, 0);
        set(REPEAT2_NORMAL_LEFT, 32, 32, 0, 0, 0);
        set(REPEAT3_NORMAL_TOP, 32, 32, 0, 0, 0);
        set(REPEAT3_NORMAL_BOTTOM, 32, 32, 0, 0, 0);
        set(REPEAT3_NORMAL_LEFT, 32, 32, 0, 0, 0);
        set(QUIT, 16, 16, 0, 0, 0);
        set(MAIN, 16, 16, 0, 0, 0);
        set(SETTINGS, 16, 16, 0, 0, 0);
        set(PLAY, 16, 16, 0, 0, 0);
        set(PAUSE, 16, 16, 0, 0, 0);
        set(PLAYER, 16, 16, 0, 0, 0);
        set(ADD_TO_PLAYLIST, 16, 16, 0, 0, 0);
        set(CREATE_PLAYLIST, 16, 16, 0, 0, 0);
        set(NOW_PLAYING, 16, 16, 0, 0, 0);
        set(DOWNLOAD, 16, 16, 0, 0, 0);
        set(UNSYNCHRONIZE, 16, 16, 0, 0, 0);
        set(SHARE, 16, 16, 0, 0, 0);
        set(BUY_TRACK, 16, 16, 0, 0, 0);
        set(GO_TO, 16, 16, 0, 0, 0);
        set(QUIT_FLAG, 16, 16, 0, 0, 0);
        set(MAIN_FLAG, 16, 16, 0, 0, 0);
        set(SETTINGS_FLAG, 16, 16, 0, 0, 0);
        set(PLAY_FLAG, 16, 16, 0, 0, 0);
        set(PAUSE_FLAG, 16, 16, 0, 0, 0);
        set(PLAYER_FLAG, 16, 16, 0, 0, 0);
        set(ADD_TO_PLAYLIST_FLAG, 16, 16, 0, 0, 0);
        set(CREATE_PLAYLIST_FLAG, 16, 16, 0, 0, 0);
        set(NOW_PLAYING_FLAG, 16, 16, 0, 0, 0);
        set(DOWNLOAD_FLAG, 16, 16, 0, 0, 0);
        set(UNSYNCHRONIZE_FLAG, 16, 16, 0, 0, 0);
        set(SHARE_FLAG, 16, 16, 0, 0, 0);
        set(BUY_TRACK_FLAG, 16, 16, 0, 0, 0);
        set(GO_TO_FLAG, 16, 16, 0, 0, 0);
        set(ICON_OVERLAY, 160, 160, 0, 0, SLOT);
        set(PLAYLIST_LOADING_MODE, 40, 40, 0, 0, SLOT);
        set(HEADER, 90, 20, 0, 0, SLOT);
        set(SPLASH, 215, 61, 0, 0, SLOT);
        set(BANNER, 234, 60, 0, 0, SLOT);
        set(SPECIAL_ICON, 40, 40, 0, 0, SLOT);
        set(SPECIAL_ICON_HL, 40, 40, 0, 0, SLOT);
        set(SPECIAL_ICON_DISABLED, 40, 40, 0, 0, SLOT);
        set(PREMIUM_ICON, 40, 40, 0, 0, SLOT);
        set(PREMIUM_ICON_HL, 40, 40, 0, 0, SLOT);
        set(PREMIUM_ICON_DISABLED, 40, 40, 0, 0, SLOT);
        set(SLIDE1, 240, 312, 0, 0, SLOT);
        set(SLIDE2, 240, 312, 0, 0, SLOT);
        set(SLIDE_NAME, 120, 20, 0, 0, SLOT);

        for (int id = FIXED; id < COUNT; id++) {
            flags[id] = SLOT;
            width[id] = 40;
            height[id] = 40;
        }
        for (int id = 0; id < FIXED; id++) {
            width[id] = baseWidth[id];
            height[id] = baseHeight[id];
            borderX[id] = baseBorderX[id];
            borderY[id] = baseBorderY[id];
        }
    }

    private static void set(int id, int w, int h, int bx, int by, int f) {
        baseWidth[id] = w;
        baseHeight[id] = h;
        baseBorderX[id] = bx;
        baseBorderY[id] = by;
        flags[id] = f;
    }

    private Strings() {
    }

    /**
     * Scales the table to the screen that Dimens.setSize measured: fixed images grow with the
     * shorter screen side (a 16 px icon at 240 px is 24 px at 360 px), slots take the picture
     * sizes asked of the server. Images already made are dropped and made again at the new size.
     */
    public static synchronized void initialize() {
        int side = Math.min(Dimens.screenWidth, Dimens.screenHeight);
        if (side <= 0) {
            side = BASE_SIDE;
        }
        for (int id = 0; id < FIXED; id++) {
            int bx = baseBorderX[id] * side / BASE_SIDE;
            int by = baseBorderY[id] * side / BASE_SIDE;
            // A nine-slice image keeps a centre at least one pixel wide and high.
            width[id] = Math.max(baseWidth[id] * side / BASE_SIDE, (bx << 1) + 1);
            height[id] = Math.max(baseHeight[id] * side / BASE_SIDE, (by << 1) + 1);
            borderX[id] = bx;
            borderY[id] = by;
            if ((flags[id] & SLOT) == 0) {
                images[id] = null;
            }
        }
        setSlotSize(ICON_OVERLAY, ICON_OVERLAY + 1, Dimens.coverImageSize);
        setSlotSize(PLAYLIST_LOADING_MODE, PLAYLIST_LOADING_MODE + 1, Dimens.listImageSize);
        int[] sizes = { Dimens.listImageSize, Dimens.listImageSize, Dimens.artistImageSize,
                Dimens.miscImageSize, Dimens.secondaryCoverImageSize, Dimens.userImageSize };
        for (int i = 0; i < poolSizes.length; i++) {
            setSlotSize(poolFirst[i], poolFirst[i] + poolSizes[i], sizes[i]);
        }
        built = true;
    }

    private static void setSlotSize(int first, int end, int size) {
        if (size > 0) {
            for (int id = first; id < end; id++) {
                width[id] = size;
                height[id] = size;
            }
        }
    }

    /**
     * Scales the table if that was not done yet, then makes the images marked for preloading.
     */
    public static void load() {
        if (!built) {
            initialize();
        }
        for (int id = 0; id < FIXED; id++) {
            if ((flags[id] & PRELOAD) != 0) {
                load(id);
            }
        }
    }

    /**
     * Makes the image of a fixed id. A slot is filled only from what was handed in, or from the
     * resource that store named; an empty slot stays empty.
     */
    public static synchronized void load(int id) {
        if (!enabled || !isId(id) || images[id] != null) {
            return;
        }
        if ((flags[id] & SLOT) == 0) {
            images[id] = blank(width[id], height[id]);
        } else if (id < FIXED && names[id] != null) {
            try {
                images[id] = Image.createImage("/" + names[id]);
            } catch (Exception e) {
                images[id] = blank(width[id], height[id]);
            }
        }
    }

    public static boolean isLoaded(int id) {
        return isId(id) && images[id] != null;
    }

    /**
     * Drops the image of an id to free its memory. A fixed image is made again when next drawn; a
     * slot stays empty until it is filled again.
     */
    public static synchronized void clearFlag(int id) {
        if (isId(id)) {
            images[id] = null;
        }
    }

    /**
     * The image to draw for an id, made first if it is a fixed image; null for -1 and for an empty
     * slot.
     */
    public static Image getImage(int id) {
        if (!isId(id)) {
            return null;
        }
        if (images[id] == null) {
            load(id);
        }
        return images[id];
    }

    public static int getImageWidth(int id) {
        if (!isId(id)) {
            return 0;
        }
        Image image = images[id];
        return image != null ? image.getWidth() : width[id];
    }

    public static int getImageHeight(int id) {
        if (!isId(id)) {
            return 0;
        }
        Image image = images[id];
        return image != null ? image.getHeight() : height[id];
    }

    /** Width of the left and right borders of a nine-slice image. */
    public static int getPadX(int id) {
        return isId(id) ? borderX[id] : 0;
    }

    /** Height of the top and bottom borders of a nine-slice image. */
    public static int getPadding(int id) {
        return isId(id) ? borderY[id] : 0;
    }

    /** True for a nine-slice image, which is stretched over an area rather than drawn as it is. */
    public static boolean isScalable(int id) {
        return isId(id) && (flags[id] & SCALABLE) != 0;
    }

    public static boolean repeatsX(int id) {
        return isId(id) && (flags[id] & REPEAT_X) != 0;
    }

    public static boolean repeatsY(int id) {
        return isId(id) && (flags[id] & REPEAT_Y) != 0;
    }

    private static boolean isId(int id) {
        return id >= 0 && id < COUNT;
    }

    /**
     * A blank half-transparent grey image: a missing picture shows where it stands and keeps the
     * text drawn on it readable, light or dark, while what is under it stays visible.
     */
    private static Image blank(int w, int h) {
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0x80808080;
        }
        return Image.createRGBImage(pixels, w, h, true);
    }

    public static Font getFont(int id) {
        if (id < 0 || id >= fonts.length) {
            return Font.getDefaultFont();
        }
        if (fonts[id] == null) {
            int spec = fontSpecs[id];
            fonts[id] = Font.getFont(spec & (P | M), spec & B, spec & (S | L));
        }
        return fonts[id];
    }

    public static int getLineHeight(int font) {
        return getFont(font).getHeight();
    }

    /** Width of a wide character of the font. */
    public static int getCharWidth(int font) {
        return getFont(font).charWidth('M');
    }

    public static int measureText(String text, int font) {
        return text == null ? 0 : getFont(font).stringWidth(text);
    }

    /**
     * True when the bytes start like a PNG, JPEG or GIF file.
     */
    public static boolean isValid(byte[] data) {
        if (data == null || data.length < 4) {
            return false;
        }
        return (data[0] == (byte) 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G')
                || (data[0] == (byte) 0xFF && data[1] == (byte) 0xD8)
                || (data[0] == 'G' && data[1] == 'I' && data[2] == 'F');
    }

    private static Image decode(byte[] data) {
        if (!enabled || data == null) {
            return null;
        }
        try {
            return Image.createImage(data, 0, data.length);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * The slot of a pool lent to key. Unless existingOnly, a key that holds none gets the least
     * recently used slot, emptied; otherwise -1.
     */
    private static synchronized int slotFor(int pool, String key, boolean existingOnly) {
        if (key == null) {
            return -1;
        }
        int first = poolFirst[pool];
        int end = first + poolSizes[pool];
        int oldest = first;
        for (int id = first; id < end; id++) {
            if (key.equals(keys[id])) {
                lastUse[id] = ++clock;
                return id;
            }
            if (lastUse[id] < lastUse[oldest]) {
                oldest = id;
            }
        }
        if (existingOnly) {
            return -1;
        }
        images[oldest] = null;
        keys[oldest] = key;
        lastUse[oldest] = ++clock;
        return oldest;
    }

    private static synchronized boolean storeIn(int pool, String key, byte[] data) {
        Image image = decode(data);
        if (image == null || key == null) {
            return false;
        }
        images[slotFor(pool, key, false)] = image;
        return true;
    }

    private static synchronized void clearPool(int pool) {
        for (int id = poolFirst[pool]; id < poolFirst[pool] + poolSizes[pool]; id++) {
            images[id] = null;
            keys[id] = null;
            lastUse[id] = 0;
        }
    }

    /**
     * Image id of an album's cover. With existingOnly, -1 when the album holds no slot.
     */
    public static int getAlbumImageId(String albumId, boolean existingOnly) {
        return slotFor(ALBUMS, albumId, existingOnly);
    }

    public static boolean storeAlbumCover(String albumId, byte[] data) {
        return storeIn(ALBUMS, albumId, data);
    }

    /** Image id of a playlist's picture. With existingOnly, -1 when it holds no slot. */
    public static int cachedIdFor(String playlistId, boolean existingOnly) {
        return slotFor(PLAYLISTS, playlistId, existingOnly);
    }

    public static boolean storePlaylistCover(String playlistId, byte[] data) {
        return storeIn(PLAYLISTS, playlistId, data);
    }

    /** Image id of an artist's picture. With existingOnly, -1 when it holds no slot. */
    public static int getArtistImageId(String artistId, boolean existingOnly) {
        return slotFor(ARTISTS, artistId, existingOnly);
    }

    public static boolean storeArtistImage(String artistId, byte[] data) {
        return storeIn(ARTISTS, artistId, data);
    }

    /** Image id of a radio or category picture, by its URL. */
    public static int getImageId(String url) {
        return slotFor(PICTURES, url, false);
    }

    public static boolean storePicture(String url, byte[] data) {
        return storeIn(PICTURES, url, data);
    }

    /** Image id of an album's large cover. With existingOnly, -1 when it holds no slot. */
    public static int getCoverIndex(String albumId, boolean existingOnly) {
        return slotFor(COVERS, albumId, existingOnly);
    }

    public static synchronized boolean isCoverCached(String albumId) {
        int id = slotFor(COVERS, albumId, true);
        return id != -1 && images[id] != null;
    }

    public static boolean storeAlbumImage(String albumId, byte[] data) {
        return storeIn(COVERS, albumId, data);
    }

    public static boolean storeFriendPicture(String url, byte[] data) {
        return storeIn(FRIENDS, url, data);
    }

    /** Empties the album cover slots. */
    public static void clearImageCache() {
        clearPool(ALBUMS);
    }

    /** Empties every downloaded picture; the customisation images stay. */
    public static synchronized void clearAll() {
        for (int i = 0; i < poolSizes.length; i++) {
            clearPool(i);
        }
        clear();
    }

    /**
     * Puts the current track's cover, read from data, in ICON_OVERLAY under key. Null or
     * undecodable data leaves the slot empty and returns false.
     */
    public static synchronized boolean storeImage(byte[] data, String key) {
        Image image = decode(data);
        images[ICON_OVERLAY] = image;
        keys[ICON_OVERLAY] = image == null ? null : key;
        return image != null;
    }

    /** True when ICON_OVERLAY holds the cover stored under key. */
    public static synchronized boolean contains(String key) {
        return key != null && key.equals(keys[ICON_OVERLAY]) && images[ICON_OVERLAY] != null;
    }

    /** Key of the cover in ICON_OVERLAY, or null. */
    public static String getChecksum() {
        return keys[ICON_OVERLAY];
    }

    /** Empties ICON_OVERLAY. */
    public static synchronized void clear() {
        images[ICON_OVERLAY] = null;
        keys[ICON_OVERLAY] = null;
    }

    /**
     * Fills a slot from image bytes (a customisation image, the cover of a playlist being
     * loaded); bytes that do not decode leave it empty.
     */
    public static synchronized void put(int id, byte[] data) {
        if (isId(id)) {
            images[id] = decode(data);
        }
    }

    /**
     * Names the resource a slot is read from, dropping its current image, and reads it now when
     * loadNow.
     */
    public static synchronized void store(int id, String name, boolean loadNow) {
        if (id >= 0 && id < FIXED) {
            names[id] = name;
            images[id] = null;
            if (loadNow) {
                load(id);
            }
        }
    }

    /**
     * Switched off at shutdown: no image is made or decoded after that.
     */
    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
