/*
 * Search screen with three tabs, for tracks, artists and albums, over one ItemRow. onRefresh reads
 * the query and mode parameters and sends the matching ApiClient request. onCommand receives the
 * results (types 7, 10 and 9), builds list items and marks the active tab, and type 24 swaps in a
 * loaded album cover. onEvent handles tab taps and visible-range events that load album covers
 * lazily. It also handles item events 16 and 17 for each mode. The mode field ties all of these
 * together.
 */
package unnamed;

import app.main.AppMain;

import java.util.Hashtable;
import java.util.Vector;

public class SearchScreen extends BaseScreen {
   /**
    * Parameter keys and mode values, compared without regard to case in onRefresh.
    */
   public static String PARAM_QUERY = "query";
   public static String PARAM_MODE = "mode";
   public static String MODE_ALL = "all";
   private static String MODE_ALBUM = "album";
   private static String MODE_ARTIST = "artist";
   /**
    * Active tab: 0 tracks, 1 artists, 2 albums. It decides which request is sent, which results
    * are shown and how item events are handled.
    */
   private int mode = 0;
   /**
    * Current search text; results are accepted only when their key equals it.
    */
   private String query = "";
   private ItemRow list = null;
   private TextComponent trackTab = null;
   private TextComponent artistTab = null;
   private TextComponent albumTab = null;
   /**
    * Last track results, kept so a tapped track can be played from its position in this list.
    */
   private Vector tracks = new Vector<>();
   private ArtistListCache artistsData;
   private Vector albums = new Vector<>();
   /**
    * Maps a cover image id to the list item last set up to show it, so handleRange can take the
    * image back from that item.
    */
   private Hashtable albumCache = new Hashtable<>();

   public final int getScreenType() {
      return 1;
   }

   protected final boolean hasMessage() {
      return false;
   }

   protected final String getMessage() {
      return "";
   }

   public final ChainedHandler createView() {
      return null;
   }

   /**
    * Builds a tab bar with three equal tab buttons, appended before the result list.
    */
   protected final void attach(Box parent) {
      this.list = WidgetFactory.createItemRow(this);
      this.list.setPriority(50);
      Box tabBar;
      (tabBar = WidgetFactory.createBox(this, 0, 0, -1, -2)).setBackgroundImage(-1, -12895429);
      int margin = Dimens.margin >> 2;
      // Each tab gets 333/1000 of the width left after six quarter-margins. Example: screen width
      // 240 and margin 8 give quarter-margin 2 and 333 * 228 / 1000 = 75 pixels.
      int tabWidth = 333 * (Dimens.screenWidth - margin * 6) / 1000;
      this.trackTab = WidgetFactory.createButton(this, "screen.search.track");
      this.trackTab.setFont(Strings.tabFont);
      this.trackTab.setAnchor(tabWidth, -2);
      this.trackTab.setIcon(new ColorScheme(-10461088, -4144960, -2039584));
      this.trackTab.setBounds(margin, Dimens.margin, margin, Dimens.margin);
      this.artistTab = WidgetFactory.createButton(this, "screen.search.artist");
      this.artistTab.setFont(Strings.tabFont);
      this.artistTab.setAnchor(tabWidth, -2);
      this.artistTab.setIcon(new ColorScheme(-10461088, -4144960, -2039584));
      this.artistTab.setBounds(margin, Dimens.margin, margin, Dimens.margin);
      this.albumTab = WidgetFactory.createButton(this, "screen.search.album");
      this.albumTab.setFont(Strings.tabFont);
      this.albumTab.setAnchor(tabWidth, -2);
      this.albumTab.setIcon(new ColorScheme(-10461088, -4144960, -2039584));
      this.albumTab.setBounds(margin, Dimens.margin, margin, Dimens.margin);
      tabBar.appendChild(this.trackTab);
      tabBar.appendChild(this.artistTab);
      tabBar.appendChild(this.albumTab);
      parent.appendChild(tabBar);
      parent.appendChild(this.list);
      this.refreshTabs();
   }

   protected final void onPrepare() {
   }

   protected final void onActivate(boolean first) {
   }

   protected final void onReset() {
   }

