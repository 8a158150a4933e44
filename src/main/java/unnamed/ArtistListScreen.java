package unnamed;

import app.main.AppMain;

/**
 * A list of artists, opened with the keys ArtistPage.NAME_KEY, MODE_KEY and ID_KEY. Mode
 * ArtistPage.SIMILAR_MODE lists the artists related to artist id (event 22) and a tap opens the
 * artist page; FAVORITES_MODE lists the favourite artists of user id (event 29, or 22 when the
 * list is cached) and SEARCH_MODE the artists found for the name (event 10): in these two a tap
 * starts the artist's smart radio, so only artists that have one are listed.
 */
public class ArtistListScreen extends BaseScreen {
	public static String FAVORITES_MODE = "favorites";
	public static String SEARCH_MODE = "search";
	private String name = null;
	private String mode = null;
	private String id = null;
	private ItemRow list = null;

	public final int getScreenType() {
		return 2;
	}

	protected final boolean hasMessage() {
		return true;
	}

	protected final String getMessage() {
		return this.name;
	}

	public final ChainedHandler createView() {
		return null;
	}

	protected final void attach(Box box) {
		this.list = WidgetFactory.createItemRow(this);
		this.list.setPriority(50);
		box.appendChild(this.list);
	}

	protected final void onPrepare() {
	}

	protected final void onActivate(boolean first) {
		this.list.refreshSlots();
	}

	protected final void onReset() {
	}

	/**
	 * Keys compare without case; the request for the mode goes out once all keys are read. A
	 * return to the screen keeps its list.
	 */
	public final void onRefresh(String[] keys, String[] values, boolean restoring) {
		if (restoring) {
			return;
		}
		this.list.clearItems();
		for (int i = 0; i < keys.length; i++) {
			if (ArtistPage.NAME_KEY.equalsIgnoreCase(keys[i])) {
				this.name = values[i];
			} else if (ArtistPage.MODE_KEY.equalsIgnoreCase(keys[i])) {
				this.mode = values[i];
			} else if (ArtistPage.ID_KEY.equalsIgnoreCase(keys[i])) {
				this.id = values[i];
			}
		}
		if (ArtistPage.SIMILAR_MODE.equalsIgnoreCase(this.mode)) {
			ApiClient.requestArtistSearch(this.id);
		} else if (FAVORITES_MODE.equalsIgnoreCase(this.mode)) {
			ApiClient.requestFavoriteArtists(this.id);
		} else if (SEARCH_MODE.equalsIgnoreCase(this.mode)) {
			ApiClient.requestArtistSearchAlt(this.name);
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

	private boolean isSmartRadio() {
		return !ArtistPage.SIMILAR_MODE.equalsIgnoreCase(this.mode);
	}

	/**
	 * Takes the artists of the current request only: related artists and cached favourites come
	 * as 22 keyed by the artist or user id, fresh favourites as 29, found artists as 10 keyed by
	 * the name.
	 */
	public final boolean onCommand(int type, String key, Object data) {
		boolean mine = (type == 22 || type == 29) && key != null && key.equals(this.id)
				|| type == 10 && key != null && key.equals(this.name) && SEARCH_MODE.equalsIgnoreCase(this.mode);
		if (!mine || !(data instanceof ArtistListCache)) {
			return false;
		}
		ArtistListCache artists = (ArtistListCache) data;
		int count = artists.getCount();
		int shown = 0;
		SimilarArtistItem[] items = new SimilarArtistItem[count];
		for (int i = 0; i < count; i++) {
			if (!this.isSmartRadio() || artists.isSmartRadioAt(i)) {
				items[shown++] = new SimilarArtistItem(this, artists.getIdAt(i), artists.getNameAt(i));
			}
		}
		SimilarArtistItem[] list = new SimilarArtistItem[shown];
		System.arraycopy(items, 0, list, 0, shown);
		this.list.setItems(list);
		return true;
	}

	public final boolean onCommandAlt(int type, String key, Object data) {
		if (type == 0 || type == 10 || type == 22 || type == 29) {
			this.list.ensureSpacer();
			return true;
		}
		return false;
	}

	public final boolean onEvent(ChainedHandler source, byte event, Object data) {
		if (event == 16 && data instanceof SimilarArtistItem) {
			SimilarArtistItem artist = (SimilarArtistItem) data;
			if (this.isSmartRadio()) {
				sendRequest(AppMain.SCREEN_PLAYER, true, new String[] { "mode", "title", "artistId" },
						new String[] { "msmartradio", artist.getTitle(), artist.getArtistId() });
			} else {
				sendRequest(AppMain.SCREEN_ARTIST_PAGE, true, new String[] { ArtistPage.ID_KEY, ArtistPage.NAME_KEY },
						new String[] { artist.getArtistId(), artist.getTitle() });
			}
			return true;
		}
		return false;
	}
}
