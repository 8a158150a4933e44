package server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ArrayPayload;
import unnamed.Bundle;
import unnamed.Md5Digest;

/**
 * The replacement gateway's catalogue: one user, artists, albums, tracks, the user's uploads,
 * playlists, favourites, radios, charts, tags and texts, read from the data file at start
 * (stubs/catalogue.json) with the client's own JSON class. Playlists and favourites change as the
 * client edits them, in memory only. It also writes each entity as the client reads it: where the
 * client reads a value under the blank key "", the values are put in the order it reads them.
 */
final class Catalogue {
	static final class User {
		String id, email, password, name, age, expiration;
	}

	static final class Artist {
		String id, name, genre, biography;
		List<String> related = new ArrayList<String>();
	}

	static final class Album {
		String id, title, year, artistId;
	}

	/** A catalogue track, or an upload when album is null. */
	static final class Track {
		String id, title, albumId, artistName, ownerId;
		int seconds;
	}

	static final class Playlist {
		String id, title, ownerId, ownerName;
		List<String> tracks = new ArrayList<String>();
	}

	static final class Radio {
		String id, title;
		List<String> tracks = new ArrayList<String>();
	}

	static final class Category {
		String id, title;
		List<Radio> radios = new ArrayList<Radio>();
	}

	static final class Chart {
		String name;
		List<String> tracks = new ArrayList<String>();
	}

	static final class Tag {
		String id, name;
		List<String> albums = new ArrayList<String>();
		List<String> tracks = new ArrayList<String>();
	}

	final User user = new User();
	final String network;
	final Map<String, Artist> artists = new LinkedHashMap<String, Artist>();
	final Map<String, Album> albums = new LinkedHashMap<String, Album>();
	final Map<String, Track> tracks = new LinkedHashMap<String, Track>();
	final Map<String, Track> uploads = new LinkedHashMap<String, Track>();
	final Map<String, Playlist> playlists = new LinkedHashMap<String, Playlist>();
	final List<String> favouriteAlbums, favouriteArtists, favouritePlaylists;
	/** The user's friends, id to name: those the client lists in its share popup. */
	final Map<String, String> friends = new LinkedHashMap<String, String>();
	final List<Category> categories = new ArrayList<Category>();
	final List<Chart> charts = new ArrayList<Chart>();
	final List<Tag> tags = new ArrayList<Tag>();
	final Map<String, Map<String, String>> texts = new LinkedHashMap<String, Map<String, String>>();
	/**
	 * An operator's customisation sent at login (CUSTO: DATA and VERSION_KEY, as AppConfig reads
	 * it), from its own data file (stubs/custo.json), as JSON text in which "{base}" stands for
	 * this server's address; null when the server runs without one.
	 */
	final String custo;