   /**
    * When restoring, only the progress indicator is hidden and the items stay. Otherwise the list
    * is cleared, keys and values are read as parallel arrays, and the request for the active mode
    * is sent. An unknown mode value or a missing query keeps the previous one.
    */
   public final void onRefresh(String[] keys, String[] values, boolean restoring) {
      if (restoring) {
         this.list.hideProgress();
      } else {
         this.list.clearItems();

         for (int i = 0; i < keys.length; ++i) {
            if (PARAM_MODE.equalsIgnoreCase(keys[i])) {
               if (MODE_ALL.equalsIgnoreCase(values[i])) {
                  this.mode = 0;
               } else if (MODE_ALBUM.equalsIgnoreCase(values[i])) {
                  this.mode = 2;
               } else if (MODE_ARTIST.equalsIgnoreCase(values[i])) {
                  this.mode = 1;
               }
            } else if (PARAM_QUERY.equalsIgnoreCase(keys[i])) {
               this.query = values[i];
            }
         }

         switch (this.mode) {
         case 0:
            ApiClient.requestTrackSearch(this.query);
            break;
         case 1:
            ApiClient.requestArtistSearchAlt(this.query);
            break;
         case 2:
            ApiClient.requestAlbumSearch(this.query);
            break;
         default:
            break;
         }

         PlayerBridge.showMessage(this.query);
      }
   }

   public final void onHide() {
   }

   public final Cell[] getMenuItems() {
      return MenuCommands.buildItemArray((Cell[]) null);
   }

   /**
    * The item is cast to the type the active mode's list holds: Track, Article or Album.
    */
   public final Cell[] getMenuItemsFor(Object item) {
      if (item == null) {
         return null;
      } else {
         switch (this.mode) {
         case 0:
            return MenuCommands.getContextItems((Track) item, null, AppMain.instance.SCREEN_SEARCH);
         case 1:
            return MenuCommands.getExtraItems((Article) item);
         case 2:
            return MenuCommands.getTrackItems((Album) item, AppMain.instance.SCREEN_SEARCH);
         default:
            return null;
         }
      }
   }

   public final boolean onCommand(int type, String key, Object data) {
      try {
         // Results for the current query: tracks (7), albums (9) or artists (10).
         boolean tracksReady = type == 7 && key != null && this.query != null && key.equals(this.query);
         boolean albumsReady = type == 9 && key != null && this.query != null && key.equals(this.query);
         boolean artistsReady = type == 10 && key != null && this.query != null && key.equals(this.query);
         // A result of the right type for an older query fails these checks, falls through to the
         // cover test and returns false.
         if (tracksReady | albumsReady | artistsReady) {
            // A result that matches the query but not the active tab is consumed with no change.
            switch (this.mode) {
            case 0:
               if (tracksReady) {
                  this.tracks = (Vector) data;
                  int size = this.tracks.size();
                  SongListItem[] items = new SongListItem[size];

                  for (int i = 0; i < size; ++i) {
                     items[i] = new SongListItem(this, this.list, (Track) this.tracks.elementAt(i), false, 2, null, 0);
                  }

                  // Scroll position, progress and old items are cleared before the new items are
                  // set.
                  this.list.resetScroll();
                  this.list.hideProgress();
                  this.list.clearItems();
                  // No tracks with a stored suggestion leaves just the suggestion; no tracks and
                  // no suggestion sets an empty list.
                  if (size != 0 || !this.showSuggestion()) {
                     this.list.setItems(items);
                  }

                  this.trackTab.setState(1);
                  this.artistTab.setState(0);
                  this.albumTab.setState(0);
                  this.refreshTabs();
               }

               return true;
            case 1:
               if (artistsReady) {
                  this.artistsData = (ArtistListCache) data;
                  int count = this.artistsData.getCount();
                  SimilarArtistItem[] items = new SimilarArtistItem[count];

                  for (int i = 0; i < count; ++i) {
                     items[i] = new SimilarArtistItem(this, this.artistsData.getIdAt(i), this.artistsData.getNameAt(i));
                  }

                  this.list.resetScroll();
                  this.list.hideProgress();
                  this.list.clearItems();
                  this.list.setItems(items);
                  this.trackTab.setState(0);
                  this.artistTab.setState(1);
                  this.albumTab.setState(0);
                  this.refreshTabs();
               }

               return true;
            case 2:
               if (albumsReady) {
                  this.albums = (Vector) data;
                  int size = this.albums.size();
                  MediaEntryView[] items = new MediaEntryView[size];

                  for (int i = 0; i < size; ++i) {
                     Album album = (Album) this.albums.elementAt(i);
                     items[i] = new MediaEntryView(this, this.list, album, true, new Padding(Strings.placeholderImage));
                  }

                  this.list.resetScroll();
                  this.list.hideProgress();
                  this.list.clearItems();
                  this.list.setItems(items);
                  this.trackTab.setState(0);
                  this.artistTab.setState(0);
                  this.albumTab.setState(1);
                  // Requests covers for items 0 to 10, cut to the list size.
                  this.handleRange(new int[]{0, 10});
                  this.refreshTabs();
               }

               return true;
            default:
               return true;
            }
         }

         // The cover for the album with the given id is available.
         if (type == 24) {
            // Finds the album whose id equals key, switches it to the loaded cover and marks it
            // selected so handleRange does not request it again. Every item is cast to
            // MediaEntryView; any exception makes the method return false.
            int count = this.list.getItemCount();

            for (int i = 0; i < count; ++i) {
               MediaEntryView item;
               Album album;
               if ((album = (Album) (item = (MediaEntryView) this.list.getItem(i)).getValue()).id.equals(key)) {
                  int image = Strings.getAlbumImageId(album.id, true);
                  item.setStyle(new Padding(image));
                  item.setSelected(true);
                  this.list.refreshSlots();
                  return true;
               }
            }

            return true;
         }

         return false;
      } catch (Exception e) {
         return false;
      }
   }

