/*
 * Builds API gateway requests, routes them to worker threads and runs them against the network or
 * the local cache. Static helpers turn a method id into a gateway URL and a JSON body.
 * requestWithOptions then makes an ApiRequest2 and picks a worker from sessionFlags, offline mode
 * and the cache: the foreground worker (cacheWriter) or the secondary one (backgroundWriter).
 * execute either fetches over HTTP or opens the stored cache entry, and hands the open stream to
 * ApiClient.handleResponse. startWorkers must run before requests are queued; until then dispatch
 * drops them.
 */
package unnamed;

import app.main.AppMain;

public final class ApiRequest2 {
	/**
	 * Created in execute only on the network path; it stays null when execute takes the cache path
	 * or the offline branch.
	 */
	private HttpDownloader connection;

	public String url;
	/**
	 * Holds the body argument of the constructor; execute passes it to HttpDownloader together
	 * with the URL.
	 */
	public String localPath;
	/**
	 * Set by execute from the connection or the cache, and closed or released as soon as
	 * handleResponse returns, so it can only be read during that call.
	 */
	private java.io.InputStream stream;
	public int methodId;

	/**
	 * Set to 3 by execute when offline mode finds no cached entry; otherwise it stays 0.
	 */
	public int resultCode;
	/**
	 * -1 until execute runs. execute sets 1 for an offline request that skips the network, the
	 * fetch result otherwise, 2 once a stream is ready, and 107 when offline mode has no usable
	 * answer.
	 */
	public byte state;
	/**
	 * Set when the alternate cache key has an entry, or when execute finds the stored entry
	 * expired.
	 */
	public boolean fromCache;
	/**
	 * Left null for method 65673 when no key is passed; a null key sends execute straight to the
	 * network branch.
	 */
	public String cacheKey;
	/**
	 * Starts as the refresh argument and is cleared in offline mode unless the request is online;
	 * for methods 65673 and 262156, execute keeps it only while no entry is stored under the key.
	 */
	public boolean cacheable;
	public boolean online;
	/**
	 * The constructor stores its parser argument here and its entry argument in payload.
	 */
	public Object payloadObject;
	public Object payload;
	/**
	 * True means execute must fetch from the network. It is set for sessionFlags 0 and 4, and by
	 * execute when a cache read outside offline mode misses or when handling the cached answer
	 * fails.
	 */
	public boolean failed;

	public int attempts;

	/** Queue order, lowest first; WorkerThread.dispatch sets it. */
	public int priority;
	/** Set when the request was queued on the foreground worker. */
	public boolean primary;

	/**
	 * True for ids below 65535, so ids 65673 and 262156, used elsewhere in this class, give false;
	 * execute passes the result to HttpDownloader.fetch.
	 */
	public final boolean hasValidMethod() {
		if (this.methodId < 65535) {
			return true;
		}

		return false;
	}

	/**
	 * Requests of the foreground worker hold an application reference while they run.
	 */
	public final boolean needsReference() {
		return this.primary;
	}

