/*
 * Provides the shared behaviour of app screens: building a root layout once, running a fixed
 * lifecycle order, reacting to download and navigation events, and turning menu cells into
 * actions. initScreen creates the root box and hands it to the subclass's attach; startScreen and
 * onKeyPress then drive the subclass hooks onPrepare, onActivate and onReset. onEvent and
 * onEventAlt handle the success and failure forms of the same event codes. handleMenuItem reads
 * each cell's action code and data and either navigates with sendRequest, opens a confirmation
 * popup with a listener, or calls the Dispatcher, StoreManager, ShareHelper or ApiClient
 * singletons. The static background image and track buffer are shared by every screen.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import app.main.AppMain;
import app.main.MainScreen;

public abstract class BaseScreen extends BaseScreen2 implements EventHandler
{
	/**
	 * Set once by initScreen; startScreen uses it without a null check, so initScreen must run
	 * before startScreen.
	 */
	private Box rootBox;
	/**
	 * One static buffer shared by all screens; setBackground overwrites all 200 bytes on each
	 * call.
	 */
	public static final byte[] trackBuffer = new byte[200];
	public static Image backgroundImage = null;
	public final BaseScreen self() {
		return this;
	}


	/**
	 * The null guard lets this run more than once: only the first call creates the box, so attach
	 * fills the subclass layout exactly once.
	 */
	public final void initScreen()
	{
		if (this.rootBox != null)
		{
			return;
		}
		this.rootBox = WidgetFactory.createBox(this, 1, 1, -1, -1);
		this.attach(this.rootBox);
		this.setRootLayout(this.rootBox);
	}



	/**
	 * Runs the hooks in a fixed order: prepare, tick the root box, then activate with the current
	 * offline flag.
	 */
	public final void startScreen()
	{
		this.onPrepare();
		this.rootBox.onTick();
		boolean offline = AppMain.offlineMode;
		this.onActivate(offline);
		// Only screens reporting type 2 set the player title; an empty string is used when the
		// screen has no message.
		if (this.getScreenType() == 2)
		{
			PlayerBridge.setTitle(this.hasMessage() ? this.getMessage() : "");
		}

	}

	public boolean isBackAllowed() {
		return true;
	}

	public boolean canClose() {
		return true;
	}

	public abstract int getScreenType();

	protected abstract boolean hasMessage();

	protected abstract String getMessage();

	public abstract ChainedHandler createView();

	protected abstract void attach(Box box);

	public final void navigate(final byte mode, final boolean pushHistory)
	{
		sendRequest(mode, pushHistory, null, null);

	}

	/**
	 * Four lifecycle states: 0 prepares and starts, 1 activates using the offline flag, 2 resets
	 * and goes home, 3 stops playback and clears shared UI state. Any other value does nothing.
	 * Unlike startScreen, state 0 checks rootBox for null.
	 */
	public void onKeyPress(final byte state)
	{
		switch (state)
		{
		case 0:
			this.onPrepare();
			PlayerBridge.sendStart();
			if (this.hasMessage())
			{
				PlayerBridge.setTitle(this.getMessage());
			}

			if (this.rootBox != null)
			{
				this.rootBox.onTick();
			}

			ScreenManager screenManager = ScreenManager.getInstance();
			screenManager.updateState();
			break;
		case 1:
			boolean offline = AppMain.offlineMode;
			this.onActivate(offline);
			// Repeat mode follows the offline flag read just above.
			PlayerBridge.setRepeat(offline);
			ScreenManager.getInstance().onIdle();
			break;
		case 2:
			this.onReset();
			ScreenManager mainScreen;
			// The manager instance is cast to MainScreen, so a manager of another type throws
			// ClassCastException here; a null instance skips showHome.
			if ((mainScreen = (MainScreen)ScreenManager.getInstance()) != null)
			{
				mainScreen.showHome();
			}
			break;
		case 3:
			// Teardown order: stop the player first, then reset menu commands, layout, cached song
			// items, home icons and the splash.
			PlayerBridge.sendStop();
			MenuCommands.touch();
			ScreenManager.getInstance().onLayoutChanged();
			SongListItem.clearAll();
			HomeScreen.refreshIcons();
			SplashScreen.finishSplash();
		}

	}

	protected abstract void onPrepare();

	protected abstract void onActivate(boolean offline);

	protected abstract void onReset();

	/**
	 * Returns true when the event was handled. Code 48 with a known track id shows a success
	 * popup; 38 with data opens the artist page from an Article; 36 with data opens the player and
	 * plays that one track. All other cases return false.
	 */
	public final boolean onEvent(final int eventCode, final String id, final Object data)
	{
		int isArtist;
		Track track;
		// If the id maps to no track, code 48 matches neither later check, so the method returns
		// false.
		if (eventCode == 48 && (track = Track.fromId(id)) != null)
		{
			String message = Localizer.formatString("screen.buy.success.downloadtrack", new Object[]
			{
				track.title
			});
			(new MenuEntry2((byte)0, new int[]
			{
				2
			}, message))
			.setListener(null);
			return true;
		}
		else
		{
			boolean isTrack;
			if (eventCode == 38 && data != null)
			{
				isArtist = 1;
			}
			else
			{
				isArtist = 0;
			}

			if (eventCode == 36 && data != null)
			{
				isTrack = true;
			}
			else
			{
				isTrack = false;
			}

			Article artist;
			String artistId;
			String artistName;
			if (isArtist != 0 && (artist = (Article)data) != null)
			{
				artistId = artist.id;
				artistName = artist.name;
				sendRequest(AppMain.SCREEN_ARTIST_PAGE, true, new String[]
				{
					ArtistPage.ID_KEY, ArtistPage.NAME_KEY
				}, new String[]
				{
					artistId, artistName
				});
				return true;
			}
			else if (isTrack)
			{
				final Vector tracks = new Vector();
				// Code 36 requires data to be a Track; any other type throws ClassCastException
				// here.
				final Track queuedTrack = (Track)data;
				tracks.addElement(queuedTrack);
				sendRequest(AppMain.SCREEN_PLAYER, true, new String[]{"mode", "artistName", "trackName", "title"}, new String[]
				{
					"mplaylist", queuedTrack.artist, queuedTrack.title, queuedTrack.title
				});
				// The single-element list starts playback at index 0, which is the tapped track.
				Navigator.playTrack(queuedTrack.title, false, tracks, 0);


				return true;
			}
			else
			{
				return false;
			}
		}
	}

	/**
	 * Failure counterpart of onEvent for code 48. When data is a String, it is used as a
	 * localization key, and that text is added on a new line under the error message.
	 */
	public final boolean onEventAlt(final int eventCode, final String id, final Object data)
	{
		Track track;
		if (eventCode == 48 && (track = Track.fromId(id)) != null)
		{
			String message = Localizer.formatString("screen.buy.error.downloadtrack", new Object[]
			{
				track.title
			});
			// instanceof is already false for null, so the null test adds no extra case.
			if (data != null && data instanceof String)
			{
				message += "\n" + Localizer.getString((String)data);
			}

			new MenuEntry2((byte)0, new int[]
			{
				2
			}, message)
			.setListener(null);
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Dispatches on cell.x as an action code, with cell.data holding the action's object. Most
	 * codes return true; codes 20, 32 and 33 and any unknown code return false.
	 */
	public final boolean handleMenuItem(final Cell cell)
	{
		switch (cell.x)
		{
		case 0:
			AppMain.confirmExit(true);
			return true;
		case 1:
			sendRequest(AppMain.SCREEN_HOME, false, null, null);
			return true;
		case 2:
			sendRequest(AppMain.SCREEN_SETTINGS, true, null, null);
			return true;
		// Code 3 is consumed without any action.
		case 3:
			return true;
		default:
			break;
		case 4:
			Navigator.next();
			return true;
		case 5:
			Navigator.previous();
			return true;
		case 6:
			sendRequest(AppMain.SCREEN_PLAYER, true, null, null);
			return true;
		case 7:
			new ItemTile("screen.choiceList.title.addToPlaylist", (byte)0, ItemTile.SINGLE_TYPE, new int[]
			{
				10, 3
			}, Localizer.getString("popup.addingToPlaylist.title.choose"), Localizer.getString("popup.addingToPlaylist.title.retrievingPlaylists"), Localizer.getString("popup.addingToPlaylist.title.noPlaylist"), new EmptyListener(this), new PlaylistLoader(this), true)
			.setListener(new SelectionListener(this, cell));
			return true;
		case 8:
			new TextRow((byte)0, new int[]
			{
				2, 3
			}, Localizer.getString("popup.text.createPlaylist"), 3, null)
			.setListener(new StringActionListener(this, cell));
			return true;
		case 9:
			sendRequest(AppMain.SCREEN_TRACK_LIST, true, null, null);
			return true;
		case 10:
			AppMain.showTip(2);
			final Playlist playlist;
			// A null playlist adds nothing, but the tip is still shown and true is returned.
			if ((playlist = (Playlist)cell.data) != null)
			{
				final Vector playlists;
				(playlists = new Vector()).addElement(playlist);
				Dispatcher.getInstance().addPlaylists(playlists);
			}

			return true;
		case 11:
			final Playlist playlist1;
			if ((playlist1 = (Playlist)cell.data) != null)
			{
				final Vector removedPlaylists;
				(removedPlaylists = new Vector()).addElement(playlist1);
				Dispatcher.getInstance().removePlaylists(removedPlaylists);
			}

			return true;
		case 12:
			AppMain.showTip(2);
			final Album album;
			if ((album = (Album)cell.data) != null)
			{
				// An album already marked favourite is added to the Dispatcher locally; otherwise
				// a favourite request goes to ApiClient instead.
				if (album.isFavorite())
				{
					final Vector albums;
					(albums = new Vector()).addElement(album);
					Dispatcher.getInstance().addAlbums(albums);
				}
				else
				{
					ApiClient.requestAddAlbumFavorite(album.id);
				}
			}

			return true;
		case 13:
			final Album album1;
			if ((album1 = (Album)cell.data) != null)
			{
				final Vector removedAlbums;
				(removedAlbums = new Vector()).addElement(album1);
				Dispatcher.getInstance().removeAlbums(removedAlbums);
			}

			return true;
		case 14:
			ShareHelper.getInstance().shareTrack((Track)cell.data);
			return true;
		case 15:
			ShareHelper.getInstance().shareArtist((Playlist)cell.data);
			return true;
		case 16:
			ShareHelper.getInstance().shareAlbum((Album)cell.data);
			return true;
		case 17:
			ShareHelper.getInstance().shareArtistInfo((Article)cell.data);
			return true;
		case 18:
			ProcessManager.retryItem((Track)cell.data);
			Dispatcher.getInstance().refresh();
			return true;
		case 19:
			// For code 19, cell.data must be an Object[] with the Playlist at index 0 and the
			// Track at index 1.
			Playlist playlist2 = (Playlist)((Object[])cell.data)[0];
			Track track = (Track)((Object[])cell.data)[1];
			(new MenuEntry2((byte)0, new int[]
			{
				2, 3
			}, Localizer.formatString("popup.text.askTrackRemoval", new Object[]
			{
				track.title
			})))
			.setListener(new DownloadActionListener(this, playlist2, track));
			return true;
		case 20:
			AppMain.showUnlinkDialog();
			return false;
		case 21:
			Track oppositeTrack = (Track)cell.data;
			AppMain.openWebUrl(StoreManager.getInstance().buildPaymentUrl(oppositeTrack), false);
			return true;
		case 22:
			Track storeTrack1 = (Track)cell.data;
			if (storeTrack1 != null)
			{
				StoreManager.getInstance().startBuy(storeTrack1);
			}
			return true;
		case 23:
			Track storeTrack = (Track)cell.data;
			if (storeTrack != null)
			{
				StoreManager.getInstance().startDownload(storeTrack);
			}
			return true;
		case 24:
		// These three actions all pass the raw cell data to GameCanvas2.tryEnqueue.
		case 25:
		case 26:
			GameCanvas2.tryEnqueue(cell.data);
			return true;
		case 27:
			String id = null;
			String name = null;
			// Only Track and Album data fill these fields; any other data sends the request with
			// null id and name.
			if (cell.data instanceof Track)
			{
				id = ((Track)cell.data).albumId;
				name = ((Track)cell.data).album;
			}
			else if (cell.data instanceof Album)
			{
				id = ((Album)cell.data).id;
				name = ((Album)cell.data).title;
			}

			sendRequest(AppMain.SCREEN_ALBUM_PAGE, true, new String[]
			{
				AlbumPage.ID_KEY, AlbumPage.NAME_KEY, AlbumPage.MODE_KEY
			}, new String[]
			{
				id, name, AlbumPage.NORMAL_MODE
			});
			return true;
		case 28:
			// Unlike code 27, this case requires a non-null Track.
			Track track4 = (Track)cell.data;
			this.sendRequest(AppMain.SCREEN_ALBUM_PAGE, true, new String[]
			{
				BaseForm.ID_KEY, BaseForm.NAME_KEY, BaseForm.MODE_KEY
			}, new String[]
			{
				track4.albumId, track4.album, BaseForm.NORMAL_MODE
			});
			return true;
		case 29:
			// Artist data may come from a Track, an Album or an Article, each storing the id and
			// name in different fields.
			String artistId = null;
			String artistName = null;
			if (cell.data instanceof Track)
			{
				artistId = ((Track)cell.data).artistId;
				artistName = ((Track)cell.data).artist;
			}
			else if (cell.data instanceof Album)
			{
				artistId = ((Album)cell.data).artistId;
				artistName = ((Album)cell.data).artistName;
			}
			else if (cell.data instanceof Article)
			{
				artistId = ((Article)cell.data).id;
				artistName = ((Article)cell.data).name;
			}

			sendRequest(AppMain.SCREEN_ARTIST_PAGE, true, new String[]
			{
				ArtistPage.ID_KEY, ArtistPage.NAME_KEY
			}, new String[]
			{
				artistId, artistName
			});
			return true;
		case 30:
			Album deleteAlbum = (Album)cell.data;
			(new MenuEntry2((byte)0, new int[]
			{
				2, 3
			}, Localizer.formatString("popup.text.deletealbumfavorite.confirm", new Object[]
			{
				deleteAlbum.title
			})))
			.setListener(new ItemActionListener(this, deleteAlbum));
			return true;
		case 31:
			Album favoriteAlbum;
			// cell.data must be a non-null Album. If it is already a favourite, an informational
			// popup is shown; otherwise the favourite is added through ApiClient.
			if ((favoriteAlbum = (Album)cell.data).isFavorite())
			{
				(new MenuEntry2((byte)0, new int[]
				{
					2
				}, Localizer.formatString("popup.text.addalbumfavorite.alreadyfavorite", new String[]
				{
					favoriteAlbum.title
				})))
				.setListener(null);
			}
			else
			{
				ApiClient.addAlbumFavorite(favoriteAlbum.id);
			}

			return true;
		case 32:
			Track track7 = (Track)cell.data;
			// Pairs the player data tag with the track, so tryEnqueue receives a two-element array
			// instead of the bare cell data used by codes 24 to 26.
			Object[] handleArgs = new Object[]
			{
				PlayerScreen.dataTag, track7
			};
			GameCanvas2.tryEnqueue(handleArgs);
			return false;
		case 33:
			final Playlist ffPlaylist;
			// Playlist type 0 gets the delete-playlist confirmation; any other type gets the
			// remove-favourite confirmation.
			final String key = (ffPlaylist = (Playlist)cell.data).type == 0 ? "popup.text.deleteplaylist.confirm" : "popup.text.deleteplaylistfavorite.confirm";
			(new MenuEntry2((byte)0, new int[]
			{
				2, 3
			}, Localizer.formatString(key, new Object[]
			{
				ffPlaylist.title
			})))
			.setListener(new TrackActionListener(this, ffPlaylist));

			return false;
		}

		return false;
	}



	/**
	 * Runs the task at once on the caller's thread; nothing is queued.
	 */
	public static void runNow(final Runnable runnable)
	{
		runnable.run();
	}

	public static final void setBackground(Image image, byte[] track)
	{
		backgroundImage = image;
		// The source array must hold at least 200 bytes, or arraycopy throws
		// ArrayIndexOutOfBoundsException.
		System.arraycopy(track, 0, trackBuffer, 0, trackBuffer.length);

	}

}
