/*
 * Screen that lists the web radios of one category and opens the player for the one picked.
 * onRefresh takes the radio name and id from its key/value parameters and requests that category.
 * The reply comes back through onCommand with code 13 as a Vector of Radio, which fills the list,
 * and code 17 later updates one row's picture. Selecting a row sends its radio id and title to the
 * player screen.
 */
package unnamed;

import java.util.Vector;

import app.main.AppMain;

public class WebRadioMenu extends BaseScreen {
    /**
     * Parameter keys, matched ignoring case. They are public and not final, so other code can
     * change which keys are read.
     */
    public static String idKey = "id";
    public static String nameKey = "name";
    private ItemRow radioList;
    private Vector radioEntries;
    private String radioName;
    private String radioIdValue;

    public final int getScreenType() {
        return 2;
    }

    protected final boolean hasMessage() {
        return true;
    }

    protected final String getMessage() {
        return this.radioName;
    }

    public final ChainedHandler createView() {
        return null;
    }

    protected final void attach(Box box) {
        this.radioList = WidgetFactory.createItemRow(this);
        this.radioList.setPriority(50);
        box.appendChild(this.radioList);
    }

    /**
     * Cached refreshes are ignored. Every id key sends a category request, so repeated id keys
     * send repeated requests.
     */
    public final void onRefresh(String[] keys, String[] values, boolean cached) {
        if (!cached) {
            for (int i = 0; i < keys.length; ++i) {
                if (nameKey.equalsIgnoreCase(keys[i])) {
                    this.radioName = values[i];
                } else if (idKey.equalsIgnoreCase(keys[i])) {
                    this.radioIdValue = values[i];
                    ApiClient.requestCategory(Category.getCategory(this.radioIdValue));
                }
            }
        }

    }

    public final void onHide() {
    }

    public final Cell[] getMenuItems() {
        return MenuCommands.buildItemArray((Cell[]) null);
    }

    public final Cell[] getMenuItemsFor(Object item) {
        return null;
    }

    public final boolean onCommand(int command, String key, Object data) {
        boolean handled;
        // Only the reply whose key equals the stored id is accepted. Before onRefresh has stored
        // an id, every reply is ignored.
        if ((handled = command == 13 && key != null && this.radioIdValue != null && key.equals(this.radioIdValue))) {
            this.radioEntries = (Vector) data;
            int count;
            ButtonItem[] items = new ButtonItem[count = this.radioEntries.size()];

            for (int i = 0; i < count; ++i) {
                Radio radio;
                // Pictures requested here come back through command 17, keyed by radio id, which
                // swaps in the loaded image.
                int imageId = Strings.getImageId((radio = (Radio) this.radioEntries.elementAt(i)).pictureHash);
                if (!"".equals(radio.pictureUrl)) {
                    ApiClient.requestRadioImage(radio);
                }

                Track track;
                // The on-air subtitle appears only when a current track exists and is valid;
                // otherwise the row has none.
                String onAir = (track = radio.currentTrack) != null && track.isValid()
                        ? Localizer.formatString("screen.radio.webradios.onair",
                                new String[] { track.title, track.artist })
                        : null;
                // The row's name is the radio id, which command 17 and onEvent read back.
                items[i] = new ButtonItem(this, radio.radioId, radio.title, onAir, new Padding(imageId));
            }

            this.radioList.clearItems();
            this.radioList.setItems(items);
        } else {
            // Updates only the first row whose name equals key, refreshes the slots and still
            // returns false.
            if (command == 17) {
                int itemCount = this.radioList.getItemCount();

                for (int i = 0; i < itemCount; ++i) {
                    ButtonItem item;
                    if ((item = (ButtonItem) this.radioList.getItem(i)).getName().equals(key)) {
                        int imageId = Strings.getImageId(((Radio) data).pictureHash);
                        item.setFont(new Padding(imageId));
                        break;
                    }
                }

                this.radioList.refreshSlots();
                return false;
            }

            handled = false;
        }

        return handled;
    }

    public final boolean onCommandAlt(int command, String key, Object data) {
        // Codes 13 and 17 report true; any other code returns false.
        if (command == 13) {
            this.radioList.ensureSpacer();
            return true;
        } else {
            return command == 17 ? true : false;
        }
    }

    protected final void onPrepare() {
    }

    protected final void onActivate(boolean active) {
        this.radioList.refreshSlots();
    }

    protected final void onReset() {
    }

    /**
     * Event 16 carries the selected ButtonItem and opens the player in mwebradio mode; every other
     * event is left unhandled.
     */
    public final boolean onEvent(ChainedHandler handler, byte event, Object data) {
        switch (event) {
            case 16:
                String radioId = ((ButtonItem) data).getName();
                String title = ((ButtonItem) data).getText();
                this.sendRequest(AppMain.SCREEN_PLAYER, true, new String[] { "mode", "title", "radioId" },
                        new String[] { "mwebradio", title, radioId });
                return true;
            default:
                return false;
        }
    }
}