	/** The catalogue of the data file, with the customisation file's block and texts if one is given. */
	Catalogue(String path, String custoPath) throws IOException {
		Bundle root = new Bundle(read(path));
		Bundle operator = custoPath == null ? null : new Bundle(read(custoPath));
		custo = operator == null ? null : operator.getBundle("custo").toString();
		Bundle u = root.getBundle("user");
		user.id = u.getString("id");
		user.email = u.getString("email");
		user.password = u.getString("password");
		user.name = u.getString("name");
		user.age = u.getString("age", "-1");
		user.expiration = u.getString("expiration", null);
		network = root.getString("network", "NETWORK_UNKNOWN");
		ArrayPayload list = root.getArray("artists");
		for (int i = 0; i < list.size(); i++) {
			Bundle b = list.getBundle(i);
			Artist a = new Artist();
			a.id = b.getString("id");
			a.name = b.getString("name");
			a.genre = b.getString("genre", "");
			a.biography = b.getString("biography", "");
			a.related = strings(b.getArray("related"));
			artists.put(a.id, a);
		}
		list = root.getArray("albums");
		for (int i = 0; i < list.size(); i++) {
			Bundle b = list.getBundle(i);
			Album a = new Album();
			a.id = b.getString("id");
			a.title = b.getString("title");
			a.year = b.getString("year");
			a.artistId = b.getString("artist");
			albums.put(a.id, a);
		}
		list = root.getArray("tracks");
		for (int i = 0; i < list.size(); i++) {
			Bundle b = list.getBundle(i);
			Track t = new Track();
			t.id = b.getString("id");
			t.title = b.getString("title");
			t.albumId = b.getString("album");
			t.seconds = b.getInt("seconds");
			t.artistName = artists.get(albums.get(t.albumId).artistId).name;
			tracks.put(t.id, t);
		}
		list = root.getArray("uploads");
		for (int i = 0; i < list.size(); i++) {
			Bundle b = list.getBundle(i);
			Track t = new Track();
			t.id = b.getString("id");
			t.title = b.getString("title");
			t.artistName = b.getString("artist");
			t.ownerId = b.getString("owner");
			t.seconds = b.getInt("seconds");
			uploads.put(t.id, t);
		}
		list = root.getArray("playlists");
		for (int i = 0; i < list.size(); i++) {
			Bundle b = list.getBundle(i);
			Playlist p = new Playlist();
			p.id = b.getString("id");
			p.title = b.getString("title");
			p.ownerId = b.getString("owner");
			p.ownerName = b.getString("ownerName", user.id.equals(p.ownerId) ? user.name : "");
			p.tracks = strings(b.getArray("tracks"));
			playlists.put(p.id, p);
		}
		Bundle favourites = root.getBundle("favourites");
		favouriteAlbums = strings(favourites.getArray("albums"));
		favouriteArtists = strings(favourites.getArray("artists"));
		favouritePlaylists = strings(favourites.getArray("playlists"));
		list = root.getArray("friends");
		for (int i = 0; list != null && i < list.size(); i++) {
			friends.put(list.getBundle(i).getString("id"), list.getBundle(i).getString("name"));
		}
		list = root.getArray("radios");
		for (int i = 0; i < list.size(); i++) {
			Bundle b = list.getBundle(i);
			Category c = new Category();
			c.id = b.getString("id");
			c.title = b.getString("title");
			ArrayPayload channels = b.getArray("channels");
			for (int k = 0; k < channels.size(); k++) {
				Radio r = new Radio();
				r.id = channels.getBundle(k).getString("id");
				r.title = channels.getBundle(k).getString("title");
				r.tracks = strings(channels.getBundle(k).getArray("tracks"));
				c.radios.add(r);
			}
			categories.add(c);
		}
		list = root.getArray("charts");
		for (int i = 0; i < list.size(); i++) {
			Chart c = new Chart();
			c.name = list.getBundle(i).getString("name");
			c.tracks = strings(list.getBundle(i).getArray("tracks"));
			charts.add(c);
		}
		list = root.getArray("tags");
		for (int i = 0; list != null && i < list.size(); i++) {
			Bundle b = list.getBundle(i);
			Tag t = new Tag();
			t.id = b.getString("id");
			t.name = b.getString("name");
			t.albums = strings(b.getArray("albums"));
			t.tracks = strings(b.getArray("tracks"));
			tags.add(t);
		}
		readTexts(root.getBundle("texts"));
		if (operator != null) {
			readTexts(operator.getBundle("texts"));
		}
	}

	/** Adds the texts of each language (custo texts, premium_getCustoText) to those read before. */
	private void readTexts(Bundle langs) {
		for (java.util.Enumeration e = langs.keys(); e.hasMoreElements();) {
			String lang = (String) e.nextElement();
			Map<String, String> byKey = texts.containsKey(lang) ? texts.get(lang) : new LinkedHashMap<String, String>();
			Bundle b = langs.getBundle(lang);
			for (java.util.Enumeration k = b.keys(); k.hasMoreElements();) {
				String key = (String) k.nextElement();
				byKey.put(key, b.getString(key));
			}
			texts.put(lang, byKey);
		}
	}

	private static String read(String path) throws IOException {
		return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
	}

