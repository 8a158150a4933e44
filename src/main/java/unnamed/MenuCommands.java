/*
 * Builds the player's menu entries from three parallel tables of keys, string ids and flags, with
 * one cached Cell per table index created at class load. Every getter hands out those shared Cell
 * objects after resetting their visibility and attached data, so a later call changes cells that
 * an earlier returned array still holds. buildItemArray puts caller-supplied items between the
 * play-state entries and the settings and quit entries. getTrackItems and getContextItems first
 * count the entries they need, then fill an array of exactly that size in a fixed order.
 */
package unnamed;

import app.main.AppMain;

public final class MenuCommands {
   public static final Cell[] EMPTY_ITEMS = new Cell[0];
   /**
    * Each position is the cell index used throughout, for example 0 quit, 2 settings, 3 to 5 play
    * and pause, 29 artist page; the other tables hold 35 entries aligned to these keys.
    */
   public static final String[] MENU_KEYS = new String[]{"menu.quit", "menu.main", "menu.settings", "menu.playOrPause", "menu.play", "menu.pause", "menu.player", "menu.addToPlaylist", "menu.createPlaylist", "menu.nowPlaying", "menu.downloadplaylist", "menu.unsynchronizeplaylist", "menu.downloadalbum", "menu.unsynchronizealbum", "menu.sharetrack", "menu.shareplaylist", "menu.sharealbum", "menu.shareartist", "menu.repairtrack", "menu.removeFromPlaylist", "menu.subscription", "menu.buyTrack", "menu.track.download", "menu.track.delete", "menu.album.action", "menu.track.action", "menu.playlist.action", "menu.albumPage", "menu.albumPage", "menu.artistPage", "menu.deletealbum", "menu.addAlbumToFavorite", "menu.goTo", "menu.deleteplaylist", "menu.recommend.deezer"};
   public static final int[] MENU_IDS;
   /**
    * A value of -1 marks an index with no flag; MENU_IDS uses -1 in the same positions.
    */
   public static final int[] MENU_FLAGS = new int[]{Strings.QUIT_FLAG, Strings.MAIN_FLAG, Strings.SETTINGS_FLAG, Strings.PLAY_FLAG, Strings.PLAY_FLAG, Strings.PAUSE_FLAG, Strings.PLAYER_FLAG, Strings.ADD_TO_PLAYLIST_FLAG, Strings.CREATE_PLAYLIST_FLAG, Strings.NOW_PLAYING_FLAG, Strings.DOWNLOAD_FLAG, Strings.UNSYNCHRONIZE_FLAG, Strings.DOWNLOAD_FLAG, Strings.UNSYNCHRONIZE_FLAG, Strings.SHARE_FLAG, Strings.SHARE_FLAG, Strings.SHARE_FLAG, Strings.SHARE_FLAG, -1, -1, -1, Strings.BUY_TRACK_FLAG, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, Strings.GO_TO_FLAG, -1, Strings.SHARE_FLAG};
   /**
    * Holds one reusable Cell per key, so at most 35 cells ever exist.
    */
   private static final Cell[] ITEM_CACHE = new Cell[MENU_KEYS.length];

   /**
    * Shows the cell and drops its data but leaves its styles alone, so a style set earlier by the
    * three-argument overload stays in place.
    */
   public static Cell getItem(int index) {
      Cell item = ITEM_CACHE[index];
      item.visible = true;
      item.data = null;
      return item;
   }

   /**
    * Cell 20 gets style 2 and cells 24 to 26 get style 1; every other index keeps whatever style
    * it already had. An index outside 0 to 34 throws ArrayIndexOutOfBoundsException.
    */
   public static Cell getItem(final int item, final boolean active, final Object data) {
      Cell cell;
      (cell = ITEM_CACHE[item]).visible = active;
      cell.data = data;
      if(item == 20) {
         applyStyle(cell, (byte)2);
      } else if(item == 24 || item == 25 || item == 26) {
         applyStyle(cell, (byte)1);
      }

      return cell;
   }

   /**
    * Cell 6 is hidden while the play state is 0 and shown for any other state.
    */
   public static Cell getToggleItem() {
      Cell item = ITEM_CACHE[6];
      if(Navigator.getPlayState() == 0) {
         item.visible = false;
      } else {
         item.visible = true;
      }

      item.data = null;
      return item;
   }

   /**
    * State 0 gives cell 3 hidden, 2 gives cell 5 shown, 3 gives cell 4 shown, and 1 or any other
    * value gives cell 4 hidden.
    */
   public static Cell getStateItem() {
      switch(Navigator.getPlayState()) {
      case 0:
         return getItem(3, false, (Object)null);
      case 1:
      default:
         return getItem(4, false, (Object)null);
      case 2:
         return getItem(5);
      case 3:
         return getItem(4);
      }
   }

