/*
 * Draws the bottom soft key bar and runs the action of the left or right soft key, optionally with
 * a menu of Cell items that a subclass lays out and paints as a list or grid. getInstance chooses
 * that subclass once, based on the touch screen setting. setSoftKeys turns key indices into
 * localized labels and their widths. The showItems methods save the current keys and switch to
 * select and cancel, and clearItems restores the saved keys. The key index is both the position in
 * softkeyLabels and the case in handleSoftKey.
 */
package unnamed;

import app.main.AppMain;

/**
 * Soft key bar with an optional item menu (abstract).
 */
public abstract class SoftKeyScreen implements EventHandler {

    /** Localization keys of the soft key labels. */
    private static final String[] softkeyLabels = new String[]{"softkey.quit", "softkey.menu", "softkey.back", "softkey.cancel", "softkey.select", "softkey.cancel", "softkey.cancel"};

    /** Height of the soft key bar. */
    public static int contentWidth;

    /**
     * Index into softkeyLabels and case for handleSoftKey; -1 means the key shows no label and
     * does nothing.
     */
    protected int leftKey = 1;

    protected int rightKey = 2;

    /**
     * Filled by setSoftKeys only when setPrevious is true, and restored by clearItems or by
     * restoreSoftKeys(false).
     */
    private int prevLeftKey = -1;

    private int prevRightKey = -1;

    private String leftLabel = null;

    private String rightLabel = null;

    /**
     * These four fields describe the bar rectangle: x, top y, width (held in contentHeight) and
     * height.
     */
    protected int contentX = 0;

    protected int contentY = 0;

    protected int contentHeight = 0;

    protected int rowHeight = 0;

    private int paddingY = 0;

    private int paddingX = 0;

    private int leftLabelWidth = 0;

    private int rightLabelWidth = 0;

    /** 0 = no items, 1 = list, 2 = grid. */
    protected byte state = 0;

    /**
     * Parallel to itemLabels; selectedIndex is -1 when no item is chosen.
     */
    protected Cell[] items = null;

    protected String[] itemLabels = null;

    protected int selectedIndex = -1;

    protected int fontHeight;

    protected boolean scrollable = false;

    /**
     * Rectangle tested by isInBounds for pointer input.
     */
    protected int boundX1 = 0;

    protected int boundY1 = 0;

    protected int boundX2 = 0;

    protected int boundY2 = 0;

    /**
     * Set while items are shown or by markBusy, and cleared only by clearItems.
     */
    protected boolean busy = false;

    private static SoftKeyScreen instance = null;

    protected SoftKeyScreen() {
        this.paddingX = Dimens.softKeyMarginX;
        this.paddingY = Dimens.softKeyMarginY;
        if (KeyConfig.touchScreen) this.paddingY += Dimens.touchExtraPadding;
        // Bar height is the small font's line height plus padding on both sides. Example: a line
        // height of 16 and paddingY of 4 give 24.
        SoftKeyScreen.contentWidth = Strings.getLineHeight(Strings.smallFont) + (this.paddingY << 1);
        this.contentX = 0;
        // Places the bar flush with the bottom of the screen.
        this.contentY = Dimens.screenHeight - SoftKeyScreen.contentWidth;
        this.contentHeight = Dimens.screenWidth;
        this.rowHeight = SoftKeyScreen.contentWidth;
        this.fontHeight = Strings.getLineHeight(KeyConfig.touchScreen ? Strings.largeFont : Strings.smallFont);
    }

    /** Returns the instance matching the touch screen setting. */
    public static SoftKeyScreen getInstance() {
        // The subclass is chosen on the first call only, so a later change to touchScreen does not
        // swap it.
        if (instance == null) {
            if (KeyConfig.touchScreen) instance = new ItemRowPanel();
            else instance = new OptionList();
        }
        return instance;
    }

    public final void updateSoftKeys(boolean showMenu, boolean showQuit) {
        // Applies only while no items are shown. The left key is menu (1) or none, and the right
        // key is quit (0) or back (2).
        if (this.state == 0) this.setSoftKeys(showMenu ? 1 : -1, showQuit ? 0 : 2, false);
    }

    public final void restoreSoftKeys(boolean restore, boolean showBack) {
        // With restore true, the current keys are saved, the left key is cleared and the right
        // becomes cancel (3) or none. Otherwise the saved keys come back without saving again.
        if (restore) this.setSoftKeys(-1, showBack ? 3 : -1, true);
        else this.setSoftKeys(this.prevLeftKey, this.prevRightKey, false);
    }

    private void setSoftKeys(int lv, int rv, boolean setPrevious) {
        if (setPrevious) {
            this.prevLeftKey = this.leftKey;
            this.prevRightKey = this.rightKey;
        }
        this.leftKey = lv;
        this.rightKey = rv;
        // A value of -1 gives a null label and width 0; any other value must index softkeyLabels,
        // so 0 to 6.
        this.leftLabel = lv == -1 ? null : Localizer.getString(SoftKeyScreen.softkeyLabels[lv]);
        this.rightLabel = rv == -1 ? null : Localizer.getString(SoftKeyScreen.softkeyLabels[rv]);
        this.leftLabelWidth = this.leftLabel == null ? 0 : Strings.measureText(this.leftLabel, Strings.smallFont);
        this.rightLabelWidth = this.rightLabel == null ? 0 : Strings.measureText(this.rightLabel, Strings.smallFont);
    }