	private static List<String> strings(ArrayPayload array) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; array != null && i < array.size(); i++) {
			out.add(array.getString(i));
		}
		return out;
	}

	/** The MD5 of the text's Latin-1 bytes, in hex, as the client signs its stream paths. */
	static String md5(String text) {
		return Md5Digest.hashToHex(text.getBytes(StandardCharsets.ISO_8859_1));
	}

	/** The picture hash of an entity, by kind ("cover", "artist", "playlist", "misc", "user"). */
	static String picture(String kind, String id) {
		return md5(kind + ":" + id);
	}

	/** The audio file hash of a track; an upload's keeps its file extension. */
	static String audioHash(Track t) {
		return md5("audio:" + t.id) + (t.albumId == null ? ".mp3" : "");
	}

	/** Whether the picture hash belongs to something in the catalogue, under that kind. */
	boolean hasPicture(String kind, String hash) {
		List<String> ids = new ArrayList<String>();
		if ("cover".equals(kind)) {
			ids.addAll(albums.keySet());
		} else if ("artist".equals(kind)) {
			ids.addAll(artists.keySet());
		} else if ("playlist".equals(kind)) {
			ids.addAll(playlists.keySet());
		} else if ("user".equals(kind)) {
			ids.add(user.id);
			ids.addAll(friends.keySet());
		} else if ("misc".equals(kind)) {
			for (Category c : categories) {
				ids.add(c.id);
				for (Radio r : c.radios) {
					ids.add(r.id);
				}
			}
		}
		for (String id : ids) {
			if (picture(kind, id).equals(hash)) {
				return true;
			}
		}
		return false;
	}

	Track track(String id) {
		Track t = tracks.get(id);
		return t != null ? t : uploads.get(id);
	}

	/** The size in bytes of the track's MP3 (128 kbit/s). */
	static int size(Track t) {
		return Media.mp3Size(t.seconds);
	}

	/** The tracks of the ids that exist, at most limit of them. */
	List<Object> trackList(List<String> ids, int limit) {
		List<Object> out = new ArrayList<Object>();
		for (String id : ids) {
			Track t = track(id);
			if (t != null && out.size() < limit) {
				out.add(trackJson(t));
			}
		}
		return out;
	}

	/**
	 * A track as Track.fromBundle reads it. Under "" it reads, in order: the artist id, the artist
	 * name, the genre and the name of the track's purchase entry (its id; an upload is not for sale).
	 * The id is read from UPLOAD_ID for every track.
	 */
	Json trackJson(Track t) {
		Album album = t.albumId == null ? null : albums.get(t.albumId);
		Artist artist = album == null ? null : artists.get(album.artistId);
		String since = album == null ? "2000-01-01" : album.year + "-01-01";
		Json rights = new Json().put("STREAM_ADS", since).put("STREAM_SUB", since);
		if (album != null) {
			rights.put("DOWNLOAD_ALC", since);
		}
		Json json = new Json()
				.put("MD5_ORIGIN", audioHash(t))
				.put("UPLOAD_ID", t.id)
				.put("SNG_TITLE", t.title)
				.put("URL_REWRITING", t.title.toLowerCase().replace(' ', '-'))
				.put("", artist == null ? "" : artist.id)
				.put("", t.artistName)
				.put("", artist == null ? "" : artist.genre)
				.put("ALB_TITLE", album == null ? null : album.title)
				.put("TRACK_NUMBER", album == null ? 0 : trackNumber(t))
				.put("FILESIZE_MP3_128", String.valueOf(size(t)))
				.put("MEDIA_VERSION", "1")
				.put("", album == null ? null : t.id)
				.put("ALB_PICTURE", album == null ? null : picture("cover", album.id))
				.put("RIGHTS", rights)
				.put("SMARTRADIO", artist == null ? "0" : "1");
		if (album == null) {
			json.put("FILESIZE_MP3_MISC", String.valueOf(size(t)));
		}
		return json;
	}

	private int trackNumber(Track t) {
		int n = 0;
		for (Track other : tracks.values()) {
			if (t.albumId.equals(other.albumId)) {
				n++;
				if (other == t) {
					break;
				}
			}
		}
		return n;
	}

	List<Track> albumTracks(String albumId) {
		List<Track> out = new ArrayList<Track>();
		for (Track t : tracks.values()) {
			if (albumId.equals(t.albumId)) {
				out.add(t);
			}
		}
		return out;
	}

	/** An album record as Album.fromJson reads it; a year in brackets ends the title. */
	Json albumJson(Album a) {
		Artist artist = artists.get(a.artistId);
		List<String> ids = new ArrayList<String>();
		for (Track t : albumTracks(a.id)) {
			ids.add(t.id);
		}
		return new Json().put("ALB_ID", a.id).put("ALB_TITLE", a.title + " (" + a.year + ")")
				.put("ART_NAME", artist.name).put("ART_ID", artist.id).put("ALB_PICTURE", picture("cover", a.id))
				.put("NB_SONG", ids.size()).put("CHECKSUM", md5(ids.toString()));
	}

	List<Object> albumList(List<String> ids, int limit) {
		List<Object> out = new ArrayList<Object>();
		for (String id : ids) {
			Album a = albums.get(id);
			if (a != null && out.size() < limit) {
				out.add(albumJson(a));
			}
		}
		return out;
	}

	/** An artist as Article.parseArticle and the artist lists read it. */
	Json artistJson(Artist a) {
		return new Json().put("ART_ID", a.id).put("ART_NAME", a.name).put("SMARTRADIO", "1")
				.put("ART_PICTURE", picture("artist", a.id)).put("URL_REWRITING", a.name.toLowerCase().replace(' ', '-'));
	}

	/** A playlist entry as PlaylistStore and Playlist.parseInfo read it; another user's names its owner. */
	Json playlistJson(Playlist p) {
		Json json = new Json().put("PLAYLIST_ID", p.id).put("TITLE", p.title).put("NB_SONG", p.tracks.size())
				.put("CHECKSUM", md5(p.tracks.toString())).put("PICTURE_TYPE", "playlist")
				.put("PLAYLIST_PICTURE", picture("playlist", p.id));
		if (!user.id.equals(p.ownerId)) {
			json.put("PARENT_USER_ID", p.ownerId).put("PARENT_USERNAME", p.ownerName);
		}
		return json;
	}

	/** The playlists the user owns. */
	List<Object> ownPlaylists(String userId) {
		List<Object> out = new ArrayList<Object>();
		for (Playlist p : playlists.values()) {
			if (p.ownerId.equals(userId)) {
				out.add(playlistJson(p));
			}
		}
		return out;
	}

	List<Object> favouritePlaylistList() {
		List<Object> out = new ArrayList<Object>();
		for (String id : favouritePlaylists) {
			if (playlists.containsKey(id)) {
				out.add(playlistJson(playlists.get(id)));
			}
		}
		return out;
	}

	String newPlaylistId() {
		int max = 0;
		for (String id : playlists.keySet()) {
			max = Math.max(max, Integer.parseInt(id));
		}
		return String.valueOf(max + 1);
	}

	/** Tracks whose title, artist or album holds the query, case aside. */
	List<Track> searchTracks(String query) {
		List<Track> out = new ArrayList<Track>();
		for (Track t : tracks.values()) {
			Album a = albums.get(t.albumId);
			if (matches(query, t.title) || matches(query, t.artistName) || matches(query, a.title)) {
				out.add(t);
			}
		}
		return out;
	}

	List<Album> searchAlbums(String query) {
		List<Album> out = new ArrayList<Album>();
		for (Album a : albums.values()) {
			if (matches(query, a.title) || matches(query, artists.get(a.artistId).name)) {
				out.add(a);
			}
		}
		return out;
	}

	List<Artist> searchArtists(String query) {
		List<Artist> out = new ArrayList<Artist>();
		for (Artist a : artists.values()) {
			if (matches(query, a.name)) {
				out.add(a);
			}
		}
		return out;
	}

	private static boolean matches(String query, String text) {
		return text != null && text.toLowerCase().contains(query.toLowerCase());
	}

	/**
	 * The "did you mean" of a search that found nothing: the artist name, album or track title
	 * nearest to the query (fewest letters to change, ignoring case), when at most a third of the
	 * query's letters differ; null when none is that near.
	 */
	String suggest(String query) {
		List<String> names = new ArrayList<String>();
		for (Artist a : artists.values()) {
			names.add(a.name);
		}
		for (Album a : albums.values()) {
			names.add(a.title);
		}
		for (Track t : tracks.values()) {
			names.add(t.title);
		}
		String best = null;
		int bestDistance = Math.max(1, query.length() / 3) + 1;
		for (String name : names) {
			int d = distance(query.toLowerCase(), name.toLowerCase());
			if (d < bestDistance) {
				best = name;
				bestDistance = d;
			}
		}
		return best;
	}

	/** Levenshtein distance: the letters to insert, delete or replace to turn a into b. */
	private static int distance(String a, String b) {
		int[] row = new int[b.length() + 1];
		for (int j = 0; j <= b.length(); j++) {
			row[j] = j;
		}
		for (int i = 1; i <= a.length(); i++) {
			int diagonal = row[0];
			row[0] = i;
			for (int j = 1; j <= b.length(); j++) {
				int above = row[j];
				row[j] = Math.min(Math.min(row[j] + 1, row[j - 1] + 1), diagonal + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
				diagonal = above;
			}
		}
		return row[b.length()];
	}

	/** Smart radio of an artist: its tracks, then those of related artists, at most limit. */
	List<Object> smartRadio(String artistId, int limit) {
		List<String> ids = new ArrayList<String>();
		List<String> artistIds = new ArrayList<String>();
		artistIds.add(artistId);
		if (artists.containsKey(artistId)) {
			artistIds.addAll(artists.get(artistId).related);
		}
		for (String a : artistIds) {
			for (Track t : tracks.values()) {
				if (a.equals(albums.get(t.albumId).artistId)) {
					ids.add(t.id);
				}
			}
		}
		return trackList(ids, limit);
	}

	/** The albums of an artist, newest first. */
	List<String> artistAlbums(String artistId) {
		List<Album> list = new ArrayList<Album>();
		for (Album a : albums.values()) {
			if (a.artistId.equals(artistId)) {
				list.add(a);
			}
		}
		Collections.sort(list, (x, y) -> y.year.compareTo(x.year));
		List<String> ids = new ArrayList<String>();
		for (Album a : list) {
			ids.add(a.id);
		}
		return ids;
	}

	Tag tag(String id) {
		for (Tag t : tags) {
			if (t.id.equals(id)) {
				return t;
			}
		}
		return null;
	}
}
