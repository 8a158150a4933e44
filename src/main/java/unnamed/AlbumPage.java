/*
 * Shows one album: onRefresh reads the album name and id from the request keys and asks the API
 * for the album, and onCommand fills the item list when command 6 arrives for that id with the
 * track Vector. The list holds the AlbumItem header, numbered SongListItem rows, and a row leading
 * to the album's artist. onEvent reacts to header actions such as favorite changes and random
 * play, and to song or artist selection, setting the navigation context and sending the player or
 * artist screen a request. albumId, albumName and tracks are shared by these paths, and most of
 * them look the album up again by albumId.
 */
package unnamed;

import app.main.AppMain;

import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

public class AlbumPage extends BaseScreen {

    public static String NAME_KEY = "name";

    public static String ID_KEY = "id";

    public static String MODE_KEY = "mode";

    public static String NORMAL_MODE = "normal";

    public static String FAVORITE_MODE = "favorite";

    private String albumName;

    private String albumId;

    /**
     * Copy of the track Vector from the last command 6; indices into it are the play positions
     * passed to Navigator.
     */
    private Vector tracks;

    private ItemRow list;

    private AlbumItem albumItem;

    public AlbumPage() {
	    super();
    }

    /* (non-Javadoc)
     * @see BaseScreen#getScreenType()
     */
    public final int getScreenType() {
        return 2;
    }

    /* (non-Javadoc)
     * @see BaseScreen#hasMessage()
     */
    protected final boolean hasMessage() {
        return true;
    }

    /* (non-Javadoc)
     * @see BaseScreen#getMessage()
     */
    protected final String getMessage() {
        return this.albumName;
    }

    /* (non-Javadoc)
     * @see BaseScreen#attach(Box)
     */
    protected final void attach(final Box box) {
        this.list = WidgetFactory.createItemRow(this);
        this.list.setPriority(50);
        box.appendChild(this.list);
    }

    /* (non-Javadoc)
     * @see BaseScreen#onPrepare()
     */
    protected final void onPrepare() {
    }

    /* (non-Javadoc)
     * @see BaseScreen#onActivate(boolean)
     */
    protected final void onActivate(final boolean flag) {
        this.list.refreshSlots();
    }

    /* (non-Javadoc)
     * @see BaseScreen#onRefresh(String[], String[], boolean)
     */
    public final void onRefresh(final String[] keys, final String[] values, final boolean flag) {
        // A true flag only restarts the existing rows; the keys are then not read and no request
        // goes out.
        if (flag) {
            this.list.startAll();
            return;
        }
        for (int i = 0; i < keys.length; i++) {
            if (AlbumPage.NAME_KEY.equalsIgnoreCase(keys[i])) {
                this.albumName = values[i];
                continue;
            }
            if (AlbumPage.ID_KEY.equalsIgnoreCase(keys[i])) {
                this.albumId = values[i];
                continue;
            }
            if (AlbumPage.MODE_KEY.equalsIgnoreCase(keys[i]) && !AlbumPage.NORMAL_MODE.equalsIgnoreCase(values[i])) {
                AlbumPage.FAVORITE_MODE.equalsIgnoreCase(values[i]);
            }
        }
	  // When no Album with this id is known yet, getOrCreate is called and the lookup repeated
	  // before the album is requested.
	  Album model = null;
	  if ((model = Album.findById(this.albumId)) == null) {
		  Album.getOrCreate(this.albumId);
	  	  model = Album.findById(this.albumId);
	  }
	  ApiClient.requestAlbum(model);
    }

    /* (non-Javadoc)
     * @see BaseScreen#onHide()
     */
    public final void onHide() {
        this.list.stopAll();
    }

    /* (non-Javadoc)
     * @see BaseScreen#getMenuItems()
     */
    public final Cell[] getMenuItems() {
        // Slots are counted first so the array is sized to fit: one for the favorite entry, plus
        // one each when sharing is possible or context items exist. With sharing available, no
        // context items and a known albumId, the two slots hold the favorite entry then the share
        // entry.
        int itemCount = 0;
        int hasContextItems = 0;
        int canShare = 0;
        if (ShareHelper.getInstance().hasShareMethods()) {
            canShare = 1;
            ++itemCount;
        }
        final Cell[] contextItems = this.getMenuItemsFor(null);
        if (contextItems != null && contextItems.length > 0) {
            hasContextItems = 1;
            ++itemCount;
        }
        ++itemCount;
        final Cell[] array = new Cell[itemCount];
        int index = 0;
        if (hasContextItems != 0) {
            array[index++] = MenuCommands.getItem(25, false, null);
        }
        Album albumModel = null;
        if (this.albumId != null) {
            albumModel = Album.findById(this.albumId);
            // Command 13 is offered for an album already marked favorite and 12 otherwise; the
            // entry is enabled only when the album model was found.
            array[index++] = MenuCommands.getItem((albumModel != null && albumModel.favorite) ? 13 : 12, albumModel != null, albumModel);
        }
        if (canShare != 0 && this.albumId != null) {
            albumModel = Album.findById(this.albumId);
            array[index] = MenuCommands.getItem(16, albumModel != null && ShareHelper.getInstance().hasAvailableMethod(), albumModel);
        }
        return MenuCommands.buildItemArray(array);
    }
    
