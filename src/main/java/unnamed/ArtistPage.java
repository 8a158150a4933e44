/*
 * Shows one artist: a header, numbered top tracks, the discography, an optional "more albums"
 * button and a similar-artists button, all stacked in a single ItemRow. onRefresh reads the artist
 * name and id and asks ApiClient for the artist data; the reply comes back through onCommand with
 * code 19 and rebuilds the whole row, code 20 swaps in a fresh album list, and codes 24 and 26
 * restyle album and artist images once they arrive. onEvent turns taps into playback, navigation,
 * favourites or sharing. albumsIndex and albumItems record where the albums sit, so later reloads
 * can replace exactly those rows.
 */
package unnamed;

import app.main.AppMain;

import java.util.Enumeration;
import java.util.Vector;

public class ArtistPage extends BaseScreen {
	public static String NAME_KEY = "name";
	public static String ID_KEY   = "id";
	/** Mode parameter of the artist list opened by the similar-artists button. */
	public static String MODE_KEY = "mode";
	public static String SIMILAR_MODE = "similar";
	private String artistId;
	private String artistName;
	private Vector topTracks;
	private Vector albums;
	/**
	 * Layout index of the first album row, set while building the page and used by reloadAlbums to
	 * remove and reinsert albums in place.
	 */
	private int albumsIndex;
	private int topTrackCount;
	private SelectableItem[] trackItems;
	private MediaEntryView[] albumItems;
	private SelectionItem moreButton;
	private SelectionItem similarArtistsButton;
	/**
	 * Stays -1 until a section label is added; it then holds the index of the first row after that
	 * label, which createView selects.
	 */
	private int headerIndex = -1;
	private ItemRow layout;
	private AlbumItem artistHeader;

	public final int getScreenType() {
		return 2;
	}

	protected final boolean hasMessage() {
		return true;
	}

	protected final String getMessage() {
		return this.artistName;
	}

	/**
	 * Every other method that touches layout depends on this having run first, since layout is
	 * only created here.
	 */
	protected final void attach(final Box box) {
		this.layout = WidgetFactory.createItemRow(this);
		ArtistPage.this.layout.setPriority(50);
		box.appendChild(ArtistPage.this.layout);
	}

	protected final void onPrepare() {
	}

	/**
	 * The array has one slot when share methods exist and none otherwise. Slot 0 is filled only
	 * when artistId is known, and that entry is disabled when the artist's article is not found or
	 * no share method is available.
	 */
	public final Cell[] getMenuItems() {
		int i = 0;
		boolean hasShareMethods = false;
		
		if (ShareHelper.getInstance().hasShareMethods()) {
			hasShareMethods = true;
			i++;
		}

		Cell[] menuItems = new Cell[i];
			if (hasShareMethods && this.artistId != null) {
			Article article = Article.findArticle(this.artistId);
				menuItems[0] = MenuCommands.getItem(17,
						((article == null) || (!ShareHelper.getInstance().hasAvailableMethod()))?false:true
						, article);
			}

		return MenuCommands.buildItemArray(menuItems);
	}

	public final Cell[] getMenuItemsFor(final Object item) {
		if (item instanceof Album)
			return MenuCommands.getTrackItems((Album) item,
					AppMain.instance.SCREEN_ARTIST_PAGE);
		else if (item instanceof Track) {
			return MenuCommands.getContextItems((Track) item, null,
					AppMain.instance.SCREEN_ARTIST_PAGE);
		} else {
			return null;
		}
	}

	protected final void onActivate(final boolean isAvailable) {
		this.layout.refreshSlots();
	}

	/**
	 * With flag set, the existing rows are only restarted. Otherwise keys and values are read as
	 * parallel arrays, matched case-insensitively, and the artist data is requested with whatever
	 * id was found.
	 */
	public final void onRefresh(final String[] keys, final String[] values,
			final boolean flag) {
		if (flag)
			this.layout.startAll();
		else {
			int i = 0;

			for (String key : keys) {
				if (NAME_KEY.equalsIgnoreCase(key))
					this.artistName = values[i];
				else if (ID_KEY.equalsIgnoreCase(key))
					this.artistId = values[i];

				i++;
			}

			ApiClient.requestUserSearch(this.artistId);
		}
	}

	public final void onHide() {
		this.layout.stopAll();
	}

