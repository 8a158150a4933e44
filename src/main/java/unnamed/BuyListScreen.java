package unnamed;

import java.util.Vector;

import app.main.AppMain;

/**
 * "My purchases": the tracks the store reports as bought (StoreManager, event 47), shown under one
 * of three filters chosen by the tabs: 0 recents (the store's order), 1 tracks by title under
 * their first letters, 2 tracks under their artists. The list of a filter is built on a worker
 * thread (TaskDispatcher).
 */
public class BuyListScreen extends BaseScreen {
	private int filterMode = 0;
	private ItemRow list = null;
	private TextComponent tracksTab = null;
	private TextComponent recentsTab = null;
	private TextComponent artistsTab = null;
	/** The bought tracks, in the store's order. */
	private Vector tracks = new Vector();

	public final int getScreenType() {
		return 2;
	}

	protected final boolean hasMessage() {
		return true;
	}

	protected final String getMessage() {
		return Localizer.getString("screen.buylist.title");
	}

	public final ChainedHandler createView() {
		return null;
	}

	protected final void attach(Box parent) {
		this.list = WidgetFactory.createItemRow(this);
		this.list.setPriority(50);
		Box tabBar;
		(tabBar = WidgetFactory.createBox(this, 0, 0, -1, -2)).setBackgroundImage(-1, -12895429);
		this.tracksTab = WidgetFactory.createTab(this, "screen.buylist.filter.tracks");
		this.recentsTab = WidgetFactory.createTab(this, "screen.buylist.filter.recents");
		this.artistsTab = WidgetFactory.createTab(this, "screen.buylist.filter.artists");
		tabBar.appendChild(this.tracksTab);
		tabBar.appendChild(this.recentsTab);
		tabBar.appendChild(this.artistsTab);
		parent.appendChild(tabBar);
		parent.appendChild(this.list);
		this.showTabs();
	}

	/** The tab of the current filter is the chosen one. */
	private void showTabs() {
		WidgetFactory.showTab(this.tracksTab, this.filterMode == 1);
		WidgetFactory.showTab(this.recentsTab, this.filterMode == 0);
		WidgetFactory.showTab(this.artistsTab, this.filterMode == 2);
	}

	protected final void onPrepare() {
	}

	protected final void onActivate(boolean first) {
		this.list.refreshSlots();
	}

	protected final void onReset() {
	}

	/**
	 * A new visit asks the store for the list (it answers with event 47); a return to the screen
	 * keeps the list shown.
	 */
	public final void onRefresh(String[] keys, String[] values, boolean restoring) {
		if (restoring) {
			this.list.startAll();
			return;
		}
		this.list.clearItems();
		StoreManager.getInstance().fetchDefaultPage();
	}

	public final void onHide() {
		this.list.stopAll();
	}

	public final Cell[] getMenuItems() {
		return MenuCommands.buildItemArray((Cell[]) null);
	}

	public final Cell[] getMenuItemsFor(Object item) {
		if (item instanceof Track) {
			return MenuCommands.getContextItems((Track) item, null, AppMain.SCREEN_BUY_LIST);
		}
		return null;
	}

	/**
	 * Event 47 brings the bought tracks; the current filter's list is then built. The first time
	 * a user's list comes, the store asks whether the user comes from the carrier's former store,
	 * whose downloads and credits ResultHandler then moves. The question waits for the list: while
	 * it is up, events go to the popup.
	 */
	public final boolean onCommand(int type, String key, Object data) {
		if (type == 47 && data instanceof ItemListStore) {
			this.tracks = ((ItemListStore) data).getItems();
			new Thread(new TaskDispatcher(this)).start();
			if (StoreManager.isFirstUsage()) {
				StoreManager.markFirstUsageDone();
				new MenuEntry2((byte) 0, new int[] { 2, 3 }, Localizer.getString("screen.buy.ask.orangemigration"))
						.setListener(new ResultHandler(this));
			}
			return true;
		}
		return false;
	}

	/** A failed request for the list (0 or 47) ends the wait with the store's error. */
	public final boolean onCommandAlt(int type, String key, Object data) {
		if (type == 0 || type == 47) {
			this.list.ensureSpacer();
			new MenuEntry2((byte) 0, new int[] { 2 }, Localizer.getString("screen.buy.error.getbuylist"))
					.setListener(null);
			return true;
		}
		return false;
	}

	public final boolean onEvent(ChainedHandler source, byte event, Object data) {
		if (event == 1) {
			int mode = source == this.tracksTab ? 1 : source == this.recentsTab ? 0 : source == this.artistsTab ? 2 : -1;
			if (mode != -1) {
				this.filterMode = mode;
				this.showTabs();
				new Thread(new TaskDispatcher(this)).start();
				return true;
			}
		}
		if (data instanceof SongListItem) {
			Track track = (Track) ((SongListItem) data).getValue();
			if (track == null) {
				return false;
			}
			if (event == 16) {
				// The whole list is queued from the chosen track; the context lets the queue be
				// found again in the store's list after a new login.
				String title = Localizer.getString("screen.buylist.title");
				NavigationState.setContext("store", null, track.trackId, title, false, (byte) 0);
				Navigator.playTrack(title, false, this.tracks, this.tracks.indexOf(track));
				sendRequest(AppMain.SCREEN_PLAYER, true, new String[] { "mode", "artistName", "trackName" },
						new String[] { "mtracksstore", track.artist, track.title });
				return true;
			}
			if (event == 17) {
				return GameCanvas2.tryEnqueue(track);
			}
		}
		return false;
	}

	static int getFilterMode(BuyListScreen screen) {
		return screen.filterMode;
	}

	/** Recents: the tracks in the store's order. */
	static void rebuildTrackList(BuyListScreen screen) {
		Vector tracks = screen.tracks;
		Behavior[] items = new Behavior[tracks.size()];
		for (int i = 0; i < items.length; i++) {
			items[i] = new SongListItem(screen, screen.list, (Track) tracks.elementAt(i), false, 2, null, 0);
		}
		screen.list.setItems(items);
	}

	/** Tracks by title, each first letter heading its tracks. */
	static void rebuildLetterList(BuyListScreen screen) {
		screen.showGrouped(false);
	}

	/** Tracks by artist, each artist heading its tracks. */
	static void rebuildArtistList(BuyListScreen screen) {
		screen.showGrouped(true);
	}

	private void showGrouped(boolean byArtist) {
		Vector sorted = new Vector();
		for (int i = 0; i < this.tracks.size(); i++) {
			Track track = (Track) this.tracks.elementAt(i);
			String sortKey = sortKey(track, byArtist);
			int at = sorted.size();
			while (at > 0 && sortKey(((Track) sorted.elementAt(at - 1)), byArtist).compareTo(sortKey) > 0) {
				at--;
			}
			sorted.insertElementAt(track, at);
		}
		Vector items = new Vector();
		String heading = null;
		for (int i = 0; i < sorted.size(); i++) {
			Track track = (Track) sorted.elementAt(i);
			String group = byArtist ? track.artist : track.title.length() == 0 ? "" : track.title.substring(0, 1).toUpperCase();
			if (!group.equals(heading)) {
				heading = group;
				items.addElement(new SelectionItem(this, group, null, null, false, false, false, null, null));
			}
			items.addElement(new SongListItem(this, this.list, track, false, byArtist ? 1 : 2, null, 0));
		}
		Behavior[] array = new Behavior[items.size()];
		items.copyInto(array);
		this.list.setItems(array);
	}

	private static String sortKey(Track track, boolean byArtist) {
		return (byArtist ? track.artist.toLowerCase() + "\n" : "") + track.title.toLowerCase();
	}
}