    /* (non-Javadoc)
     * @see BaseScreen#getMenuItemsFor(Object)
     */
    public final Cell[] getMenuItemsFor(final Object o) {
        if (o == null) {
            return null;
        }
        if (!(o instanceof Track)) {
            return null;
        }
        final Track track = (Track)o;
        return MenuCommands.getContextItems(track, null, AppMain.instance.SCREEN_ALBUM_PAGE);
    }

    /* (non-Javadoc)
     * @see BaseScreen#onCommand(int, String, Object)
     */
    public final boolean onCommand(final int command, final String item, final Object data) {
        boolean handled = false;
	// Command 6 is handled only when its item string equals the current album id, so results for
	// another album return false.
	if ((handled = (command == 6 && item != null &&
				this.albumId != null && item.equals(this.albumId))) == true) {
		  this.list.clearItems();
		  final Album albumModel = Album.findById(this.albumId);
		  // An empty or missing name from the request is replaced by the loaded model's title.
		  if (this.albumName == null || "".equals(this.albumName)) {
			this.albumName = albumModel.title;
			this.onKeyPress((byte)0);
		  }
		  final int index = Strings.getAlbumImageId(albumModel.id, false);
		  ApiClient.requestAlbumUrl(albumModel);
		  this.albumItem = new AlbumItem(this, albumModel, new Padding(index));
		  final Behavior[] items = new Behavior[] {
				this.albumItem
			};
		  this.list.insertItems(items, 0);
		  // data must be a Vector of Track objects; its elements are copied into a new Vector, so
		  // later changes to the caller's Vector do not alter this page's play list.
		  final Vector vector = (Vector)data;
		  this.tracks = new Vector(vector.size());
		  for (Enumeration enumeration = vector.elements(); enumeration.hasMoreElements();) {
			this.tracks.addElement(enumeration.nextElement());
		  }
		  final int size = this.tracks.size();
		  final Enumeration elements = this.tracks.elements();
		  final SongListItem[] array = new SongListItem[size];
		  int position = 0;
		  while (elements.hasMoreElements()) {
			// Row labels count from 1 and each row also gets the total; with three tracks the rows
			// are labelled 1, 2 and 3, each with size 3.
			final String s = String.valueOf(position + 1);
			array[position++] = new SongListItem(this, this.list, (Track)elements.nextElement(), true, 1, s, size);
		  }
		  this.list.insertItems(array, this.list.getItemCount());
		  // The divider and spacer after the tracks are added only when at least one track exists.
		  if (size > 0) {
			final EmptyController divider = new EmptyController(this);
			final PlaceholderItem spacer = new PlaceholderItem(this, -1, Dimens.PLACEHOLDER_WIDTH);
			final Behavior[] items3 = {
				divider, spacer
			};
			this.list.insertItems(items3, this.list.getItemCount());
		  }
		  final EmptyController topDivider = new EmptyController(this);
		  final SelectionItem sameArtistItem = new SelectionItem(this, Localizer.getString("screen.pageAlbum.sameArtist"), null, null, false, false, true, null, "normal");
		  final EmptyController bottomDivider = new EmptyController(this);
		  final PlaceholderItem bottomSpacer = new PlaceholderItem(this, -1, Dimens.PLACEHOLDER_WIDTH);
		  final Behavior[] items4 = {
			topDivider, sameArtistItem, bottomDivider, bottomSpacer
		  };
		  this.list.insertItems(items4, this.list.getItemCount());
		  return true;
	}
	else if (command == 24 && data instanceof Album) {
		// For the album on screen, command 24 rebuilds the header's Padding from the current image
		// id and redraws the slots; for any other album it still returns true.
		final Album albumModel = (Album)data;
		if (this.albumId.equals(albumModel.id) && this.albumItem != null) {
			final int index = Strings.getAlbumImageId(albumModel.id, false);
			this.albumItem.setStyle(new Padding(index));
			this.list.refreshSlots();
		}
		return true;
	}
        return handled;
    }

    /* (non-Javadoc)
     * @see BaseScreen#onCommandAlt(int, String, Object)
     */
    public final boolean onCommandAlt(final int command, final String item, final Object data) {
        boolean result = false;
	// Command 6 here only ensures the list's spacer, and command 24 is just acknowledged.
	if (command == 6) {
		this.list.ensureSpacer();
		result = true;
	} else if (command == 24) {
		result = true;
	}
	return result;
    }