	/**
	 * Needs onCommand code 19 to have run first, so that albumItems and albumsIndex exist.
	 */
	private void reloadAlbums(final ArtistData artistData) {

		if (this.moreButton != null)
			this.moreButton.setSelected(false);

		// Removes the old album rows plus the row right after them, which is the "more" button
		// when one was added. The new albums go back in at the same index and no "more" button is
		// added again.
		this.layout.removeItems(this.albumsIndex,
				this.albumItems.length + 1);

		this.albums = new Vector(artistData.getAlbums().size());

		for (Enumeration elements = artistData.getAlbums()
				.elements(); elements.hasMoreElements();
				this.albums.addElement(elements.nextElement()));

		int numberOfItems = this.albums.size();
		this.albumItems = null;
		this.albumItems = new MediaEntryView[numberOfItems];

		for (int j = 0; j < numberOfItems; j++) {

			Album album = (Album) this.albums.elementAt(j);

			// The value from getAlbumImageId(id, false) is wrapped in a Padding as the initial
			// style; the image request completes later through code 24, which swaps in
			// getAlbumImageId(id, true).
			int albumArtPadding = Strings.getAlbumImageId(album.id, false);
			ApiClient.requestAlbumUrl(album);

			this.albumItems[j] = new MediaEntryView(this, this.layout,
					album,false,new Padding(albumArtPadding));
		}

		this.layout.insertItems(this.albumItems, this.albumsIndex);
	}

