/*
 * Screen that lists one playlist's tracks under a header row and offers actions on the playlist.
 * onRefresh reads the name and id parameters, resolves the playlist and asks ApiClient for its
 * contents. onCommand receives the track Vector for a matching id, copies it into items and
 * rebuilds the view with an AlbumItem header and one SongListItem per track, or an EmptyPanel.
 * getMenuItems and onEvent then act on playlist, items and itemMenu, which stay null until the id
 * resolves and its tracks arrive.
 */
package unnamed;

import app.main.AppMain;

import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

public class PlaylistFavoriteScreen extends BaseScreen {
  private String playlistName;
  /**
   * Parameter keys, matched case-insensitively in onRefresh.
   */
  public static String nameParam = "name", idParam = "id";
  /**
   * Copy of the tracks from the last matching event 2; the row indexes passed to Navigator are
   * positions in this list.
   */
  private Vector items;

  private AlbumItem itemMenu;
  private Playlist playlist;
  private ItemRow view;
  /**
   * Set once an id parameter resolves; it lets the menu offer adding the playlist to favorites.
   */
  private boolean hasPlaylist = false;
  /**
   * Static, so item rebuilding is serialized across every instance of the screen.
   */
  private static final Object lock = new Object();

  public PlaylistFavoriteScreen() {
  }

  public final int getScreenType() {
    return 2;
  }

  protected final boolean hasMessage() {
    return true;
  }

  protected final String getMessage() {
    return playlistName;
  }

  public final ChainedHandler createView() {
    return null;
  }

  /**
   * Creates the row container; it must run before onRefresh, onHide or onCommand, since all of
   * them use view.
   */
  protected final void attach(Box box) {
    this.view = WidgetFactory.createItemRow(this);
    this.view.setPriority(50);
    box.appendChild(this.view);
  }

  /**
   * With restart, only the row view is restarted. Otherwise an id that doesn't resolve leaves
   * playlist null and returns before any later key is read or the view is cleared.
   */
  public final void onRefresh(String[] keys, String[] values, boolean restart) {
    if(restart) {
      this.view.startAll();
    } else {
      for(int i = 0; i < keys.length; ++i) {
        if(nameParam.equalsIgnoreCase(keys[i])) {
          this.playlistName = values[i];
        } else if(idParam.equalsIgnoreCase(keys[i])) {
          if((this.playlist = Playlist.findById(values[i])) == null) {
            return;
          }

          this.hasPlaylist = true;
        }
      }

      this.view.clearItems();
      if(this.playlist == null) {
        return;
      }

      // The track list comes back later through onCommand event 2.
      ApiClient.requestPlaylist(this.playlist);
    }

  }

  public final void onHide() {
    this.view.stopAll();
  }

  /**
   * Counts the entries first so the array has no spare slots, then fills them in the order
   * context, remove, add, share. Example: sharing available, a started playlist of type 0 and a
   * touch screen give two entries, remove then share.
   */
  public final Cell[] getMenuItems() {
    boolean canAddFavorite = false;
    boolean canRemoveFavorite = false;
    boolean hasContextItems = false;
    boolean canShare = false;
    int count = 0;
    if (ShareHelper.getInstance().hasShareMethods()) {
      canShare = true;
      ++count;
    }

    // Type 2 playlists get neither favorite entry; a started playlist offers removal, and
    // otherwise a resolved id offers adding.
    if (this.playlist != null && this.playlist.type != 2) {
      if (this.playlist.started) {
        canRemoveFavorite = true;
        ++count;
      } else if (this.hasPlaylist) {
        canAddFavorite = true;
        ++count;
      }
    }

    Object selectedValue = null;
    Behavior selected;
    // Touch screens have no focused row, so no row actions are offered there.
    if (!KeyConfig.touchScreen && (selected = this.view.getSelectedItem()) != null) {
      selectedValue = ((SongListItem)selected).getValue();
    }

    Cell[] contextItems;
    if ((contextItems = this.getMenuItemsFor(selectedValue)) != null && contextItems.length > 0) {
      hasContextItems = true;
      ++count;
    }

    Cell[] menu = new Cell[count];
    int index = 0;
    if (hasContextItems) {
      // Entry 25 is always enabled here, because context items exist only for a non-null value.
      index++;
      menu[0] = MenuCommands.getItem(25, selectedValue != null, selectedValue);
    }

    if (canRemoveFavorite) {
      // Removal is disabled in offline mode.
      menu[index++] = MenuCommands.getItem(11, !AppMain.instance.offlineMode, this.playlist);
    }

    if (canAddFavorite) {
      menu[index++] = MenuCommands.getItem(10, this.playlist != null, this.playlist);
    }

    if (canShare && this.playlist != null) {
      menu[index] = MenuCommands.getItem(15, this.playlist != null && ShareHelper.getInstance().hasAvailableMethod(), this.playlist);
    }

    return MenuCommands.buildItemArray(menu);
  }

