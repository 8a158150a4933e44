/*
 * Builds the app's gateway API calls and acts on their replies. Many request methods first check
 * an in-memory flag or cache and, on a hit, dispatch a screen event with the stored data instead
 * of sending anything. Otherwise they pack key/value pairs into an Object array and pass it to
 * ApiRequest2 with a numeric method id and a callback object. handleResponse later parses the
 * reply, maps server errors through parseErrorCode, caches the reply when allowed, and switches on
 * the same method id to update the shared stores in UserSession and the caches before dispatching
 * events. Login is a chain: sendGatewayRequest sends 128, whose reply sends 384, whose reply sets
 * urlSuffix and sends 385 or 129, and that reply sets the ready flag that syncWithServer polls
 * for.
 */
package unnamed;

import app.main.AppMain;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

public final class ApiClient {

	/**
	 * Time of the last statistics upload in syncWithServer; an upload less than 2000 ms after it
	 * is skipped.
	 */
	private static long lastLogTime = 0;
	/**
	 * Built by initKeys from the 32 characters of BaseScreen.trackBuffer that start at offset 1.
	 */
	public static Session sessionKey = null;
	/**
	 * Two key slots, both filled in initKeys: slot 0 from trackBuffer, slot keyIndex from the
	 * device key bytes.
	 */
	public static byte[][] keys = new byte[2][];
	public static int keyOffset = 0;
	public static int keyIndex = 1;
	/**
	 * Session used to encrypt the device id and the password when the 384 reply builds the login
	 * request.
	 */
	public static Session fallbackSession = null;
	public static Session pendingSession = null;
	/**
	 * Value taken from the 384 reply. syncWithServer clears it before a fresh login,
	 * appendQueryParams splices it into request URLs, and the play-log upload URL includes it.
	 */
	public static String urlSuffix = "";
	/**
	 * Cleared when the user declines a retry popup in shouldRetryRequest, and set again only when
	 * syncWithServer runs with freshSession true. While it is false, login steps 128, 129, 384 and
	 * 385 are not retried.
	 */
	private static boolean retryAllowed = true;
	/**
	 * Milliseconds added to the device clock to get server time; syncWithServer sets it from the
	 * timestamp saved with the stats.
	 */
	protected static long serverTimeOffset = 0;
	/**
	 * Formatted server time. Only updateServerTimeText refreshes it, and it stays null until that
	 * first runs.
	 */
	private static String serverTimeText = null;
	/**
	 * Held while syncWithServer uploads statistics. The 2-second check and the update of
	 * lastLogTime therefore happen under one lock, so two concurrent syncs cannot both send.
	 */
	private static final Object offlineLock = new Object();
	/**
	 * File name of the play log, a hex digest of a fixed text; isOfflineLogName matches paths that
	 * end in it.
	 */
	private static final String offlineLogName = Md5Digest.hashStringHex("offlineLog");
	/**
	 * Play-log file. Whichever of logPlayedTrack, clearOfflineLog or handleSyncRequest needs it
	 * first opens it, closing resets it to null, and it is only touched under storeLock.
	 */
	private static FileHandle offlineStore = null;
	private static final Object storeLock = new Object();
	/**
	 * Request refused for want of a session (codes 101 and 103). It is saved before the shutdown
	 * thread starts and read back through getRetryRequest.
	 */
	private static ApiRequest2 retryRequest = null;

	/**
	 * Device time shifted by serverTimeOffset. For example, a device clock of 10,000 ms with an
	 * offset of -250 gives 9,750.
	 */
	public static long getServerTime() {
		return System.currentTimeMillis() + serverTimeOffset;
	}

	/**
	 * Formats the same sum as getServerTime with RangeHeader and caches it for getServerTimeText.
	 */
	public static void updateServerTimeText() {
		serverTimeText = RangeHeader.formatTime(System.currentTimeMillis() + serverTimeOffset);
	}

	public static String getServerTimeText() {
		return serverTimeText;
	}

	/**
	 * Must run after BaseScreen.trackBuffer is filled. keys[0] becomes the first 16 characters of
	 * the 32 bytes from offset 34, and sessionKey uses the 32 bytes from offset 1.
	 */
	public static void initKeys() {
		byte[] trackBuffer = BaseScreen.trackBuffer;
		keys[0] = (new String(trackBuffer, 34, 32)).substring(0, 16).getBytes();
		try {
			// If building or encoding the device key throws, the exception is swallowed and
			// keys[keyIndex] keeps its previous value; sessionKey is still set below.
			byte[] devKeyRaw = AppMain.instance.buildKeyBytes();
			String keyDisplay = "album";
			// Only every fourth byte is used, each appended as a signed decimal number. A 10-byte
			// key contributes its bytes at indices 0, 4 and 8.
			for (int i = 0; i < devKeyRaw.length; i++) {
				if (i % 4 == 0) {
					keyDisplay = new StringBuffer().append(keyDisplay).append(devKeyRaw[i]).toString();
				}
			}
			keyDisplay = new StringBuffer().append(keyDisplay).append(" :  ").toString();
			keys[keyIndex] = ServerConfig.encodeBytes(keyDisplay);
		} catch (Exception exception) {
		}
		sessionKey = new Session(new String(trackBuffer, 1, 32));
	}

	/**
	 * Starts the login chain with method 128; handleResponse answers that reply by sending 384.
	 */
	public static void sendGatewayRequest() {
		StringBuffer params = new StringBuffer();
		params.append("");
		params.append(AppMain.instance.getVersionString());
		params.append("&lang=");
		// Expects the language setting to hold at least two characters; only the first two are
		// sent.
		params.append(FeatureFlags.get("language").substring(0, 2));
		params.append("&buildId=");
		params.append(AppMain.instance.versionTag);
		params.append("&screenWidth=");
		params.append(Dimens.screenWidth);
		params.append("&screenHeight=");
		params.append(Dimens.screenHeight);
		params.append("&output=3");
		params.append("&method=");
		params.append(ApiRequest2.methodName(128));
		ApiRequest2.requestWithOptions(128, "http://api.example/1.0/gateway.php", params.toString(),
				null, null, null, 1, false);
	}

	/**
	 * Returns a bit set. It is 3 after a fresh online login that reached the ready state, or 2
	 * when stored user info loaded instead. Bit 4 is added for a subscribed user, and the result
	 * is 0 when no credentials exist or nothing loaded.
	 */
	public static byte syncWithServer(boolean retryOnError, boolean freshSession) {
		byte status = 0;
		// freshSession can only turn retryAllowed on, never off.
		retryAllowed |= freshSession;
		if (UserSession.hasCredentials()) {
			// A fresh login first resets the flags that handleResponse and the failure handlers
			// set, so the wait loop below starts from a clean state.
			if (retryOnError) {
				UserSession.skipStorage = false;
				UserSession.dismissed = false;
				urlSuffix = "";
				UserSession.ready = false;
				sendGatewayRequest();
				// Blocks the calling thread, checking every 200 ms. It ends only when the 129/385
				// reply has supplied a user id and set ready, or when a failure handler has set
				// dismissed.
				while ((!UserSession.hasUserId() || !UserSession.isReady()) && !UserSession.dismissed) {
					try {
						Thread.sleep(200L);
					} catch (Exception exception) {
					}
				}
				if (UserSession.isReady()) {
					status = 3;
					AppMain.instance.onAccountChanged();
				}
			} else {
				UserSession.dismissed = false;
				if (UserSession.loadUserInfo()) {
					status = 2;
				}
			}
			// Checked on both paths, so bit 4 can be set even when status was still 0.
			if (UserSession.subscribed) {
				AppMain.instance.resetLicenceCheck();
				status |= 4;
			}
			// The database load and track sync run only when user data was obtained and the user
			// is not subscribed.
			if (status != 0 && (status & 4) == 0) {
				try {
					// When ProcessManager is not already initialised, the load runs with a
					// progress row shown and an app reference held. Exceptions from it are
					// swallowed, and the sync steps below still run.
					if (!ProcessManager.tryInit()) {
						TextRowItem progressItem = new TextRowItem((byte) 1,
								null,
								Localizer.getString("popup.text.database.update.puid.steptwo"),
								(byte) 1);
						progressItem.show();
						progressItem.setSeekMax(0);
						AppMain.instance.acquireReference();
						ProcessManager.loadWithProgress(progressItem);
						progressItem.dismiss();
						AppMain.instance.releaseReference();
					}
				} catch (Exception exception) {
				}
				ProcessManager.applyDetailsOnce();
				ProcessManager.pause();
				StoreManager.getInstance().syncTracks();
				NavigationState.dispatch();
				// Bit 1 is set only after an online login, so these uploads never run when the
				// user info came from storage.
				if ((status & 1) != 0) {
					synchronized (offlineLock) {
						long now = System.currentTimeMillis();
						// Rate limit. A second sync 1,500 ms after the last upload skips all of
						// these requests, while one 2,500 ms later sends them again.
						if (now - lastLogTime > 2000L) {
							requestAlbumsRefresh();
							requestFavoriteAlbumsList();
							requestUserPlaylists();
							StoreManager.getInstance().fetchSyncPage();
							String stored = FeatureFlags.get(UserSession.email);
							// Device details go up once per app version per account: the version
							// is remembered under the user's email and compared on each sync.
							if (stored == null || !stored.equals(AppMain.instance.getVersionString())) {
								ApiRequest2.callGatewayFull(
										11,
										new Object[] {
												"device", AppMain.instance.deviceModel,
												"platform", AppMain.instance.deviceVendor,
												"build_id", AppMain.instance.versionTag,
												"policy", UserSession.offerAvailable ? "1" : "0",
												"version", AppMain.instance.getVersionString()
										},
										null, null, null,
										1, false);
								FeatureFlags.putString(UserSession.email, AppMain.instance.getVersionString());
							}
							// The counters are reloaded before sending and reset after, so each
							// upload carries only what was counted since the previous reset.
							SessionStats.reloadStats();
							ApiRequest2.callGatewayFull(
									267,
									new Object[] {
											"duration", Long.toString(SessionStats.sessionDuration / 1000L),
											"nb_track", Integer.toString(SessionStats.blogCount),
											"device", AppMain.instance.deviceModel,
											"platform", AppMain.instance.deviceVendor,
											"build_id", AppMain.instance.versionTag,
											"policy", UserSession.offerAvailable ? "1" : "0",
											"offer", UserSession.mode == 1 ? "1" : "0",
											"data_3g", Long.toString(SessionStats.mobileData),
											"data_wifi", Long.toString(SessionStats.wifiData),
											"nb_webradios", Integer.toString(SessionStats.webRadioCount),
											"nb_smartradios", Integer.toString(SessionStats.smartRadioCount),
											"sync_albums", Integer.toString(SessionStats.pauseCount),
											"sync_playlists", Integer.toString(SessionStats.skipCount),
											"sync_tracks", Integer.toString(SessionStats.playCount),
											"nb_searches", Integer.toString(SessionStats.searchCount),
											"nb_sessions", Integer.toString(SessionStats.offlineSessionCount),
											"nb_streaming", Integer.toString(SessionStats.streamingCount),
											"nb_offline", Integer.toString(SessionStats.offlineCount),
											"nb_topcharts", Integer.toString(SessionStats.topChartsCount)
									},
									null, null, null,
									1, false);
							SessionStats.resetStats();
							lastLogTime = now;
						}
					}
					// Resends a subscription that failed earlier. showSubscriptionPopup stores the
					// email under this key, and a true 391 or 903 reply empties it.
					String subKey = FeatureFlags.get("send.subscription");
					if (subKey != null && subKey.length() > 0 && subKey.equals(UserSession.email)
							&& UserSession.mode != 1) {
						ApiRequest2.callGateway(391, null, false);
					}
				} else {
					// On the stored-session path, server time comes from the timestamp saved with
					// the stats. For example, a saved 5,000 with a device clock of 4,000 sets the
					// offset to 1,000.
					SessionStats.loadStats();
					serverTimeOffset = SessionStats.lastTimestamp - System.currentTimeMillis();
					updateServerTimeText();
				}
			}
		}
		// The worker starts whenever any bit is set, including the subscription bit alone.
		if (status != 0) {
			AppMain.instance.startWorker();
		}
		return status;
	}

	/**
	 * Reuses the last ArtistData when it already belongs to this query, dispatching event 19
	 * without a request. Otherwise it resets that data so the 3718 reply stores a new one.
	 */
	public static void requestUserSearch(String query) {
		Object[] payload = {
				"USER_ID", UserSession.userId,
				"", query,
				"LANG", FeatureFlags.get("language").substring(0, 2)
		};
		if (ArtistData.isCurrent(query)) {
			BaseScreen.getInstance().dispatchEvent(19, null, ArtistData.getInstance());
			return;
		}
		ArtistData.reset();
		ApiRequest2.callGatewayFull(3718, payload, null, query, null, 4, false);
	}

	/**
	 * Never serves from cache. The 3974 reply adds albums to whatever ArtistData.getInstance()
	 * returns and does nothing if that is null.
	 */
	public static void requestTrackSearchPage(String query) {
		Object[] payload = {
				"USER_ID", UserSession.userId,
				"", query,
				"HEADER", "0",
				"TAB", "3",
				"", String.valueOf(200)
		};
		ArtistData.reset();
		ApiRequest2.callGatewayFull(3974, payload, null, query, null, 4, false);
	}

	/**
	 * Checks ArtistListCache in the mode flagged true, the same flag the 4230 reply stores with; a
	 * hit dispatches event 22 without a request.
	 */
	public static void requestArtistSearch(String query) {
		Object[] payload = {
				"USER_ID", UserSession.userId,
				"", query,
				"HEADER", "0",
				"TAB", "1",
				"", String.valueOf(200)
		};
		if (ArtistListCache.matchesCache(query, true)) {
			BaseScreen.getInstance().dispatchEvent(22, query, ArtistListCache.getInstance());
			return;
		}
		ArtistListCache.clearCache();
		ApiRequest2.callGatewayFull(4230, payload, null, query, null, 4, false);
	}

