package unnamed;

import java.util.Vector;

/**
 * Static holder for one pending navigation target, which is replayed once its data arrives.
 */
public final class NavigationState {
	private static String mediaType = null;
	private static String mediaId = null;
	private static String key = null;
	private static String target = null;
	private static String shuffleFlag = null;
	private static String mode = null;

	public static void setContext(String mediaType2, String contentId,
			String path, String screenTarget, boolean shuffled, byte mode2) {
		mediaType = mediaType2;
		mediaId = contentId;
		key = path;
		target = screenTarget;
		// Stored as "1"/"0" so showItems can compare it as a string.
		shuffleFlag = shuffled ?
			"1" : "0";
		mode = String.valueOf(mode2);
	}

	public static void clearContext() {
		mediaType = null;
		mediaId = null;
		key = null;
		target = null;
		shuffleFlag = null;
		mode = null;
	}

	/**
	 * Ignored when no context is set, so a subject cannot exist without a media type.
	 */
	public static void setSubject(String key2) {
		if (hasContext()) {
			key = key2;
		}
	}

	private static boolean hasContext() {
		return mediaType != null;
	}

	public static void dispatch() {
		if (hasContext()) {
			if ("p".equals(mediaType)) {
				Playlist playlist = Playlist.findById(mediaId);
				if (playlist == null) {
					// mode must hold a number here; it is set from a byte in setContext.
					playlist = Playlist.getOrCreate(mediaId, (byte) Integer.parseInt(mode));
				}
				ApiClient.requestPlaylistInfo(playlist);
			} else if ("a".equals(mediaType)) {
				Album album = Album.findById(mediaId);
				if (album == null) {
					album = Album.getOrCreate(mediaId);
				}
				ApiClient.requestAlbumData(album);
			} else if ("3".equals(mediaType)) {
				ApiClient.requestArtistsRefresh();
			} else if ("store".equals(mediaType)) {
				StoreManager.getInstance().fetchFirstPage();
			}
		}
	}

	/**
	 * Calls playQueue for every track whose path matches the stored key; duplicate paths trigger
	 * it more than once.
	 */
	public static void showItems(Vector list) {
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Track track = (Track) list.elementAt(i);
			if (track.trackId.equals(key)) {
				Navigator.playQueue(target,
					"1".equals(shuffleFlag), list, i);
			}
		}
	}
}
