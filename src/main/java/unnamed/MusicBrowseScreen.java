/*
 * Screen that shows a list of tracks in one of six modes: a titled list, an MP3 list, a country
 * chart, a general search, a track search or an album search. onRefresh reads attribute name/value
 * pairs to set the mode, title, country and search terms, and some of them start a request.
 * onCommand later receives the result, keeps it in tracks and fills the list view, so attach must
 * have created that view first. Selecting a row plays it from the shared tracks list and opens the
 * player screen, and another action queues the track instead.
 */
package unnamed;

import app.main.AppMain;

import java.util.Vector;

public class MusicBrowseScreen extends BaseScreen {

	private static String titleKey = "title";
	private static String countryNameKey = "countryName";
	private static String countryIdKey = "countryId";
	private static String searchAllKey = "searchAll";
	private static String searchTrackKey = "searchTrack";
	
	public static String modeKey = "mode";
	public static String modeMp3Value = "modeMp3";
	private static String modeNormalValue = "modeNormal";
	private static String modeAlbumSearchValue = "modeAlbumSearch";
	private static String modeChartsValue = "modeCharts";
	private static String modeSearchAllValue = "modeSearchAll";
	private static String modeSearchTracksValue = "modeSearchTracks";

	// state 	
	private byte mode = 0;
	private String title;
	private String countryName;
	private String countryId;
	private String searchAll;
	private String searchTrack;
	
	private PlaylistCache albumGroup;
	private ItemRow listView;
	private Vector tracks;
	
	public MusicBrowseScreen() {
	}
	
	public final int getScreenType() {
		return 2;
	}
	
	protected final boolean hasMessage() {
		return true;
	}
	
	/**
	 * Returns the header for the mode: 1 and 6 show title, 2 a localized MP3 heading, 3 the
	 * country name, 4 and 5 the search terms. Mode 0, before any mode attribute arrives, gives
	 * null.
	 */
	protected final String getMessage() {
		switch (this.mode) {
		case 1:
			return this.title;
		case 2:
			return Localizer.getString("screen.mp3.title");
		case 3:
			return this.countryName;
		case 4:
			return this.searchAll;
		case 5:
			return this.searchTrack;
		case 6:
			return this.title;
		}
		return null;
	}
	
	public final ChainedHandler createView() {
		return null;
	}
	
	protected final void attach(Box screenView) {
		listView = WidgetFactory.createItemRow(this);
		
		listView.setPriority(50);
		screenView.appendChild(listView);
	}
	
	/**
	 * When startOnly is set, only the list items are restarted. Otherwise the list is emptied and
	 * each pair is applied in array order, so a mode and a search term in one call both take
	 * effect. Setting countryId, a search term or the MP3 mode also sends the request whose result
	 * later reaches onCommand.
	 */
	public final void onRefresh(String[] attribNames, String[] attribValues, boolean startOnly) {
		if (startOnly) {
			listView.startAll();
			return;
		}
		listView.clearItems();
		for (int i = 0; i < attribNames.length; i++) {
			if (MusicBrowseScreen.modeKey.equalsIgnoreCase(attribNames[i])) {
				if (MusicBrowseScreen.modeNormalValue.equalsIgnoreCase(attribValues[i])) {
					this.mode = 1;
				} else if (MusicBrowseScreen.modeSearchAllValue.equalsIgnoreCase(attribValues[i])) {
					this.mode = 4;
				} else if (MusicBrowseScreen.modeSearchTracksValue.equalsIgnoreCase(attribValues[i])) {
					this.mode = 5;
				} else if (MusicBrowseScreen.modeMp3Value.equalsIgnoreCase(attribValues[i])) {
					this.mode = 2;
					ApiClient.requestUserArtists();
				} else if (MusicBrowseScreen.modeChartsValue.equalsIgnoreCase(attribValues[i])) {
					this.mode = 3;
				} else if (MusicBrowseScreen.modeAlbumSearchValue.equalsIgnoreCase(attribValues[i])) {
					this.mode = 6;
				}
			} else if (MusicBrowseScreen.titleKey.equalsIgnoreCase(attribNames[i])) {
				this.title = attribValues[i];
			} else if (MusicBrowseScreen.countryNameKey.equalsIgnoreCase(attribNames[i])) {
				this.countryName = attribValues[i];
			} else if (MusicBrowseScreen.countryIdKey.equalsIgnoreCase(attribNames[i])) {
				this.countryId = attribValues[i];
				ApiClient.requestChartList();
			} else if (MusicBrowseScreen.searchAllKey.equalsIgnoreCase(attribNames[i])) {
				this.searchAll = attribValues[i];
				ApiClient.requestTrackSearch(this.searchAll);
			} else if (MusicBrowseScreen.searchTrackKey.equalsIgnoreCase(attribNames[i])) {
				this.searchTrack = attribValues[i];
				ApiClient.requestTrackSearchAlt(this.searchTrack);
			}
		}
	}

	protected final void onActivate(boolean foreground) {
		listView.refreshSlots();
	}
	
	public final void onHide() {
		listView.stopAll();
	}

	protected final void onPrepare() {
	}

	protected final void onReset() {
	}
	
