/*
 * Advanced settings screen with a heading row and two toggles, hide unavailable and auto-resume
 * music. attach builds the rows, onRefresh loads the toggle states from AppMain, and onEvent
 * writes a toggle back when its row is the event source. The remaining menu, command and lifecycle
 * hooks add nothing beyond a fixed menu.
 */
package unnamed;

import app.main.AppMain;

import java.util.Vector;

public class SettingsScreen2 extends BaseScreen {
    private ItemRow menuList;
    /**
     * Both toggle fields are set in attach; onRefresh and onEvent dereference or compare them, so
     * attach must run before either.
     */
    private ApiRequest hideUnavailableItem;
    private ApiRequest autoResumeItem;

    public final int getScreenType() {
        return 2;
    }

    protected final boolean hasMessage() {
        return true;
    }

    protected final String getMessage() {
        return Localizer.getString("screen.settings.title");
    }

    public final ChainedHandler createView() {
        return null;
    }

    protected final void attach(Box container) {
        this.menuList = WidgetFactory.createItemRow(this);
        this.menuList.setPriority(50);
        container.appendChild(this.menuList);
        this.menuList.layoutChildrenLinear(-15724528, -12566464);
        Vector entries;
        (entries = new Vector()).addElement(new LabelElementFactory(this, "screen.settings.advanced.title", null));
        this.hideUnavailableItem = new ApiRequest(this, null, null, "screen.settings.advanced.hideUnavailable.title", null, false);
        entries.addElement(this.hideUnavailableItem);
        this.autoResumeItem = new ApiRequest(this, null, null, "screen.settings.advanced.autoResumeMusic.title", null, false);
        entries.addElement(this.autoResumeItem);
        // The Vector is copied into a Behavior array for setItems. The heading sits at index 0,
        // followed by hide unavailable and then auto-resume.
        Behavior[] items = new Behavior[entries.size()];

        for (int i = 0; i < items.length; ++i) {
            items[i] = (Behavior) entries.elementAt(i);
        }

        this.menuList.setItems(items);
    }

    /**
     * Syncs the toggles from stored settings; hide-unavailable is shown as
     * AppMain.isHideUnavailable as is.
     */
    public final void onRefresh(String[] keys, String[] values, boolean force) {
        this.hideUnavailableItem.setActive(AppMain.isHideUnavailable());
        this.autoResumeItem.setActive(AppMain.isAutoResumeMusic());
    }

    public final void onHide() {
    }

    public final Cell[] getMenuItems() {
        Cell[] items;
        // Touch screens get three entries; other devices also get item 1 before item 0, giving
        // four.
        if (KeyConfig.touchScreen) {
            items = new Cell[]{MenuCommands.getStateItem(), MenuCommands.getToggleItem(), MenuCommands.getItem(0)};
        } else {
            items = new Cell[]{MenuCommands.getStateItem(), MenuCommands.getToggleItem(), MenuCommands.getItem(1), MenuCommands.getItem(0)};
        }

        return items;
    }

    public final Cell[] getMenuItemsFor(Object item) {
        return MenuCommands.EMPTY_ITEMS;
    }

    public final boolean onEvent(ChainedHandler handler, byte type, Object source) {
        if (source != null && source instanceof Behavior) {
            Behavior item;
            if ((item = (Behavior) source) == this.hideUnavailableItem) {
                // The stored setting is show-unavailable, so the toggle is inverted: an active
                // hide toggle stores false.
                AppMain.setShowUnavailable(!this.hideUnavailableItem.isActive());
                return true;
            } else if (item == this.autoResumeItem) {
                // Auto-resume maps straight through: active means enabled.
                AppMain.setAutoResumeMusic(this.autoResumeItem.isActive());
                return true;
            } else {
                // Other sources, including the heading row, are left unhandled and return false.
                return false;
            }
        } else {
            return false;
        }
    }

    public final boolean onCommand(int command, String label, Object item) {
        return false;
    }

    public final boolean onCommandAlt(int command, String label, Object item) {
        return false;
    }

    protected final void onPrepare() {
    }

    protected final void onActivate(boolean active) {
    }

    protected final void onReset() {
    }
}
