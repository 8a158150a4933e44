/*
 * A dialog that shows a label above a list of Behavior items and records either one chosen value
 * or a toggled set of values. layout builds the label and list widgets; setItems may come before
 * or after it, because refreshItems does nothing until the list exists and layout calls it when
 * items are already set. A choice arrives as command 16: single mode stores the value and notifies
 * the manager with 2, while multi mode toggles the value in selectedValues. Key messages go to the
 * optional KeyHandler.
 */
package unnamed;

import java.util.Vector;

/**
 * Tile with single or multi selection via list.
 */
public final class ItemTile extends PopupDialog {

    /**
     * The mode passed in is compared against these two values; with any other mode handleCommand
     * records nothing and getSelection returns null.
     */
    public static int SINGLE_TYPE = 30;
    private static int MULTI_TYPE = 31;
    private String label;
    private String fallbackLabel;
    private String iconUrl;
    private Behavior[] items = null;
    private TextLabel labelView;
    private ItemRow listView;
    private Object selectedValue;
    private Vector selectedValues;
    private boolean checkable;
    private ItemSelectionListener callback;
    private KeyHandler clickHandler;
    private int selectionType = SINGLE_TYPE;

    public ItemTile(String dialogTitle, byte align, int mode, int[] layout, String headerLabel, String subHeader, String imageUrl, ItemSelectionListener listener, KeyHandler keyHandler) {
        // Passes align 0, no key handler and false for searchable whatever was given.
        this(dialogTitle, (byte)0, mode, layout, headerLabel, subHeader, imageUrl, listener, null, false);
    }

    public ItemTile(String dialogTitle, byte align, int mode, int[] layout, String headerLabel, String subHeader, String imageUrl, ItemSelectionListener listener, KeyHandler keyHandler, boolean searchable) {
        super(dialogTitle, align, copyIntArray(layout));
        // This flag is what canFocus reports.
        checkable = searchable;
        label = headerLabel;
        fallbackLabel = subHeader;
        iconUrl = imageUrl;
        callback = listener;
        clickHandler = keyHandler;
        selectionType = mode;
        // The Vector exists only in multi mode, which is the only mode whose branches touch it.
        if(selectionType == MULTI_TYPE) {
            selectedValues = new Vector();
        }
    }

    protected final boolean canFocus() {
        return checkable;
    }

    protected final boolean hasTitle() {
        return false;
    }

    public final EventHandler getListData() {
        if(listView != null) {
            return listView.getScreen();
        }
        return null;
    }

    public final void setItems(Behavior[] itemList) {
        items = itemList;
        refreshItems();
    }

    /**
     * Refills the list and resets its state to 0. An empty list first shows the iconUrl text in
     * the label, then a non-null label replaces that text; with a null label the label view gets
     * state 2 instead.
     */
    private void refreshItems() {
        if(listView != null) {
            listView.clearItems();
            listView.setItems(items);
            listView.setState(0);
            if(listView.getItemCount() == 0) {
                labelView.setText(iconUrl);
                labelView.setFontSize(Strings.FONT_SIZE_SMALL);
            }
            if(label != null) {
                labelView.setText(label);
                labelView.setFontSize(Strings.FONT_SIZE_SMALL);
            } else {
                labelView.setState(2);
            }
        }
    }

    /**
     * Copies the caller's array so later changes to it do not reach the dialog; null gives an
     * empty array.
     */
    private static int[] copyIntArray(int[] src) {
        int[] dest = new int[src == null ? 0 : src.length];
        int i = 0;
        if(src != null) {
            for(; i < src.length; i++) {
                dest[i] = src[i];
            }
        }
        return dest;
    }

    /**
     * In multi mode the live Vector is returned, so later toggles show through it.
     */
    public final Object getSelection() {
        if(selectionType == MULTI_TYPE) {
            return selectedValues;
        }
        return selectedValue;
    }

    protected final void layout(EventHandler layoutEngine, Box content) {
        content.setAnchor(-2, -2);
        labelView = WidgetFactory.createLabel(layoutEngine, label, false);
        content.appendChild(labelView);
        listView = WidgetFactory.createItemRow(layoutEngine);
        listView.setAnchor(-1, -2);
        listView.setState(2);
        content.appendChild(listView);
        // Until items are set the label shows the fallback text and the list stays empty.
        if(items == null) {
            labelView.setText(fallbackLabel);
            labelView.setFontSize(Strings.FONT_SIZE_SMALL);
            return;
        }
        refreshItems();
    }

    /**
     * Needs layout to have run first, since listView is null before that.
     */
    public final void refreshList() {
        listView.refreshSlots();
    }

    protected final void onLoaded() {
        super.onLoaded();
        if(callback != null) {
            callback.onItemSelected(this);
        }
    }

    protected final boolean handleCommand(ChainedHandler parent, byte id, Object data) {
        if(id == 16) {
            Object value = ((Behavior)data).getValue();
            if(selectionType == SINGLE_TYPE) {
                selectedValue = value;
                notifyManager((byte)2);
            } else if(selectionType == MULTI_TYPE && !selectedValues.removeElement(value)) {
                selectedValues.addElement(value);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Forwards to the key handler when one was given, else reports the message unhandled.
     */
    public final synchronized boolean onMessage(int code, String container, Object t) {
        if(clickHandler != null) {
            return clickHandler.onKey(this, code, container);
        }
        return false;
    }
}
