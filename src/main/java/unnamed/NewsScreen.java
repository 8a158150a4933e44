package unnamed;

import java.util.Vector;

import app.main.AppMain;

/**
 * What's Hot: the genre tags (event 39), one row each, and under the chosen genre's row its
 * list of the category chosen by the tabs: 0 charts (the genre's top tracks, event 42), 1
 * releases (albums, event 41), 2 recommended (albums, event 40). A tap on a genre's row chooses
 * it.
 */
public class NewsScreen extends BaseScreen {
	private int category = 0;
	/** The chosen genre's tag. */
	private String genreTag = null;
	private ItemRow list = null;
	private TextComponent[] tabs = new TextComponent[3];
	private static final String[] TAB_KEYS = { "screen.news.category.albumTopCharts", "screen.news.category.releases",
			"screen.news.category.selection" };
	/** The event that brings a genre's list, per category. */
	private static final int[] LIST_EVENTS = { 42, 41, 40 };

	public final int getScreenType() {
		return 2;
	}

	protected final boolean hasMessage() {
		return true;
	}

	protected final String getMessage() {
		return Localizer.getString("screen.news.title");
	}

	public final ChainedHandler createView() {
		return null;
	}

	protected final void attach(Box parent) {
		this.list = WidgetFactory.createItemRow(this);
		this.list.setPriority(50);
		Box tabBar;
		(tabBar = WidgetFactory.createBox(this, 0, 0, -1, -2)).setBackgroundImage(-1, -12895429);
		for (int i = 0; i < this.tabs.length; i++) {
			this.tabs[i] = WidgetFactory.createTab(this, TAB_KEYS[i]);
			tabBar.appendChild(this.tabs[i]);
		}
		parent.appendChild(tabBar);
		parent.appendChild(this.list);
		this.showTabs();
	}

	/** The current category's tab is the chosen one. */
	private void showTabs() {
		for (int i = 0; i < this.tabs.length; i++) {
			WidgetFactory.showTab(this.tabs[i], i == this.category);
		}
	}

	protected final void onPrepare() {
	}

	protected final void onActivate(boolean first) {
		this.list.refreshSlots();
	}

	protected final void onReset() {
	}

	/** A new visit asks for the genre tags; a return to the screen keeps its lists. */
	public final void onRefresh(String[] keys, String[] values, boolean restoring) {
		if (restoring) {
			this.list.startAll();
			return;
		}
		this.list.clearItems();
		ApiClient.requestRadioList();
	}

	public final void onHide() {
		this.list.stopAll();
	}

	public final Cell[] getMenuItems() {
		return MenuCommands.buildItemArray((Cell[]) null);
	}

	public final Cell[] getMenuItemsFor(Object item) {
		if (item instanceof Track) {
			return MenuCommands.getContextItems((Track) item, null, AppMain.SCREEN_NEWS);
		}
		if (item instanceof Album) {
			return MenuCommands.getTrackItems((Album) item, AppMain.SCREEN_NEWS);
		}
		return null;
	}

	/**
	 * Asks for the current category's list of the chosen genre. One at a time: the gateway's
	 * queue keeps only the last of several requests of one kind.
	 */
	private void requestList() {
		ItemType genre = this.genreTag == null ? null : ItemType.findByTag(this.genreTag);
		if (genre == null) {
			return;
		}
		if (this.category == 0) {
			ApiClient.requestTagPlaylists(genre.tagId);
		} else if (this.category == 1) {
			ApiClient.requestTagArtists(genre.tagId);
		} else {
			ApiClient.requestTagAlbums(genre.tagId);
		}
	}

	/** The genre's list of the current category; null until it has come. */
	private Vector listOf(ItemType genre) {
		if (this.category == 0) {
			return genre.hasListD ? genre.getListD() : null;
		}
		if (this.category == 1) {
			return genre.hasListC ? genre.getListC() : null;
		}
		return genre.hasListA ? genre.getListA() : null;
	}

