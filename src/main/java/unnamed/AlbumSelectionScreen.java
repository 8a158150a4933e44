/*
 * Album list screen with two modes: favorites, and search by name. It also has a
 * download-management toggle. onRefresh reads key/value parameters to pick the mode and fire the
 * matching ApiClient request. onCommand later receives the album Vector, rebuilds the rows and the
 * count label, and opens a go-back popup when nothing came back. Tapping the action row flips
 * download management: entering resets two pending vectors, mark and unmark events on rows fill
 * them, and leaving hands them to the Dispatcher.
 */
package unnamed;

import app.main.AppMain;

import java.util.Vector;

public class AlbumSelectionScreen extends ItemListScreen {
	private static String KEY_NAME = "name";
	public static String KEY_MODE = "mode";
	private static String MODE_SEARCH = "search";
	public static String MODE_FAVORITE = "favorite";
	private Box mainLayout;
	private Box actionRow;
	private Box footerRow;
	/**
	 * 0 until onRefresh sees a mode, 1 for favorites, 2 for search. getMessage, the empty-result
	 * popup and mark/unmark handling all branch on it.
	 */
	private byte screenMode = 0;
	private IconView topSpacer;
	private IconView downloadsIcon;
	private TextLabel countLabel;
	private TextLabel downloadsToggle;
	private boolean managingDownloads = false;
	/**
	 * Static, so a single lock is shared by every instance. It guards the two pending vectors
	 * between the toggle and the mark and unmark events.
	 */
	private static final Object listLock = new Object();
	/**
	 * Albums marked for download since download management was entered. Entering management
	 * replaces this with a fresh vector.
	 */
	private Vector addedAlbums;
	private Vector removedAlbums;
	/**
	 * Last searched name. onCommand only accepts search results whose text equals it.
	 */
	private String currentName;
	private Vector currentAlbums;

	public final int getScreenType() {
		return 2;
	}

	protected final boolean hasMessage() {
		return true;
	}

	/**
	 * Favorite mode shows the localized favorites title, search mode shows the searched name, and
	 * mode 0 shows nothing.
	 */
	protected final String getMessage() {
		if (screenMode == 2)
			return currentName;
		else if (screenMode == 1)
			return Localizer.getString("screen.favoritealbums.title");
		else
			return null;
	}

	public final ChainedHandler createView() {
		list.selectItem(0);
		return null;
	}

	protected final void attach(Box box) {
		// The smaller of padding and spacing becomes the vertical inset around the spacer and
		// under the toggle label.
		int min = Math.min(Dimens.padding, Dimens.spacing);
		// The header stacks the action row, a divider icon and the footer. The item list is added
		// to the box after the header.
		mainLayout = WidgetFactory.createBox(this, 0, 2, -1, 0, -1, -2);
		mainLayout.setBackgroundImage(Strings.BACKGROUND_IMAGE, -2039584);
		mainLayout.setVisible(true);
		topSpacer = WidgetFactory.createIcon(this, Strings.SPACER_IMAGE);
		topSpacer.setInsets(min, 0, min, 0);
		downloadsToggle = WidgetFactory.createLabel(this, "screen.playlists.enterDownloadsManagement", null, false, new ColorScheme(-6250336, -12566464, -12566464));
		downloadsToggle.setAnchor(-2, -2);
		downloadsToggle.setFontSize(Strings.FONT_SMALL);
		downloadsToggle.setInsets(0, 0, min, 0);
		countLabel = WidgetFactory.createLabel(this, "", true, -16777216);
		countLabel.setAnchor(-3, -2);
		countLabel.propagateVisible(true);
		countLabel.setFontSize(Strings.FONT_MEDIUM);
		countLabel.setAlignment(2);
		downloadsIcon = WidgetFactory.createImage(this, new Padding(Strings.DOWNLOADS_ICON, Strings.DOWNLOADS_ICON_PRESSED));
		downloadsIcon.propagateVisible(true);
		downloadsIcon.setInsets(Dimens.insetTiny, 0, 0, 0);
		IconView divider = WidgetFactory.createIcon(this, Strings.ACTION_ICON);
		actionRow = WidgetFactory.createBox(this, 0, 1, -2, -1);
		actionRow.setPassThrough(true);
		actionRow.setColorSource(new ColorScheme(0, -6250336));
		actionRow.addChild(topSpacer);
		actionRow.addChild(downloadsToggle);
		footerRow = WidgetFactory.createBox(this, 0, 1, -3, -1);
		footerRow.addChild(countLabel);
		footerRow.addChild(downloadsIcon);
		footerRow.setInsets(Dimens.insetTiny, 0, Dimens.insetTiny, 0);
		mainLayout.addChild(actionRow);
		mainLayout.addChild(divider);
		mainLayout.addChild(footerRow);
		box.addChild(mainLayout);
		list = WidgetFactory.createItemRow(this);
		list.setPriority(50);
		box.addChild(list);
	}

