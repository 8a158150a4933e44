/*
 * Shows one special playlist whose id and label come from AppConfig, with a banner item pinned at
 * the top of the list. attach builds the list and inserts the banner. onRefresh requests the
 * playlist and, until the banner's cover has loaded once, its cover size. onCommand rebuilds the
 * track rows when the matching playlist data arrives, and marks the banner loaded when the
 * matching cover result arrives. onEvent handles banner taps and song selection or enqueueing.
 */
package unnamed;

import java.util.Vector;

import app.main.AppMain;

public class PlaylistScreen extends BaseScreen
{
	private ItemRow listView = null;
	private PlaylistItem loadingItem = null;
	private Vector trackList;
	private Behavior[] items;
	private String title = null;
	private Playlist playlist = null;
	/**
	 * Both fields are static, so every instance shares them; once loaded is true, later refreshes
	 * of any instance skip the cover request.
	 */
	private static String playlistId = null;
	private String checkId = null;
	private static boolean loaded = false;

	public final int getScreenType()
	{
		return 2;
	}

	protected final boolean hasMessage()
	{
		return true;
	}

	protected final String getMessage()
	{
		return this.title;
	}

	public final ChainedHandler createView()
	{
		return null;
	}

	protected final void attach(Box box)
	{
		playlistId = AppConfig.getSpecialPlaylistId();
		this.title = Localizer.getString(AppConfig.getSpecialLabel());
		this.listView = WidgetFactory.createItemRow(this);
		this.listView.setPriority(50);
		box.appendChild(this.listView);
		this.loadingItem = new PlaylistItem(this, Strings.PLAYLIST_LOADING_MODE, CustoHelper.getSizeMargin(), ThemedPanel.accentScheme, null);
		this.loadingItem.setEnabled(true);
		this.loadingItem.setReady(true);
		// Shown from the start, so the banner's picture can come before the tracks.
		this.listView.insertItem(this.loadingItem, 0);
	}

	protected final void onPrepare()
	{
	}

	protected final void onActivate(boolean offline)
	{
	}

	protected final void onReset()
	{
	}

	public final void onRefresh(String[] keys, String[] values, boolean refresh)
	{
		// Must run before onCommand, which reads playlist.id to match incoming data.
		playlist = Playlist.getOrCreate(playlistId, (byte)2);

		ApiClient.requestPlaylist(this.playlist);
		if (!this.loaded)
		{
			this.checkId = CustoHelper.getCustoUrl();
			ApiClient.requestCoverSize(this.checkId, Strings.PLAYLIST_LOADING_MODE, true, false);
		}

	}

	public final void onHide()
	{
	}

	public final Cell[] getMenuItems()
	{
		return MenuCommands.buildItemArray((Cell[])null);
	}

	public final Cell[] getMenuItemsFor(final Object data)
	{
		return MenuCommands.getContextItems((Track)data, null, AppMain.SCREEN_PLAYLIST);
	}

	public final boolean onCommand(final int command, final String key, final Object data)
	{
		int isPlaylistResult;
		// Only command 2 with a key equal to the current playlist id is accepted; data must then
		// be a Vector of Track objects.
		if ((isPlaylistResult = command == 2 && key != null && key.equals(this.playlist.id) ? 1 : 0) != 0)
		{
			this.listView.clearItems();
			this.trackList = (Vector)data;
			final int size;
			// Each track is wrapped and started. For example, 3 tracks give the banner at index 0
			// and songs at indexes 1 to 3, because clearItems also removed the banner.
			this.items = new Behavior[size = this.trackList.size()];
			for (int i = 0; i < size; ++i)
			{
				this.items[i] = new SongListItem(this, this.listView, (Track)this.trackList.elementAt(i), false, 2, null, 0);
				this.items[i].onStart();
			}

			this.listView.insertItem(this.loadingItem, 0);
			this.listView.insertItems(this.items, 1);
			return true;
		}

		int isCheckResult;
		if ((isCheckResult = command == 30 && key != null && key.equals(this.checkId) ? 1 : 0) != 0)
		{
			// The key must equal the id sent with the cover request in onRefresh.
			this.loaded = true;
			this.listView.onComplete(this.loadingItem);
			return true;
		}
		else
		{
			return false;
		}
	}

	public final boolean onCommandAlt(final int command, final String key, final Object data)
	{
		if (command == 2)
		{
			// Any command 2 failure is consumed without checking the key.
			this.listView.ensureSpacer();
			return true;
		}
		else
		{
			return false;
		}
	}

	public final boolean onEvent(final ChainedHandler handler, final byte command, final Object arg)
	{
		if (handler instanceof IconPanel)
		{
			// A banner tap before the cover has loaded falls through and returns false.
			if (this.loaded)
			{
				ActionSet actionSet;
				if ((actionSet = AppConfig.getBannerPush()) != null)
				{
					actionSet.execute();
				}

				return true;
			}
		}
		else if ((command == 17 || command == 16) && arg != null && arg instanceof SongListItem)
		{
			Track track = (Track)((SongListItem)arg).getValue();
			switch (command)
			{
			case 16:
				NavigationState.setContext("p", this.playlistId, track.trackId, this.title, false, (byte)2);
				// indexOf gives the tapped track's position in the list last received; a track not
				// found yields -1.
				Navigator.openAt(this.playlist, this.trackList.indexOf(track));
				sendRequest(AppMain.SCREEN_PLAYER, true, new String[]
				{
					"mode", "artistName", "trackName"
				}, new String[]
				{
					"mplaylist", track.artist, track.title
				});

				return true;
			case 17:
				// If tryEnqueue refuses, the case falls through to default and the method returns
				// false.
				if (GameCanvas2.tryEnqueue(track))
				{
					return true;
				}
			default:
				break;
			}
		}

		return false;
	}
}