	/**
	 * Maps a gateway method id to the name put in the URL. Several ids share a name, and an
	 * unlisted id returns an empty string, which callGatewayFull would append as an empty method
	 * parameter.
	 */
	public static String methodName(int id) {
		switch (id) {
			case 3:
				return "mobile_createPlaylistAndGetList";
			case 5:
				return "mobile_addSongsAndGetSongs";
			case 8:
				return "log_add";
			case 11:
				return "user_logDevice";
			case 128:
				return "mobile_auth";
			case 129:
				return "mobile_userAuth";
			case 132:
				return "playlist_getList";
			case 134:
				return "playlist_getSongs";
			case 135:
				return "premium_sendMailSubscribe";
			case 258:
				return "premium_getCustoText";
			case 259:
				return "playlist_getList";
			case 261:
				return "playlist_getSongs";
			case 264:
				return "log_batch_add";
			case 267:
				return "user_logUsage";
			case 384:
				return "api_checkToken";
			case 385:
				return "mobile_userAutoLog";
			case 390:
				return "search_music";
			case 391:
				return "premium_sendMailSubscribe";
			case 515:
				return "playlist_getFavorites";
			case 517:
				return "playlist_getSongs";
			case 520:
				return "log_add_download";
			case 523:
				return "facebookapi_linkAccount";
			case 646:
				return "search_music";
			case 647:
				return "premium_sendMailCarteMusique";
			case 773:
				return "playlist_getSongs";
			case 771:
				return "album_getFavorites";
			case 776:
				return "share_add";
			case 779:
				return "facebookapi_unlinkAccount";
			case 902:
				return "search_music";
			case 903:
				return "premium_sendMailCarteMusique";
			case 1027:
				return "playlist_addFavorite";
			case 1032:
				return "mobile_getpatches";
			case 1158:
				return "search_music";
			case 1159:
				return "premium_sendMusicStoreMail";
			case 1283:
				return "playlist_addFavorite";
			case 1285:
				return "song_getPersonalSongs";
			case 1414:
				return "song_getTopArtist";
			case 1539:
				return "playlist_getFavorites";
			case 1541:
				return "mobile_deleteSongsAndGetSongs";
			case 1670:
				return "song_getTopCharts";
			case 1795:
				return "album_getFavorites";
			case 1797:
				return "mobile.pageAlbum";
			case 2051:
				return "store_getList";
			case 2053:
				return "mobile_addFavoriteAlbumAndGetFavorites";
			case 2309:
				return "mobile_addFavoriteAlbumAndGetFavorites";
			case 2438:
				return "song_getPersonalSongs";
			case 2565:
				return "mobile_deleteFavoriteAlbumAndGetFavorites";
			case 2694:
				return "radio_getCategories";
			case 2821:
				return "artist.addFavorite";
			case 2950:
				return "mobile_radioGetListByCategory";
			case 3077:
				return "artist.deleteFavorite";
			case 3206:
				return "radio_getSongs";
			case 3333:
				return "mobile.pageAlbum";
			case 3462:
				return "smart_getSmartRadio";
			case 3589:
				return "mobile.pageAlbum";
			case 3718:
				return "mobile.pageArtist";
			case 3845:
				return "mobile_deletePlaylistAndGetList";
			case 3974:
				return "mobile.pageArtist";
			case 4101:
				return "playlist_getData";
			case 4230:
				return "mobile.pageArtist";
			case 4357:
				return "playlist_deleteFavorite";
			case 4486:
				return "mobile.pageAlbum";
			case 4613:
				return "store_getList";
			case 4742:
				return "friend_getList";
			case 4869:
				return "store_getDownloadUrl";
			case 4998:
				return "song_getData";
			case 5125:
				return "mobile_getStoreCredits";
			case 5254:
				return "artist_getIdByRewriting";
			case 5381:
				return "mobile_getNetworkType";
			case 5510:
				return "mobile_tagGetChild";
			case 5766:
				return "mobile_albumGetSelection";
			case 6022:
				return "mobile_albumGetReleases";
			case 6278:
				return "charts_getTrack";
			case 6534:
				return "charts_getAlbum";
			case 6790:
				return "artist.getFavorites";
			case 7046:
				return "store_getList";
			case 7302:
				return "mobile.pageArtist";
			case 7558:
				return "radio_GetData";
		}
		return "";
	}
	
	/**
	 * Gives a different name for the listed ids; for example 3845 yields playlist_getList where
	 * methodName gives mobile_deletePlaylistAndGetList. Any other id falls back to methodName.
	 */
	public static String methodNameWithOverrides(int id) {
		switch (id) {
			case 3845:
				return "playlist_getList";
			case 1541:
				return "playlist_getSongs";
			case 2053:
				return "album_getFavorites";
			case 2309:
				return "album_getFavorites";
			case 771:
				return "album_getFavorites";
			case 2565:
				return "album_getFavorites";
			case 1795:
				return "album_getFavorites";
			case 515:
				return "playlist_getFavorites";
			case 259:
				return "playlist_getList";
			case 3:
				return "playlist_getList";
			case 5:
				return "playlist_getSongs";
			case 1797:
				return "song_getListByAlbum";
			case 3333:
				return "song_getListByAlbum";
			case 3589:
				return "song_getListByAlbum";
			case 4486:
				return "song_getListByAlbum";
		}
		return methodName(id);
	}