   /**
    * The length is the extra count plus four. Two extras give six slots: state cell, toggle cell,
    * both extras, settings (2), quit (0). A null argument gives the four fixed entries alone.
    */
   public static Cell[] buildItemArray(Cell[] extraItems) {
      byte offset = 0;
      int total = 3 + (extraItems != null?extraItems.length:0);
      ++total;
      int idx = offset + 1;
      Cell[] result = new Cell[total];
      result[offset] = getStateItem();
      result[idx++] = getToggleItem();
      if(extraItems != null) {
         for(int i = 0; i < extraItems.length; ++i) {
            result[idx++] = extraItems[i];
         }
      }

      result[idx++] = getItem(2);
      result[idx] = getItem(0);
      return result;
   }

   /**
    * Returns null when no share method exists. Otherwise it returns cell 17 carrying the model,
    * enabled only when some share method is currently available.
    */
   public static Cell[] getExtraItems(final Article model) {
      byte count = 0;
      if(ShareHelper.getInstance().hasShareMethods()) {
         ++count;
      }

      if(count == 0) {
         return null;
      } else {
         Cell[] items = new Cell[1];
         boolean shareEnabled = false;
         if(ShareHelper.getInstance().hasAvailableMethod()) {
            shareEnabled = true;
         }

         items[0] = getItem(17, shareEnabled, model);
         return items;
      }
   }

   public static Cell[] getTrackItems(final Album uid, final int trackManager) {
      boolean removeFromPlaylist = false;
      boolean addToPlaylist = false;
      boolean setCurrentTrack = false;
      boolean isCurrentPlaylist = false;
      boolean show = false;
      // the artist page entry is always present
      int count = 1;
      if(ShareHelper.getInstance().hasShareMethods()) {
         show = true;
         ++count;
      }

      // A non-favourite adds cells 31 and 12.
      if(!uid.isFavorite()) {
         setCurrentTrack = true;
         ++count;
         addToPlaylist = true;
         ++count;
      } else {
         // In the favorite branch, cell 30 is offered only on the favourite albums page.
         // Cell 13 or cell 12 is chosen by the downloaded flag.
         if(trackManager == AppMain.SCREEN_ALBUM_SELECTION) {
            isCurrentPlaylist = true;
            ++count;
         }

         if(uid != null && uid.started) {
            removeFromPlaylist = true;
            ++count;
         } else if(uid != null) {
            addToPlaylist = true;
            ++count;
         }
      }

      Cell[] items;
      if(count == 0) {
         items = null;
      } else {
         items = new Cell[count];
         int cur = 0;
         // The fill order is 31, 12, 13, 30, 29, 16. A non-favourite with share methods counts 4
         // and yields 31, 12, 29, 16.
         if(setCurrentTrack) {
            cur++;
            items[0] = getItem(31, uid != null && !AppMain.offlineMode, uid);
         }

         if(addToPlaylist) {
            boolean active = uid != null && !AppMain.offlineMode;
            items[cur++] = getItem(12, active, uid);
         }

         if(removeFromPlaylist) {
            boolean active2 = uid != null;
            items[cur++] = getItem(13, active2, uid);
         }

         if(isCurrentPlaylist) {
            boolean active3 = uid != null && !AppMain.offlineMode;
            items[cur++] = getItem(30, active3, uid);
         }

         // Cell 29 is added in every case but is active only with a non-null argument and while
         // not offline.
         items[cur++] = getItem(29, uid != null && !AppMain.offlineMode, uid);
         if(show) {
            items[cur] = getItem(16, ShareHelper.getInstance().hasAvailableMethod(), uid);
         }
      }

      return items;
   }

