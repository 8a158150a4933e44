/*
 * Popup that lists an ItemProvider's options in an ItemRow and tracks one selected ValueItem.
 * layout builds the row, and onLoaded fills it, marking every option with key 0 and the provider's
 * preselected one with key 1. Command 16 carrying a ValueItem moves the key-1 mark to that item
 * and notifies the manager with 2. A missing provider or an empty option list notifies with 3
 * instead.
 */
package unnamed;

public final class SelectorPanel extends PopupDialog {

    private ItemProvider source;
    private ItemRow row;
    private ValueItem[] options;
    private ValueItem selectedOption = null;
    private boolean ready = true;

    public SelectorPanel(String title, ItemProvider provider, boolean listReady) {
        super(title, (byte) 0, null);
        this.source = provider;
    }

    protected final boolean canFocus() {
        return ready;
    }

    public final ValueItem getSelectedOption() {
        return selectedOption;
    }

    protected final boolean hasTitle() {
        return false;
    }

    protected final void layout(EventHandler host, Box root) {
        root.setBounds(0, 0, 0, 0);
        root.setAnchor(-2, -2);

        row = WidgetFactory.createItemRow(host);
        row.setAnchor(-1, -2);
        root.appendChild(row);
    }

    protected final void onLoaded() {
        super.onLoaded();
        if (source != null) {
            // Relies on layout having already created row.
            options = source.loadItems(row.getScreen());
            if (options == null || options.length == 0) {
                notifyManager((byte) 3);
            } else {
                for (int i = 0; i < options.length; i++) options[i].onKey((byte) 0);
                row.setItems(options);
                int count = source.getItemCount();
                // The provider's getItemCount is used as the preselected index, with -1 meaning
                // none.
                if (count != -1) {
                    selectedOption = options[count];
                    selectedOption.onKey((byte) 1);
                }
            }
        } else {
            notifyManager((byte) 3);
        }
    }

    protected final boolean handleCommand(ChainedHandler sender, byte command, Object data) {
        if (command == 16 && data instanceof ValueItem) {
            // The previous choice is reset to key 0 first, so only one option carries key 1.
            if (selectedOption != null) selectedOption.onKey((byte) 0);
            selectedOption = (ValueItem) data;
            selectedOption.onKey((byte) 1);
            notifyManager((byte) 2);
            return true;
        }
        return false;
    }
}