	public static void callGateway(int methodId, Object[] params, boolean useCache) {
		callGatewayFull(methodId, null, null, null, null, 0, false);
	}
	
	public static void callGatewayWithSession(int methodId, Object[] params, String sessionToken, int action, boolean force) {
		callGatewayFull(methodId, params, null, null, null, 1, false);
	}
	
	public static void callGatewayFull(int methodId, Object[] params, Object entry, Object responseBody, String cacheKey, int sessionFlags, boolean refresh) {
		// The URL carries the key, the session suffix from ApiClient.urlSuffix right after sid=,
		// the method name and fixed output and input values; params travel separately as the JSON
		// body.
		StringBuffer url = new StringBuffer().append("https://api-v3.musicservice.example/1.0/gateway.php?");
		String apiKey = "api_key=YOUR_API_KEY&sid=";
		url.append(new StringBuffer().append(apiKey).append(ApiClient.urlSuffix).toString());
		url.append("&method=").append(methodName(methodId));
		url.append("&output=3&input=3");
		requestWithOptions(methodId, url.toString(), toJson(params), entry, responseBody, cacheKey, sessionFlags, refresh);
	}
	
	/**
	 * params holds alternating name and value pairs. An odd length throws
	 * ArrayIndexOutOfBoundsException. String values are escaped as Bundle.write does.
	 */
	public static final String toJson(Object[] params) {
		if(params == null) {
			return null;
		}
		StringBuffer json = new StringBuffer();
		json.append("{");
		// Steps two at a time over name and value; a comma follows each pair except the last, so
		// for length 4, i=0 adds one and i=2 does not.
		for(int i = 0; i < params.length; i += 2) {
			json.append('"');
			// Names are appended as text without escaping.
			json.append(params[i]);
			json.append("\":");
			if(params[i + 1] instanceof String) {
				Bundle.write(json, params[i + 1]);
			} else {
				appendJsonValue(json, params[i + 1]);
			}
			if(i < params.length - 2){
				json.append(',');
			}
		}
		json.append("}");
		return json.toString();
	}
	
	/**
	 * Writes one value: strings through Bundle.write, and Object[] as a JSON array with each
	 * element handled recursively. Every other value, including numbers and null, becomes an empty
	 * JSON string. For example, new Object[]{"a", new Object[0]} gives "a" as Bundle.write writes
	 * it, then a comma and [].
	 */
	private static final void appendJsonValue(StringBuffer json, Object item) {
		if(item instanceof String) {
			Bundle.write(json, item);
			return;
		}
		if(item instanceof Object[]) {
			json.append('[');
			Object[] entries = (Object[])item;
			for(int i = 0; i < entries.length; i++) {
				appendJsonValue(json, entries[i]);
				if(i < entries.length - 1) {
					json.append(',');
				}
			}
			json.append(']');
			return;
		}
		json.append("\"\"");
	}
	
	public static void addLogBatch(int methodId, String url, String body, boolean useCache) {
		request(264, url, body, null, null, false);
	}

	public static void request(int methodId, String url, String body, Object entry, Object responseBody, boolean refresh) {
		requestWithOptions(methodId, url, body, entry, responseBody, null, 0, refresh);
	}