    /* (non-Javadoc)
     * @see BaseScreen#onEvent(ChainedHandler, byte, Object)
     */
    public final boolean onEvent(final ChainedHandler source, final byte event, final Object data) {
        boolean flag = false;
	if (data instanceof Object[]) {
		// Header actions arrive as an Object[] whose first element is one of AlbumItem's ACTION_
		// tokens, compared by reference.
		final Object o = ((Object[])data)[0];
		if (o == AlbumItem.ACTION_ADD_FAVORITE) {
			final Album albumModel = Album.findById(this.albumId);
			// For an album already marked favorite, a MenuEntry2 is built with a formatted notice
			// instead of calling the API.
			if (albumModel.isFavorite()) {
				final MenuEntry2 menuEntry = new MenuEntry2((byte)0, new int[] {
					2
				}, Localizer.formatString("popup.text.addalbumfavorite.alreadyfavorite", new String[] {
					albumModel.title
				}));
				menuEntry.setListener(null);
			}
			else {
				ApiClient.addAlbumFavorite(albumModel.id);
			}
			return true;
		}
		else if (o == AlbumItem.ACTION_REMOVE_FAVORITE) {
			final Album albumModel = Album.findById(this.albumId);
			// When isFavorite is true, the favorite field picks the branch: set means the album
			// goes to removeAlbums, unset means addAlbums plus tip 2; otherwise the API is asked
			// to add it. In every case the header row is then reported complete to the list.
			if (albumModel.isFavorite()) {
				if (albumModel.favorite) {
					final Vector data2 = new Vector();
					data2.addElement(albumModel);
					Dispatcher.getInstance().removeAlbums(data2);
				}
				else {
					final Vector data2 = new Vector();
					data2.addElement(albumModel);
					Dispatcher.getInstance().addAlbums(data2);
					AppMain.instance.showTip(2);
				}
			}
			else {
				ApiClient.requestAddAlbumFavorite(albumModel.id);
			}
			this.list.onComplete(this.albumItem);
			return true;
		}
		else if (o == AlbumItem.ACTION_CANCEL) {
			return true;
		}
		else if (o == AlbumItem.ACTION_PLAY_RANDOM) {
			final Random random = new Random();
			// any failure (no tracks, missing album) silently skips playback
			try {
				final int size = this.tracks.size();
				// nextInt gives an index from 0 to size-1, so with five tracks any of 0 to 4 can
				// start; an empty list makes nextInt throw.
				final int num = random.nextInt(size);
				final Track track = (Track)this.tracks.elementAt(num);
				NavigationState.setContext("a", this.albumId, track.artistId, this.albumName, false, (byte)0);
				Navigator.playTrack(track.artist, false, this.tracks, this.tracks.indexOf(track));
				final Album model = Album.findById(this.albumId);

				// The player screen is told the mode, malbum for a favorite album and msearch
				// otherwise, with the chosen track's artist and title.
				this.sendRequest(AppMain.instance.SCREEN_PLAYER, true, new String[] { "mode", "artistName", "trackName" }, new String[] { (model.isFavorite()) ? "malbum" : "msearch", track.artist, track.title });
				// Random mode is switched on only after playback and the player request have gone
				// through without throwing.
				Navigator.setRandom(true);
			}
			catch (Exception ex) { }
			return true;
			
		}
		else if (o == AlbumItem.ACTION_DELETE) {
			final Album model2 = Album.findById(this.albumId);
			ShareHelper.getInstance().shareAlbum(model2);
		}
	}
	// Object[] data that matched no returning branch still reaches this switch on the event byte.
	switch (event) {
		case 16: {
			// Event 16 on a song plays the album's tracks from that song's index in tracks; on the
			// SelectionItem it opens the artist page with the album's artist id and name.
			if (data instanceof SongListItem) {
				final SongListItem songListItem = (SongListItem)data;
				final Track track2 = (Track)songListItem.getValue();
				NavigationState.setContext("a", this.albumId, track2.artistId, this.albumName, false, (byte)0);
				Navigator.playTrack(track2.artist, false, this.tracks, this.tracks.indexOf(track2));
				final Album model2 = Album.findById(this.albumId);

				this.sendRequest(AppMain.instance.SCREEN_PLAYER, true, new String[] { "mode", "artistName", "trackName" }, new String[] { (model2.isFavorite()) ? "malbum" : "msearch", track2.artist, track2.title });
				return true;
			}
			else if (data instanceof SelectionItem) {
				final Album model3 = Album.findById(this.albumId);
				this.sendRequest(AppMain.instance.SCREEN_ARTIST_PAGE, true, new String[] { ArtistPage.ID_KEY, ArtistPage.NAME_KEY }, new String[] { model3.artistId, model3.artistName });
				return true;
			}
			break;
		}
		// Event 17 opens the selected track's options.
		case 17: {
			if (data instanceof SongListItem) {
				final SongListItem songListItem = (SongListItem)data;
				final Track track2 = (Track)songListItem.getValue();
				return GameCanvas2.tryEnqueue(track2);
			}
			break;
		}
    }
        // flag is never changed, so events not matched above yield false.
        return flag;
    }
    
    /* (non-Javadoc)
     * @see BaseScreen#createView()
     */
    public final ChainedHandler createView() {
        return null;
    }

    /* (non-Javadoc)
     * @see BaseScreen#onReset()
     */
    protected final void onReset() {
    }
    
}
