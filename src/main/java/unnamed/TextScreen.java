/*
 * Shows one text page. ScreenLink.update stores a link's title and text ID in static fields
 * through setPendingScreen, and the screen reads them when attached and refreshed. The title goes
 * through Localizer as the header message. attach builds a scroll panel holding one label, and
 * onRefresh sets that label again from the pending text. Because the pending values are static,
 * the screen shows whichever link was stored last.
 */
package unnamed;

/**
 * Screen showing a title and a text body.
 */
public class TextScreen extends BaseScreen {

    /** Pending title key. */
    private static String title = null;

    /** Pending text ID. */
    private static String text = null;

    /** Content scroll panel. */
    private FlingScrollPanel contentList = null;

    /** Content label. */
    private TextLabel contentView = null;

    /** Sets the title and text for the next text screen. */
    public static void setPendingScreen(ScreenLink link) {
        title = link.title;
        text = link.textId;
    }

    @Override
    public final int getScreenType() {
        return 2;
    }

    @Override
    protected final boolean hasMessage() {
        return true;
    }

    @Override
    protected final String getMessage() {
        // title is null until setPendingScreen has run.
        return Localizer.getString(title);
    }

    @Override
    public final ChainedHandler createView() {
        return null;
    }

    @Override
    protected final void attach(Box root) {
        // The panel is appended to root before the label is added to it.
        this.contentList = new FlingScrollPanel(this);
        this.contentList.setPriority(WidgetFactory.nextId());
        this.contentList.setLayoutMode(1, 1);
        this.contentList.setAnchor(-1, -1);
        this.contentList.setVisible(true);
        root.appendChild(this.contentList);
        this.contentView = WidgetFactory.createLabel(this, text, null, false, -16777216);
        this.contentView.setInsets(Dimens.textPaddingX, Dimens.textPaddingY, Dimens.textPaddingX, 0);
        // This call runs after the Dimens-based insets, so the fixed values here are the ones that
        // remain.
        this.contentView.setInsets(30, 45, 30, 0);
        this.contentList.addChild(this.contentView);
    }

    @Override
    protected final void onPrepare() {
    }

    @Override
    protected final void onActivate(boolean refresh) {
    }

    @Override
    protected final void onReset() {
    }

    @Override
    public final void onRefresh(String[] keys, String[] values, boolean fromCache) {
        // Requires attach to have run, since contentView starts null. The keys, values and cache
        // flag are ignored.
        String msg = text;
        this.contentView.setMessage(msg, null);
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final Cell[] getMenuItems() {
        // The menu is built from a null item array.
        return MenuCommands.buildItemArray((Cell[])null);
    }

    @Override
    public final Cell[] getMenuItemsFor(Object item) {
        return MenuCommands.EMPTY_ITEMS;
    }

    @Override
    public final boolean onCommand(int commandId, String label, Object data) {
        return false;
    }

    @Override
    public final boolean onCommandAlt(int commandId, String label, Object data) {
        return false;
    }

    @Override
    public final boolean onEvent(ChainedHandler source, byte code, Object data) {
        return false;
    }
}