  public final Cell[] getMenuItemsFor(Object value) {
    return this.playlist == null || value == null ? null : MenuCommands.getContextItems((Track)value, this.playlist, AppMain.instance.SCREEN_PLAYLIST_FAVORITE);
  }

  /**
   * Object[] data come from the header and carry the command as element 0, compared by identity;
   * SongListItem data come from track rows.
   */
  public final boolean onEvent(ChainedHandler source, byte action, Object data) {
    if (data instanceof Object[]) {
      Object command;
      if ((command = ((Object[])data)[0]) == AlbumItem.ACTION_ADD_FAVORITE) {
        // A type 1 playlist is reported as already a favorite instead of being updated.
        if (this.playlist.type == 1) {
          new MenuEntry2((byte)0, new int[]{2}, Localizer.formatString("popup.text.addplaylistfavorite.alreadyfavorite", new String[]{this.playlistName})).setListener(null);
        } else {
          ApiClient.requestUpdatePlaylistDetails(this.playlist);
        }
        return true;
      }

      if (command == AlbumItem.ACTION_REMOVE_FAVORITE) {
        // Types 0 and 1 toggle their favorite state through Dispatcher depending on started; other
        // types go to requestRenamePlaylist.
        if (this.playlist.type != 1 && this.playlist.type != 0) {
          ApiClient.requestRenamePlaylist(this.playlist);
        } else {
          Vector favorites;
          if (this.playlist.started) {
            favorites = new Vector();
            favorites.addElement(this.playlist);
            Dispatcher.getInstance().removePlaylists(favorites);
          } else {
            favorites = new Vector();
            favorites.addElement(this.playlist);
            Dispatcher.getInstance().addPlaylists(favorites);
            AppMain.instance.showTip(2);
          }
        }

        // Tells the view that the header row's action is done.
        this.view.onComplete(this.itemMenu);
        return true;
      }

      if (command == AlbumItem.ACTION_CANCEL) {
        return true;
      }

      if (command == AlbumItem.ACTION_PLAY_RANDOM) {
        Random random = new Random();

        try {
          // An empty or not yet loaded items list throws here, and the catch turns the command
          // into a no-op that still returns true.
          Track track = (Track)this.items.elementAt(random.nextInt(this.items.size()));
          // Random play passes the context tag a, where playing a row passes p.
          NavigationState.setContext("a", this.playlist.id, track.trackId, this.playlistName, false, this.playlist.type);
          Navigator.openAt(this.playlist, this.items.indexOf(track));
          this.sendRequest(AppMain.instance.SCREEN_PLAYER, true, new String[]{"mode", "artistName", "trackName"}, new String[]{"mplaylist", track.artist, track.title});
          // Random mode is switched on only after the player screen has been requested.
          Navigator.setRandom(true);
        } catch (Exception e) {
        }

        return true;
      }

      if (command == AlbumItem.ACTION_DELETE) {
        // This branch has no return, so after sharing the method falls through and returns false.
        ShareHelper.getInstance().shareArtist(this.playlist);
      }
    }

    if (data instanceof SongListItem) {
      Track track;
      switch(action) {
        // Action 16 plays the chosen row, and action 17 hands the track to GameCanvas2.tryEnqueue.
        case 16:
          if ((track = (Track)((SongListItem)data).getValue()) == null) {
            return false;
          }
          NavigationState.setContext("p", this.playlist.id, track.trackId, this.playlistName, false, this.playlist.type);
          // indexOf finds the position because the rows wrap the same Track objects that items
          // holds.
          Navigator.openAt(this.playlist, this.items.indexOf(track));
          this.sendRequest(AppMain.instance.SCREEN_PLAYER, true, new String[]{"mode", "artistName", "trackName"}, new String[]{"mplaylist", track.artist, track.title});
          return true;
        case 17:
          if ((track = (Track)((SongListItem)data).getValue()) == null) {
            return false;
          }
          if (GameCanvas2.tryEnqueue(track)) {
            return true;
          }
          // A refused enqueue falls through to return false.
          break;
        default:
          break;
      }
    }

    return false;
  }