	/**
	 * The artist id travels as callback data, so the 2821 reply and the failure handler can find
	 * the Article to name in their popups.
	 */
	public static void addArtistFavorite(String artistId) {
		Object[] payload = {
				"USER_ID", UserSession.userId,
				"", artistId
		};
		ApiRequest2.callGatewayFull(2821, payload, null, artistId, null, 4, false);
	}

	/**
	 * Favourite artists are cached under a fixed prefix plus the user id. The 6790 reply stores
	 * under the same key, so repeated calls for one user hit the cache.
	 */
	public static void requestFavoriteArtists(String userId) {
		if (ArtistListCache.matchesCache(new StringBuffer().append("favoriteartistsforuser_").append(userId).toString(), true)) {
			BaseScreen.getInstance().dispatchEvent(22, userId, ArtistListCache.getInstance());
			return;
		}
		Object[] payload = {
				"USER_ID", userId,
				"START", "0",
				"", "200"
		};
		ApiRequest2.callGatewayFull(6790, payload, null, userId, null, 4, false);
	}

	/**
	 * A cached album is served at once with event 6. Otherwise method 4486 is sent with mode 4
	 * when the album is pending and 2 when not, with album.isFavorite() as the last flag. The
	 * reply reaches handleAlbumCallback, which may call this again.
	 */
	public static void requestAlbum(Album album) {
		Object[] payload = {
				"", UserSession.userId,
				"", album.id,
				"", String.valueOf(400),
				"", FeatureFlags.get("language").substring(0, 2)
		};
		if (album.cached) {
			BaseScreen.getInstance().dispatchEvent(6, album.id, album.tracks);
			return;
		}
		if (album.pending) {
			ApiRequest2.callGatewayFull(4486, payload, null, album, null, 4, album.isFavorite());
			return;
		}
		ApiRequest2.callGatewayFull(4486, payload, null, album, null, 2, album.isFavorite());
	}

	/**
	 * Shared reply handler for album methods 1797, 3333, 3589 and 4486. When the results do not
	 * parse and the app is online, the album is refreshed and asked for again with 4486, and
	 * nothing is delivered. Offline, it keeps what it has and marks the album cached if it holds
	 * tracks. The method id then chooses where the album goes.
	 */
	private static void handleAlbumCallback(ApiRequest2 request, Bundle response) {
		Album album = (Album) request.payloadObject;
		if (!album.updateFrom(response.getBundle("results"))) {
			if (!AppMain.instance.offlineMode) {
				album.refresh(false);
				requestAlbum((Album) request.payloadObject);
				return;
			}
			if (album.trackCount <= 0) {
				album.refresh(false);
			} else {
				album.cached = true;
			}
		}
		// An album not marked cached is refreshed before delivery.
		if (!album.cached) {
			album.refresh(false);
		}
		switch (request.methodId) {
			case 1797:
				NavigationState.showItems(album.tracks);
				break;
			case 3333:
				((Dispatcher) request.payload).addAlbum(album);
				break;
			case 3589:
				ProcessManager.finishItem(album);
				break;
			case 4486:
				BaseScreen.getInstance().dispatchEvent(6, album.id, album.tracks);
				break;
			default:
				break;
		}
		// A reply that came from the cache is followed, when online, by a fresh 4486 request. For
		// 4486 itself, listeners therefore see event 6 twice: first the cached data, then the new
		// data.
		if (request.fromCache) {
			if (AppMain.instance.offlineMode) {
				album.refresh(false);
				return;
			}
			album.refresh(false);
			requestAlbum(album);
		}
	}

	/**
	 * Works like requestAlbum but sends 3333 with the dispatcher as payload, so
	 * handleAlbumCallback passes the album to Dispatcher.addAlbum. There is no cached shortcut.
	 */
	public static void requestAlbumWithListener(Album album, Dispatcher dispatcher) {
		Object[] payload = {
				"", UserSession.userId,
				"", album.id,
				"", String.valueOf(400)
		};
		if (album.pending) {
			ApiRequest2.callGatewayFull(3333, payload, dispatcher, album, null, 4, true);
			return;
		}
		ApiRequest2.callGatewayFull(3333, payload, dispatcher, album, null, 2, true);
	}

	/**
	 * Sends 3589; the reply ends in ProcessManager.finishItem.
	 */
	public static void requestAlbumUpdate(Album album) {
		Object[] payload = {
				"", UserSession.userId,
				"", album.id,
				"", String.valueOf(400)
		};
		if (album.pending) {
			ApiRequest2.callGatewayFull(3589, payload, null, album, null, 4, true);
			return;
		}
		ApiRequest2.callGatewayFull(3589, payload, null, album, null, 2, true);
	}

	/**
	 * Sends 1797; the reply shows the album's tracks through NavigationState.
	 */
	public static void requestAlbumData(Album album) {
		Object[] payload = {
				"", UserSession.userId,
				"", album.id,
				"", String.valueOf(400)
		};
		if (album.pending) {
			ApiRequest2.callGatewayFull(1797, payload, null, album, null, 4, album.isFavorite());
			return;
		}
		ApiRequest2.callGatewayFull(1797, payload, null, album, null, 2, album.isFavorite());
	}

	/**
	 * Sends 2053. Replies to both 2053 and 2309 go to handleAddAlbumFavorite, which passes the
	 * album to the Dispatcher only for 2309.
	 */
	public static void addAlbumFavorite(String albumId) {
		Object[] payload = {
				"USER_ID", UserSession.userId,
				"", albumId
		};
		ApiRequest2.callGatewayFull(2053, payload, null, albumId, null, 4, true);
	}

	/**
	 * On success, the favourite-album store is replaced by the reply's ALBUMS list and marked
	 * loaded, so requestUserAlbumsFresh then serves it without a request. The album is then
	 * fetched again and its download URL requested. A failure only shows the error popup.
	 */
	private static void handleAddAlbumFavorite(ApiRequest2 request, Bundle response) {
		boolean success = response.getBundle("results").getBoolean("ADD_STATUS");
		String albumId = (String) request.payloadObject;
		Album album = Album.getOrCreate(albumId);
		if (success) {
			(UserSession.pendingCheckout = new ItemStore())
					.loadFromRecords(response.getBundle("results").getBundle("ALBUMS").getArray("data"));
			album.favorite = true;
			ItemStore.loaded = true;
			MenuEntry2 popup = new MenuEntry2((byte) 0,
					new int[] {2},
					Localizer.formatString("popup.text.addalbumfavorite.success", new String[] {album.title}));
			popup.setListener(null);
			BaseScreen.getInstance().dispatchEvent(27, null, album);
			if (request.methodId == 2309) {
				Vector albums = new Vector();
				albums.addElement(album);
				Dispatcher.getInstance().addAlbums(albums);
			}
			// Must be cleared first, or requestAlbum would answer from memory instead of fetching
			// the new favourite's tracks.
			album.cached = false;
			requestAlbum(album);
			requestAlbumUrl(album);
			return;
		}
		MenuEntry2 popup = new MenuEntry2((byte) 0,
				new int[] {2},
				Localizer.formatString("popup.text.addalbumfavorite.error", new String[] {album.title}));
		popup.setListener(null);
	}

	public static void requestAddAlbumFavorite(String albumId) {
		Object[] payload = {
				"USER_ID", UserSession.userId,
				"", albumId
		};
		ApiRequest2.callGatewayFull(2309, payload, null, albumId, null, 4, true);
	}

	/**
	 * Sends 2565. On success the reply rebuilds the favourite-album store and clears
	 * album.favorite.
	 */
	public static void removeAlbum(String albumId) {
		Object[] payload = {"", albumId};
		ApiRequest2.callGatewayFull(2565, payload, null, albumId, null, 4, true);
	}

	/**
	 * Sends 132, whose reply rebuilds UserSession.firstOffer and sets PlaylistStore.changed. While
	 * changed is set, this answers from firstOffer.playlists with event 0.
	 */
	public static void requestUserAlbums() {
		Object[] payload = {
				"USER_ID", UserSession.userId,
				"", String.valueOf(400),
				"ARRAY_DEFAULT", Playlist.pictureFields
		};
		if (PlaylistStore.changed) {
			BaseScreen.getInstance().dispatchEvent(0, null, UserSession.firstOffer.playlists);
			return;
		}
		ApiRequest2.callGatewayFull(132, payload, null, null, null, 2, true);
	}

	/**
	 * Sends 259 with mode 1, and its reply is diffed by handlePlaylistsResponse. handleSyncRequest
	 * runs the log upload for this same method id.
	 */
	public static void requestUserPlaylists() {
		Object[] payload = {
				"USER_ID", UserSession.userId,
				"", String.valueOf(400),
				"ARRAY_DEFAULT", Playlist.pictureFields
		};
		ApiRequest2.callGatewayFull(259, payload, null, null, null, 1, true);
	}

	/**
	 * Diffs the fresh playlist list against UserSession.firstOffer, registers new playlists with
	 * ProcessManager and drops deleted ones. When anything changed, it clears
	 * PlaylistStore.changed and reloads the full list with 132.
	 */
	private static void handlePlaylistsResponse(Bundle response) {
		// Both stores are created if absent, so the diff here and the later album handlers have an
		// object to work on.
		if (UserSession.firstOffer == null) {
			UserSession.firstOffer = new PlaylistStore();
		}
		if (UserSession.pendingCheckout == null) {
			UserSession.pendingCheckout = new ItemStore();
		}
		UserSession.firstOffer.diffPlaylists(response.getBundle("results").getArray("data"), false);
		Enumeration newPlaylists = UserSession.firstOffer.newPlaylists.elements();
		// Four parallel vectors: entry i of each describes the same playlist. The key is
		// typePrefix followed by id, the same form removeRecord and addRecord use.
		Vector keys = new Vector();
		Vector checksums = new Vector();
		Vector sizes = new Vector();
		Vector counts = new Vector();
		while (newPlaylists.hasMoreElements()) {
			Playlist playlist = (Playlist) newPlaylists.nextElement();
			keys.addElement(new StringBuffer().append(playlist.typePrefix).append(playlist.id).toString());
			checksums.addElement(playlist.checksum);
			sizes.addElement(new Integer(playlist.trackCount));
			counts.addElement(new Integer(playlist.position));
		}
		ProcessManager.updateRecords(keys, checksums, sizes, counts);
		Enumeration deletedPlaylists = UserSession.firstOffer.deletedPlaylists.elements();
		while (deletedPlaylists.hasMoreElements()) {
			Playlist playlist = (Playlist) deletedPlaylists.nextElement();
			// A deleted playlist that was started is handed to the Dispatcher before its record is
			// removed.
			if (playlist.started) {
				Vector playlists = new Vector();
				playlists.addElement(playlist);
				Dispatcher.getInstance().addPlaylists(playlists);
			}
			ProcessManager.removeRecord(new StringBuffer().append(playlist.typePrefix).append(playlist.id).toString());
		}
		// Any change, even a single new playlist, clears the flag and sends 132, so the next
		// requestUserAlbums call answers from the fresh list.
		if (UserSession.firstOffer != null
				&& (UserSession.firstOffer.deletedPlaylists.size() > 0
				|| UserSession.firstOffer.newPlaylists.size() > 0)) {
			PlaylistStore.changed = false;
			requestUserAlbums();
		}
	}

	/**
	 * Sends 1539, whose reply rebuilds UserSession.favoritePlaylists and sets
	 * PlaylistStore.fromCache. While that is set, this answers with event 1 from memory.
	 */
	public static void requestFavoritePlaylists() {
		Object[] payload = {
				"USER_ID", UserSession.userId,
				"", String.valueOf(400),
				"ARRAY_DEFAULT", Playlist.fullFields
		};
		if (PlaylistStore.fromCache) {
			BaseScreen.getInstance().dispatchEvent(1, null, UserSession.favoritePlaylists.playlists);
			return;
		}
		ApiRequest2.callGatewayFull(1539, payload, null, null, null, 2, true);
	}

	/**
	 * Sends 515 with mode 1, diffed by handleFavoriteAlbumsResponse. It is also sent after a
	 * playlist is added to or removed from the favourites.
	 */
	public static void requestFavoriteAlbumsList() {
		Object[] payload = {
				"USER_ID", UserSession.userId,
				"", String.valueOf(400),
				"ARRAY_DEFAULT", Playlist.fullFields
		};
		ApiRequest2.callGatewayFull(515, payload, null, null, null, 1, true);
	}

	/**
	 * Same steps as handlePlaylistsResponse, applied to UserSession.favoritePlaylists with true as
	 * diffPlaylists' second argument. A change clears PlaylistStore.fromCache and reloads with
	 * 1539.
	 */
	private static void handleFavoriteAlbumsResponse(Bundle response) {
		if (UserSession.favoritePlaylists == null) {
			UserSession.favoritePlaylists = new PlaylistStore();
		}
		UserSession.favoritePlaylists.diffPlaylists(response.getBundle("results").getArray("data"), true);
		Enumeration newPlaylists = UserSession.favoritePlaylists.newPlaylists.elements();
		Vector keys = new Vector();
		Vector checksums = new Vector();
		Vector sizes = new Vector();
		Vector counts = new Vector();
		while (newPlaylists.hasMoreElements()) {
			Playlist playlist = (Playlist) newPlaylists.nextElement();
			keys.addElement(new StringBuffer().append(playlist.typePrefix).append(playlist.id).toString());
			checksums.addElement(playlist.checksum);
			sizes.addElement(new Integer(playlist.trackCount));
			counts.addElement(new Integer(playlist.position));
		}
		ProcessManager.updateRecords(keys, checksums, sizes, counts);
		Enumeration deletedPlaylists = UserSession.favoritePlaylists.deletedPlaylists.elements();
		while (deletedPlaylists.hasMoreElements()) {
			Playlist playlist = (Playlist) deletedPlaylists.nextElement();
			if (playlist.started) {
				Vector playlists = new Vector();
				playlists.addElement(playlist);
				Dispatcher.getInstance().addPlaylists(playlists);
			}
			ProcessManager.removeRecord(new StringBuffer().append(playlist.typePrefix).append(playlist.id).toString());
		}
		if (UserSession.favoritePlaylists != null
				&& (UserSession.favoritePlaylists.deletedPlaylists.size() > 0
				|| UserSession.favoritePlaylists.newPlaylists.size() > 0)) {
			PlaylistStore.fromCache = false;
			requestFavoritePlaylists();
		}
	}