	/**
	 * The menu has at most one entry, item 25, added only when the selected track yields context
	 * items. On a touch screen no track is taken, so the array passed to buildItemArray is empty.
	 */
	public final Cell[] getMenuItems() {
		Object trk = null;
		boolean hasTracks = false;
		Behavior lst;
		// only a selected track in non-touch mode gets its own menu entry
		if (!KeyConfig.touchScreen && (lst = listView.getSelectedItem()) != null) {
			trk = ((SongListItem) lst).getValue();
		}
		Cell[] itms = getMenuItemsFor(trk);
		int qty = 0;
		if (itms != null && itms.length > 0) {
			hasTracks = true;
			qty++;
		}
		Cell[] items = new Cell[qty];
		if (hasTracks) items[0] = MenuCommands.getItem(25, trk != null, trk);
		return MenuCommands.buildItemArray(items);
	}
	
	public final Cell[] getMenuItemsFor(Object context) {
		if (context == null) return null;
		Track trk = (Track) context;
		return MenuCommands.getContextItems(trk, null, AppMain.instance.SCREEN_MUSIC_BROWSE);
	}
	
	public final boolean onEvent(ChainedHandler source, byte action, Object context) {
		if (context instanceof SongListItem) {
			SongListItem trackItem;
			Track trk;
			
			switch (action) {
				// Action 16 plays the chosen track, with a player title and mode string that
				// follow the current mode. For example, mode 3 with country "France" gives the
				// charts heading plus ": France" and "mtopCharts", while modes 0 and 1 use the
				// plain title and an empty mode string.
				case 16:
					if ((trk = (Track) ((SongListItem) context).getValue()) == null) return false;
					String title = "";
					String sta = "";
					if (mode == 3) {
						title = Localizer.getString("screen.topcharts.title") + ": " + this.countryName;
						sta = "mtopCharts";
					} else if (mode == 4) {
						title = Localizer.getString("screen.search.title") + ": " + this.searchAll;
						sta = "msearch";
					} else if (mode == 5) {
						title = Localizer.getString("screen.search.title") + ": " + this.searchTrack;
						sta = "msearch";
					} else if (mode == 6) {
						title = Localizer.getString("screen.search.title") + ": " + this.title;
						sta = "msearch";
					} else if (mode == 2) {
						title = "screen.myMusic.item.mp3";
						sta = "mmyMp3";
					} else {
						title = this.title == null ? "" : this.title;
					}
					// Only the MP3 mode records a navigation context, keyed by the track's album
					// id; every other mode clears it before playback.
					if (mode == 2) {
						NavigationState.setContext("3", null, trk.albumId, title, true, (byte) 0);
					} else {
						NavigationState.clearContext();
					}
					// The index is looked up in the same tracks vector the list was built from in
					// onCommand, so playback starts at the chosen row.
					Navigator.playTrack(title, mode == 2, tracks, tracks.indexOf(trk));
					sendRequest(AppMain.instance.SCREEN_PLAYER, true, new String[]{"mode", "artistName", "trackName"}, new String[]{sta, trk.artist, trk.title});
					return true;
				// Action 17 hands the track to the enqueue call; when that reports failure, the
				// event falls through and returns false.
				case 17:
					trackItem = (SongListItem) context;
					trk = (Track) trackItem.getValue();
					if (trk == null) return false;
					if (GameCanvas2.tryEnqueue(trk)) return true;
			}
		}
		return false;
	}
	
	/**
	 * Actions 7 and 8 are accepted only when they carry the current general or track search term.
	 * Actions 3 and 4 are taken as chart and album results without such a check. Any other action
	 * returns false and leaves the list untouched.
	 */
	public final boolean onCommand(int action, String context, Object arg) {
		boolean isSearchAll = action == 7 && context != null && searchAll != null && context.equals(searchAll);
		boolean isSearchTrack = action == 8 && context != null && searchTrack != null && context.equals(searchTrack);
		boolean isTopCharts = action == 3;
		boolean isAlbum = action == 4;
		boolean valid = isSearchAll || isSearchTrack || isTopCharts || isAlbum;
		if (!valid) return false;
		
		if (isAlbum) {
			this.albumGroup = (PlaylistCache) arg;
			// An album result stores the passed cache but loads its songs by the numeric
			// countryId; with no countryId the result is dropped after the cache is stored.
			if (countryId == null) return false;
			tracks = PlaylistCache.getPlaylistSongs(Integer.parseInt(countryId));
		} else {
			tracks = (Vector) arg;
		}
		int cnt = tracks.size();
		SongListItem[] item = new SongListItem[cnt];
		for (int i = 0; i < cnt; i++) {
			item[i] = new SongListItem(this, listView, (Track) tracks.elementAt(i), false, 2, null, 0);
		}
		listView.clearItems();
		listView.setItems(item);
		
		MenuEntry2 win = null;
		// An empty result builds a no-track notice only in modes 2, 4 and 5. In mode 2 the notice
		// names the screen heading; in modes 4 and 5 it names the search term carried by the
		// command.
		if (cnt == 0) {
			if (mode == 2) {
				win = new MenuEntry2((byte) 0, new int[]{2}, Localizer.formatString("info.search.noTrack", new Object[]{getMessage()}));
			} else if (mode == 5 || mode == 4) {
				win = new MenuEntry2((byte) 0, new int[]{2}, Localizer.formatString("info.search.noTrack", new Object[]{context}));
			}
			if (win != null) {
				win.setListener(new ResumeListener(this));
			}
		}
		return true;
	}
	
	/**
	 * Stops the list view for actions 3, 4, 6, 7, 8 and 15 and reports them as handled; any other
	 * action returns false.
	 */
	public final boolean onCommandAlt(int action, String context, Object arg) {
		boolean ret = true;
		switch (action) {
			case 7:
			case 8:
			case 6:
			case 15:
			case 3:
			case 4:
				break;
			default:
				ret = false;
				break;
		}
		if (ret) {
			listView.stopAll();
		}
		return ret;
	}
}