	public final boolean onCommand(final int cmd, final String item,
			final Object payload) {
		// Code 19 with an ArtistData payload rebuilds the page from an empty layout. Rows are
		// always appended at getItemCount(), so the insertion order below is the screen order.
		if (cmd == 19 && payload != null) {

			ArtistData artistData = (ArtistData) payload;
			ArtistPage artistPage = ArtistPage.this;
			artistPage.layout.clearItems();

			artistPage.topTracks = new Vector(artistData.getTopItems()
					.size());

			for (Enumeration elements = artistData.getTopItems()
					.elements(); elements.hasMoreElements();
					artistPage.topTracks.addElement(elements.nextElement()));

			// populate discography
			artistPage.albums = new Vector(artistData.getAlbums()
					.size());

			for (Enumeration elements = artistData.getAlbums()
					.elements(); elements.hasMoreElements();
					artistPage.albums.addElement(elements.nextElement()));



			Article artistInfo = artistData.getArtistInfo();

			// A name passed in through onRefresh takes precedence; the artist's own name is used
			// only when none was given.
			if (artistPage.artistName == null
					|| "".equals(artistPage.artistName)) {
				artistPage.artistName = artistInfo.name;
				artistPage.onKeyPress((byte) 0);
			}
			
			int albumArtPadding = Strings.getArtistImageId(artistInfo.id, false);
			ApiClient.requestArtistImage(artistInfo);
			artistHeader = new AlbumItem(this, artistData,
					new Padding(albumArtPadding));
			
			Behavior[] items = {
					this.artistHeader,
					new PlaceholderItem(this, -1,
							Dimens.PLACEHOLDER_WIDTH) };

			// Header and spacer always take rows 0 and 1, before any section.
			artistPage.layout.insertItems(items, 0);

			Behavior[] items2 = null;

			int i = artistPage.topTracks.size();
			artistPage.topTrackCount = i;

			if (i > 0) {
				Behavior[] trackLabel = {
						new ChoiceItem(this,
								"screen.pageArtist.top", null,
								Dimens.LABEL_WIDTH, 0, 0,
								Dimens.LABEL_HEIGHT),
						new EmptyController(artistPage) };

				artistPage.layout.insertItems(trackLabel,
						artistPage.layout.getItemCount());
				// Points at the first track row. Example: header and placeholder make 2 rows, the
				// label and its spacer make 4, so headerIndex is 4.
				artistPage.headerIndex = artistPage.layout
						.getItemCount();
			}

			artistPage.trackItems = new SelectableItem[i];

			for (int j = 0; j < i; j++) {
				// Tracks are labelled by rank, starting at "1".
				String displayName = String.valueOf(j + 1);

				artistPage.trackItems[j] = new SelectableItem(
						this,
						(Track) artistPage.topTracks.elementAt(j),
						displayName);
			}

			artistPage.layout.insertItems(artistPage.trackItems,
					artistPage.layout.getItemCount());

			if (i > 0) {
				items2 = new Behavior[] {
						new EmptyController(artistPage),
						new PlaceholderItem(this, -1,
								Dimens.PLACEHOLDER_WIDTH) };


				artistPage.layout.insertItems(items2,
						artistPage.layout.getItemCount());
			}

			int j = artistPage.albums.size();

			if (j > 0) {
				Behavior[] discLabel = {
						new ChoiceItem(this,
								"screen.pageArtist.discography", null,
								Dimens.LABEL_WIDTH, 0, 0,
								Dimens.LABEL_HEIGHT),
						new EmptyController(artistPage) };

				artistPage.layout.insertItems(discLabel,
						artistPage.layout.getItemCount());


				// With no top tracks, the discography's first album becomes the row selected by
				// createView.
				if (artistPage.topTrackCount == 0)
					artistPage.headerIndex = artistPage.layout
							.getItemCount();
			}

			artistPage.albumItems = new MediaEntryView[j];

			for (int k = 0; k < j; k++) {

				Album album = (Album) artistPage.albums.elementAt(k);

				int albumArtPadding2 = Strings.getAlbumImageId(album.id, false);
				ApiClient.requestAlbumUrl(album);

				artistPage.albumItems[k] =  new MediaEntryView(this, this.layout,
						album,false,new Padding(albumArtPadding2));
				
			}

			// Captured before the albums are inserted, so it is the index of the first album row.
			artistPage.albumsIndex = artistPage.layout.getItemCount();
			artistPage.layout.insertItems(artistPage.albumItems,
					artistPage.albumsIndex);

			int k = 0;

			try {
				// The total album count is parsed from getPicture(); a value that is not a number
				// leaves k at 0, and no "more" button is shown.
				k = Integer.parseInt(artistData.getPicture());
			} catch (Exception e) {
			}

			// Five albums are assumed shown already, so the button advertises the rest. Example: k
			// = 12 gives 7 and the plural label with "7"; k = 6 gives 1 and the single label.
			if (!artistData.isAlbumsLoaded() && k > 5) {
				int albumsLeft = k - 5;

				String buttonLabel = Localizer.formatString(
						albumsLeft > 1 ? "label.album.plural"
								: "label.album.single",
						new Object[] { String.valueOf(albumsLeft) })
						+ " "
						+ Localizer.getString("screen.pageArtist.text.items.more");
				this.moreButton = new SelectionItem(artistPage,Localizer.getString("screen.pageArtist.more"),buttonLabel,null,false,true,false,null,"btMore");
				artistPage.layout.insertItem(this.moreButton,
						artistPage.layout.getItemCount());
			}

			if (j > 0) {
				items2 = new Behavior[] {
						new EmptyController(artistPage),
						new PlaceholderItem(this, -1,
								Dimens.PLACEHOLDER_WIDTH) };


				artistPage.layout.insertItems(items2,
						artistPage.layout.getItemCount());
			}

			EmptyController spacer = new EmptyController(artistPage);
			// The similar-artists button is added whether or not the artist has tracks or albums.
			this.similarArtistsButton = new SelectionItem(
					artistPage, Localizer
							.getString("screen.pageArtist.similarArtists"),
					null, null, false, false, true, null, "btSimArtists");

			items2 = new Behavior[] {
					spacer,
					this.similarArtistsButton,
					new EmptyController(artistPage),
					new PlaceholderItem(this, -1,
							Dimens.PLACEHOLDER_WIDTH) };

			artistPage.layout.insertItems(items2,
					artistPage.layout.getItemCount());

			return true;
		} else if (cmd == 20 && payload != null) {
			// Replaces only the album rows; the header, tracks and buttons stay.
			reloadAlbums((ArtistData) payload);
			return true;
		} else if (cmd == 24) {
			// item carries the id of the album whose image arrived; the first matching row is
			// restyled and the scan stops. The result is false whether or not a row matched.
			if (payload instanceof Album && this.albumItems != null) {
				int itemCount = this.albumItems.length;

				for (int i = 0; i < itemCount; i++) {

					MediaEntryView v = this.albumItems[i];
					Album album = (Album) v.getValue();

					if (album.id.equals(item)) {

						
						int color = Strings.getAlbumImageId(album.id, true);
						
						v.setStyle(new Padding(color));

						this.layout.refreshSlots();
						return false;
					}
				}
			}

			return false;
		} else if (cmd == 26) {
			if (payload instanceof Article) {
				Article article = (Article) payload;

				// Any Article payload is reported as handled, but only the current artist's
				// article restyles the header.
				if (this.artistId.equals(article.id)
						&& this.artistHeader != null) {
					
					int color = Strings.getArtistImageId(article.id, true);
					
					this.artistHeader.setStyle(new Padding(color));

					this.layout.refreshSlots();
				}

				return true;
			} else {
				return false;
			}
		} else if (cmd == 28) {
			this.layout.onComplete(this.artistHeader);
		}

		return false;
	}

	public final boolean onCommandAlt(int cmd, String item, Object payload) {
		// Reports the same five command codes that onCommand acts on.
		if (cmd == 19 || cmd == 20)
			return true;
		else if (cmd == 24 || cmd == 26 || cmd == 28)
			return true;
		else
			return false;
	}