    private void setItems(byte style, Cell[] items, int lv, int rv, boolean setPrevious) {
        this.state = style;
        this.items = items;
        Cell[] source = items;
        String[] labels;
        if (source == null) {
            labels = null;
        } else {
            labels = new String[source.length];
            for (int i = 0; i < source.length; i++) {
                Cell menuItem = source[i];
                // Each label is looked up through MENU_KEYS, using the cell's x as the index.
                labels[i] = Localizer.formatString(MenuCommands.MENU_KEYS[menuItem.x], (Object[]) null);
            }
        }
        this.itemLabels = labels;
        // Any earlier selection is dropped whenever the item set changes.
        this.selectedIndex = -1;
        this.setSoftKeys(lv, rv, setPrevious);
    }

    /** Shows items as a list. */
    public final void showItemsAsList(Cell[] items) {
        this.busy = true;
        // Switches to select (4) and cancel (5) and saves the keys in use. A second show call
        // before clearItems would save 4 and 5 as the keys to restore.
        this.setItems((byte)1, items, 4, 5, true);
        this.onLayout();
    }

    /** Shows items as a grid. */
    public final void showItemsAsGrid(Cell[] items) {
        this.busy = true;
        this.setItems((byte)2, items, 4, 5, true);
        this.onLayout();
    }

    public final void clearItems() {
        this.busy = false;
        // Restores the saved keys without overwriting them.
        this.setItems((byte)0, null, this.prevLeftKey, this.prevRightKey, false);
    }

    public final void markBusy() {
        this.busy = true;
    }

    public final boolean onEvent(ChainedHandler source, byte code, Object obj) {
        return false;
    }

    /** Paints the soft key bar, then the items unless painting only the background. */
    public final void paint(ClippedCanvas g, boolean background) {
        g.setColor(-15724528);
        g.fillRect(0, this.contentY, this.contentHeight, this.rowHeight);
        g.setColor(-1);
        g.setFont(Strings.smallFont);
        int y = Dimens.screenHeight - this.rowHeight + this.paddingY;
        if (this.leftLabel != null) g.drawText(this.leftLabel, this.paddingX, y, 3, this.leftLabelWidth);
        if (this.rightLabel != null) g.drawText(this.rightLabel, Dimens.screenWidth - this.paddingX, y, 9, this.rightLabelWidth);
        // When painting only the background, the items are skipped even if present.
        if (!this.hasItems() || background) return;
        this.paintContent(g);
    }

    protected abstract void paintContent(ClippedCanvas g);

    protected abstract void onLayout();

    public abstract boolean onPointerPressed(int x, int y);

    public abstract boolean onPointerMoved(int x, int y);

    public abstract boolean onPointerReleased(int x, int y);

    public abstract boolean onPointerHeld(int x, int y);

    public abstract boolean onPointerDragged(int x, int y);

    protected final boolean isInBounds(int x, int y) {
        return RangeHeader.contains(x, y, this.boundX1, this.boundY1, this.boundX2, this.boundY2);
    }

    /** Handles the left and right soft keys. */
    protected final boolean handleKey(int keyCode) {
        // Either soft key returns true even when its action returns false; the UI is refreshed
        // only on a true action result.
        if (keyCode == KeyConfig.softKeyLeft) {
            if (this.handleSoftKey(this.leftKey)) GameCanvas2.updateUi();
            return true;
        } else if (keyCode == KeyConfig.softKeyRight) {
            if (this.handleSoftKey(this.rightKey)) GameCanvas2.updateUi();
            return true;
        }
        return false;
    }

    protected final boolean hasItems() {
        return this.state != 0 && this.items != null && this.itemLabels != null;
    }

    /** Runs the action of a soft key. */
    protected final boolean handleSoftKey(int key) {
        switch (key) {
            case 1: return GameCanvas2.tryStartLoad();
            case 2:
                // When only a single screen is open, the back key falls through into the quit case
                // and asks to confirm exit.
                if (!ScreenManager.getInstance().isSingleScreen()) {
                    ScreenManager.getInstance().goBack();
                    return true;
                }
            case 0: AppMain.confirmExit(true); return true;
            case 4:
                // Select with no selection, or on a hidden item, returns true and does nothing.
                // tryPause runs before the menu item is handled, and its result is returned.
                if (this.selectedIndex != -1 && this.items[this.selectedIndex].visible) {
                    Cell menuItem = this.items[this.selectedIndex];
                    boolean result = GameCanvas2.tryPause();
                    BaseScreen2.getInstance().handleMenuItem(menuItem);
                    return result;
                }
                return true;
            case 5: return GameCanvas2.tryPause();
            case 3: {
                BaseScreen2 screen;
                // A popup that forbids going back makes cancel return false and leaves the popup
                // open.
                if ((screen = BaseScreen.getInstance()) != null && screen instanceof PopupManager) {
                    PopupManager dismissable = (PopupManager)screen;
                    if (dismissable.isBackAllowed()) {
                        dismissable.cancel();
                        return GameCanvas2.tryPause();
                    } else {
                        return false;
                    }
                } else {
                    return GameCanvas2.tryPause();
                }
            }
        }
        // Unknown keys, including -1, do nothing and report false.
        return false;
    }
}