	/**
	 * Each call builds one request and either queues it on at most one worker or, for method 2,
	 * handles it at once on the calling thread.
	 */
	public static void requestWithOptions(int methodId, String url, String body, Object entry, Object responseBody, String cacheKey, int sessionFlags, boolean refresh) {
		ApiRequest2 request = new ApiRequest2(methodId, url, body, entry, responseBody, cacheKey);
		request.cacheable = refresh;
		// Method 65673 keeps a null key, so execute fetches it from the network.
		if(cacheKey == null && methodId != 65673) {
			request.cacheKey = ResourcePaths.buildPath(methodId, request);
		}
		// online starts true in the constructor; resetting it here means only sessionFlags 1 marks
		// the request online.
		request.online = false;

		switch (sessionFlags) {
			case 1:
				request.online = true;
				break;
			case 0:
			case 4:
				// Only sessionFlags 2 may be answered from the cache. These go to the network and
				// their answer refreshes the entry under the key: the changes (playlist create,
				// add and remove tracks, favourites) share the key of the list they change.
				request.failed = true;
				break;
			default:
				break;
		}

		// Offline, a request that is not online cannot be refreshed, so cacheable is cleared.
		if(AppMain.offlineMode && !request.online) {
			request.cacheable = false;
		}
		
		// Method 2 skips the queues and the cache lookup and is passed to ApiClient.handleResponse
		// directly.
		if(methodId == 2) {
			ApiClient.handleResponse(request);
			return;
		}
		
		// Reflects the primary key; for the list methods below it may be replaced by the alternate
		// key's result.
		boolean cached = DatabaseHelper.getEntry(request.methodId, request.cacheKey) != null;

		switch(methodId) {
		// Only these requests try the alternate cache key
			case 132:
			case 1539:
			case 134:
			case 261:
			case 517:
			case 773:
				// When the primary key has no entry, the thumbnail-path key is probed. If that key
				// has an entry, fromCache is set; in offline mode the request also switches to
				// that key, and cached follows it.
				if(!cached) {
					String totalKey = ResourcePaths.buildThumbnailPath(request.methodId, request);
					boolean doTotal = DatabaseHelper.getEntry(request.methodId, totalKey) != null;

					if(AppMain.offlineMode) {
						request.cacheKey  = totalKey;
						cached = doTotal;
					}
					
					if(doTotal) {
						request.fromCache = true;
					}
				}
				break;
			default:
				break;
		}
		
		// Offline requests that are not online, and sessionFlags 2 requests with a stored entry,
		// go to the secondary worker; all others go to the foreground worker. A null worker means
		// the request is not queued.
		if((AppMain.offlineMode && !request.online) || (sessionFlags == 2 && cached)) {
			if(backgroundWriter != null) {
				backgroundWriter.dispatch(methodId, request);
			}
		} else {
			dispatch(methodId, request);
		}
	}
	/**
	 * Foreground worker used by dispatch, pauseBeforeRetry and abort; null until startWorkers runs
	 * and again after stopWorkers.
	 */
	private static WorkerThread cacheWriter = null;
	private static WorkerThread backgroundWriter = null;
	
	private static void dispatch(int methodId, ApiRequest2 request) {
		if(cacheWriter != null) {
			cacheWriter.dispatch(methodId, request);
		}
	}
	
	/**
	 * Creates each worker only if it is missing or no longer alive, so a repeated call keeps
	 * running threads.
	 */
	public static void startWorkers() {
		System.gc();
		if(cacheWriter == null || !cacheWriter.isAlive()) {
			cacheWriter = new WorkerThread((byte)0);
			cacheWriter.start();
		}
		if(backgroundWriter == null || !backgroundWriter.isAlive()) {
			backgroundWriter = new WorkerThread(WorkerThread.MODE_SECONDARY);
			backgroundWriter.start();
		}
	}
	
	/**
	 * Each worker gets shutdown before interrupt, and its field is then cleared; an exception from
	 * the first worker returns before the second is stopped.
	 */
	public static void stopWorkers() {
		try {
			if(cacheWriter != null) {
				cacheWriter.shutdown();
				cacheWriter.interrupt();
				cacheWriter = null;
			}
			if(backgroundWriter != null) {
				backgroundWriter.shutdown();
				backgroundWriter.interrupt();
				backgroundWriter = null;
			}
		} catch(Exception exception) {
			return;
		}
	}

	/**
	 * Defaults are set first and partly overwritten by the arguments below; online defaults to
	 * true, which requestWithOptions resets.
	 */
	private ApiRequest2(int methodId, String url, String body, Object entry, Object parser, String cacheKey) {
		this.resultCode = 0;
		this.state = -1;
		this.fromCache = false;
		this.cacheKey = null;
		this.cacheable = false;
		this.localPath = null;
		this.online = true;
		this.payloadObject = null;
		this.payload = null;
		this.failed = false;

		this.url = url;
		this.methodId = methodId;
		this.payloadObject = parser;
		this.payload = entry;
		this.cacheKey = cacheKey;
		this.localPath = body;
	}

