/*
 * Stand-in for the music service's servers, which can't be had: the JSON gateway (login, catalogue,
 * library, radios, charts, store, logs), the picture server and the audio stream server, in one
 * small HTTP server on this machine (loopback only). It serves the catalogue of a data file
 * (stubs/catalogue.json) and answers as for an account with no paid offer: it never sends an
 * offline licence, and the store has sold nothing (only a test's own call, setPurchased, may sell a
 * track). The client is pointed at it by the descriptor's Gateway-URL; the stream and picture
 * hosts are given to the client in the mobile_auth answer.
 *
 *     mvn -q compile exec:exec@gateway      (port 8089, or -Dgateway.port=...)
 *
 * With a customisation file (-Dgateway.custo=stubs/custo.json) the user is an operator's customer:
 * the login answer carries the operator's customisation, whose pictures it serves under /custos/.
 *
 * It reuses the client's JSON classes, ciphers and digest (Bundle, Session, CipherStream,
 * Md5Digest, RangeHeader), so it runs with the client's classes and the MIDP classes on its class
 * path, as the pom gives them.
 */
package server;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import unnamed.ArrayPayload;
import unnamed.Bundle;
import unnamed.RangeHeader;
import unnamed.Session;

public final class GatewayServer {
	/** The path of the gateway script on the service's hosts. */
	static final String GATEWAY = "/1.0/gateway.php";
	private static final SecureRandom RANDOM = new SecureRandom();

	/** A client between mobile_auth and api_checkToken, then a session (sid) and its user. */
	private static final class Login {
		String checksum, userToken, sessionKey, userId;
	}

	/** A refusal, written as {"error":{key:message}}, with results when the client reads them still. */
	private static final class GatewayError extends Exception {
		final String key;
		final Object results;

		GatewayError(String key, String message) {
			this(key, message, null);
		}

		GatewayError(String key, String message, Object results) {
			super(message);
			this.key = key;
			this.results = results;
		}
	}

	private final Catalogue data;
	private final HttpServer http;
	private final ExecutorService threads = Executors.newCachedThreadPool();
	private final Session appCipher;
	private final List<Login> pending = new ArrayList<Login>();
	private final Map<String, Login> sessions = new HashMap<String, Login>();
	private final Set<String> purchases = new LinkedHashSet<String>();
	/** The shares sent, each as "type id [friend ids]". */
	private final List<String> shares = new ArrayList<String>();
	private final Map<String, byte[]> audio = new HashMap<String, byte[]>();
	/** Set by failNextRange until a stream request past a track's start has been refused. */
	private boolean failRange;

	public GatewayServer(int port, String dataFile) throws IOException {
		this(port, dataFile, null);
	}