	public final void onRefresh(String[] keys, String[] values, boolean reload) {
		// A reload only restarts the existing rows and ignores the parameters.
		if (reload) {
			list.startAll();
			return;
		}
		// Pairs are read in order, so a mode and a name can arrive together. A name starts a
		// search request whatever the mode.
		for (int i = 0; i < keys.length; i++) {
			if (KEY_MODE.equalsIgnoreCase(keys[i])) {
				if (MODE_SEARCH.equalsIgnoreCase(values[i])) {
					screenMode = 2;
					mainLayout.setState(2);
				} else if (MODE_FAVORITE.equalsIgnoreCase(values[i])) {
					screenMode = 1;
					ApiClient.requestUserAlbumsFresh();
				}
			} else if (KEY_NAME.equalsIgnoreCase(keys[i])) {
				currentName = values[i];
				ApiClient.requestAlbumSearch(currentName);
			}
		}
		// Checked after the loop, so the tip is shown once per refresh in favorite mode.
		if (screenMode == 1)
			AppMain.instance.showTip(0);
	}

	public final void onHide() {
		list.stopAll();
	}

	public final Cell[] getMenuItems() {
		Object value = null;
		Behavior selected;
		// On touch screens, or when the selection is not an album row, value stays null.
		if (KeyConfig.touchScreen || !((selected = list.getSelectedItem()) instanceof MediaEntryView))
			selected = null;
		else
			value = ((MediaEntryView) selected).getValue();
		Cell[] menu = null;
		Cell[] items;
		// getMenuItemsFor(null) returns null, so the command 24 entry is only built for a selected
		// Album, and its enabled flag is then true.
		if ((items = getMenuItemsFor(value)) != null && items.length > 0)
			menu = new Cell[] { MenuCommands.getItem(24, value != null, value) };
		return MenuCommands.buildItemArray(menu);
	}

	public final Cell[] getMenuItemsFor(Object obj) {
		if (obj instanceof Album)
			return MenuCommands.getTrackItems((Album) obj, AppMain.instance.SCREEN_ALBUM_SELECTION);
		else
			return null;
	}