	public final java.io.InputStream getInputStream() {
		return this.stream;
	}

	/**
	 * Returns true only when url is null or handleResponse accepted the answer, whether it came
	 * from the network or from the cache.
	 */
	public final boolean execute() {
		// A null url skips both network and cache and reports success.
		if(this.url == null) {
			ApiClient.handleResponse(this);
			return true;
		}
		
		// For methods 65673 and 262156, cacheable survives only while nothing is stored under the
		// key.
		if(this.cacheable && this.methodId == 65673) {
			this.cacheable = DatabaseHelper.getEntry(65673, this.cacheKey) == null;
		}
		
		if(this.cacheable && this.methodId == 262156) {
			this.cacheable = DatabaseHelper.getEntry(262156, this.cacheKey) == null;
		}
		
		// failed means a network fetch is needed, as for an online request or one with no cache
		// key, which the cache path below skips. In offline mode a request that is not online is
		// only given state 1, and connection stays null.
		if(this.failed || this.online || this.cacheKey == null) {
			if(AppMain.offlineMode && !this.online) {
				this.state = 1;
			} else {
				this.connection = new HttpDownloader(this.url, this.localPath);
				this.state = this.connection.fetch(hasValidMethod());
			}

			// Only state 2 yields a readable stream; any other fetch result, and state 1 from the
			// offline branch, returns false.
			if(this.state == 2) {
				this.stream = this.connection.openStream();
				
				boolean ok = ApiClient.handleResponse(this);

				try {
					if(this.stream != null) {
						this.stream.close();
					}
				} catch(Exception exception) {
				}

				// The connection is cancelled after the stream closes, whatever the outcome;
				// handleSyncRequest runs only after a successful handling.
				this.connection.cancel();

				if(ok) {
					ApiClient.handleSyncRequest(this);
				}

				return ok;
			}
			return false;
		}

		if(this.cacheKey != null && !this.online) {
			if(DatabaseHelper.isExpired(this.methodId, this.cacheKey)) {
				this.fromCache = true;
			}

			if(DatabaseHelper.getEntry(this.methodId, this.cacheKey) != null) {
				this.stream = DatabaseHelper.openStream(this.methodId, this.cacheKey);
			} else {
				this.stream = null;
			}

			// A miss in offline mode ends with state 107 and resultCode 3; outside offline mode it
			// sets failed, so calling execute again takes the network branch.
			if(this.stream == null) {
				if(AppMain.offlineMode) {
					this.state = 107;
					this.resultCode = 3;
					return false;
				}
				this.failed = true;
				return false;
			}
			this.state = 2;

			// cacheable is held false while handleResponse parses the stored answer, and restored
			// afterwards unless the handling failed offline.
			boolean refresh = this.cacheable;
			this.cacheable = false;

			// On a failure outside offline mode, failed stays true and false is returned, so a
			// repeat call fetches from the network.
			this.failed = !ApiClient.handleResponse(this);

			this.cacheable = false;

			DatabaseHelper.releaseStream(this.stream);

			if(this.failed && AppMain.offlineMode) {
				this.state = 107;
				return false;
			}

			this.cacheable = refresh;

			if(!this.failed) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Acts only for methods 129 and 385: drains the foreground worker's queue through flushQueue,
	 * then waits 1.5 seconds; an interrupt ends the wait early with no error.
	 */
	public final void pauseBeforeRetry() {
		if((this.methodId != 129) && (this.methodId != 385)) {
			return;
		}
		if(cacheWriter != null) {
			cacheWriter.flushQueue();
		}
		try {
			Thread.sleep(1500L);
			return;
		} catch(Exception exception) {
			return;
		}
	}
	
	/**
	 * In offline mode the request gets state 107 and is reported through ApiClient.showErrorPopup;
	 * otherwise it is queued again on the foreground worker.
	 */
	public final void abort() {
		if(AppMain.offlineMode) {
			this.state = 107;
			ApiClient.showErrorPopup(this);
			return;
		}
		dispatch(this.methodId, this);
	}
}
