package unnamed;

import java.util.Vector;

import app.main.AppMain;

/**
 * The radio channels hub: smart radio by artist (a search field for an artist and the favourite
 * artists, both listed by ArtistListScreen) above the web radio genres (event 12), each opening
 * its channels in WebRadioMenu.
 */
public class RadioHubScreen extends BaseScreen {
	private ItemRow list = null;
	/** Rows before the genres: the two section labels, the search field and the favourites. */
	private Behavior[] header = null;

	public final int getScreenType() {
		return 2;
	}

	protected final boolean hasMessage() {
		return true;
	}

	protected final String getMessage() {
		return Localizer.getString("screen.radio.list.title");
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
	 * A new visit shows the smart radio rows at once and asks for the genres; a return to the
	 * screen keeps them.
	 */
	public final void onRefresh(String[] keys, String[] values, boolean restoring) {
		if (restoring) {
			return;
		}
		this.header = new Behavior[] {
				new ChoiceItem(this, "screen.radio.smartradio.title", null, Dimens.LABEL_WIDTH, 0, 0, Dimens.LABEL_HEIGHT),
				new FlagWidget(this, 0),
				new SelectionItem(this, Localizer.getString("screen.radio.smartradio.favourites"), null, null, false,
						false, true, null, "favourites"),
				new ChoiceItem(this, "screen.radio.webradios.title", null, Dimens.LABEL_WIDTH, 0, 0, Dimens.LABEL_HEIGHT) };
		this.list.setItems(this.header);
		ApiClient.requestSmartRadios();
	}

	public final void onHide() {
	}

	public final Cell[] getMenuItems() {
		return MenuCommands.buildItemArray((Cell[]) null);
	}

	public final Cell[] getMenuItemsFor(Object item) {
		return null;
	}

	/** Event 12 brings the genres; each row tells how many channels it holds when known. */
	public final boolean onCommand(int type, String key, Object data) {
		if (type != 12 || !(data instanceof Vector)) {
			return false;
		}
		Vector genres = (Vector) data;
		Behavior[] items = new Behavior[this.header.length + genres.size()];
		System.arraycopy(this.header, 0, items, 0, this.header.length);
		for (int i = 0; i < genres.size(); i++) {
			Category genre = (Category) genres.elementAt(i);
			String count = null;
			if (genre.radioCount >= 0) {
				count = genre.radioCount + " " + Localizer.getString(genre.radioCount == 1
						? "screen.radio.webradios.radio.singular" : "screen.radio.webradios.radio.plural");
			}
			items[this.header.length + i] = new SelectionItem(this, genre.title, count, null, false, false, true, genre,
					"genre");
		}
		this.list.setItems(items);
		return true;
	}

	public final boolean onCommandAlt(int type, String key, Object data) {
		return type == 12;
	}

	/**
	 * The search field hands its text on (an empty one is refused); the favourites row and the
	 * genre rows open their lists.
	 */
	public final boolean onEvent(ChainedHandler source, byte event, Object data) {
		if (event != 16) {
			return false;
		}
		if (data instanceof FlagWidget) {
			String artist = (String) ((FlagWidget) data).getValue();
			if (artist != null && artist.trim().length() > 0) {
				sendRequest(AppMain.SCREEN_ARTIST_LIST, true, new String[] { ArtistPage.NAME_KEY, ArtistPage.MODE_KEY },
						new String[] { artist.trim(), ArtistListScreen.SEARCH_MODE });
			}
			return true;
		}
		if (data instanceof SelectionItem) {
			SelectionItem row = (SelectionItem) data;
			if ("favourites".equals(row.getType())) {
				sendRequest(AppMain.SCREEN_ARTIST_LIST, true,
						new String[] { ArtistPage.NAME_KEY, ArtistPage.MODE_KEY, ArtistPage.ID_KEY },
						new String[] { Localizer.getString("screen.artists.favorites.title"),
								ArtistListScreen.FAVORITES_MODE, UserSession.userId });
				return true;
			}
			if ("genre".equals(row.getType())) {
				Category genre = (Category) row.getValue();
				sendRequest(AppMain.SCREEN_WEB_RADIO_MENU, true, new String[] { WebRadioMenu.nameKey, WebRadioMenu.idKey },
						new String[] { genre.title, genre.id });
				return true;
			}
		}
		return false;
	}
}