	public final boolean onEvent(ChainedHandler source, byte event, Object object) {
		boolean managingDownloads;
		if (source == actionRow) {
			// The old value is kept. True means this tap leaves management and commits the
			// changes; false means it enters and resets them.
			managingDownloads = this.managingDownloads;
			this.managingDownloads = !this.managingDownloads;
			downloadsToggle.setMessage(this.managingDownloads ? "screen.playlists.exitDownloadsManagement" : "screen.playlists.enterDownloadsManagement", null);
			int size = list.getItemCount();
			// Rows get mode 1 while entering management and mode 0 when leaving.
			for (int i = 0; i < size; i++)
				list.setItemMode(i, managingDownloads ? (byte) 0 : (byte) 1);
			if (managingDownloads) {
				// leaving download management: apply the pending changes
				synchronized (listLock) {
					if (addedAlbums.size() > 0)
						AppMain.instance.showTip(2);
					// Removals are sent before additions. Tip 2 appears only when something was
					// added.
					Dispatcher.getInstance().removeAlbums(removedAlbums);
					Dispatcher.getInstance().addAlbums(addedAlbums);
				}
			} else {
				AppMain.instance.showTip(4);
				// entering download management: start with no pending changes
				synchronized (listLock)
				{
					addedAlbums = new Vector();
					removedAlbums = new Vector();
				}
			}
			return true;
		}
		// A 98 event on the downloads icon only shows a tip.
		if (source == downloadsIcon && event == 98)
			AppMain.instance.showTip(1);
		else if (object != null && object instanceof MediaEntryView) {
			Album album = null;
			Album target;
			switch (event) {
			case 16:
				//open artist
				if ((target = (Album) ((MediaEntryView) object).getValue()) == null)
					return false;
				sendRequest(AppMain.instance.SCREEN_ALBUM_PAGE, true, new String[] {AlbumPage.ID_KEY, AlbumPage.NAME_KEY, AlbumPage.MODE_KEY }, new String[] { target.id, target.artistName, AlbumPage.FAVORITE_MODE });
				return true;
			case 17:
				//open album
				if ((target = (Album) ((MediaEntryView) object).getValue()) == null)
					return false;
				return GameCanvas2.tryEnqueue(target);
			case 18:
				//mark for download
				if (screenMode == 1)
					album = (Album) ((MediaEntryView) object).getValue();
				// Marking only works in favorite mode. Elsewhere album stays null and the event is
				// not consumed.
				if (album == null)
					return false;
				synchronized (listLock) {
					// Re-marking an album that was unmarked just takes it out of removedAlbums, so
					// the vectors hold net changes. For example, mark, unmark, mark on one album
					// leaves it only in addedAlbums.
					if (removedAlbums.contains(album)) {
						removedAlbums.removeElement(album);
					} else
						addedAlbums.addElement(album);
				}
				return true;
			case 19:
				//unmark for download
				if (screenMode == 1)
					album = (Album) ((MediaEntryView) object).getValue();
				if (album == null)
					return false;
				synchronized (listLock) {
					// Unmarking an album still pending addition cancels that addition instead of
					// recording a removal.
					if (addedAlbums.contains(album)) {
						addedAlbums.removeElement(album);
					} else
						removedAlbums.addElement(album);
				}
				return true;
			}
		} else if (event == 27 && object instanceof int[])
			return deleteItems((int[]) object);
		return false;
	}

	public final boolean onCommand(int i, String s, Object obj) {
		int toggle;
		// Search results (command 9) count only when their text equals the current name, so
		// replies to an earlier search are dropped. Commands 5 and 37 are always accepted.
		boolean valid = (i == 9 && s != null && currentName != null && s.equals(currentName));
		if (!(valid || (i == 5) || (i == 37)))
			toggle = 0;
		else
			toggle = 1;
		if (toggle != 0 && obj != null) {
			currentAlbums = (Vector) obj;
			int size;
			// Each Album becomes one row with a placeholder image, replacing all previous rows.
			MediaEntryView[] rows = new MediaEntryView[size = currentAlbums.size()];
			for (int j = 0; j < size; j++) {
				Album album = (Album) currentAlbums.elementAt(j);
				rows[j] = new MediaEntryView(this, list, album, true, new Padding(Strings.ALBUM_PLACEHOLDER));
			}
			list.clearItems();
			list.setItems(rows);
			// Only counts above one take the plural text, so zero and one albums both use the
			// singular label.
			if (size > 1)
				countLabel.setMessage("label.album.plural", new Object[] { String.valueOf(size) });
			else
				countLabel.setMessage("label.album.single", new Object[] { String.valueOf(size) });
			// An empty result opens a one-button popup whose listener goes back a screen. In mode
			// 0 no popup is made, and true is returned either way.
			if (list.getItemCount() == 0) {
				MenuEntry2 popup = null;
				if (screenMode == 1)
					popup = new MenuEntry2((byte) 0, new int[] { 2 }, Localizer.getString("info.favoritealbums.noFavAlbum"));
				else if (screenMode == 2)
					popup = new MenuEntry2((byte) 0, new int[] { 2 }, Localizer.formatString("info.search.noAlbum", new Object[] { s }));
				if (popup != null)
					popup.setListener(new ButtonClickListener(this));
				return true;
			} else
				return true;
		}
		if (i == 24)
			return renameItem(s, Strings.ALBUM_PLACEHOLDER, (byte) 1);
		else
			return false;
	}

	public final boolean onCommandAlt(int i, String s, Object obj) {
		// Commands 9 and 5 only refresh the visible slots. Commands 37 and 24 are consumed without
		// further work.
		if (i == 9 || i == 5) {
			list.refreshSlots();
			return true;
		}
		return i == 37 || i == 24;
	}

	protected final void onPrepare() {}

	protected final void onActivate(boolean flag) {
		list.refreshSlots();
		actionRow.setVisible(!flag);
		downloadsToggle.setVisible(!flag);
	}

	protected final void onReset() {}
}
