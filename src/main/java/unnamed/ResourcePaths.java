/*
 * Builds relative storage paths for cached data and images from a type code and an object. It also
 * deletes cached thumbnail files while reporting progress. Both path builders first refresh a
 * per-user prefix from UserSession.userId. Data files are named by the MD5 hex of the method name
 * for the type plus a JSON parameter list; images are named by their picture field, mostly under a
 * one- or two-character shard directory. An unknown type, or an object of the wrong class, yields
 * null.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class ResourcePaths extends DatabaseHelper {
	private static String userPrefix = null;
	private static String lastUserId = "";

	public final void loadThumbnails(TextRowItem screen) {
		String path = StorageLocator.getCacheLocation() + "/" + "images/"
				+ "/" + "thumbnail/";
		// loadEntries deletes each file listed under the cache's thumbnail directory;
		// finishLoading runs after the loop ends or an exception cuts it short.
		loadEntries(screen, path);
		finishLoading();
	}

	private static void loadEntries(TextRowItem screen, String path) {
		try {
			Vector files = FileHandle.listFiles(path);
			// The total goes to setSeekProgress and each deletion passes the running count to
			// setSeekMax. An empty directory reports a total of 1 rather than 0. For example, 3
			// files give a total of 3 and then counts 1, 2, 3. An exception stops the loop
			// silently, and files already deleted stay deleted.
			int count = files.size();
			if (count == 0)
				count = 1;
			screen.setSeekProgress(count);
			int processed = 0;
			for (Enumeration e = files.elements(); e.hasMoreElements();) {
				String file = (String) e.nextElement();
				FileHandle.deleteFile(file);
				processed++;
				screen.setSeekMax(processed);
			}
		} catch (Exception e) {
		}
	}

	public static String buildThumbnailPath(int cmd, ApiRequest2 img) {
		String path = null;

		// The comparison is by reference, so a new userId string with equal text still rebuilds
		// the prefix. userPrefix stays null until a call sees a userId reference different from
		// lastUserId.
		if (lastUserId != UserSession.userId) {
			userPrefix = UserSession.userId + "/";
			lastUserId = UserSession.userId;
		}

		// Only the listed command codes build a path. That path has no userPrefix, so it is the
		// same for every user.
		switch (cmd) {
		case 132:
		case 134:
		case 259:
		case 261:
		case 517:
		case 773:
		case 1539:
			if (img instanceof ApiRequest2) {
				String cacheKey = ApiRequest2.methodNameWithOverrides(cmd)
						+ img.localPath;
				String md5 = Md5Digest.hashStringHex(cacheKey);
				path = "user/thumbnail/data/" + md5;
			}
			break;
		}

		return path;
	}

	public static final String buildPath(int type, Object obj) {
		String path = null;

		if (lastUserId != UserSession.userId) {
			userPrefix = UserSession.userId + "/";
			lastUserId = UserSession.userId;
		}

		switch (type) {
		// Audio is stored by the track's puid, sharded by its first two characters. For example,
		// prefix u1/ and puid abcdef give user/u1/audio/ab/abcdef. A null or empty puid returns
		// null, and a one-character puid throws from substring.
		case 2:
			if (obj instanceof Track) {
				String key = ((Track) obj).puid;
				if (key != null && !"".equals(key)) {
					path = "user/" + userPrefix + "audio/" + key.substring(0, 2) + "/"
							+ key;
				} else
					return null;
			}
			break;

		// These user-scoped requests hash the method name for the type plus the JSON of USER_ID
		// and NB 400, so the same type and user always map to the same file.
		case 3:
		case 132:
		case 259:
		case 3845:
			if (obj instanceof ApiRequest2) {
				Object[] usr = { "USER_ID", UserSession.userId,
						"NB", "400" };
				String usr_json = ApiRequest2.toJson(usr);

				String cacheKey = ApiRequest2.methodNameWithOverrides(type)
						+ usr_json;
				String md5 = Md5Digest.hashStringHex(cacheKey);
				path = "user/" + userPrefix + "data/" + md5;
			}
			break;

		// Here obj is the playlist id string itself, not a request.
		case 5:
		case 1541:
			if (obj instanceof String) {
				String playlistId = (String) obj;
				Object[] pl = { "PLAYLIST_ID", playlistId,
						"NB", String.valueOf(400) };
				String pl_json = ApiRequest2.toJson(pl);

				String cacheKey = ApiRequest2.methodNameWithOverrides(type)
						+ pl_json;
				String md5 = Md5Digest.hashStringHex(cacheKey);
				path = "user/" + userPrefix + "data/" + md5;
			}
			break;

		case 1797:
		case 3333:
		case 3589:
		case 4486:
			if (obj instanceof ApiRequest2) {
				// payloadObject is cast to Album; a request carrying another payload type throws
				// ClassCastException. The playlist cases below cast to Playlist in the same way.
				Album a = (Album) ((ApiRequest2) obj).payloadObject;
				String albumId = a.id;
				Object[] alb = { "ALB_ID", albumId,
						"NB", "400" };
				String alb_json = ApiRequest2.toJson(alb);

				String cacheKey = ApiRequest2.methodNameWithOverrides(type)
						+ alb_json;
				String md5 = Md5Digest.hashStringHex(cacheKey);
				path = "user/" + userPrefix + "data/" + md5;
			}
			break;

		case 134:
		case 261:
		case 517:
		case 773:
			if (obj instanceof ApiRequest2) {
				ApiRequest2 data = (ApiRequest2) obj;
				Playlist p = (Playlist) data.payloadObject;
				String playlistId = p.id;
				Object[] pl = { "PLAYLIST_ID", playlistId,
						"NB", "400" };
				String pl_json = ApiRequest2.toJson(pl);

				String cacheKey = ApiRequest2.methodNameWithOverrides(type)
						+ pl_json;
				String md5 = Md5Digest.hashStringHex(cacheKey);
				path = "user/" + userPrefix + "data/" + md5;
			}
			break;

		case 515:
		case 1539:
			if (obj instanceof ApiRequest2) {
				Object[] usr = { "USER_ID", UserSession.userId,
						"NB", "400" };
				String usr_json = ApiRequest2.toJson(usr);
				String cacheKey = ApiRequest2.methodNameWithOverrides(type)
						+ usr_json;
				String md5 = Md5Digest.hashStringHex(cacheKey);
				path = "user/" + userPrefix + "data/" + md5;
			}
			break;

		case 771:
		case 1795:
		case 2053:
		case 2309:
		case 2565:
			if (obj instanceof ApiRequest2) {
				Object[] usr = { "USER_ID", UserSession.userId,
						"NB", String.valueOf(400) };
				String usr_json = ApiRequest2.toJson(usr);
				String cacheKey = ApiRequest2.methodNameWithOverrides(type)
						+ usr_json;
				String md5 = Md5Digest.hashStringHex(cacheKey);
				path = "user/" + userPrefix + "data/" + md5;
			}
			break;

		case 1032:
			if (obj instanceof ApiRequest2) {
				// One fixed data file per user, named by the hash of a constant word.
				path = "user/" + userPrefix + "data/"
						+ Md5Digest.hashStringHex("patches");
			}
			break;

		case 258:
			if (obj instanceof ApiRequest2) {
				ApiRequest2 data = (ApiRequest2) obj;
				Object custo_json = data.payloadObject;
				// Customisation data is kept outside the user tree, in the directory
				// custoId/payload/, with a file named by the MD5 of the subscribing key.
				String cacheKey = CustoHelper.getCustoId() + "/" + custo_json
						+ "/";
				String md5 = Md5Digest.hashStringHex(CustoHelper
						.getSubscribingKey());
				path = "lang/custo/" + cacheKey + md5;
			}
			break;

		case 129:
		case 385:
			if (obj instanceof String) {
				String artistPath = (String) obj;
				String md5 = Md5Digest.hashStringHex(artistPath);
				path = "custo/" + md5;
			}
			break;

		case 65548:
			// Radio images use the category or radio picture field directly, without hashing or
			// sharding.
			if (obj instanceof Category)
				path = "images/radio/" + ((Category) obj).picture;
			else if (obj instanceof Radio)
				path = "images/radio/" + ((Radio) obj).pictureUrl;
			break;
		case 327682:
			if (obj instanceof Integer) {
				int custoId = ((Integer) obj).intValue();
				String custo = CustoHelper.getCustoId();
				path = "images/custo/" + custo + "/" + custoId;
			}
			break;

		case 65673:
		case 262156:
			if (obj instanceof Track) {
				String cover = ((Track) obj).picture;
				// Covers are sharded by two characters and playlist thumbnails below by one. A
				// null or empty picture returns null.
				if (cover != null && !"".equals(cover)) {
					path = "images/cover/" + cover.substring(0, 2) + "/"
							+ cover;
				} else
					return null;
			}
			break;

		case 458764:
			if (obj instanceof Playlist) {
				String cover = ((Playlist) obj).picture;
				if (cover != null && !"".equals(cover)) {
					path = "images/thumbnail/" + cover.substring(0, 1) + "/"
							+ cover;
				} else
					return null;
			}
			break;

		case 524300:
			if (obj instanceof Album) {
				// The label is prefixed with s, so every such path lands in directory s. For
				// example, label x1 gives images/thumbnail/s/sx1.
				String cover = "s" + ((Album) obj).label;
				if (cover != null && !"".equals(cover))
					path = "images/thumbnail/" + cover.substring(0, 1) + "/"
							+ cover;
				else
					return null;
			}
			break;

		case 393228:
			if (obj instanceof FriendInfo)
				path = "images/friends/"
						+ ((FriendInfo) obj).pictureUrl;
			break;

		case 196620:
			if (obj instanceof Album) {
				// Here the label is used unprefixed and sharded by its own first character; a null
				// or empty label returns null.
				String cover = ((Album) obj).label;
				if (cover != null && !"".equals(cover))
					path = "images/thumbnail/" + cover.substring(0, 1) + "/"
							+ cover;
				else
					return null;
			}
			break;
		}

		return path;
	}
}