	public final boolean onEvent(final ChainedHandler eventHandle, final byte type, final Object eventSource) {
		// Header actions arrive as an Object[] whose first element is compared by identity with
		// the AlbumItem action constants.
		if (eventSource instanceof Object[]) {
			Object object[] = (Object[]) eventSource;
			Object event = object[0];
			if (event == AlbumItem.ACTION_ADD_FAVORITE) {
				Article artistInfo = Article.findArticle(artistId);
				// An artist already cached only gets an information popup with no listener;
				// otherwise it is added to favourites through ApiClient.
				if (artistInfo.cached) {
					// already in my favourites
					MenuEntry2 alertDialog = new MenuEntry2(
							(byte) 0,
							new int[] { 2 },
							Localizer
									.formatString(
											"popup.text.addartistfavorite.alreadyfavorite",
											new String[] { artistInfo.name }));
					alertDialog.setListener(null);
				} else {

					ApiClient.addArtistFavorite(artistId);
				}
				return true;// has been interpreted
			} else if (event == AlbumItem.ACTION_SHARE) {
				sendRequest(AppMain.instance.SCREEN_PLAYER, true,
						new String[] { "mode", "title", "artistId" },
						new String[] { "msmartradio", artistName, artistId });
				dismissMore();
				return true;// has been interpreted
			} else if (event == AlbumItem.ACTION_EDIT) {
				return true;

			} else if (event == AlbumItem.ACTION_DELETE) {
				// The artist's article is passed to shareArtistInfo, and control then continues to
				// the type switch below instead of returning.
				Article artistInfo = Article.findArticle(artistId);
				ShareHelper.getInstance().shareArtistInfo(artistInfo);
			}
		}

		// Type 16 is a selection and type 17 a queue request; any other type is reported as not
		// handled.
		switch (type) {
		case 16:
			if (eventSource instanceof SelectionItem) {
				SelectionItem selectionItem = (SelectionItem) eventSource;
				String itemType = selectionItem.getType();
				if ("btMore".equalsIgnoreCase(itemType)) {
					// load all albums
					moreButton.setSelected(true);
					ApiClient.requestTrackSearchPage(artistId);
					return true; // has been interpreted
				} else if ("btSimArtists".equalsIgnoreCase(itemType)) {
					// load similar artists
					sendRequest(AppMain.instance.SCREEN_ARTIST_LIST, true,
							new String[] { ArtistPage.NAME_KEY,
									ArtistPage.MODE_KEY,
									ArtistPage.ID_KEY }, new String[] {
									this.artistName,
									ArtistPage.SIMILAR_MODE,
									this.artistId });
					dismissMore();
					return true; // has been interpreted
				} else {
					return false;
				}
			} else if (eventSource instanceof SelectableItem) {
				Track track = ((SelectableItem) eventSource).getTrack();

				// The context is cleared before playback starts; the whole top-track list is
				// queued, starting at the tapped track's index.
				NavigationState.clearContext();

				Navigator.playTrack(artistName, false,
						topTracks, topTracks.indexOf(track));

				sendRequest(AppMain.instance.SCREEN_PLAYER, true,
						new String[] { "mode", "artistName", "trackName" },
						new String[] { "msearch", track.artist,
								track.title });
				dismissMore();
				return true; // has been interpreted
			} else if (eventSource instanceof MediaEntryView) {
				Album album = (Album) ((MediaEntryView) eventSource)
						.getValue();
				sendRequest(
						AppMain.instance.SCREEN_ALBUM_PAGE,
						true,
						new String[] { BaseForm.ID_KEY, BaseForm.NAME_KEY,
								BaseForm.MODE_KEY },
						new String[] { album.id, album.title,
								BaseForm.NORMAL_MODE });
				dismissMore();
				return true; // has been interpreted
			}
			// A selection from any other source is still reported as handled.
			return true;
		case 17:
			if (eventSource instanceof SelectableItem) {
				Track track = ((SelectableItem) eventSource).getTrack();
				// Any other source for type 17 falls out of the switch and is reported as not
				// handled.
				return GameCanvas2.tryEnqueue(track);
			} else if (eventSource instanceof MediaEntryView) {
				Album album = (Album) ((MediaEntryView) eventSource)
						.getValue();
				return GameCanvas2.tryEnqueue(album);

			}
		}
		return false;
	}

	/**
	 * Called before leaving for another screen, so the "more" button is not left selected.
	 */
	private void dismissMore() {
		if (moreButton != null && moreButton.isSelected()) {
			moreButton.setSelected(false);
		}
	}

	public final ChainedHandler createView() {
		// Moves selection to the first row after the top-tracks or discography label when one
		// exists; the method always returns null.
		if (this.headerIndex >= 0)
			this.layout.selectItem(this.headerIndex);

		return null;
	}

	protected final void onReset() {
	}
}