	/**
	 * Unlike the album requests, the cache check comes before the payload is built. Method 134 is
	 * answered by handlePlaylistResponse.
	 */
	public static void requestPlaylist(Playlist playlist) {
		if (playlist.cached) {
			BaseScreen.getInstance().dispatchEvent(2, playlist.id, playlist.tracks);
			return;
		}
		Object[] payload = {
				"PLAYLIST_ID", playlist.id,
				"", String.valueOf(400),
				"ARRAY_DEFAULT", Track.DEFAULT_FIELDS_C
		};
		if (playlist.pending) {
			ApiRequest2.callGatewayFull(134, payload, null, playlist, null, 4, true);
			return;
		}
		ApiRequest2.callGatewayFull(134, payload, null, playlist, null, 2, true);
	}

	/**
	 * Shared reply handler for 134, 261, 517 and 773. Track data may be under results.data or
	 * results.SONGS.data. If loading fails while online, the matching request is sent again and
	 * nothing is delivered; offline, the playlist is delivered as loaded.
	 */
	private static void handlePlaylistResponse(ApiRequest2 request, Bundle response) {
		ArrayPayload data = response.getBundle("results").getArray("data");
		if (data == null) {
			data = response.getBundle("results").getBundle("SONGS").getArray("data");
		}
		boolean emptyResult = false;
		// Stays true for every method except 261, whose playlist goes to a dispatcher and is not
		// marked dirty.
		boolean dispatched = true;
		Playlist playlist = (Playlist) request.payloadObject;
		if (!playlist.load(data) && !AppMain.instance.offlineMode) {
			emptyResult = true;
		}
		switch (request.methodId) {
			case 134:
				if (emptyResult) {
					requestPlaylist((Playlist) request.payloadObject);
					return;
				}
				BaseScreen.getInstance().dispatchEvent(2, playlist.id, playlist.tracks);
				break;
			case 261:
				dispatched = false;
				if (emptyResult) {
					requestPlaylistWithListener((Playlist) request.payloadObject, (Dispatcher) request.payload);
					return;
				}
				((Dispatcher) request.payload).addPlaylist(playlist);
				break;
			case 517:
				if (emptyResult) {
					requestPlaylistTracks((Playlist) request.payloadObject);
					return;
				}
				ProcessManager.finishItem(playlist);
				break;
			case 773:
				if (emptyResult) {
					requestPlaylistInfo((Playlist) request.payloadObject);
					return;
				}
				NavigationState.showItems(playlist.tracks);
				break;
			default:
				break;
		}
		// When online, a cached reply is followed by a fresh 134 with pending set, so the refetch
		// uses mode 4.
		if (request.fromCache) {
			if (AppMain.instance.offlineMode) {
				playlist.refresh(false);
			} else {
				playlist.refresh(false);
				playlist.pending = true;
				requestPlaylist(playlist);
			}
		}
		if (dispatched) {
			playlist.setDirty(true);
		}
	}

	public static void requestPlaylistWithListener(Playlist playlist, Dispatcher dispatcher) {
		Object[] payload = {
				"PLAYLIST_ID", playlist.id,
				"", String.valueOf(400),
				"ARRAY_DEFAULT", Track.DEFAULT_FIELDS_C
		};
		if (playlist.pending) {
			ApiRequest2.callGatewayFull(261, payload, dispatcher, playlist, null, 4, true);
			return;
		}
		ApiRequest2.callGatewayFull(261, payload, dispatcher, playlist, null, 2, true);
	}

	public static void requestPlaylistTracks(Playlist playlist) {
		Object[] payload = {
				"PLAYLIST_ID", playlist.id,
				"", String.valueOf(400),
				"ARRAY_DEFAULT", Track.DEFAULT_FIELDS_C
		};
		if (playlist.pending) {
			ApiRequest2.callGatewayFull(517, payload, null, playlist, null, 4, true);
			return;
		}
		ApiRequest2.callGatewayFull(517, payload, null, playlist, null, 2, true);
	}

	public static void requestPlaylistInfo(Playlist playlist) {
		Object[] payload = {
				"PLAYLIST_ID", playlist.id,
				"", String.valueOf(400)
		};
		if (playlist.pending) {
			ApiRequest2.callGatewayFull(773, payload, null, playlist, null, 4, true);
			return;
		}
		ApiRequest2.callGatewayFull(773, payload, null, playlist, null, 2, true);
	}

	/**
	 * The title and initial track ride along as callback data. The 3 reply creates the playlist
	 * locally and then adds the track, and the failure handler names both.
	 */
	public static void createPlaylist(String title, Track initialTrack) {
		Object[] callbackData = new Object[2];
		callbackData[0] = title;
		callbackData[1] = initialTrack;
		Object[] payload = {"TITLE", title};
		ApiRequest2.callGatewayFull(3, payload, null, callbackData, null, 0, true);
	}

	/**
	 * Methods 1283 and 1027 send the same payload. Both replies set the playlist type to 1 when
	 * the server echoes its id, and only 1283 also hands it to the Dispatcher.
	 */
	public static void requestRenamePlaylist(Playlist playlist) {
		Object[] payload = {
				"title", playlist.title,
				"parent_playlist_id", playlist.id,
				"parent_user_id", playlist.userId,
				"parent_username", playlist.parentUsername
		};
		ApiRequest2.callGatewayFull(1283, payload, null, playlist, null, 0, true);
	}

	public static void requestUpdatePlaylistDetails(Playlist playlist) {
		Object[] payload = {
				"title", playlist.title,
				"parent_playlist_id", playlist.id,
				"parent_user_id", playlist.userId,
				"parent_username", playlist.parentUsername
		};
		ApiRequest2.callGatewayFull(1027, payload, null, playlist, null, 0, true);
	}

	/**
	 * Sends 3845. On success the reply rebuilds UserSession.firstOffer from the returned PLAYLISTS
	 * list.
	 */
	public static void requestDeletePlaylist(Playlist playlist) {
		Object[] payload = {"PLAYLIST_ID", playlist.id};
		ApiRequest2.callGatewayFull(3845, payload, null, playlist, null, 0, true);
	}

	/**
	 * Sends 4357. On success the reply sets the playlist type to 1 and reloads the favourites with
	 * 515.
	 */
	public static void requestPlaylistFavorite(Playlist playlist) {
		Object[] payload = {"PLAYLIST_ID", playlist.id};
		ApiRequest2.callGatewayFull(4357, payload, null, playlist, null, 4, false);
	}

	/**
	 * For a local track, the first character of trackId is dropped before sending, and callback
	 * slot 2 records that so handlePlaylistTrackChange can look the track up again. The path
	 * argument comes from ResourcePaths for method 5 and the playlist id.
	 */
	public static void addTrackToPlaylist(Playlist playlist, Track track) {
		String songId = track.isLocal() ? track.trackId.substring(1) : track.trackId;
		Object[][] songsParam = {{songId, track.artist}};
		Object[] payload = {
				"PLAYLIST_ID", playlist.id,
				"SONGS", songsParam,
				"", String.valueOf(400)
		};
		Object[] callbackData = new Object[] {playlist.id, songId, track.isLocal() ? Boolean.TRUE : Boolean.FALSE};
		ApiRequest2.callGatewayFull(5, payload, null, callbackData, ResourcePaths.buildPath(5, (Object) playlist.id),
				4, true);
	}