   public static Cell[] getContextItems(final Track track, final Playlist playlist, final int trackManager) {
      boolean repairable = false;
      boolean show = false;
      boolean removeFromPlaylist = false;
      boolean buyable = false;
      boolean downloadable = false;
      boolean deletable = false;
      boolean seeArtistPage = false;
      boolean seeAlbumPage = false;
      boolean seeArtistAlbumPage = false;
      int count = 0;
      // Both branches count cell 7 (add to playlist), which is always added. Only non-local tracks
      // can add the album-page and artist-page entries.
      if(track.isLocal()) {
         ++count;
      } else {
         ++count;
         // Outside the album page this adds cell 28 on the artist page and cell 27 elsewhere;
         // outside the artist page it also adds cell 29.
         if(trackManager != AppMain.SCREEN_ALBUM_PAGE) {
            if(trackManager == AppMain.SCREEN_ARTIST_PAGE) {
               seeArtistAlbumPage = true;
            } else {
               seeAlbumPage = true;
            }

            ++count;
         }

         if(trackManager != AppMain.SCREEN_ARTIST_PAGE) {
            seeArtistPage = true;
            ++count;
         }
      }

      if(track.getState() == 3) {
         repairable = true;
         ++count;
      }

      // A buyable track adds one entry, cell 23 when already downloaded and cell 22 otherwise.
      if(track.isBuyable()) {
         if(track.isDownloaded()) {
            deletable = true;
         } else {
            downloadable = true;
         }

         ++count;
      }

      if(!track.isLocal() && ShareHelper.getInstance().hasShareMethods()) {
         show = true;
         ++count;
      }

      // Removal (cell 19) is offered only for playlists of type 0. Its data is the pair {playlist,
      // track}.
      if(playlist != null && playlist.type == 0) {
         removeFromPlaylist = true;
         ++count;
      }

      if(StoreManager.getInstance().isEnabled() && track.isBuyable()) {
         buyable = true;
         ++count;
      }

      Cell[] items;
      if(count > 0) {
         items = new Cell[count];
         int cur = 0;
         // The fill order is 22 or 23, then 7, 21, 19, 29, 27, 28, 18, 14. For example, a
         // non-local, buyable, not downloaded track on the artist page, with the store enabled, no
         // share methods and no playlist, counts 4 and yields 22, 7, 21, 28.
         if(downloadable) {
            cur++;
            items[0] = getItem(22, true, track);
         }

         if(deletable) {
            items[cur++] = getItem(23, true, track);
         }

         items[cur++] = getItem(7, !AppMain.offlineMode, track);
         if(buyable) {
            items[cur++] = getItem(21, true, track);
         }

         if(removeFromPlaylist) {
            items[cur++] = getItem(19, !AppMain.offlineMode, new Object[]{playlist, track});
         }

         if(seeArtistPage) {
            items[cur++] = getItem(29, !AppMain.offlineMode, track);
         }

         if(seeAlbumPage) {
            items[cur++] = getItem(27, true, track);
         }

         if(seeArtistAlbumPage) {
            items[cur++] = getItem(28, true, track);
         }

         if(repairable) {
            items[cur++] = getItem(18, true, track);
         }

         if(show) {
            items[cur] = getItem(14, !track.isLocal() && ShareHelper.getInstance().hasAvailableMethod(), track);
         }
      } else {
         items = null;
      }

      return items;
   }

   /**
    * Replaces both colour schemes on every call. Style 1 also sets the action margin padding,
    * while style 2 and the default clear the padding; style 2 differs from the default only in its
    * accent colours.
    */
   public static void applyStyle(Cell cell, byte style) {
      switch(style) {
      case 1:
         cell.normalStyle = new ColorScheme(-5592406, -16777216, -16777216, -16777216, -16777216, -16777216);
         cell.focusStyle = new ColorScheme(0, -7829368, -7829368, 0, -1776412, -1776412);
         cell.text = new Padding(-1, Strings.ACTION_MARGIN, Strings.ACTION_MARGIN);
         return;
      case 2:
         cell.normalStyle = new ColorScheme(-5592406, -16777216, -16777216, -22016, -16777216, -16777216);
         cell.focusStyle = new ColorScheme(0, -7829368, -7829368, 0, -13053, -2432);
         cell.text = null;
         return;
      default:
         cell.normalStyle = new ColorScheme(-5592406, -16777216, -16777216, -16777216, -16777216, -16777216);
         cell.focusStyle = new ColorScheme(0, -7829368, -7829368, 0, -1776412, -1776412);
         cell.text = null;
      }
   }

   /**
    * Has no body; calling it makes the class initialise if it has not already, which runs the
    * static block.
    */
   public static void touch() {
   }

   static {
      MENU_IDS = new int[]{Strings.QUIT, Strings.MAIN, Strings.SETTINGS, Strings.PLAY, Strings.PLAY, Strings.PAUSE, Strings.PLAYER, Strings.ADD_TO_PLAYLIST, Strings.CREATE_PLAYLIST, Strings.NOW_PLAYING, Strings.DOWNLOAD, Strings.UNSYNCHRONIZE, Strings.DOWNLOAD, Strings.UNSYNCHRONIZE, Strings.SHARE, Strings.SHARE, Strings.SHARE, Strings.SHARE, -1, -1, -1, Strings.BUY_TRACK, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, Strings.GO_TO, -1, Strings.SHARE};

      int j;
      // Each cell is built with its own index, so a cell's position in the cache matches the key
      // tables.
      for(j = 0; j < ITEM_CACHE.length; ++j) {
         ITEM_CACHE[j] = new Cell(j);
      }

      // Cells 6 and 3 start hidden; getToggleItem and getStateItem set their visibility each time
      // they are used.
      ITEM_CACHE[6].visible = false;
      ITEM_CACHE[3].visible = false;
   }
}