  public final boolean onCommand(int event, String id, Object data) {
    boolean handled;
    // Only the track list for the current playlist id counts as handled; data must then be a
    // Vector of Track.
    if (handled = event == 2 && id != null && this.playlist != null && id.equals(this.playlist.id)) {
      synchronized(lock) {
        Vector tracks = (Vector)data;
        this.items = new Vector(tracks.size());
        Enumeration trackEnum = tracks.elements();

        while(trackEnum.hasMoreElements()) {
          this.items.addElement(trackEnum.nextElement());
        }

        this.view.clearItems();
        // The header gets the cached image index now, and event 35 restyles it once
        // requestPlaylistImage delivers.
        int imageIndex = Strings.cachedIdFor(this.playlist.id, false);
        ApiClient.requestPlaylistImage(this.playlist);
        this.itemMenu = new AlbumItem(this, this.playlist, new Padding(imageIndex));
        Behavior[] header = {this.itemMenu};
        // The header goes in at position 0, and the rows or the empty panel go after it.
        this.view.insertItems(header, 0);

        int size;
        if ((size = this.items.size()) == 0) {
          this.view.insertItem(new EmptyPanel(this), this.view.getItemCount());
        } else {
          SongListItem[] rows = new SongListItem[size];
          Enumeration itemEnum = this.items.elements();

          int index = 0;

          while(itemEnum.hasMoreElements()) {
            rows[index++] = new SongListItem(this, this.view, (Track)itemEnum.nextElement(), false, 2, null, 0);
          }

          this.view.insertItems(rows, this.view.getItemCount());
        }
      }

      // Status is requested only when the description is missing or empty.
      if (this.playlist.description == null || "".equals(this.playlist.description)) {
        ApiClient.requestPlaylistStatus(this.playlist);
      }
    } else if (event == 35) {
      // Returns true for any Playlist data, but restyles the header only for the current playlist.
      if (data instanceof Playlist) {
        Playlist updated = (Playlist)data;
        if (this.playlist != null && (this.playlist.id).equals(updated.id) && this.itemMenu != null) {
          int imageIndex = Strings.cachedIdFor(this.playlist.id, false);
          this.itemMenu.setStyle(new Padding(imageIndex));
          this.view.refreshSlots();
        }

        return true;
      }
    } else if (event == 44 && id != null && this.playlist != null && id.equals(this.playlist.id)) {
      this.view.refreshSlots();
      ApiClient.requestPlaylistImage(this.playlist);
    }

    return handled;
  }

  /**
   * Event 2 here only adds a spacer to the view; only events 2 and 35 are reported as handled.
   */
  public final boolean onCommandAlt(int event, String id, Object data) {
    if (event == 2) {
      this.view.ensureSpacer();
      return true;
    } else if (event == 35) {
      return true;
    } else {
      return false;
    }
  }

  protected final void onPrepare() {
  }

  protected final void onActivate(boolean visible) {
    this.view.refreshSlots();
  }

  protected final void onReset() {
  }
}
