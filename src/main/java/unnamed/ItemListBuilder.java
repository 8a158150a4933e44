package unnamed;

import java.util.Vector;

/**
 * Two jobs under one name. The static side reads the battery through the platform's battery
 * reader (the Bounded that PlatformInfo holds). An instance is the key handler of the share
 * popup: when the friends list has arrived (event 32) it fills the popup with one entry per
 * friend.
 */
public final class ItemListBuilder implements KeyHandler {

	ItemListBuilder(ShareHelper helper) {
	}

	public final boolean onKey(ItemTile tile, int cmd, String text) {
		EventHandler handler = tile.getListData();
		// Only the friends-list event is handled, and only when the tile has list data.
		if (cmd != 32 || handler == null) {
			return false;
		}
		Vector entries = new Vector();
		for (int i = 0; i < EntryList.entries.size(); i++) {
			// Friends that could not be read are kept as null entries and skipped here.
			FriendInfo friend = (FriendInfo) EntryList.entries.elementAt(i);
			if (friend != null) {
				entries.addElement(new SelectionItem(handler, friend.displayName, null, null, false, false, true, friend, "normal"));
			}
		}
		SelectionItem[] items = new SelectionItem[entries.size()];
		entries.copyInto(items);
		tile.setItems(items);
		return true;
	}

	/**
	 * The battery level in percent (0 when the device does not report it).
	 */
	public static int getItemWidth() {
		return ResourceHolder.getBounded().getMin();
	}

	/**
	 * The battery level when it changed since the last reading, -1 otherwise.
	 */
	public static int getItemHeight() {
		return ResourceHolder.getBounded().getMax();
	}
}