	/** A row per genre; the chosen genre's entries follow its row once they have come. */
	private void showLists() {
		ItemType[] genres = ItemType.getAllTypes();
		Vector items = new Vector();
		for (int i = 0; genres != null && i < genres.length; i++) {
			boolean chosen = genres[i].tagId.equals(this.genreTag);
			items.addElement(new SelectionItem(this, genres[i].displayName, null, null, false, false, !chosen, genres[i],
					"genre"));
			Vector entries = chosen ? this.listOf(genres[i]) : null;
			for (int j = 0; entries != null && j < entries.size(); j++) {
				Object entry = entries.elementAt(j);
				if (entry instanceof Track) {
					items.addElement(new SongListItem(this, this.list, (Track) entry, false, 2, null, 0));
				} else {
					items.addElement(new MediaEntryView(this, this.list, (Album) entry, true,
							new Padding(Strings.ALBUM_PLACEHOLDER)));
				}
			}
		}
		Behavior[] array = new Behavior[items.size()];
		items.copyInto(array);
		this.list.setItems(array);
	}

	/**
	 * 39 brings the genres, the first of which is then chosen; 42, 41 and 40 the charts,
	 * releases and recommended albums of one genre, shown when they are the chosen genre's in the
	 * current category.
	 */
	public final boolean onCommand(int type, String key, Object data) {
		if (type == 39) {
			ItemType[] genres = ItemType.getAllTypes();
			if (genres != null && genres.length > 0 && (this.genreTag == null || ItemType.findByTag(this.genreTag) == null)) {
				this.genreTag = genres[0].tagId;
			}
			this.showLists();
			this.requestList();
			return true;
		}
		if (type == 42 || type == 41 || type == 40) {
			if (type == LIST_EVENTS[this.category] && key != null && key.equals(this.genreTag)) {
				this.showLists();
			}
			return true;
		}
		return false;
	}

	public final boolean onCommandAlt(int type, String key, Object data) {
		if (type == 0 || type == 39 || type == 40 || type == 41 || type == 42) {
			this.list.ensureSpacer();
			return true;
		}
		return false;
	}

	public final boolean onEvent(ChainedHandler source, byte event, Object data) {
		if (event == 1) {
			for (int i = 0; i < this.tabs.length; i++) {
				if (source == this.tabs[i]) {
					this.category = i;
					this.showTabs();
					this.showLists();
					this.requestList();
					return true;
				}
			}
		}
		if (event == 16 && data instanceof SelectionItem && "genre".equals(((SelectionItem) data).getType())) {
			this.genreTag = ((ItemType) ((SelectionItem) data).getValue()).tagId;
			this.showLists();
			this.requestList();
			return true;
		}
		if (data instanceof SongListItem) {
			Track track = (Track) ((SongListItem) data).getValue();
			if (track == null) {
				return false;
			}
			if (event == 16) {
				// the genre's chart is queued from the chosen track
				Vector chart = null;
				ItemType[] genres = ItemType.getAllTypes();
				for (int i = 0; chart == null && genres != null && i < genres.length; i++) {
					if (genres[i].hasListD && genres[i].getListD().contains(track)) {
						chart = genres[i].getListD();
					}
				}
				String title = Localizer.getString("screen.topcharts.title");
				NavigationState.clearContext();
				Navigator.playTrack(title, false, chart, chart.indexOf(track));
				sendRequest(AppMain.SCREEN_PLAYER, true, new String[] { "mode", "artistName", "trackName" },
						new String[] { "mtopCharts", track.artist, track.title });
				return true;
			}
			if (event == 17) {
				return GameCanvas2.tryEnqueue(track);
			}
		}
		if (data instanceof MediaEntryView) {
			Album album = (Album) ((MediaEntryView) data).getValue();
			if (album == null) {
				return false;
			}
			if (event == 16) {
				sendRequest(AppMain.SCREEN_ALBUM_PAGE, true, new String[] { AlbumPage.ID_KEY, AlbumPage.NAME_KEY, AlbumPage.MODE_KEY },
						new String[] { album.id, album.title, AlbumPage.NORMAL_MODE });
				return true;
			}
			if (event == 17) {
				return GameCanvas2.tryEnqueue(album);
			}
		}
		return false;
	}
}