   /**
    * Types 9 and 10, and type 7 when no suggestion is shown, call ensureSpacer and are consumed. A
    * track result with a suggestion only inserts that suggestion. Type 24 is consumed, and other
    * types are not.
    */
   public final boolean onCommandAlt(int type, String key, Object data) {
      if (type == 7 && this.showSuggestion()) {
         return true;
      } else if (type != 7 && type != 9 && type != 10) {
         return type == 24;
      } else {
         this.list.ensureSpacer();
         return true;
      }
   }

   /**
    * Inserts an entry of type "suggest" at the top, labelled with the localized button text and
    * the quoted suggestion. Returns false with no settings or an empty suggestion.
    */
   private boolean showSuggestion() {
      Settings settings;
      if ((settings = Settings.getInstance()) != null && settings.suggestion != null && settings.suggestion.length() > 0) {
         SelectionItem item = new SelectionItem(this, Localizer.getString("screen.search.button") + " \"" + settings.suggestion + "\"", null, null, false, false, true, settings.suggestion, "suggest");
         this.list.insertItem(item, 0);
         return true;
      } else {
         return false;
      }
   }

   // Requests covers for the albums in the given [first, last] range of the list.
   private boolean handleRange(Object range) {
      int count = this.list.getItemCount();
      int[] bounds;
      if ((bounds = (int[]) range) != null && bounds.length == 2) {
         int first = bounds[0];
         int last = bounds[1];
         // Needs a non-empty list and a range with 0 <= first <= last; last is cut to the final
         // index, so {0, 10} on four items covers 0 to 3.
         if (count != 0 && last >= 0 && first >= 0 && first <= last && last >= first) {
            if (last >= count) {
               last = count - 1;
            }

            for (int i = first; i <= last; ++i) {
               MediaEntryView item;
               // Skips items that are not MediaEntryView or are already selected, so an album is
               // not requested again while it stays selected.
               if (this.list.getItem(i) instanceof MediaEntryView && !(item = (MediaEntryView) this.list.getItem(i)).isSelected()) {
                  Album album;
                  // The album's image id is set on the item at once while its cover address is
                  // requested.
                  int image = Strings.getAlbumImageId((album = (Album) item.getValue()).id, false);
                  item.setStyle(new Padding(image));
                  ApiClient.requestAlbumUrl(album);

                  try {
                     // If another item held this image id, it is deselected and falls back to the
                     // placeholder; then this item takes the id. Exceptions here are ignored.
                     Integer imageKey = new Integer(image);
                     MediaEntryView previous;
                     if ((previous = (MediaEntryView) this.albumCache.get(imageKey)) != null) {
                        previous.setSelected(false);
                        previous.setStyle(new Padding(Strings.placeholderImage));
                     }

                     this.albumCache.put(imageKey, item);
                  } catch (Exception e) {
                  }
               }
            }

            // Slots are refreshed once, after the loop.
            this.list.refreshSlots();
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   /**
    * Event 1 from a tab switches the mode, clears the list and sends that tab's search; the album
    * tab also clears the image cache. Handling then continues below.
    */
   public final boolean onEvent(ChainedHandler source, byte event, Object data) {
      if (event == 1) {
         if (source == this.albumTab) {
            this.mode = 2;
            this.list.clearItems();
            Strings.clearImageCache();
            ApiClient.requestAlbumSearch(this.query);
         }

         if (source == this.artistTab) {
            this.mode = 1;
            this.list.clearItems();
            ApiClient.requestArtistSearchAlt(this.query);
         }

         if (source == this.trackTab) {
            this.mode = 0;
            this.list.clearItems();
            ApiClient.requestTrackSearch(this.query);
         }
      }

      // In album mode, event 27 carries a visible [first, last] range for cover loading.
      if (event == 27 && this.mode == 2) {
         return this.handleRange(data);
      }

      // Routes by mode: track mode checks track and suggestion items, then album items; album mode
      // checks album items; artist mode goes straight to the artist check; unknown modes return
      // false.
      albumChecks: {
         switch (this.mode) {
         case 0:
            if (data instanceof SongListItem) {
               switch (event) {
               case 16: {
                  Track track;
                  if ((track = (Track) ((SongListItem) data).getValue()) == null) {
                     return false;
                  }

                  // Event 16 on a track plays the whole result list from that track under a title
                  // built from the query, then opens the player with the track's artist and title.
                  String title = Localizer.getString("screen.search.title") + ": " + this.query;
                  String source2 = "msearch";
                  NavigationState.clearContext();
                  Navigator.playTrack(title, false, this.tracks, this.tracks.indexOf(track));
                  sendRequest(AppMain.instance.SCREEN_PLAYER, true, new String[]{"mode", "artistName", "trackName"}, new String[]{source2, track.artist, track.title});
                  return true;
               }
               case 17: {
                  Track track;
                  if ((track = (Track) ((SongListItem) data).getValue()) == null) {
                     return false;
                  }

                  // Event 17 offers the track to GameCanvas2.tryEnqueue; if that returns false,
                  // the event falls through and ends unhandled.
                  if (GameCanvas2.tryEnqueue(track)) {
                     return true;
                  }
                  break;
               }
               default:
                  break;
               }
               break;
            }

            // Choosing the suggestion makes it the query and starts a track search; event 17 on it
            // is not handled.
            if (data instanceof SelectionItem && "suggest".equalsIgnoreCase(((SelectionItem) data).getType())) {
               switch (event) {
               case 16:
                  this.query = (String) ((SelectionItem) data).getValue();
                  PlayerBridge.showMessage(this.query);
                  this.mode = 0;
                  this.list.clearItems();
                  ApiClient.requestTrackSearch(this.query);
                  return true;
               case 17:
                  return false;
               default:
                  break;
               }
            }
            break;
         case 1:
            break albumChecks;
         case 2:
            break;
         default:
            return false;
         }

         // Event 16 on an album opens its album page in normal mode; event 17 passes the album to
         // GameCanvas2.tryEnqueue.
         if (data instanceof MediaEntryView) {
            switch (event) {
            case 16: {
               Album album;
               if ((album = (Album) ((MediaEntryView) data).getValue()) == null) {
                  return false;
               }

               sendRequest(AppMain.instance.SCREEN_ALBUM_PAGE, true, new String[]{AlbumPage.ID_KEY, AlbumPage.NAME_KEY, AlbumPage.MODE_KEY}, new String[]{album.id, album.title, AlbumPage.NORMAL_MODE});
               return true;
            }
            case 17: {
               Album album;
               if ((album = (Album) ((MediaEntryView) data).getValue()) == null) {
                  return false;
               }

               return GameCanvas2.tryEnqueue(album);
            }
            default:
               break;
            }
         }
      }

      // Reached in all three known modes when nothing above returned. Event 16 opens the artist
      // page, and event 17 passes the artist to GameCanvas2.tryEnqueue.
      if (data instanceof SimilarArtistItem) {
         switch (event) {
         case 16: {
            String artistId = ((SimilarArtistItem) data).getArtistId();
            String title = ((SimilarArtistItem) data).getTitle();
            sendRequest(AppMain.instance.SCREEN_ARTIST_PAGE, true, new String[]{ArtistPage.ID_KEY, ArtistPage.NAME_KEY}, new String[]{artistId, title});
            return true;
         }
         case 17:
            return GameCanvas2.tryEnqueue((Article) ((SimilarArtistItem) data).getValue());
         default:
            break;
         }
      }

      return false;
   }

   private synchronized void refreshTabs() {
   }
}