	/**
	 * Handles the replies to 5 (add) and 1541 (remove). These are its only callers, so messageKey
	 * below is always set. Success is read from ADD_STATUS or DELETE_STATUS and is false when the
	 * key is missing.
	 */
	private static void handlePlaylistTrackChange(ApiRequest2 request, Bundle response) {
		boolean success = false;
		Object[] callbackData = (Object[]) request.payloadObject;
		Track track = (Boolean) callbackData[2]
				? Track.fromId(new StringBuffer().append("").append((String) callbackData[1]).toString())
				: Track.fromId((String) callbackData[1]);
		Playlist playlist = Playlist.findById((String) callbackData[0]);
		Bundle results = response.getBundle("results");
		switch (request.methodId) {
			case 5:
				success = results.getBoolean("ADD_STATUS", false);
				break;
			case 1541:
				success = results.getBoolean("DELETE_STATUS", false);
				break;
			default:
				break;
		}
		if (success) {
			ArrayPayload data = response.getBundle("results").getArray("data");
			if (data == null) {
				data = response.getBundle("results").getBundle("SONGS").getArray("data");
			}
			// If the returned tracks do not load while online, the whole playlist is fetched with
			// 134 and no popup is shown.
			if (!playlist.load(data) && !AppMain.instance.offlineMode) {
				requestPlaylist(playlist);
				return;
			}
			// The checksum and track count from the reply replace the playlist's own values, and
			// its ProcessManager record is written with the same typePrefix-plus-id key the list
			// diffs use.
			playlist.checksum = results.getBundle("CHECKSUM").getString("CHECKSUM", "");
			playlist.trackCount = results.getBundle("CHECKSUM").getInt("NB_TRACKS", 0);
			ProcessManager.addRecord(new StringBuffer().append(playlist.typePrefix).append(playlist.id).toString(),
					playlist.checksum, playlist.trackCount, playlist.position);
			BaseScreen.getInstance().dispatchEvent(2, playlist.id, playlist.tracks);
		}
		String[] titles = {track.title, playlist.title};
		String messageKey = null;
		switch (request.methodId) {
			case 5:
				messageKey = success ? "popup.text.addToPlaylist.success" : "popup.text.addToPlaylist.error";
				break;
			case 1541:
				messageKey = success ? "popup.text.removeFromPlaylist.success" : "popup.text.removeFromPlaylist.error";
				break;
			default:
				break;
		}
		MenuEntry2 popup = new MenuEntry2((byte) 0,
				new int[] {2},
				Localizer.formatString(messageKey, titles));
		popup.setListener(null);
		// For a started playlist, a successful add is forwarded to the Dispatcher, and a removal
		// marks the track in the playlist and refreshes all processes.
		if (success && playlist.started) {
			switch (request.methodId) {
				case 5:
					Dispatcher.getInstance().addPlaylist(playlist);
					return;
				case 1541:
					playlist.markFailed(track, true, false);
					ProcessManager.refreshAll();
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Mirror of addTrackToPlaylist, using method 1541.
	 */
	public static void removeTrackFromPlaylist(Playlist playlist, Track track) {
		String songId = track.isLocal() ? track.trackId.substring(1) : track.trackId;
		Object[][] songsParam = {{songId, track.artist}};
		Object[] payload = {
				"PLAYLIST_ID", playlist.id,
				"SONGS", songsParam,
				"", String.valueOf(400)
		};
		Object[] callbackData = new Object[] {playlist.id, songId, track.isLocal() ? Boolean.TRUE : Boolean.FALSE};
		ApiRequest2.callGatewayFull(1541, payload, null, callbackData, ResourcePaths.buildPath(1541, (Object) playlist.id),
				4, true);
	}

	/**
	 * Sends 4101; the reply parses the info into the playlist and dispatches event 44.
	 */
	public static void requestPlaylistStatus(Playlist playlist) {
		Object[] payload = {"PLAYLIST_ID", playlist.id};
		ApiRequest2.callGatewayFull(4101, payload, null, playlist, null, 4, false);
	}

	/**
	 * Results for filter slot 0 are kept by Settings, so the same query dispatches event 7 from
	 * memory. A different query clears the stored filter before sending 390, and that reply stores
	 * its result in slot 0.
	 */
	public static void requestTrackSearch(String query) {
		Object[] payload = {
				"QUERY", query,
				"FILTER", "ALL",
				"OUTPUT", "TRACK",
				"", String.valueOf(200),
				"ARRAY_DEFAULT", Track.DEFAULT_FIELDS_A
		};
		if (Settings.matchesFilter(0, query)) {
			BaseScreen.getInstance().dispatchEvent(7, query, Settings.getInstance().items);
			return;
		}
		Settings.clearFilter();
		ApiRequest2.callGatewayFull(390, payload, null, query, null, 0, false);
	}

	/**
	 * Same as requestTrackSearch, using slot 1, method 646 and event 8.
	 */
	public static void requestTrackSearchAlt(String query) {
		Object[] payload = {
				"QUERY", query,
				"FILTER", "TRACK",
				"OUTPUT", "TRACK",
				"", String.valueOf(200),
				"ARRAY_DEFAULT", Track.DEFAULT_FIELDS_A
		};
		if (Settings.matchesFilter(1, query)) {
			BaseScreen.getInstance().dispatchEvent(8, query, Settings.getInstance().items);
			return;
		}
		Settings.clearFilter();
		ApiRequest2.callGatewayFull(646, payload, null, query, null, 0, false);
	}

	/**
	 * Album search keeps its last result as ItemStore's current entry; the 902 reply replaces it.
	 */
	public static void requestAlbumSearch(String query) {
		Object[] payload = {
				"QUERY", query,
				"FILTER", "ALBUM",
				"OUTPUT", "ALBUM",
				"", String.valueOf(200),
				"ARRAY_DEFAULT", Album.DEFAULT_FIELDS
		};
		if (ItemStore.isCurrent(query)) {
			BaseScreen.getInstance().dispatchEvent(9, query, ItemStore.getCurrent().items);
			return;
		}
		ItemStore.clearCurrent();
		ApiRequest2.callGatewayFull(902, payload, null, query, null, 0, false);
	}

	/**
	 * Uses ArtistListCache in the mode flagged false; the 1158 reply stores with the same flag.
	 */
	public static void requestArtistSearchAlt(String query) {
		Object[] payload = {
				"QUERY", query,
				"FILTER", "ARTIST",
				"OUTPUT", "ARTIST",
				"", String.valueOf(200),
				"ARRAY_DEFAULT", Article.columns
		};
		if (ArtistListCache.matchesCache(query, false)) {
			BaseScreen.getInstance().dispatchEvent(10, query, ArtistListCache.getInstance());
			return;
		}
		ArtistListCache.clearCache();
		ApiRequest2.callGatewayFull(1158, payload, null, query, null, 0, false);
	}

	/**
	 * The query and a context title ride as callback data; handleSearchResults uses slot 1 as the
	 * list title.
	 */
	public static void requestUserSearchResults(String query, String context) {
		Object[] payload = {
				"", query,
				"USER_ID", UserSession.userId,
				"LIMIT", String.valueOf(40)
		};
		Object[] callbackData = new Object[] {query, context};
		ApiRequest2.callGatewayFull(3462, payload, null, callbackData, null, 0, false);
	}

	/**
	 * Builds a track list from the reply. A parse error stops at the failing entry but keeps the
	 * tracks before it, and a null data array leaves the list empty. An empty list clears the
	 * navigation context and opens nothing, so the smart-radio counter rises only when a list
	 * opens.
	 */
	private static void handleSearchResults(ApiRequest2 request, Bundle response) {
		ItemList2 list = ItemList2.create();
		ArrayPayload data = response.getBundle("results").getArray("data");
		list.items.removeAllElements();
		try {
			int count = data.size();
			for (int i = 0; i < count; i++) {
				Track track = Track.fromBundle(data.getBundle(i));
				list.items.addElement(track);
			}
		} catch (Exception exception) {
		}
		NavigationState.clearContext();
		if (list.items.size() <= 0) {
			return;
		}
		Navigator.openList((String) ((Object[]) request.payloadObject)[1], list, 0);
		SessionStats.smartRadioCount++;
	}

	/**
	 * Charts come from PlaylistCache.instance when loaded. Otherwise 1670 is sent, and its reply
	 * builds and dispatches a new PlaylistCache.
	 */
	public static void requestChartList() {
		Object[] payload = {"LANG", FeatureFlags.get("language").substring(0, 2)};
		if (PlaylistCache.loaded) {
			BaseScreen.getInstance().dispatchEvent(4, null, PlaylistCache.instance);
			return;
		}
		ApiRequest2.callGatewayFull(1670, payload, null, null, null, 0, false);
	}

	/**
	 * Sends 1795 unless ItemStore.loaded is set, in which case the albums in
	 * UserSession.pendingCheckout go out with event 5.
	 */
	public static void requestUserAlbumsFresh() {
		Object[] payload = {
				"USER_ID", UserSession.userId,
				"", String.valueOf(400),
				"ARRAY_DEFAULT", Album.DEFAULT_FIELDS
		};
		if (ItemStore.loaded) {
			BaseScreen.getInstance().dispatchEvent(5, null, UserSession.pendingCheckout.items);
			return;
		}
		ApiRequest2.callGatewayFull(1795, payload, null, null, null, 2, true);
	}

	/**
	 * Sends 771 with mode 1; its reply is diffed by handleAlbumsList.
	 */
	public static void requestAlbumsRefresh() {
		Object[] payload = {
				"USER_ID", UserSession.userId,
				"", String.valueOf(400),
				"ARRAY_DEFAULT", Album.DEFAULT_FIELDS
		};
		ApiRequest2.callGatewayFull(771, payload, null, null, null, 1, true);
	}

	/**
	 * Same diff pattern as the playlist handlers, applied to albums in
	 * UserSession.pendingCheckout. A change clears ItemStore.loaded and reloads with 1795.
	 */
	private static void handleAlbumsList(Bundle response) {
		if (UserSession.pendingCheckout == null) {
			UserSession.pendingCheckout = new ItemStore();
		}
		UserSession.pendingCheckout.diffWith(response.getBundle("results").getArray("data"));
		Enumeration added = UserSession.pendingCheckout.added.elements();
		Vector keys = new Vector();
		Vector checksums = new Vector();
		Vector sizes = new Vector();
		Vector counts = new Vector();
		while (added.hasMoreElements()) {
			Album item = (Album) added.nextElement();
			keys.addElement(new StringBuffer().append(item.typePrefix).append(item.id).toString());
			checksums.addElement(item.checksum);
			sizes.addElement(new Integer(item.trackCount));
			counts.addElement(new Integer(item.position));
		}
		ProcessManager.updateRecords(keys, checksums, sizes, counts);
		Enumeration removed = UserSession.pendingCheckout.removed.elements();
		while (removed.hasMoreElements()) {
			Album item = (Album) removed.nextElement();
			if (item.started) {
				Vector items = new Vector();
				items.addElement(item);
				Dispatcher.getInstance().addAlbums(items);
			}
			ProcessManager.removeRecord(new StringBuffer().append(item.typePrefix).append(item.id).toString());
		}
		if (UserSession.pendingCheckout != null
				&& (UserSession.pendingCheckout.removed.size() > 0 || UserSession.pendingCheckout.added.size() > 0)) {
			ItemStore.loaded = false;
			requestUserAlbumsFresh();
		}
	}

	/**
	 * Served from UserSession.firstOfferArtists while ItemList3.loaded is set. Otherwise it sends
	 * 2438, whose reply dispatches event 3.
	 */
	public static void requestUserArtists() {
		Object[] payload = {
				"USER_ID", UserSession.userId,
				"", String.valueOf(400),
				"ARRAY_DEFAULT", Track.DEFAULT_FIELDS_B
		};
		if (ItemList3.loaded) {
			BaseScreen.getInstance().dispatchEvent(3, null, UserSession.firstOfferArtists.items);
			return;
		}
		ApiRequest2.callGatewayFull(2438, payload, null, null, null, 4, false);
	}

	/**
	 * Replaces firstOfferArtists on every reply. Method 2438 dispatches event 3, and 1285 shows
	 * the items through NavigationState.
	 */
	private static void handleUserArtists(ApiRequest2 request, Bundle response) {
		(UserSession.firstOfferArtists = new ItemList3()).loadItems(response.getBundle("results").getArray("data"));
		if (request.methodId == 2438) {
			BaseScreen.getInstance().dispatchEvent(3, null, UserSession.firstOfferArtists.items);
			return;
		}
		NavigationState.showItems(UserSession.firstOfferArtists.items);
	}

	/**
	 * Same cache check as requestUserArtists, but both the cached path and the 1285 reply end in
	 * NavigationState.showItems.
	 */
	public static void requestArtistsRefresh() {
		Object[] payload = {
				"USER_ID", UserSession.userId,
				"", String.valueOf(400)
		};
		if (ItemList3.loaded) {
			NavigationState.showItems(UserSession.firstOfferArtists.items);
			return;
		}
		ApiRequest2.callGatewayFull(1285, payload, null, null, null, 4, false);
	}

	/**
	 * Served from ItemList.instance when it exists and is loaded; the 2694 reply replaces that
	 * instance.
	 */
	public static void requestSmartRadios() {
		Object[] payload = {
				"LANG", FeatureFlags.get("language").substring(0, 2),
				"ARRAY_DEFAULT", Category.FIELD_KEYS
		};
		if (ItemList.instance != null && ItemList.instance.loaded) {
			BaseScreen.getInstance().dispatchEvent(12, null, ItemList.instance.items);
			return;
		}
		ApiRequest2.callGatewayFull(2694, payload, null, null, null, 4, false);
	}

	/**
	 * A loaded category is dispatched at once. If it is also expired, a 2950 request follows, so
	 * listeners can receive event 13 twice.
	 */
	public static void requestCategory(Category category) {
		Object[] payload = {
				"CATEGORY_ID", category.id,
				"ARRAY_DEFAULT", Radio.RADIO_KEYS
		};
		if (category.loaded) {
			BaseScreen.getInstance().dispatchEvent(13, category.id, category.items);
		}
		if (!category.loaded || category.isExpired()) {
			ApiRequest2.callGatewayFull(2950, payload, null, category, null, 4, false);
		}
	}

	/**
	 * The radio and title ride as callback data; the 3206 reply opens the radio only when it holds
	 * more than one track.
	 */
	public static void requestRadioTracks(Radio radio, String title) {
		Object[] payload = {
				"RADIO_ID", radio.radioId,
				"ARRAY_DEFAULT", Track.DEFAULT_FIELDS_A
		};
		Object[] callbackData = new Object[] {radio, title};
		ApiRequest2.callGatewayFull(3206, payload, null, callbackData, null, 4, false);
	}

	/**
	 * Once a 5510 reply with at least one type has set ItemType.loaded, event 39 is sent without
	 * data and without a request.
	 */
	public static void requestRadioList() {
		Object[] payload = {"LANG", FeatureFlags.get("language").substring(0, 2)};
		if (ItemType.loaded) {
			BaseScreen.getInstance().dispatchEvent(39, null, null);
			return;
		}
		ApiRequest2.callGatewayFull(5510, payload, null, null, null, 4, false);
	}

	/**
	 * The three tag requests share this shape. The date is server time through serverTimeOffset,
	 * an unknown tag returns without any event, and a type that already holds its list is
	 * dispatched without a request. This one asks for 25 entries from position 0 with 5766, loaded
	 * by ItemType.loadListA.
	 */
	public static void requestTagAlbums(String tagId) {
		Object[] payload = {
				"date", RangeHeader.formatTime(System.currentTimeMillis() + serverTimeOffset),
				"tag_id", tagId,
				"start", String.valueOf(0),
				"", String.valueOf(25)
		};
		ItemType type = ItemType.findByTag(tagId);
		if (type == null) {
			return;
		}
		if (type.hasListA) {
			BaseScreen.getInstance().dispatchEvent(40, type.tagId, type);
			return;
		}
		ApiRequest2.callGatewayFull(5766, payload, null, type, null, 4, false);
	}

	/**
	 * Same shape as requestTagAlbums, using hasListC, method 6022 and event 41.
	 */
	public static void requestTagArtists(String tagId) {
		Object[] payload = {
				"date", RangeHeader.formatTime(System.currentTimeMillis() + serverTimeOffset),
				"tag_id", tagId,
				"start", String.valueOf(0),
				"", String.valueOf(25)
		};
		ItemType type = ItemType.findByTag(tagId);
		if (type == null) {
			return;
		}
		if (type.hasListC) {
			BaseScreen.getInstance().dispatchEvent(41, type.tagId, type);
			return;
		}
		ApiRequest2.callGatewayFull(6022, payload, null, type, null, 4, false);
	}

	/**
	 * Same shape with 100 entries, hasListD, method 6278 and event 42; the reply also raises the
	 * top-charts counter.
	 */
	public static void requestTagPlaylists(String tagId) {
		Object[] payload = {
				"date", RangeHeader.formatTime(System.currentTimeMillis() + serverTimeOffset),
				"tag_id", tagId,
				"start", String.valueOf(0),
				"", String.valueOf(100)
		};
		ItemType type = ItemType.findByTag(tagId);
		if (type == null) {
			return;
		}
		if (type.hasListD) {
			BaseScreen.getInstance().dispatchEvent(42, type.tagId, type);
			return;
		}
		ApiRequest2.callGatewayFull(6278, payload, null, type, null, 4, false);
	}

	/**
	 * cacheable picks mode 2, otherwise 4. The 258 reply is applied through CustoHelper, and a
	 * failed 258 has its attempts reset to 0 instead of a retry.
	 */
	public static void requestCustomVersion(String customVersionId, String lang, boolean cacheable) {
		Object[] payload = {
				"custo_version_id", customVersionId,
				"lang", lang
		};
		ApiRequest2.callGatewayFull(258, payload, null, lang, null, cacheable ? 2 : 4, true);
	}

	/**
	 * Sends 4742; the reply loads EntryList and dispatches event 32.
	 */
	public static void requestUserStatus(int unused, int unused2) {
		Object[] payload = {
				"USER_ID", UserSession.userId,
				"status", "",
				"start", Integer.toString(0),
				"", Integer.toString(200),
				"ARRAY_DEFAULT", FriendInfo.FIELD_NAMES
		};
		ApiRequest2.callGatewayFull(4742, payload, null, null, null, 4, false);
	}

	/**
	 * type is sent as decimal text and the user ids as an array, with method 776.
	 */
	public static void requestFriendList(String[] userIds, byte type, String statusText) {
		Object[] payload = {
				"TYPE", Integer.toString(type),
				"", statusText,
				"USER_ID", UserSession.userId,
				"FRIEND_LIST", userIds
		};
		ApiRequest2.callGatewayFull(776, payload, null, null, null, 4, false);
	}

	/**
	 * Counts the play as offline when track.source is 3 and as streaming otherwise, then appends
	 * the track id and duration to the play log. Every entry after the first starts with a comma,
	 * so the file holds one comma-separated run that handleSyncRequest wraps into its upload body.
	 * A write error is swallowed and that entry is lost.
	 */
	public static void logPlayedTrack(Track track, int duration) {
		SessionStats.blogCount++;
		if (track.source == 3) {
			SessionStats.offlineCount++;
		} else {
			SessionStats.streamingCount++;
		}
		String path = track.trackId;
		int len = duration;
		synchronized (storeLock) {
			if (offlineStore == null) {
				offlineStore = new FileHandle(offlineLogName);
				String cacheDir = StorageLocator.getCacheLocation();
				offlineStore.open(cacheDir);
			}
			// Seeks to the end so entries are appended; an empty file gets no leading comma.
			long fileSize = offlineStore.getFileSize();
			offlineStore.seek((int) fileSize, 0);
			StringBuffer entry = new StringBuffer();
			if (fileSize != 0L) {
				entry.append(",");
			}
			entry.append("");
			entry.append(path);
			entry.append(",");
			entry.append(len);
			entry.append("");
			byte[] data = entry.toString().getBytes();
			byte[] encoded = new byte[data.length];
			// entries are stored XOR-masked
			for (int i = 0; i < data.length; i++) {
				// handleSyncRequest undoes this with the same constant, since XOR with one value
				// twice restores each byte.
				encoded[i] = (byte) (data[i] ^ 0x37);
			}
			try {
				offlineStore.write(encoded, 0, encoded.length);
			} catch (Exception exception) {
			}
		}
	}

	/**
	 * Does nothing unless UserSession.mode is 1.
	 */
	public static void requestUserInfo(String artistId) {
		if (UserSession.mode != 1) {
			return;
		}
		Object[] payload = {"", artistId};
		ApiRequest2.callGatewayFull(520, payload, null, null, null, 4, false);
	}

	/**
	 * Runs when the 264 upload reply arrives. It opens the log if needed so it can be reset, then
	 * closes it and drops the handle, so the next entry reopens the file.
	 */
	public static void clearOfflineLog() {
		synchronized (storeLock) {
			if (offlineStore == null) {
				offlineStore = new FileHandle(offlineLogName);
				String cacheDir = StorageLocator.getCacheLocation();
				offlineStore.open(cacheDir);
			}
			offlineStore.reset();
			offlineStore.close();
			offlineStore = null;
		}
	}

	/**
	 * Matches any path ending in the log's digest name; null gives false.
	 */
	public static boolean isOfflineLogName(String name) {
		if (name == null) {
			return false;
		}
		return name.endsWith(offlineLogName);
	}

	/**
	 * Closes only an open handle; the next log access reopens it.
	 */
	public static void closeOfflineStore() {
		synchronized (storeLock) {
			if (offlineStore != null) {
				offlineStore.close();
				offlineStore = null;
			}
		}
	}

	/**
	 * Sends method 2. handleResponse passes the track to the MediaController it finds as the
	 * request payload, and shouldRetryRequest never retries this id.
	 */
	public static void requestLyrics(Object requester, Track track) {
		ApiRequest2.request(2, null, null, requester, track, false);
	}

	/**
	 * The ResourcePaths key decides first: a key that Strings already holds dispatches event 16 at
	 * once. Without a local path, a null image is stored and event 16 is sent anyway, so the
	 * listener for 16 still hears back.
	 */
	public static void requestTrackImage(Track track, boolean cacheable) {
		String cacheKey = ResourcePaths.buildPath(65673, track);
		if (Strings.contains(cacheKey)) {
			BaseScreen.getInstance().dispatchEvent(16, null, null);
			return;
		}
		String imageUrl = null;
		if (track != null) {
			imageUrl = track.getLocalPath();
		}
		if (imageUrl != null && imageUrl.length() > 0) {
			ApiRequest2.requestWithOptions(65673, imageUrl, null, null, null, cacheKey, 2, cacheable);
			return;
		}
		Strings.storeImage((byte[]) null, (String) null);
		BaseScreen.getInstance().dispatchEvent(16, null, null);
	}

	/**
	 * Requests the URL as 196620 with the album as payload object; the reply stores the image and
	 * dispatches event 24. A null album or an empty URL sends nothing.
	 */
	public static void requestAlbumUrl(Album album) {
		if (album == null) {
			return;
		}
		String imageUrl = album.getDownloadUrl();
		if (imageUrl != null && imageUrl.length() > 0) {
			ApiRequest2.requestWithOptions(196620, imageUrl, null, null, album,
					ResourcePaths.buildPath(196620, album), 2, album.isFavorite());
		}
	}

	/**
	 * Sends 524300; its reply dispatches event 25 with callbackData, which travels as the request
	 * payload rather than the album.
	 */
	public static void requestAlbumImage(Album album, Object callbackData) {
		if (album == null) {
			return;
		}
		String imageUrl = album.getLocalKey();
		if (imageUrl != null && imageUrl.length() > 0) {
			ApiRequest2.requestWithOptions(524300, imageUrl, null, callbackData, album,
					ResourcePaths.buildPath(524300, album), 2, true);
		}
	}

	/**
	 * Sends 458764. An image the reply fails to store in Strings is removed again from the
	 * database cache.
	 */
	public static void requestPlaylistImage(Playlist playlist) {
		if (playlist == null) {
			return;
		}
		String imageUrl = playlist.getPictureUrl();
		if (imageUrl != null && imageUrl.length() > 0) {
			ApiRequest2.requestWithOptions(458764, imageUrl, null, null, playlist,
					ResourcePaths.buildPath(458764, playlist), 2, true);
		}
	}

	/**
	 * Skipped when there is no picture URL or the image is already loaded. The 131209 reply sets
	 * imageLoaded only when storing succeeds.
	 */
	public static void requestArtistImage(Article artist) {
		if (artist.getPictureUrl() == null || "".equals(artist.getPictureUrl())) {
			return;
		}
		if (artist.imageLoaded) {
			return;
		}
		ApiRequest2.requestWithOptions(131209, artist.getPictureUrl(), null, null, artist, null, 2, false);
	}

	/**
	 * Sends only when the database holds no entry for the key, and the reply only caches the image
	 * without dispatching an event.
	 */
	public static void requestTrackCover(Track track) {
		String cacheKey = ResourcePaths.buildPath(262156, track);
		String imageUrl = null;
		if (track != null) {
			imageUrl = track.getLocalPath();
		}
		if (imageUrl != null && imageUrl.length() > 0) {
			if (DatabaseHelper.getEntry(262156, cacheKey) == null) {
				ApiRequest2.requestWithOptions(262156, imageUrl, null, null, null, cacheKey, 4, true);
			}
			return;
		}
		Strings.storeImage((byte[]) null, (String) null);
	}

	/**
	 * The reply stores the bytes in Strings under artistId and dispatches event 30 with the
	 * request URL.
	 */
	public static void requestCoverSize(String coverUrl, int artistId, boolean retry, boolean cacheable) {
		String cacheKey = ResourcePaths.buildPath(327682, new Integer(artistId));
		ApiRequest2.requestWithOptions(327682, coverUrl, null, null, new Integer(artistId),
				cacheKey, cacheable ? 2 : 4, true);
	}

	/**
	 * Sends 393228; the reply stores the picture under the request URL and dispatches event 34
	 * with the friend id.
	 */
	public static void requestContentImage(FriendInfo friend) {
		String cacheKey = ResourcePaths.buildPath(393228, friend);
		ApiRequest2.requestWithOptions(393228, friend.getPictureUrl(), null, null, friend, cacheKey, 2, true);
	}

	/**
	 * Radio and category images share method 65548; the reply tells them apart by the payload
	 * object's class and dispatches 17 or 18.
	 */
	public static void requestRadioImage(Radio radio) {
		String cacheKey = ResourcePaths.buildPath(65548, radio);
		ApiRequest2.requestWithOptions(65548, radio.pictureHash, null, null, radio, cacheKey, 2, true);
	}

	public static void requestCategoryImage(Category category) {
		String cacheKey = ResourcePaths.buildPath(65548, category);
		ApiRequest2.requestWithOptions(65548, category.image, null, null, category, cacheKey, 2, true);
	}

	/**
	 * Online, it sends 135, whose reply shows the subscribing text or the error. Offline with
	 * isOfflineByNetwork() true, the error popup appears at once and the email is stored for a
	 * later resend; offline otherwise, the user is asked to connect.
	 */
	public static void sendSubscriptionRequest() {
		if (AppMain.instance.offlineMode) {
			if (AppMain.instance.isOfflineByNetwork()) {
				showSubscriptionPopup();
				return;
			}
			MenuEntry2 popup = new MenuEntry2((byte) 0,
					new int[] {12, 11},
					Localizer.getString(CustoHelper.getSubscribingAskConnect()));
			popup.setListener(new MenuEventHandler());
			return;
		}
		ApiRequest2.callGateway(135, null, false);
	}

	/**
	 * The email stored here is the marker syncWithServer checks before sending 391 again.
	 */
	public static void showSubscriptionPopup() {
		FeatureFlags.putString("send.subscription", UserSession.email);
		MenuEntry2 popup = new MenuEntry2((byte) 0,
				new int[] {2},
				Localizer.getString(CustoHelper.getSubscribingError()));
		popup.setListener(null);
	}

	/**
	 * Maps only the first key of the error bundle to a code. No bundle or no key gives 100,
	 * USER_AUTH_ERROR gives 102, the two auth-required keys and SESSION_ERROR give 101, an empty
	 * query or a no-result request error gives 105, and SQL, data and other request errors give
	 * 106. ROAMING_NOT_ALLOWED gives 108; any other key, or an exception such as a null response,
	 * gives -1.
	 */
	private static int parseErrorCode(Bundle response) {
		try {
			Bundle errorBundle = response.getBundle("error");
			if (errorBundle == null) {
				return 100;
			}
			Enumeration keys = errorBundle.keys();
			if (!keys.hasMoreElements()) {
				return 100;
			}
			String errorKey = (String) keys.nextElement();
			String errorMessage = errorBundle.getString(errorKey, "");
			if ("USER_AUTH_ERROR".equals(errorKey)) {
				return 102;
			}
			if ("NEED_API_AUTH_REQUIRED".equals(errorKey) || "NEED_USER_AUTH_REQUIRED".equals(errorKey) || "SESSION_ERROR".equals(errorKey)) {
				return 101;
			}
			// Must run before the generic REQUEST_ERROR test; if moved after it, no-result replies
			// would map to 106.
			if ("SEARCH_EMPTY_QUERY".equals(errorKey)
					|| ("REQUEST_ERROR".equals(errorKey) && "No result".equalsIgnoreCase(errorMessage))) {
				return 105;
			}
			if ("SQL_ERROR".equals(errorKey)
					|| "DATA_ERROR".equals(errorKey)
					|| "REQUEST_ERROR".equals(errorKey)) {
				return 106;
			}
			if (!"ROAMING_NOT_ALLOWED".equals(errorKey)) {
				return -1;
			}
			return 108;
		} catch (Exception exception) {
			return -1;
		}
	}

	/**
	 * Rewrites the request URL so the text after paramKey, up to the next ampersand or the end,
	 * becomes urlSuffix, keeping the rest. With a key k= and suffix NEW, a.php?k=OLD&x=1 becomes
	 * a.php?k=NEW&x=1. A null URL is left alone, and the local keyIndex shadows the static field,
	 * which is untouched.
	 */
	public static void appendQueryParams(ApiRequest2 request) {
		String url = request.url;
		if (url == null) {
			return;
		}
		String paramKey = "";
		int keyIndex = url.indexOf(paramKey);
		if (keyIndex != -1) {
			int insertPos = keyIndex + paramKey.length();
			int ampIndex = url.indexOf('&', insertPos);
			if (ampIndex == -1) {
				ampIndex = url.length();
			}
			String prefix = url.substring(0, insertPos);
			StringBuffer sb = new StringBuffer();
			sb.append(prefix);
			sb.append(urlSuffix);
			String suffix = url.substring(ampIndex);
			sb.append(suffix);
			url = sb.toString();
		}
		request.url = url;
	}

	/**
	 * Decides after a failure whether to try again; true comes only from the final network popups
	 * when show() returns 4. Roaming (108) resets the licence check. Image ids, 2 and 391 never
	 * retry, and login steps retry only while retryAllowed and mark the session dismissed.
	 * Unlisted ids call onStart on a StateListener payload and do not retry.
	 */
	public static boolean shouldRetryRequest(ApiRequest2 request) {
		if (request.state == 108) {
			AppMain.instance.resetLicenceCheck();
			return false;
		}
		boolean canRetry = false;
		boolean shouldShutdown = false;
		switch (request.methodId) {
			case 2:
			case 391:
			case 903:
			case 65548:
			case 65673:
			case 131084:
			case 131209:
			case 196620:
			case 262156:
			case 458764:
			case 524300:
				return false;
			case 3:
			case 5:
			case 132:
			case 134:
			case 390:
			case 646:
			case 902:
			case 1027:
			case 1158:
			case 1285:
			case 1539:
			case 1541:
			case 1670:
			case 1795:
			case 1797:
			case 2053:
			case 2309:
			case 2438:
			case 2694:
			case 2821:
			case 2950:
			case 3077:
			case 3206:
			case 3333:
			case 3462:
			case 3589:
			case 3718:
			case 4230:
			case 4613:
			case 5510:
			case 5766:
			case 6022:
			case 6278:
			case 6534:
			case 6790:
			case 7046:
				canRetry = true;
				break;
			case 128:
			case 129:
			case 384:
			case 385:
				UserSession.dismissed = true;
				canRetry = retryAllowed;
				shouldShutdown = true;
				break;
			case 135:
			case 647:
				showSubscriptionPopup();
				return false;
			case 258:
				request.attempts = 0;
				return false;
			case 1159:
				CustoHelper.cancelRequest();
				return false;
			default:
				if (request.payload != null && request.payload instanceof StateListener) {
					((StateListener) request.payload).onStart();
				}
				break;
		}
		if (canRetry) {
			// State 107 shows the offline message. When offline is forced, a question is added
			// with two buttons and a PlaybackActionHandler listens. A request without a valid
			// method gives up silently.
			if (request.state == 107) {
				if (!request.hasValidMethod()) {
					return false;
				}
				PlaybackActionHandler retryHandler = null;
				MenuEntry2 popup;
				if (AppMain.instance.isOfflineForced()) {
					StringBuffer msg = new StringBuffer();
					msg.append(Localizer.getString("network.error.offline"));
					msg.append(Localizer.getString("network.error.offline.question"));
					popup = new MenuEntry2((byte) 0,
							new int[] {0, 1},
							msg.toString());
					retryHandler = new PlaybackActionHandler();
				} else {
					popup = new MenuEntry2((byte) 0,
							new int[] {2},
							Localizer.getString("network.error.offline"));
				}
				popup.setListener(retryHandler);
				return false;
			}
			if (request.state == 106) {
				MenuEntry2 popup = new MenuEntry2((byte) 0,
						new int[] {2},
						Localizer.getString("popup.text.serverError"));
				popup.setListener(null);
				return false;
			}
			// Until a first connection has succeeded, a help popup replaces the retry question.
			if (!FeatureFlags.getBoolean("connection.success")) {
				MenuEntry2 popup = new MenuEntry2((byte) 0,
						new int[] {2, 8},
						Localizer.getString("network.firstConnectFailed"));
				popup.setListener(new NetworkHelpHandler());
				return false;
			}
			// Login steps get only button 2, other requests get buttons 4 and 3. A show() result
			// of 4 means retry, and any other result also clears retryAllowed.
			int[] buttons = shouldShutdown ? new int[] {2} : new int[] {4, 3};
			MenuEntry2 popup;
			// The message key depends on StationActionListener: no network when getLimit() is 0,
			// low signal when getVersion() is below 3, and the generic error otherwise.
			if (StationActionListener.getLimit() == 0) {
				popup = new MenuEntry2((byte) 0, buttons,
						Localizer.getString("network.error.nonetwork"));
				boolean retry = popup.show() == 4;
				if (!retry) {
					retryAllowed = false;
				}
				return retry;
			}
			if (StationActionListener.getVersion() < 3) {
				popup = new MenuEntry2((byte) 0, buttons,
						Localizer.getString("network.error.lowsignal"));
				boolean retry = popup.show() == 4;
				if (!retry) {
					retryAllowed = false;
				}
				return retry;
			}
			if (ItemListBuilder.getItemWidth() <= 25) {
				popup = new MenuEntry2((byte) 0,
						new int[] {2},
						Localizer.getString("network.error.lowbattery"));
				popup.setListener(null);
			}
			popup = new MenuEntry2((byte) 0, buttons,
					Localizer.getString("network.error"));
			boolean retry = popup.show() == 4;
			if (!retry) {
				retryAllowed = false;
			}
			return retry;
		}
		return false;
	}

	/**
	 * Reacts to a failed request, first sending command 0 to the screen. Most ids end silently.
	 * Playlist creation, adding or removing tracks, and adding favourites show an error naming the
	 * items from the callback data. Login steps mark the session dismissed, which ends
	 * syncWithServer's wait loop. 3206 and 3462 go back a screen, and unlisted ids call onStop on
	 * a StateListener payload.
	 */
	public static void handleRequestFailure(ApiRequest2 request) {
		BaseScreen.getInstance().dispatchCommand(0, null, null);
		switch (request.methodId) {
			case 2:
			case 132:
			case 134:
			case 135:
			case 390:
			case 646:
			case 647:
			case 902:
			case 1158:
			case 1539:
			case 1670:
			case 1795:
			case 1797:
			case 2309:
			case 2438:
			case 2694:
			case 2950:
			case 3077:
			case 3333:
			case 3589:
			case 3718:
			case 4230:
			case 4486:
			case 4613:
			case 5510:
			case 5766:
			case 6022:
			case 6278:
			case 6534:
			case 6790:
			case 7046:
			case 65548:
			case 65673:
			case 131084:
			case 131209:
			case 196620:
			case 262156:
			case 458764:
			case 524300:
				return;
			case 3: {
				Object[] callbackData = (Object[]) request.payloadObject;
				String playlistName = (String) callbackData[0];
				Track track = (Track) callbackData[1];
				MenuEntry2 popup;
				if (track == null) {
					popup = new MenuEntry2((byte) 0, new int[] {2},
							Localizer.formatString("popup.text.empty.playlistCreation.error", new String[] {playlistName}));
				} else {
					popup = new MenuEntry2((byte) 0, new int[] {2},
							new StringBuffer()
							.append(Localizer.formatString("popup.text.empty.playlistCreation.error", new String[] {playlistName}))
							.append(Localizer.formatString("popup.text.playlistCreation.error", new String[] {track.title})).toString());
				}
				popup.setListener(null);
				return;
			}
			case 5: {
				Object[] callbackData = (Object[]) request.payloadObject;
				Track track = Track.fromId((String) callbackData[1]);
				Playlist playlist = Playlist.findById((String) callbackData[0]);
				String[] titles = {track.title, playlist.title};
				MenuEntry2 popup = new MenuEntry2((byte) 0, new int[] {2},
						Localizer.formatString("popup.text.addToPlaylist.error", titles));
				popup.setListener(null);
				return;
			}
			case 128:
			case 384:
				UserSession.dismissed = true;
				return;
			case 129:
			case 385:
				// The first failure of 129 or 385 sets dismissed and returns; once it is set, the
				// case breaks with nothing more done.
				if (!UserSession.dismissed) {
					UserSession.dismissed = true;
					return;
				}
				break;
			case 1027: {
				Playlist playlist = (Playlist) request.payloadObject;
				MenuEntry2 popup = new MenuEntry2((byte) 0, new int[] {2},
						Localizer.formatString("popup.text.addplaylistfavorite.error", new String[] {playlist.title}));
				popup.setListener(null);
				return;
			}
			case 1541: {
				Object[] callbackData = (Object[]) request.payloadObject;
				Track track = Track.fromId((String) callbackData[1]);
				Playlist playlist = Playlist.findById((String) callbackData[0]);
				String[] titles = {track.title, playlist.title};
				MenuEntry2 popup = new MenuEntry2((byte) 0, new int[] {2},
						Localizer.formatString("popup.text.removedFromPlaylist.error", titles));
				popup.setListener(null);
				return;
			}
			case 2053: {
				Album album = Album.getOrCreate((String) request.payloadObject);
				MenuEntry2 popup = new MenuEntry2((byte) 0, new int[] {2},
						Localizer.formatString("popup.text.addalbumfavorite.error", new String[] {album.title}));
				popup.setListener(null);
				return;
			}
			case 2821: {
				Article article = Article.findArticle((String) request.payloadObject);
				MenuEntry2 popup = new MenuEntry2((byte) 0, new int[] {2},
						Localizer.formatString("popup.text.addartistfavorite.error", new String[] {article.name}));
				popup.setListener(null);
				return;
			}
			case 3206:
			case 3462:
				ScreenManager.getInstance().goBack();
				return;
			default:
				if (request.payload != null && request.payload instanceof StateListener) {
					((StateListener) request.payload).onStop();
				}
				break;
		}
	}

	/**
	 * Shows the network popup for a failed request, except for the ids that return early. 65673
	 * clears Strings and sends event 16 so its listener still hears back. 129 and 385 set
	 * dismissed and then go on to the popup. State 107 gets the offline message, with a question
	 * and a QueueActionHandler when offline is forced.
	 */
	public static void showErrorPopup(ApiRequest2 request) {
		switch (request.methodId) {
			case 129:
			case 385:
				if (!UserSession.dismissed) {
					UserSession.dismissed = true;
				}
				break;
			case 258:
			case 1032:
				return;
			case 65673:
				Strings.clear();
				BaseScreen.getInstance().dispatchEvent(16, null, null);
				return;
			case 131084:
			case 131209:
			case 196620:
			case 458764:
			case 524300:
				return;
			case 262156:
				return;
			default:
				break;
		}
		BaseScreen.getInstance().dispatchCommand(0, null, null);
		if (request.state == 107) {
			QueueActionHandler retryHandler = null;
			MenuEntry2 popup;
			if (AppMain.instance.isOfflineForced()) {
				StringBuffer msg = new StringBuffer();
				msg.append(Localizer.getString("network.error.offline"));
				msg.append(Localizer.getString("network.error.offline.question"));
				popup = new MenuEntry2((byte) 0,
						new int[] {0, 1},
						msg.toString());
				retryHandler = new QueueActionHandler();
			} else {
				popup = new MenuEntry2((byte) 0,
						new int[] {2},
						Localizer.getString("network.error.offline"));
			}
			popup.setListener(retryHandler);
			return;
		}
		MenuEntry2 popup = new MenuEntry2((byte) 0,
				new int[] {2},
				Localizer.getString("network.error"));
		popup.setListener(null);
	}

	/**
	 * Acts on a finished request. It returns false on the 106 and 108 error paths and on session
	 * errors, and whenever reading or a handler throws; other replies return true. For a valid
	 * method in state 2, the first bytes are parsed into a Bundle and checked with parseErrorCode
	 * before the method id picks the handler.
	 */
	public static boolean handleResponse(ApiRequest2 request) {
		try {
			InputStream input = request.getInputStream();
			Bundle result = null;
			byte[] first512 = null;
			if (request.hasValidMethod() && request.state == 2) {
				// The log-upload reply clears the local play log before parsing, so its entries
				// are dropped even when the reply carries an error.
				if (request.methodId == 264) {
					clearOfflineLog();
				}
				try {
					// An OutOfMemoryError while reading leaves result null. parseErrorCode then
					// returns -1 through its catch, so the reply takes the error path.
					first512 = RangeHeader.readBytes(input, 512);
					String response = new String(first512);
					// The statistics upload (267) only reports whether the reply text is exactly
					// true; no error check or caching takes place.
					if (request.methodId == 267) {
						return "true".equals(response);
					}
					result = new Bundle(response);
				} catch (OutOfMemoryError error) {
				}
				switch (parseErrorCode(result)) {
					case -1:
					case 106:
						// A StateListener payload receives onError and the reply counts as
						// handled. Without one, attempts becomes 3 and state 106, which
						// shouldRetryRequest answers with the server-error popup for retryable
						// ids.
						if (request.payload != null && request.payload instanceof StateListener) {
							((StateListener) request.payload).onError();
							return true;
						}
						request.attempts = 3;
						request.state = 106;
						return false;
					case 101:
					case 103:
						// When online, a session error saves the request and starts
						// ShutdownRunnable on a new thread; getRetryRequest hands the saved
						// request back.
						if (!AppMain.instance.offlineMode) {
							retryRequest = request;
							new Thread(new ShutdownRunnable()).start();
						}
						return false;
					case 102: {
						// Wrong login: the session is dismissed, the stored user info cleared, and
						// after a 300 ms pause a popup is shown. This counts as handled.
						UserSession.dismissed = true;
						UserSession.clearUserInfo();
						try {
							Thread.sleep(300L);
						} catch (Exception exception) {
						}
						MenuEntry2 popup = new MenuEntry2((byte) 0,
								new int[] {2},
								Localizer.getString("popup.text.wronglogin"));
						popup.setListener(null);
						return true;
					}
					case 104:
						BaseScreen.getInstance().dispatchEvent(11, null, null);
						return true;
					case 108:
						request.attempts = 3;
						request.state = 108;
						return false;
					// Codes 100 and 105 land here, so only those replies are cached, under the
					// request's cache key.
					default:
						if (request.cacheable) {
							DatabaseHelper.putEntry(request.methodId, request.cacheKey, first512);
						}
						break;
				}
			}
			switch (request.methodId) {
				case 2: {
					Track track = (Track) request.payloadObject;
					((MediaController) request.payload).setTrack(track);
					return true;
				}
				case 3: {
					Object[] callbackData = (Object[]) request.payloadObject;
					String playlistName = (String) callbackData[0];
					Track initialTrack = (Track) callbackData[1];
					// With the new PLAYLIST_ID, the playlist is created locally and the initial
					// track added through method 5. UserSession.firstOffer is then rebuilt from
					// the returned list, with PlaylistStore.changed set so requestUserAlbums
					// answers from memory.
					String createdId = result.getBundle("results").getString("PLAYLIST_ID");
					if (createdId != null) {
						Playlist created = Playlist.create(playlistName, createdId, (byte) 0);
						MenuEntry2 popup = new MenuEntry2((byte) 0,
								new int[] {2},
								Localizer.formatString("popup.text.playlistCreation.success", new String[] {playlistName}));
						popup.setListener(null);
						if (initialTrack != null) {
							addTrackToPlaylist(created, initialTrack);
						}
						UserSession.firstOffer = new PlaylistStore();
						ArrayPayload playlistData = result.getBundle("results").getBundle("PLAYLISTS").getArray("data");
						UserSession.firstOffer.parsePlaylists(playlistData);
						PlaylistStore.changed = true;
						BaseScreen.getInstance().dispatchEvent(0, null, UserSession.firstOffer.playlists);
						return true;
					}
					MenuEntry2 popup = new MenuEntry2((byte) 0,
							new int[] {2},
							Localizer.formatString("popup.text.empty.playlistCreation.error", new String[] {playlistName}));
					popup.show();
					return true;
				}
				case 5:
					handlePlaylistTrackChange(request, result);
					return true;
				case 128: {
					// Second login step: the settings parsed from the 128 reply become the
					// parameters of 384.
					String settingsXml = ServerConfig.parseSettings(result);
					ApiRequest2.requestWithOptions(384, "http://api.example/1.0/gateway.php",
							new StringBuffer().append("").append(settingsXml).append("&output=3")
							.append("&method=").append(ApiRequest2.methodName(384)).toString(),
							null, null, null, 1, false);
					return true;
				}
				case 129:
				case 385:
					UserSession.updateFromResponse(result);
					// ready is set only for an online reply while the session is not dismissed;
					// syncWithServer's wait loop ends on it.
					if (request.online && !UserSession.dismissed) {
						UserSession.ready = true;
					}
					return true;
				case 132: {
					UserSession.firstOffer = new PlaylistStore();
					ArrayPayload playlistData = result.getBundle("results").getArray("data");
					if (playlistData == null) {
						playlistData = result.getBundle("results").getBundle("PLAYLISTS").getArray("data");
					}
					UserSession.firstOffer.parsePlaylists(playlistData);
					PlaylistStore.changed = true;
					BaseScreen.getInstance().dispatchEvent(0, null, UserSession.firstOffer.playlists);
					return true;
				}
				case 134:
					handlePlaylistResponse(request, result);
					return true;
				case 135:
				case 647: {
					String message = result.getBoolean("results", false)
							? CustoHelper.getSubscribingText()
							: CustoHelper.getSubscribingError();
					MenuEntry2 popup = new MenuEntry2((byte) 0,
							new int[] {2},
							Localizer.getString(message));
					popup.setListener(null);
					return true;
				}
				case 258:
					CustoHelper.applyResults(result);
					BaseScreen.getInstance().onKeyPress((byte) 0);
					CustoHelper.checkPushOffer();
					return true;
				case 259:
					handlePlaylistsResponse(result);
					return true;
				case 261:
					handlePlaylistResponse(request, result);
					return true;
				case 384:
					// The 384 reply supplies urlSuffix. The login request is then built from the
					// device id, encoded, encrypted with fallbackSession and encoded again, plus
					// device and customisation values.
					urlSuffix = result.getString("results");
					if (UserSession.hasCredentials()) {
						String deviceId = AppMain.instance.deviceId;
						Object[] loginParams = new Object[] {
								RangeHeader.keyA,
								RangeHeader.encode(fallbackSession.encrypt(RangeHeader.encode(deviceId))),
								RangeHeader.keyB,
								ResourceHolder.getDeviceModel(),
								"custo_version_id",
								FeatureFlags.get("custo.version.key"),
								"custo_partner",
								ResourceHolder.getNoValue()
						};
						// A stored arl takes precedence and is sent as 385; otherwise the email
						// and the encrypted password go as 129. The prefix always comes first: two
						// prefix entries and eight login entries make a ten-element array with the
						// prefix at 0 and 1.
						if (UserSession.arl != null && !UserSession.arl.equals("")) {
							Object[] prefix = new Object[] {RangeHeader.keyC, UserSession.arl};
							Object[] fullParams = new Object[prefix.length + loginParams.length];
							System.arraycopy(prefix, 0, fullParams, 0, prefix.length);
							System.arraycopy(loginParams, 0, fullParams, prefix.length, loginParams.length);
							ApiRequest2.callGatewayWithSession(385, fullParams, null, 1, false);
							return true;
						}
						Object[] prefix = new Object[] {
								RangeHeader.keyD,
								UserSession.email,
								RangeHeader.keyE,
								RangeHeader.encode(fallbackSession.encrypt(RangeHeader.encode(UserSession.password)))
						};
						Object[] fullParams = new Object[prefix.length + loginParams.length];
						System.arraycopy(prefix, 0, fullParams, 0, prefix.length);
						System.arraycopy(loginParams, 0, fullParams, prefix.length, loginParams.length);
						ApiRequest2.callGatewayWithSession(129, fullParams, null, 1, false);
					}
					return true;
				case 390: {
					String query = (String) request.payloadObject;
					Settings settings = new Settings();
					settings.loadFromResponse(result.getBundle("results"));
					Settings.setFilter(0, query, settings);
					BaseScreen.getInstance().dispatchEvent(7, query, settings.items);
					SessionStats.searchCount++;
					return true;
				}
				case 391:
				case 903:
					// A true reply confirms the subscription and empties the marker that makes
					// syncWithServer resend 391.
					if (result.getBoolean("results", false)) {
						FeatureFlags.putString("send.subscription", "");
					}
					return true;
				case 515:
					handleFavoriteAlbumsResponse(result);
					return true;
				case 517:
					handlePlaylistResponse(request, result);
					return true;
				case 646: {
					String query = (String) request.payloadObject;
					Settings settings = new Settings();
					settings.loadFromResponse(result.getBundle("results"));
					Settings.setFilter(1, query, settings);
					BaseScreen.getInstance().dispatchEvent(8, query, settings.items);
					SessionStats.searchCount++;
					return true;
				}
				case 771:
					handleAlbumsList(result);
					return true;
				case 773:
					handlePlaylistResponse(request, result);
					return true;
				case 776:
					result.getBoolean("results", false);
					return true;
				case 902: {
					String query = (String) request.payloadObject;
					ItemStore items = new ItemStore();
					items.replaceAll(result.getBundle("results").getArray("data"));
					ItemStore.setCurrent(query, items);
					BaseScreen.getInstance().dispatchEvent(9, query, items.items);
					SessionStats.searchCount++;
					return true;
				}
				case 1027:
				case 1283: {
					boolean added = false;
					String resultId = result.getString("results", null);
					Playlist playlist = (Playlist) request.payloadObject;
					// Counts as success only when the reply echoes the playlist's own id.
					if (resultId != null && playlist != null && resultId.equals(playlist.id)) {
						added = true;
						playlist.setType((byte) 1);
					}
					if (added && request.methodId == 1283) {
						Vector items = new Vector();
						items.addElement(playlist);
						Dispatcher.getInstance().addPlaylists(items);
					}
					String messageKey;
					if (added) {
						messageKey = "popup.text.addplaylistfavorite.success";
					} else {
						messageKey = "popup.text.addplaylistfavorite.error";
					}
					MenuEntry2 popup = new MenuEntry2((byte) 0,
							new int[] {2},
							Localizer.formatString(messageKey, new String[] {playlist == null ? " - " : playlist.title}));
					popup.setListener(null);
					// Success forces a reload of the favourites: fromCache is cleared and 515
					// sent, which may in turn send 1539.
					if (added) {
						PlaylistStore.fromCache = false;
						requestFavoriteAlbumsList();
					}
					return true;
				}
				case 1032:
					DeviceQuirks.scanFlags(result.getBundle("results").getArray("data"));
					return true;
				case 1158: {
					String query = (String) request.payloadObject;
					ArtistListCache cache = new ArtistListCache();
					cache.load(result.getBundle("results"));
					ArtistListCache.storeCache(query, cache, false);
					BaseScreen.getInstance().dispatchEvent(10, query, cache);
					SessionStats.searchCount++;
					return true;
				}
				case 1159:
					if (result.getBoolean("results", false)) {
						CustoHelper.confirmRequest();
						return true;
					}
					CustoHelper.cancelRequest();
					return true;
				case 1285:
					handleUserArtists(request, result);
					return true;
				case 1414: {
					Settings settings = new Settings();
					String query = (String) request.payloadObject;
					settings.loadFromArray(result.getBundle("results").getArray("data"));
					Settings.setFilter(2, query, settings);
					BaseScreen.getInstance().dispatchEvent(15, query, settings.items);
					return true;
				}
				case 1539: {
					UserSession.favoritePlaylists = new PlaylistStore();
					ArrayPayload playlistData = result.getBundle("results").getArray("data");
					if (playlistData == null) {
						playlistData = result.getBundle("results").getBundle("PLAYLISTS").getArray("data");
					}
					UserSession.favoritePlaylists.parsePlaylists(playlistData);
					PlaylistStore.fromCache = true;
					BaseScreen.getInstance().dispatchEvent(1, null, UserSession.favoritePlaylists.playlists);
					return true;
				}
				case 1541:
					handlePlaylistTrackChange(request, result);
					return true;
				case 1670: {
					PlaylistCache charts = new PlaylistCache();
					charts.load(result.getArray("results"));
					BaseScreen.getInstance().dispatchEvent(4, null, charts);
					SessionStats.topChartsCount++;
					return true;
				}
				case 1795: {
					UserSession.pendingCheckout = new ItemStore();
					ArrayPayload albumData = result.getBundle("results").getArray("data");
					if (albumData == null) {
						albumData = result.getBundle("results").getBundle("ALBUMS").getArray("data");
					}
					// If the album records do not load, the store is dropped and 1795 is sent
					// again.
					if (!UserSession.pendingCheckout.loadFromRecords(albumData)) {
						ItemStore.loaded = false;
						UserSession.pendingCheckout = null;
						requestUserAlbumsFresh();
						return true;
					}
					ItemStore.loaded = true;
					BaseScreen.getInstance().dispatchEvent(5, null, UserSession.pendingCheckout.items);
					return true;
				}
				case 1797:
					handleAlbumCallback(request, result);
					return true;
				case 2053:
					handleAddAlbumFavorite(request, result);
					return true;
				case 2309:
					handleAddAlbumFavorite(request, result);
					return true;
				case 2438:
					handleUserArtists(request, result);
					return true;
				case 2565: {
					// On success, removing a favourite album rebuilds pendingCheckout from the
					// returned ALBUMS list and dispatches event 37 with it.
					boolean success = result.getBundle("results").getBoolean("DEL_STATUS");
					String albumId = (String) request.payloadObject;
					Album album = Album.getOrCreate(albumId);
					if (success) {
						(UserSession.pendingCheckout = new ItemStore())
								.loadFromRecords(result.getBundle("results").getBundle("ALBUMS").getArray("data"));
						album.favorite = false;
						ItemStore.loaded = true;
						MenuEntry2 popup = new MenuEntry2((byte) 0,
								new int[] {2},
								Localizer.formatString("popup.text.deletealbumfavorite.success", new String[] {album.title}));
						popup.setListener(null);
						BaseScreen.getInstance().dispatchEvent(37, null, UserSession.pendingCheckout.items);
						return true;
					}
					MenuEntry2 popup = new MenuEntry2((byte) 0,
							new int[] {2},
							Localizer.formatString("popup.text.deletealbumfavorite.error", new String[] {album.title}));
					popup.setListener(null);
					return true;
				}
				case 2694: {
					ItemList radios;
					ItemList.instance = radios = new ItemList();
					radios.load(result.getBundle("results").getArray("data"));
					BaseScreen.getInstance().dispatchEvent(12, null, radios.items);
					return true;
				}
				case 2821:
					if (result.getBoolean("results", false)) {
						String artistId = (String) request.payloadObject;
						Article article = Article.findArticle(artistId);
						// The artist is marked cached and event 28 sent only when the server
						// answers true; otherwise nothing is shown.
						article.cached = true;
						MenuEntry2 popup = new MenuEntry2((byte) 0,
								new int[] {2},
								Localizer.formatString("popup.text.addartistfavorite.success", new String[] {article.name}));
						popup.setListener(null);
						BaseScreen.getInstance().dispatchEvent(28, null, artistId);
					}
					return true;
				case 2950: {
					Category category = (Category) request.payloadObject;
					category.loadItems(result.getBundle("results").getArray("data"));
					BaseScreen.getInstance().dispatchEvent(13, category.id, category.items);
					return true;
				}
				case 3077:
				case 131084:
					return true;
				case 3206: {
					Radio radio = (Radio) ((Object[]) request.payloadObject)[0];
					String title = (String) ((Object[]) request.payloadObject)[1];
					radio.loadTracks(result.getBundle("results").getArray("data"));
					NavigationState.clearContext();
					// A radio with one track or none opens nothing; the navigation context is
					// cleared either way.
					if (radio.tracks.size() > 1) {
						Navigator.openList(title, radio, 0);
						SessionStats.webRadioCount++;
					}
					return true;
				}
				case 3333:
					handleAlbumCallback(request, result);
					return true;
				case 3462:
					handleSearchResults(request, result);
					return true;
				case 3589:
					handleAlbumCallback(request, result);
					return true;
				case 3718: {
					String query = (String) request.payloadObject;
					ArtistData artistData = new ArtistData();
					artistData.parseResponse(result.getBundle("results"));
					ArtistData.setCurrent(query, artistData);
					BaseScreen.getInstance().dispatchEvent(19, null, artistData);
					return true;
				}
				case 3845: {
					boolean success = result.getBundle("results").getBoolean("DELETE_STATUS", false);
					if (success) {
						UserSession.firstOffer = new PlaylistStore();
						ArrayPayload playlistData = result.getBundle("results").getBundle("PLAYLISTS").getArray("data");
						UserSession.firstOffer.parsePlaylists(playlistData);
						PlaylistStore.changed = true;
						BaseScreen.getInstance().dispatchEvent(0, null, UserSession.firstOffer.playlists);
					}
					Playlist playlist = (Playlist) request.payloadObject;
					String messageKey;
					if (success) {
						messageKey = "popup.text.deleteplaylist.success";
					} else {
						messageKey = "popup.text.deleteplaylist.error";
					}
					MenuEntry2 popup = new MenuEntry2((byte) 0,
							new int[] {2},
							Localizer.formatString(messageKey, new String[] {playlist == null ? " - " : playlist.title}));
					popup.setListener(null);
					return true;
				}
				case 3974: {
					String query = (String) request.payloadObject;
					ArtistData artistData = ArtistData.getInstance();
					// Album results are added to the current ArtistData only if one exists;
					// otherwise the reply is dropped.
					if (artistData != null) {
						artistData.parseAlbums(result.getBundle("results"));
						ArtistData.setCurrent(query, artistData);
						BaseScreen.getInstance().dispatchEvent(20, null, artistData);
					}
					return true;
				}
				case 4101: {
					Playlist playlist = (Playlist) request.payloadObject;
					playlist.parseInfo(result.getBundle("results"));
					BaseScreen.getInstance().dispatchEvent(44, playlist.id, playlist);
					return true;
				}
				case 4230: {
					String query = (String) request.payloadObject;
					ArtistListCache cache = new ArtistListCache();
					cache.loadRelated(result.getBundle("results"));
					ArtistListCache.storeCache(query, cache, true);
					BaseScreen.getInstance().dispatchEvent(22, query, cache);
					return true;
				}
				case 4357: {
					boolean success = result.getBoolean("results", false);
					Playlist playlist = (Playlist) request.payloadObject;
					if (success) {
						playlist.setType((byte) 1);
					}
					String messageKey;
					if (success) {
						messageKey = "popup.text.deleteplaylistfavorite.success";
					} else {
						messageKey = "popup.text.deleteplaylistfavorite.error";
					}
					MenuEntry2 popup = new MenuEntry2((byte) 0,
							new int[] {2},
							Localizer.formatString(messageKey, new String[] {playlist == null ? " - " : playlist.title}));
					popup.setListener(null);
					if (success) {
						PlaylistStore.fromCache = false;
						requestFavoriteAlbumsList();
					}
					return true;
				}
				case 4486:
					handleAlbumCallback(request, result);
					return true;
				// Both ids parse into a new pendingSubscription. 7046 dispatches it with event 47,
				// 4613 shows its items, and both then make StoreManager ensure it is loaded.
				case 4613:
				case 7046:
					(UserSession.pendingSubscription = new ItemListStore()).restoreItems(result.getBundle("results"));
					if (request.methodId == 7046) {
						BaseScreen.getInstance().dispatchEvent(47, null, UserSession.pendingSubscription);
					} else if (request.methodId == 4613) {
						NavigationState.showItems(UserSession.pendingSubscription.getItems());
					}
					StoreManager.ensureLoaded(UserSession.pendingSubscription);
					return true;
				case 4742:
					EntryList.loadEntries(result.getBundle("results").getArray("data"));
					BaseScreen.getInstance().dispatchEvent(32, null, null);
					return true;
				case 4998: {
					Track track = Track.fromBundle(result.getBundle("results"));
					BaseScreen.getInstance().dispatchEvent(36, null, track);
					return true;
				}
				case 5254: {
					String artistId = result.getBundle("results").getString("");
					String artistName = (String) request.payloadObject;
					Article article = Article.getOrCreate(artistId);
					// Dashes in the name from the callback data become spaces.
					article.name = artistName.replace('-', ' ');
					BaseScreen.getInstance().dispatchEvent(38, null, article);
					return true;
				}
				case 5510:
					ItemType.loadTypes(result.getBundle("results").getArray("data"));
					// loaded is set only when at least one type arrived, so an empty reply lets
					// requestRadioList ask again.
					if (ItemType.getAllTypes().length > 0) {
						ItemType.loaded = true;
					}
					BaseScreen.getInstance().dispatchEvent(39, null, null);
					return true;
				case 5766: {
					ItemType itemType = (ItemType) request.payloadObject;
					ItemType.loadListA(result.getBundle("results").getArray("data"), itemType);
					BaseScreen.getInstance().dispatchEvent(40, itemType.tagId, itemType);
					return true;
				}
				case 6022: {
					ItemType itemType = (ItemType) request.payloadObject;
					ItemType.loadListC(result.getBundle("results").getArray("data"), itemType);
					BaseScreen.getInstance().dispatchEvent(41, itemType.tagId, itemType);
					return true;
				}
				case 6278: {
					ItemType itemType = (ItemType) request.payloadObject;
					ItemType.loadListD(result.getBundle("results").getArray("data"), itemType);
					BaseScreen.getInstance().dispatchEvent(42, itemType.tagId, itemType);
					SessionStats.topChartsCount++;
					return true;
				}
				case 6534: {
					ItemType itemType = (ItemType) request.payloadObject;
					ItemType.loadListB(result.getBundle("results").getArray("data"), itemType);
					BaseScreen.getInstance().dispatchEvent(43, itemType.tagId, itemType);
					return true;
				}
				case 6790: {
					String userId = (String) request.payloadObject;
					ArtistListCache cache = new ArtistListCache();
					cache.loadWithNames(result.getBundle("results"));
					ArtistListCache.storeCache(new StringBuffer().append("favoriteartistsforuser_").append(userId).toString(), cache, true);
					BaseScreen.getInstance().dispatchEvent(29, userId, cache);
					return true;
				}
				case 7302: {
					String query = (String) request.payloadObject;
					ArtistData artistData = new ArtistData();
					artistData.parseResponse(result.getBundle("results"));
					ArtistData.setCurrent(query, artistData);
					BaseScreen.sendRequest(AppMain.instance.SCREEN_PLAYER, true,
							new String[] {"mode", "title", "artistId"},
							new String[] {"msmartradio", artistData.getName(), artistData.getArtistInfo().id});
					return true;
				}
				case 7558: {
					Radio radio = Radio.parse(result.getBundle("results"));
					BaseScreen.sendRequest(AppMain.instance.SCREEN_PLAYER, true,
							new String[] {"mode", "title", "radioId"},
							new String[] {"mwebradio", radio.title, radio.radioId});
					return true;
				}
				case 65548: {
					// The raw bytes are cached before use. A picture that Strings refuses to store
					// is removed again from the database cache.
					byte[] imageData = RangeHeader.readBytes(input, 512);
					if (request.cacheable) {
						DatabaseHelper.putEntry(request.methodId, request.cacheKey, imageData);
					}
					String id = null;
					int eventId = 0;
					Object target = request.payloadObject;
					if (request.payloadObject instanceof Radio) {
						id = ((Radio) request.payloadObject).radioId;
						eventId = 17;
						if (!Strings.storePicture(((Radio) request.payloadObject).pictureHash, imageData) && request.cacheKey != null) {
							DatabaseHelper.removeEntry(request.methodId, request.cacheKey, true);
						}
					} else if (request.payloadObject instanceof Category) {
						id = ((Category) request.payloadObject).id;
						eventId = 18;
						if (!Strings.storePicture(((Category) request.payloadObject).image, imageData) && request.cacheKey != null) {
							DatabaseHelper.removeEntry(request.methodId, request.cacheKey, true);
						}
					}
					if (id != null) {
						BaseScreen.getInstance().dispatchEvent(eventId, id, target);
					}
					return true;
				}
				case 65673: {
					byte[] imageData = RangeHeader.readBytes(input, 512);
					// Invalid data clears Strings and returns without event 16. A valid image that
					// fails to store is removed from the cache, and both valid outcomes end with
					// event 16.
					if (!Strings.isValid(imageData)) {
						Strings.clear();
						return true;
					}
					if (request.cacheable && request.cacheKey != null) {
						DatabaseHelper.putEntry(request.methodId, request.cacheKey, imageData);
					}
					if (Strings.storeImage(imageData, request.cacheKey)) {
						BaseScreen.getInstance().dispatchEvent(16, null, null);
						return true;
					}
					if (request.cacheKey != null) {
						DatabaseHelper.removeEntry(request.methodId, request.cacheKey, true);
					}
					BaseScreen.getInstance().dispatchEvent(16, null, null);
					return true;
				}
				case 131209: {
					byte[] imageData = RangeHeader.readBytes(input, 512);
					if (Strings.isValid(imageData)) {
						String artistId = ((Article) request.payloadObject).id;
						Object target = request.payloadObject;
						// imageLoaded is set only when storing succeeds, so requestArtistImage
						// asks again for a refused picture. Event 26 is sent for any valid data
						// whose artist id is known.
						if (request.payloadObject instanceof Article
								&& Strings.storeArtistImage(((Article) request.payloadObject).id, imageData)) {
							((Article) target).imageLoaded = true;
						}
						if (artistId != null) {
							BaseScreen.getInstance().dispatchEvent(26, artistId, target);
							return true;
						}
					}
					return true;
				}
				case 196620: {
					byte[] imageData = RangeHeader.readBytes(input, 512);
					if (Strings.isValid(imageData)) {
						if (request.cacheable) {
							DatabaseHelper.putEntry(request.methodId, request.cacheKey, imageData);
						}
						String id = null;
						Object target = request.payloadObject;
						if (request.payloadObject instanceof Album) {
							id = ((Album) request.payloadObject).id;
							// The cover is cached first and removed again if Strings fails to
							// store it; event 24 follows either way for an album payload.
							if (!Strings.storeAlbumCover(((Album) request.payloadObject).id, imageData) && request.cacheKey != null) {
								DatabaseHelper.removeEntry(request.methodId, request.cacheKey, true);
							}
						}
						if (id != null) {
							BaseScreen.getInstance().dispatchEvent(24, id, target);
							return true;
						}
					}
					return true;
				}
				case 262156: {
					byte[] imageData = RangeHeader.readBytes(input, 512);
					// Track covers are only cached here, with no event.
					if (Strings.isValid(imageData) && request.cacheable) {
						DatabaseHelper.putEntry(request.methodId, request.cacheKey, imageData);
					}
					return true;
				}
				case 327682: {
					byte[] imageData = RangeHeader.readBytes(input, 512);
					// Unlike the other image cases, there is no validity check, only a null check.
					if (imageData != null) {
						if (request.cacheable) {
							DatabaseHelper.putEntry(request.methodId, request.cacheKey, imageData);
						}
						Strings.put(((Integer) request.payloadObject).intValue(), imageData);
						BaseScreen.getInstance().dispatchEvent(30, request.url, request.payloadObject);
						CustoHelper.notifyCustoState();
					}
					return true;
				}
				case 393228: {
					byte[] imageData = RangeHeader.readBytes(input, 512);
					if (Strings.isValid(imageData)) {
						Strings.storeFriendPicture(request.url, imageData);
						if (request.cacheable) {
							DatabaseHelper.putEntry(request.methodId, request.cacheKey, imageData);
						}
						String friendId = ((FriendInfo) request.payloadObject).friendId;
						BaseScreen.getInstance().dispatchEvent(34, friendId, null);
					}
					return true;
				}
				case 458764: {
					byte[] imageData = RangeHeader.readBytes(input, 512);
					if (Strings.isValid(imageData)) {
						if (request.cacheable) {
							DatabaseHelper.putEntry(request.methodId, request.cacheKey, imageData);
						}
						String id = null;
						Object target = request.payloadObject;
						if (request.payloadObject instanceof Playlist) {
							id = ((Playlist) request.payloadObject).id;
							// Same pattern as the album covers, ending with event 35.
							if (!Strings.storePlaylistCover(((Playlist) request.payloadObject).id, imageData) && request.cacheKey != null) {
								DatabaseHelper.removeEntry(request.methodId, request.cacheKey, true);
							}
						}
						if (id != null) {
							BaseScreen.getInstance().dispatchEvent(35, id, target);
							return true;
						}
					}
					return true;
				}
				case 524300: {
					byte[] imageData = RangeHeader.readBytes(input, 512);
					if (Strings.isValid(imageData)) {
						if (request.cacheable) {
							DatabaseHelper.putEntry(request.methodId, request.cacheKey, imageData);
						}
						String id = null;
						// Event 25 carries the request payload, the callbackData given to
						// requestAlbumImage, not the album.
						Object listener = request.payload;
						if (request.payloadObject instanceof Album) {
							id = ((Album) request.payloadObject).id;
							Strings.storeAlbumImage(((Album) request.payloadObject).id, imageData);
						}
						if (id != null) {
							BaseScreen.getInstance().dispatchEvent(25, id, listener);
							return true;
						}
					}
					return true;
				}
				default:
					// Unlisted ids hand the parsed Bundle to a StateListener payload and count as
					// handled even when there is no listener.
					if (request.payload != null && request.payload instanceof StateListener) {
						((StateListener) request.payload).onResult(result);
					}
					return true;
			}
		} catch (Exception exception) {
			// Any exception from reading or from a handler, such as a failed cast or a missing
			// bundle, makes the response count as failed.
			return false;
		}
	}

	/**
	 * Acts only on method 259. It runs ProcessManager.processAll, uploads the play log as 264 when
	 * the log is non-empty and the app is online, and then sends 1032 with the platform.
	 */
	public static void handleSyncRequest(ApiRequest2 request) {
		switch (request.methodId) {
			case 259:
				ProcessManager.processAll();
				sendLog: {
					synchronized (storeLock) {
						if (offlineStore == null) {
							offlineStore = new FileHandle(offlineLogName);
							String cacheDir = StorageLocator.getCacheLocation();
							offlineStore.open(cacheDir);
						}
						// The whole file is read under storeLock, so no entry can be appended
						// while the upload body is built.
						offlineStore.openInput(0);
						StringBuffer logData = new StringBuffer();
						byte[] chunk = new byte[256];
						byte[] decoded = new byte[256];
						try {
							InputStream input = offlineStore.openInputStream();
							int bytesRead;
							while ((bytesRead = input.read(chunk)) != -1) {
								for (int i = 0; i < bytesRead; i++) {
									// Only the bytesRead bytes of each 256-byte chunk are unmasked
									// and appended.
									decoded[i] = (byte) (chunk[i] ^ 0x37);
								}
								logData.append(new String(decoded, 0, bytesRead));
							}
						} catch (Exception exception) {
							// A read error leaves the labelled block and skips the upload, but
							// 1032 is still sent.
							break sendLog;
						}
						if (logData.length() != 0) {
							String logPayload = logData.toString();
							// The flag is 1 unless UserSession.mode is 1.
							int streamingFlag = UserSession.mode != 1 ? 1 : 0;
							StringBuffer body = new StringBuffer();
							body.append("{\"ARRAY\":[");
							body.append(logPayload);
							body.append("");
							body.append(streamingFlag);
							body.append("");
							String jsonBody = body.toString();
							// The log is not cleared here; clearOfflineLog runs when the 264 reply
							// arrives, so entries from an upload that gets no reply stay for the
							// next sync.
							if (!AppMain.instance.offlineMode) {
								StringBuffer urlBuilder = new StringBuffer();
								urlBuilder.append("");
								urlBuilder.append(urlSuffix);
								urlBuilder.append("&input=3");
								urlBuilder.append("&output=3");
								urlBuilder.append("&method=");
								urlBuilder.append(ApiRequest2.methodName(264));
								ApiRequest2.addLogBatch(264, urlBuilder.toString(), jsonBody, false);
							}
						}
					}
				}
				ApiRequest2.callGatewayFull(1032, new Object[] {"platform", AppMain.instance.deviceVendor},
						null, null, null, 4, true);
				break;
			default:
				break;
		}
	}

	/**
	 * Returns the request saved by handleResponse's session-error path, or null if none has been
	 * saved.
	 */
	static ApiRequest2 getRetryRequest() {
		return retryRequest;
	}

	/**
	 * Sends again a request that the server refused for want of a session, once the session has
	 * been renewed: its URL takes the new sid and it is queued again.
	 */
	public static void handleCustomError(ApiRequest2 request) {
		// Nothing happens until the session is ready, so a call made during login leaves the
		// request as it is.
		if (request != null && UserSession.isReady()) {
			appendQueryParams(request);
			request.abort();
		}
	}
}