	/** With custoFile, the user is an operator's customer: the login answer carries its customisation. */
	public GatewayServer(int port, String dataFile, String custoFile) throws IOException {
		data = new Catalogue(dataFile, custoFile);
		appCipher = new Session(Media.appKey());
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 16);
		http.setExecutor(threads);
		http.createContext(GATEWAY, this::gateway);
		http.createContext("/images/", this::image);
		http.createContext("/custos/", this::custoImage);
		http.createContext("/stream/", this::stream);
		http.createContext("/download/", this::download);
	}

	public static void main(String[] args) throws IOException {
		if (args.length != 2 && args.length != 3) {
			System.err.println("usage: GatewayServer <port> <catalogue.json> [custo.json]");
			System.exit(2);
		}
		String custo = args.length == 3 && args[2].length() > 0 ? args[2] : null;
		GatewayServer server = new GatewayServer(Integer.parseInt(args[0]), args[1], custo);
		server.start();
		System.out.println("gateway on http://127.0.0.1:" + server.port() + GATEWAY + ", user " + server.data.user.email);
	}

	public void start() {
		http.start();
	}

	public void stop() {
		http.stop(0);
		threads.shutdownNow();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** The shares the client sent, each as "type id [friend ids]". */
	public synchronized List<String> shares() {
		return new ArrayList<String>(shares);
	}

	/** The track ids of a playlist as the server keeps it, null when it has none of that id. */
	public synchronized List<String> playlist(String id) {
		Catalogue.Playlist playlist = data.playlists.get(id);
		return playlist == null ? null : new ArrayList<String>(playlist.tracks);
	}

	/** Sells the track to the catalogue's user; for tests only, the server itself never does. */
	public synchronized void setPurchased(String trackId) {
		purchases.add(trackId);
	}

	/**
	 * Refuses the next stream request for a range past a track's start with HTTP 500, once, as a
	 * server failing in the middle of a download; for tests only.
	 */
	public synchronized void failNextRange() {
		failRange = true;
	}

	// ---- the gateway --------------------------------------------------------------------------

	private void gateway(HttpExchange exchange) throws IOException {
		String body = new String(RangeHeader.readBytes(exchange.getRequestBody(), 4096), StandardCharsets.UTF_8);
		Map<String, List<String>> query = form(exchange.getRequestURI().getRawQuery());
		Map<String, List<String>> form = query.containsKey("method") ? new HashMap<String, List<String>>() : form(body);
		String method = first(query.containsKey("method") ? query : form, "method");
		String answer;
		try {
			Object results;
			synchronized (this) {
				results = call(method, query, form, body, "http://" + exchange.getRequestHeaders().getFirst("Host"));
			}
			answer = "user_logUsage".equals(method) ? "true" : new Json().put("results", results).toString();
		} catch (GatewayError e) {
			Json error = new Json().put("error", new Json().put(e.key, e.getMessage()));
			answer = (e.results == null ? error : error.put("results", e.results)).toString();
		} catch (RuntimeException e) {
			answer = new Json().put("error", new Json().put("REQUEST_ERROR", "Bad request: " + e)).toString();
		}
		System.out.println(method + " -> " + (answer.length() > 160 ? answer.substring(0, 160) + "..." : answer));
		send(exchange, 200, null, answer.getBytes(StandardCharsets.US_ASCII), "application/json");
	}

	private Object call(String method, Map<String, List<String>> query, Map<String, List<String>> form, String body,
			String base) throws GatewayError {
		if ("mobile_auth".equals(method)) {
			return auth(base);
		}
		if ("api_checkToken".equals(method)) {
			return checkToken(first(form, ""));
		}
		Login login = sessions.get(first(query, "sid"));
		if (login == null) {
			throw new GatewayError("NEED_API_AUTH_REQUIRED", "No valid session");
		}
		if ("log_batch_add".equals(method)) {
			System.out.println("play log: " + body);
			return Boolean.TRUE;
		}
		Bundle p;
		try {
			p = new Bundle(body.length() == 0 ? "{}" : body);
		} catch (IllegalArgumentException e) {
			throw new GatewayError("REQUEST_ERROR", "Bad JSON: " + e.getMessage());
		}
		if ("mobile_userAuth".equals(method) || "mobile_userAutoLog".equals(method)) {
			return userLogin(login, method, p, base);
		}
		if ("mobile_getNetworkType".equals(method)) {
			return data.network;
		}
		if ("mobile_getpatches".equals(method)) {
			// no device of any platform needs a work-around here
			return new Json().put("data", new ArrayList<Object>());
		}
		if ("premium_getCustoText".equals(method)) {
			Map<String, String> texts = data.texts.get(p.getString("lang", ""));
			Json out = new Json();
			if (texts != null) {
				for (Map.Entry<String, String> e : texts.entrySet()) {
					out.put(e.getKey(), e.getValue());
				}
			}
			return out;
		}
		if (login.userId == null) {
			throw new GatewayError("NEED_USER_AUTH_REQUIRED", "Not logged in");
		}
		return userCall(method, login, p, base, first(query, "sid"));
	}

	/** mobile_auth: the session keys, enciphered with the key the client keeps; the server time; the hosts. */
	private Json auth(String base) {
		Login login = new Login();
		login.checksum = hex(32);
		login.userToken = hex(8);
		login.sessionKey = hex(8);
		pending.add(login);
		if (pending.size() > 100) {
			pending.remove(0);
		}
		String token = appCipher.encrypt(login.checksum + login.userToken + login.sessionKey + hex(8));
		// the client reads the policy flag under a blank key: no paid offer, no policy
		Json policy = new Json().put(RangeHeader.policyKey, "0");
		Json config = new Json().put("HOST_STREAM_MOB", base + "/stream/{0}/").put("HOST_FILES", base + "/files/")
				.put("HOST_IMAGES", base + "/images/").put("HOST_LIVE", base + "/live/");
		return new Json().put("TOKEN", token).put("TIMESTAMP", System.currentTimeMillis() / 1000L)
				.put("POLICY", policy).put("CONFIG", config);
	}

	/** api_checkToken: the device key proves the client read the token; it gets a session id. */
	private String checkToken(String deviceKey) throws GatewayError {
		for (Login login : pending) {
			try {
				String checksum = RangeHeader.decode(new Session(login.userToken).decrypt(RangeHeader.decode(deviceKey)));
				if (checksum.equals(login.checksum)) {
					pending.remove(login);
					String sid = hex(16);
					sessions.put(sid, login);
					return sid;
				}
			} catch (RuntimeException wrongKey) {
				// another client's token
			}
		}
		throw new GatewayError("REQUEST_ERROR", "Invalid token");
	}

	/** A value the client enciphered with the session key (ApiClient, answer to api_checkToken). */
	private static String decipher(Login login, String value) {
		return RangeHeader.decode(new Session(login.sessionKey).decrypt(RangeHeader.decode(value)));
	}

	/** The user's auto-login token: bound to the account and its password. */
	private String arl() {
		return Catalogue.md5("arl:" + data.user.id + ":" + data.user.password);
	}

	/**
	 * mobile_userAuth reads, under the blank key, the e-mail, the enciphered password, the
	 * enciphered device id and the device model; mobile_userAutoLog the auto-login token, then the
	 * same device values. The answer is the user as UserSession.updateFromResponse reads it.
	 */
	private Json userLogin(Login login, String method, Bundle p, String base) throws GatewayError {
		boolean known;
		try {
			if ("mobile_userAuth".equals(method)) {
				String email = p.getString("");
				String password = decipher(login, p.getString(""));
				known = data.user.email.equalsIgnoreCase(email) && data.user.password.equals(password);
			} else {
				known = arl().equals(p.getString(""));
			}
			decipher(login, p.getString(""));
		} catch (RuntimeException e) {
			known = false;
		}
		if (!known) {
			throw new GatewayError("USER_AUTH_ERROR", "Wrong e-mail or password");
		}
		login.userId = data.user.id;
		// read under the blank key in this order: the account's end date, offline licence
		// (always refused), offer flag
		Json account = new Json().put(RangeHeader.EXPIRATION_KEY, data.user.expiration).put(RangeHeader.RANDOM_KEY, null)
				.put(RangeHeader.OFFER_FLAG_KEY, "0");
		// read under the blank key in this order: user id, account, user name
		Json answer = new Json().put(RangeHeader.USER_ID_KEY, data.user.id).put("EMAIL", data.user.email).put("ARL", arl())
				.put(RangeHeader.ACCOUNT_KEY, account).put(RangeHeader.USER_NAME_KEY, data.user.name)
				.put("DEVICE_ALREADY_LINKED", "0").put("AGE", data.user.age);
		if (data.custo != null) {
			// an operator's customisation, its pictures on this server; with no service conditions
			answer.put("CUSTO", new Bundle(data.custo.replace("{base}", base))).put("CUSTO_CONDITIONS", new Json());
		}
		return answer;
	}

	private static int nb(String text, int fallback) {
		try {
			return Integer.parseInt(text);
		} catch (RuntimeException e) {
			return fallback;
		}
	}

	private static Json list(List<Object> items) {
		return new Json().put("data", items);
	}

	private Object userCall(String method, Login login, Bundle p, String base, String sid) throws GatewayError {
		String user = login.userId;
		switch (method) {
		case "user_logDevice":
		case "user_logUsage":
			System.out.println(method + ": " + p);
			return Boolean.TRUE;
		case "log_add_download":
			System.out.println("downloaded: " + p.getString(""));
			return Boolean.TRUE;
		case "premium_sendMailSubscribe":
		case "premium_sendMusicStoreMail":
			System.out.println(method + ": mail to " + data.user.email);
			return Boolean.TRUE;
		case "search_music":
			return search(p);
		case "mobile.pageArtist":
			return artistPage(user, p);
		case "artist.getFavorites": {
			int limit = nb(p.getString(""), 200);
			List<Object> out = new ArrayList<Object>();
			for (String id : data.favouriteArtists) {
				if (data.artists.containsKey(id) && out.size() < limit) {
					out.add(data.artistJson(data.artists.get(id)));
				}
			}
			return list(out);
		}
		case "artist.addFavorite":
		case "artist.deleteFavorite": {
			String id = p.getString("");
			if (!data.artists.containsKey(id)) {
				return Boolean.FALSE;
			}
			data.favouriteArtists.remove(id);
			if (method.equals("artist.addFavorite")) {
				data.favouriteArtists.add(id);
			}
			return Boolean.TRUE;
		}
		case "mobile.pageAlbum": {
			// under the blank key: user id, album id, count (and language)
			String userId = p.getString("");
			Catalogue.Album album = data.albums.get(p.getString(""));
			int limit = nb(p.getString(""), 400);
			if (album == null) {
				throw new GatewayError("DATA_ERROR", "No such album");
			}
			List<String> ids = new ArrayList<String>();
			for (Catalogue.Track t : data.albumTracks(album.id)) {
				ids.add(t.id);
			}
			return new Json().put("DATA", data.albumJson(album))
					.put("SONGS", list(data.trackList(ids, limit)))
					.put("FAVORITE_STATUS", user.equals(userId) && data.favouriteAlbums.contains(album.id));
		}
		case "album_getFavorites":
			return list(data.albumList(data.favouriteAlbums, nb(p.getString(""), 400)));
		case "mobile_addFavoriteAlbumAndGetFavorites":
		case "mobile_deleteFavoriteAlbumAndGetFavorites": {
			String id = p.getString("");
			boolean add = method.startsWith("mobile_add");
			boolean done = data.albums.containsKey(id) && add != data.favouriteAlbums.contains(id);
			if (done && add) {
				data.favouriteAlbums.add(id);
			} else if (done) {
				data.favouriteAlbums.remove(id);
			}
			return new Json().put(add ? "ADD_STATUS" : "DEL_STATUS", done)
					.put("ALBUMS", list(data.albumList(data.favouriteAlbums, 400)));
		}
		case "playlist_getList":
			return list(data.ownPlaylists(p.getString("USER_ID", user)));
		case "playlist_getFavorites":
			return list(data.favouritePlaylistList());
		case "playlist_getSongs": {
			Catalogue.Playlist playlist = data.playlists.get(p.getString("PLAYLIST_ID"));
			if (playlist == null) {
				throw new GatewayError("DATA_ERROR", "No such playlist");
			}
			return list(data.trackList(playlist.tracks, nb(p.getString(""), 400)));
		}
		case "playlist_getData": {
			Catalogue.Playlist playlist = data.playlists.get(p.getString("PLAYLIST_ID"));
			if (playlist == null) {
				throw new GatewayError("DATA_ERROR", "No such playlist");
			}
			return data.playlistJson(playlist);
		}
		case "mobile_createPlaylistAndGetList": {
			String title = p.getString("TITLE", "").trim();
			String id = null;
			if (title.length() > 0) {
				Catalogue.Playlist playlist = new Catalogue.Playlist();
				playlist.id = id = data.newPlaylistId();
				playlist.title = title;
				playlist.ownerId = user;
				playlist.ownerName = data.user.name;
				data.playlists.put(id, playlist);
			}
			return new Json().put("PLAYLIST_ID", id).put("PLAYLISTS", list(data.ownPlaylists(user)));
		}
		case "mobile_addSongsAndGetSongs":
		case "mobile_deleteSongsAndGetSongs":
			return editPlaylist(method.startsWith("mobile_add"), user, p);
		case "mobile_deletePlaylistAndGetList": {
			Catalogue.Playlist playlist = data.playlists.get(p.getString("PLAYLIST_ID"));
			boolean done = playlist != null && playlist.ownerId.equals(user);
			if (done) {
				data.playlists.remove(playlist.id);
				data.favouritePlaylists.remove(playlist.id);
			}
			return new Json().put("DELETE_STATUS", done).put("PLAYLISTS", list(data.ownPlaylists(user)));
		}
		case "playlist_addFavorite": {
			String id = p.getString("parent_playlist_id");
			Catalogue.Playlist playlist = data.playlists.get(id);
			if (playlist == null || playlist.ownerId.equals(user)) {
				throw new GatewayError("DATA_ERROR", "Not another user's playlist");
			}
			if (!data.favouritePlaylists.contains(id)) {
				data.favouritePlaylists.add(id);
			}
			return id;
		}
		case "playlist_deleteFavorite":
			return data.favouritePlaylists.remove(p.getString("PLAYLIST_ID"));
		case "song_getPersonalSongs": {
			List<String> ids = new ArrayList<String>();
			for (Catalogue.Track t : data.uploads.values()) {
				if (t.ownerId.equals(p.getString("USER_ID", user))) {
					ids.add(t.id);
				}
			}
			return list(data.trackList(ids, nb(p.getString(""), 400)));
		}
		case "smart_getSmartRadio":
			return list(data.smartRadio(p.getString(""), nb(p.getString("LIMIT"), 40)));
		case "song_getTopCharts": {
			List<Object> charts = new ArrayList<Object>();
			for (Catalogue.Chart chart : data.charts) {
				charts.add(new Json().put("NAME", chart.name).put("SONGS", data.trackList(chart.tracks, 100)));
			}
			return charts;
		}
		case "radio_getCategories": {
			List<Object> out = new ArrayList<Object>();
			for (Catalogue.Category c : data.categories) {
				out.add(new Json().put("CATEGORY_ID", c.id).put("CATEGORY_TITLE", c.title).put("CATEGORY_IMAGE", "")
						.put("TAG_PICTURE", Catalogue.picture("misc", c.id)).put("NB_RADIO", c.radios.size()));
			}
			return list(out);
		}
		case "mobile_radioGetListByCategory": {
			List<Object> out = new ArrayList<Object>();
			for (Catalogue.Category c : data.categories) {
				if (c.id.equals(p.getString("CATEGORY_ID"))) {
					for (Catalogue.Radio r : c.radios) {
						List<Object> onAir = data.trackList(r.tracks, 1);
						out.add(new Json().put("RADIO_ID", r.id).put("TITLE", r.title).put("IMAGE", "")
								.put("RADIO_PICTURE", Catalogue.picture("misc", r.id))
								.put("ON_AIR", onAir.isEmpty() ? null : onAir.get(0)));
					}
				}
			}
			return list(out);
		}
		case "radio_getSongs":
			for (Catalogue.Category c : data.categories) {
				for (Catalogue.Radio r : c.radios) {
					if (r.id.equals(p.getString("RADIO_ID"))) {
						return list(data.trackList(r.tracks, 400));
					}
				}
			}
			throw new GatewayError("DATA_ERROR", "No such radio");
		case "mobile_tagGetChild": {
			List<Object> out = new ArrayList<Object>();
			for (Catalogue.Tag t : data.tags) {
				out.add(new Json().put("TAG_ID", t.id).put("NAME", t.name));
			}
			return list(out);
		}
		case "mobile_albumGetSelection":
		case "mobile_albumGetReleases":
		case "charts_getAlbum":
		case "charts_getTrack":
			return tagList(method, p);
		case "friend_getList": {
			// each friend as FriendInfo reads it; none has a status or a linked account here
			List<Object> out = new ArrayList<Object>();
			for (Map.Entry<String, String> f : data.friends.entrySet()) {
				out.add(new Json().put("FRIEND_ID", f.getKey()).put("DISPLAY_NAME", f.getValue())
						.put("BLOG_NAME", f.getValue()).put("FB_USER_ID", "")
						.put("USER_PICTURE", Catalogue.picture("user", f.getKey())).put("USER_STATUS", ""));
			}
			return list(out);
		}
		case "share_add": {
			// TYPE 0 track, 1 album, 2 playlist, 3 artist, with the item's id under the blank key,
			// to friends of the user only
			ArrayPayload friends = p.getArray("FRIEND_LIST");
			String type = p.getString("TYPE", ""), id = p.getString("", "");
			boolean done = "0".equals(type) ? data.track(id) != null : "1".equals(type) ? data.albums.containsKey(id)
					: "2".equals(type) ? data.playlists.containsKey(id) : "3".equals(type) && data.artists.containsKey(id);
			done = done && friends != null && friends.size() > 0;
			for (int i = 0; done && i < friends.size(); i++) {
				done = data.friends.containsKey(friends.getString(i));
			}
			if (done) {
				shares.add(type + " " + id + " " + friends);
			}
			System.out.println("share " + type + " " + id + " with " + friends + (done ? "" : ": refused"));
			return done;
		}
		case "mobile_getStoreCredits":
			return list(new ArrayList<Object>());
		case "store_getList": {
			List<String> bought = new ArrayList<String>(purchases);
			int start = Math.min(nb(p.getString("start"), 0), bought.size());
			int count = nb(p.getString("nb"), 400);
			return list(data.trackList(bought.subList(start, Math.min(bought.size(), start + count)), count));
		}
		case "store_getDownloadUrl": {
			ArrayPayload songs = p.getArray("songs");
			String id = songs == null || songs.size() == 0 ? null : songs.getString(0);
			if (!purchases.contains(id)) {
				throw new GatewayError("REQUEST_ERROR", "Track not bought");
			}
			return base + "/download/" + id + "?sid=" + sid;
		}
		default:
			throw new GatewayError("REQUEST_ERROR", "Unknown method " + method);
		}
	}

	/**
	 * search_music: FILTER ALL and TRACK give tracks, ALBUM albums, ARTIST artists; a track search
	 * that finds nothing suggests the nearest name of the catalogue (SUGGESTION).
	 */
	private Json search(Bundle p) throws GatewayError {
		String query = p.getString("QUERY", "").trim();
		String filter = p.getString("FILTER", "ALL");
		int limit = nb(p.getString(""), 200);
		if (query.length() == 0) {
			// the client takes this error as an answer with no result
			throw new GatewayError("SEARCH_EMPTY_QUERY", "Empty query", list(new ArrayList<Object>()));
		}
		List<Object> out = new ArrayList<Object>();
		if ("ALBUM".equals(filter)) {
			for (Catalogue.Album a : data.searchAlbums(query)) {
				out.add(data.albumJson(a));
			}
		} else if ("ARTIST".equals(filter)) {
			for (Catalogue.Artist a : data.searchArtists(query)) {
				out.add(data.artistJson(a));
			}
		} else {
			for (Catalogue.Track t : data.searchTracks(query)) {
				out.add(data.trackJson(t));
			}
		}
		Json results = list(out.subList(0, Math.min(limit, out.size())));
		String suggestion = out.isEmpty() && !"ALBUM".equals(filter) && !"ARTIST".equals(filter) ? data.suggest(query) : null;
		return suggestion == null ? results : results.put("SUGGESTION", suggestion);
	}

	/**
	 * mobile.pageArtist, with the artist id under the blank key: TAB 3 gives its albums, TAB 1 its
	 * related artists, no TAB the whole page (with its five newest albums and their total).
	 */
	private Json artistPage(String user, Bundle p) throws GatewayError {
		Catalogue.Artist artist = data.artists.get(p.getString(""));
		if (artist == null) {
			throw new GatewayError("DATA_ERROR", "No such artist");
		}
		String tab = p.getString("TAB");
		List<String> albums = data.artistAlbums(artist.id);
		if ("3".equals(tab)) {
			return new Json().put("ALBUMS", list(data.albumList(albums, nb(p.getString(""), 200))));
		}
		if ("1".equals(tab)) {
			List<Object> related = new ArrayList<Object>();
			for (String id : artist.related) {
				related.add(new Json().put("LST_ART_ID", id).put("ART_NAME", data.artists.get(id).name));
			}
			return new Json().put("RELATED_ARTISTS", list(related));
		}
		List<String> top = new ArrayList<String>();
		for (String album : albums) {
			for (Catalogue.Track t : data.albumTracks(album)) {
				top.add(t.id);
			}
		}
		boolean biography = artist.biography.length() > 0;
		return new Json().put("DATA", data.artistJson(artist)).put("BIOGRAPHY_STATUS", biography)
				.put("BIOGRAPHY", biography ? artist.biography : null)
				.put("FAVORITE_STATUS", data.favouriteArtists.contains(artist.id))
				.put("ALBUMS", list(data.albumList(albums, 5)).put("total", String.valueOf(albums.size())))
				.put("TOP", list(data.trackList(top, 10)));
	}

	/** Adds or removes SONGS ([[id, artist], ...]) in one of the user's playlists. */
	private Json editPlaylist(boolean add, String user, Bundle p) {
		Catalogue.Playlist playlist = data.playlists.get(p.getString("PLAYLIST_ID"));
		ArrayPayload songs = p.getArray("SONGS");
		boolean done = playlist != null && playlist.ownerId.equals(user) && songs != null;
		for (int i = 0; done && i < songs.size(); i++) {
			// each song is an array [id, artist name], handed out as its JSON text
			String id = new Bundle("{\"song\":" + songs.getString(i) + "}").getArray("song").getString(0);
			if (add) {
				done = data.track(id) != null && !playlist.tracks.contains(id) && playlist.tracks.add(id);
			} else {
				done = playlist.tracks.remove(id);
			}
		}
		Json out = new Json().put(add ? "ADD_STATUS" : "DELETE_STATUS", done);
		if (playlist != null) {
			out.put("data", data.trackList(playlist.tracks, nb(p.getString(""), 400)))
					.put("CHECKSUM", new Json().put("CHECKSUM", Catalogue.md5(playlist.tracks.toString()))
							.put("NB_TRACKS", playlist.tracks.size()));
		}
		return out;
	}

	/**
	 * The lists of a tag (tag_id): its selection of albums, its releases (newest first, none after
	 * date), its album chart (the albums of its chart tracks) and its track chart; from start, at
	 * most the count under the blank key.
	 */
	private Json tagList(String method, Bundle p) throws GatewayError {
		Catalogue.Tag tag = data.tag(p.getString("tag_id", ""));
		if (tag == null) {
			throw new GatewayError("DATA_ERROR", "No such tag");
		}
		int start = nb(p.getString("start"), 0);
		String date = p.getString("date", "9999");
		int count = nb(p.getString(""), 25);
		List<String> ids = new ArrayList<String>();
		if ("charts_getTrack".equals(method)) {
			ids.addAll(tag.tracks);
		} else if ("charts_getAlbum".equals(method)) {
			for (String track : tag.tracks) {
				String album = data.tracks.get(track).albumId;
				if (!ids.contains(album)) {
					ids.add(album);
				}
			}
		} else if ("mobile_albumGetReleases".equals(method)) {
			for (String album : tag.albums) {
				if (data.albums.get(album).year.compareTo(date) <= 0) {
					ids.add(album);
				}
			}
			ids.sort((x, y) -> data.albums.get(y).year.compareTo(data.albums.get(x).year));
		} else {
			ids.addAll(tag.albums);
		}
		ids = ids.subList(Math.min(start, ids.size()), ids.size());
		return list("charts_getTrack".equals(method) ? data.trackList(ids, count) : data.albumList(ids, count));
	}

	// ---- pictures, audio, bought files --------------------------------------------------------

	/** GET /images/<kind>/<hash>/<size><size>-000000-50-0-0.jpg: a blank PNG of that size. */
	private void image(HttpExchange exchange) throws IOException {
		RangeHeader.readBytes(exchange.getRequestBody(), 4096);
		String[] parts = exchange.getRequestURI().getPath().split("/");
		int size = -1;
		if (parts.length == 5 && data.hasPicture(parts[2], parts[3])) {
			String spec = parts[4].substring(0, Math.max(0, parts[4].indexOf('-')));
			int half = spec.length() / 2;
			if (half > 0 && spec.length() % 2 == 0 && spec.substring(0, half).equals(spec.substring(half))) {
				size = nb(spec.substring(0, half), -1);
			}
		}
		if (size <= 0 || size > 2000) {
			send(exchange, 404, null, new byte[0], "text/plain");
			return;
		}
		send(exchange, 200, null, Media.blankPng(size, size), "image/png");
	}

	/**
	 * GET /custos/<name><width>x<height>.png, a picture of the customisation (CustoHelper adds the
	 * size the screen needs to the name): a blank PNG of that size.
	 */
	private void custoImage(HttpExchange exchange) throws IOException {
		RangeHeader.readBytes(exchange.getRequestBody(), 4096);
		java.util.regex.Matcher size = java.util.regex.Pattern.compile("(\\d+)x(\\d+)\\.png$")
				.matcher(exchange.getRequestURI().getPath());
		int width = size.find() ? nb(size.group(1), -1) : -1;
		int height = width > 0 ? nb(size.group(2), -1) : -1;
		if (data.custo == null || width <= 0 || height <= 0 || width > 2000 || height > 2000) {
			send(exchange, 404, null, new byte[0], "text/plain");
			return;
		}
		send(exchange, 200, null, Media.blankPng(width, height), "image/png");
	}

	/**
	 * GET /stream/<c>/<path>, as Track.getPathFor builds it: the path is the hex text of the
	 * stream cipher's (RangeHeader.defaultKey) encryption of the hex text of "md5¤file¤quality¤
	 * track¤version¤", where md5 is that of the part after it and c the file hash's first letter.
	 * The answer is the track's audio, encoded for the client, in the asked range (or, once after
	 * failNextRange, HTTP 500 for a range past the start).
	 */
	private void stream(HttpExchange exchange) throws IOException {
		RangeHeader.readBytes(exchange.getRequestBody(), 4096);
		String[] parts = exchange.getRequestURI().getPath().split("/");
		Catalogue.Track track = null;
		try {
			String text = RangeHeader.decode(new Session(RangeHeader.defaultKey).decrypt(RangeHeader.decode(parts[3])));
			String hash = text.substring(0, text.indexOf('\u00a4'));
			String signed = text.substring(hash.length() + 1, text.length() - 1);
			String[] fields = signed.split("\u00a4");
			Catalogue.Track t = data.track(fields[2]);
			if (hash.equals(Catalogue.md5(signed)) && t != null && Catalogue.audioHash(t).equals(fields[0])
					&& parts[2].equals(fields[0].substring(0, 1))) {
				track = t;
			}
		} catch (RuntimeException e) {
			// not a stream path of this server
		}
		if (track == null) {
			send(exchange, 404, null, new byte[0], "text/plain");
			return;
		}
		byte[] file;
		synchronized (audio) {
			file = audio.get(track.id);
			if (file == null) {
				// the stream key is the one Decompressor.loadKey builds for a streamed track
				file = Media.encode(Media.silentMp3(track.seconds), RangeHeader.buildKeyBytes(new String[] {}, 16));
				audio.put(track.id, file);
			}
		}
		String range = exchange.getRequestHeaders().getFirst("Range");
		boolean fail;
		synchronized (this) {
			fail = failRange && range != null && !range.startsWith("bytes=0-");
			failRange &= !fail;
		}
		if (fail) {
			send(exchange, 500, null, new byte[0], "text/plain");
			return;
		}
		sendRange(exchange, file, "audio/mpeg");
	}

	/** GET /download/<track>?sid=<sid>: a bought track's plain MP3, for its buyer only. */
	private void download(HttpExchange exchange) throws IOException {
		RangeHeader.readBytes(exchange.getRequestBody(), 4096);
		String id = exchange.getRequestURI().getPath().substring("/download/".length());
		Login login;
		boolean bought;
		synchronized (this) {
			login = sessions.get(first(form(exchange.getRequestURI().getRawQuery()), "sid"));
			bought = purchases.contains(id);
		}
		if (login == null || login.userId == null) {
			send(exchange, 403, null, new byte[0], "text/plain");
		} else if (!bought || data.track(id) == null) {
			send(exchange, 404, null, new byte[0], "text/plain");
		} else {
			sendRange(exchange, Media.silentMp3(data.track(id).seconds), "audio/mpeg");
		}
	}

	/** Answers a "Range: bytes=start-end" request with 206 and Content-Range, else the whole file. */
	private static void sendRange(HttpExchange exchange, byte[] file, String type) throws IOException {
		String range = exchange.getRequestHeaders().getFirst("Range");
		if (range == null || !range.startsWith("bytes=")) {
			send(exchange, 200, null, file, type);
			return;
		}
		String[] ends = range.substring("bytes=".length()).split("-", -1);
		int start = nb(ends[0].trim(), -1);
		int end = ends.length > 1 && ends[1].trim().length() > 0 ? nb(ends[1].trim(), -1) : file.length - 1;
		if (start < 0 || start >= file.length || end < start) {
			send(exchange, 416, "bytes */" + file.length, new byte[0], type);
			return;
		}
		end = Math.min(end, file.length - 1);
		byte[] part = new byte[end - start + 1];
		System.arraycopy(file, start, part, 0, part.length);
		send(exchange, 206, "bytes " + start + "-" + end + "/" + file.length, part, type);
	}

	// ---- HTTP helpers ---------------------------------------------------------------------------

	private static void send(HttpExchange exchange, int status, String contentRange, byte[] body, String type)
			throws IOException {
		if (!exchange.getRequestURI().getPath().equals(GATEWAY)) {
			String path = exchange.getRequestURI().getPath();
			System.out.println("GET " + (path.length() > 60 ? path.substring(0, 60) + "..." : path) + " -> " + status
					+ (contentRange == null ? "" : " " + contentRange));
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
		if (contentRange != null) {
			exchange.getResponseHeaders().set("Content-Range", contentRange);
		}
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/**
	 * Parameters of a query or form text, each name's values in order. A part without "=" is a
	 * value of the blank name: the client writes some names blank.
	 */
	private static Map<String, List<String>> form(String text) {
		Map<String, List<String>> out = new LinkedHashMap<String, List<String>>();
		if (text == null) {
			return out;
		}
		for (String part : text.split("&")) {
			int eq = part.indexOf('=');
			String name = eq < 0 ? "" : part.substring(0, eq);
			String value = eq < 0 ? part : part.substring(eq + 1);
			try {
				value = URLDecoder.decode(value, "UTF-8");
			} catch (IOException | IllegalArgumentException e) {
				// kept as sent
			}
			out.computeIfAbsent(name, k -> new ArrayList<String>()).add(value);
		}
		return out;
	}

	private static String first(Map<String, List<String>> params, String name) {
		List<String> values = params.get(name);
		return values == null ? null : values.get(0);
	}

	private static String hex(int bytes) {
		byte[] b = new byte[bytes];
		RANDOM.nextBytes(b);
		StringBuilder out = new StringBuilder();
		for (byte x : b) {
			out.append(Character.forDigit((x >> 4) & 15, 16)).append(Character.forDigit(x & 15, 16));
		}
		return out.toString();
	}
}
