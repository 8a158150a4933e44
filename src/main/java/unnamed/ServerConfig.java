/*
 * Holds the server host settings and builds image and stream URLs from them. parseSettings reads a
 * settings response: it may show a one-time server message, decrypts the token into session keys,
 * and sets the policy flag and the server clock offset. It then replaces the default hosts with
 * any given under CONFIG and rebuilds the per-kind image base URLs. buildImageUrl depends on those
 * base URLs, which only initImageBases fills, so parseSettings has to run first. getDeviceKey
 * derives a device key independently of any response.
 */
package unnamed;

import app.main.AppMain;

final public class ServerConfig {
	private static Session deviceSession = new Session(RangeHeader.deviceKeySeed);
	private static String coverBaseUrl;
	private static String artistBaseUrl;
	private static String userBaseUrl;
	private static String playlistBaseUrl;
	private static String miscBaseUrl;
	private static boolean configLoaded = false;

	private static String proxyPrefix = "http://proxy-";
	private static String proxySuffix = ".streaming.example/mobile/1/";

	private static String filesHost = "http://cdn-files.streaming.example/";
	private static String imagesHost = "http://cdn-images.streaming.example/images/";
	private static String liveHost = "http://live-test.streaming.example/";

	public static byte[] emptyBytes = {};

	/**
	 * Build image url
	 * @param imageMd5 the image hash
	 * @param type type of image, selects the base url and the size
	 */
	public static String buildImageUrl(String imageMd5, byte type) {
		// A null or empty hash gives an empty string instead of a URL.
		if (imageMd5 == null || "".equals(imageMd5))
			return "";
		int size = 0;
		String baseUrl = "";
		switch (type) {
			case 0:
			case 7:
			case 2:
			case 4:
				baseUrl = coverBaseUrl;
				break;
			case 6:
				baseUrl = miscBaseUrl;
				break;
			case 5:
				baseUrl = playlistBaseUrl;
				break;
			case 3:
				baseUrl = userBaseUrl;
				break;
			case 1:
				baseUrl = artistBaseUrl;
				break;
			default:
				return "";
		}
		// A second switch picks the square size, because kinds that share a base can differ in
		// size, e.g. 0 and 7 both use the cover base with different sizes. Unknown types have
		// already returned above.
		switch (type) {
			case 0:
				size = Dimens.coverImageSize;
				break;
			case 7:
				size = Dimens.secondaryCoverImageSize;
				break;
			case 2:
			case 4:
			case 5:
				size = Dimens.listImageSize;
				break;
			case 1:
				size = Dimens.artistImageSize;
				break;
			case 3:
				size = Dimens.userImageSize;
				break;
			case 6:
				size = Dimens.miscImageSize;
				break;
			default:
				return "";
		}
		// The size is written twice, e.g. 250 gives "hash/250250-000000-50-0-0.jpg" after the
		// base.
		return baseUrl + imageMd5 + '/' + size + "" + size + "-000000-50-0-0.jpg";
	}

	public static String parseSettings(Bundle response) {
		try {
			Bundle results = response.getBundle("results");
			Bundle messageData = results.getBundle("MESSAGE_SERVER");
			String messageUrl = results.getString("TOKEN");
			long timestamp = results.getLong("TIMESTAMP");
			Bundle policyData = results.getBundle("POLICY");
			Bundle configData = results.getBundle("CONFIG");
			// The configLoaded guard shows the message at most once, even if settings are parsed
			// again.
			if (messageData != null && !configLoaded) {
				configLoaded = true;
				boolean forced = messageData.getBoolean("FORCED_CHOICE");
				boolean closeApp = messageData.getBoolean("CLOSE_APP");
				String message = messageData.getString("MESSAGE");
				String openUrl = messageData.getString("URL");
				// A forced message offers a single button and counts as accepted. Otherwise the
				// message is accepted only when the popup returns choice 0.
				boolean accepted = forced;
				if (forced) {
					MenuEntry2 popup = new MenuEntry2((byte) 0, new int[]{2}, message);
					popup.show();
				} else {
					MenuEntry2 popup = new MenuEntry2((byte) 0, new int[]{0, 1}, message);
					accepted = popup.show() == 0;
				}
				if (accepted) {
					if (openUrl != null && openUrl.length() > 0)
						AppMain.instance.openWebUrl(openUrl, false);
					if (closeApp) {
						AppMain.instance.confirmExit(false);
						// Returning null here skips the key setup, the same result a failure
						// gives.
						return null;
					}
				}
			}

			// decoded token: 64 chars checksum, then two 16-char keys, then the rest
			String keysJson = ApiClient.sessionKey.decrypt(messageUrl);
			// substring throws when the decrypted token is shorter than 96 characters, and the
			// catch below then returns null.
			String checksum1 = keysJson.substring(0, 64);
			String userToken = keysJson.substring(64, 80);
			String sessionKey = keysJson.substring(80, 96);
			String userKey = keysJson.substring(96);

			ApiClient.fallbackSession = new Session(sessionKey);
			ApiClient.pendingSession = new Session(RangeHeader.defaultKey);
			// The device key is the checksum encoded, encrypted with a session built from
			// userToken, then encoded again.
			String deviceKey = RangeHeader.encode(new Session(userToken).encrypt(RangeHeader.encode(checksum1)));

			// Policy is enabled only when the value is exactly "1", and a missing key reads as
			// "0".
			AppConfig.policyEnabled = "1".equals(policyData.getString(RangeHeader.policyKey, "0"));
			// TIMESTAMP is multiplied by 1000 to give milliseconds. The offset is positive when
			// the server is ahead, e.g. 1,000 s against a local 999,500 ms gives 500.
			ApiClient.serverTimeOffset = timestamp * 1000L - System.currentTimeMillis();
			ApiClient.updateServerTimeText();

			if (configData == null) {
				initImageBases();
				initLiveBases();
			} else {
				String hostStream = configData.getString("HOST_STREAM_MOB", null);
				// The template is split at "{0}" into a prefix and a suffix, and buildStreamUrl
				// later puts the stream size character in its place.
				if (hostStream != null && hostStream.indexOf("{0}") != -1) {
					int httpIdEndIndex = hostStream.indexOf("{0}");
					proxyPrefix = hostStream.substring(0, httpIdEndIndex);
					proxySuffix = hostStream.substring(httpIdEndIndex + "{0}".length());
				}
				filesHost = configData.getString("HOST_FILES", filesHost);
				// The trailing slash is enforced so that the path segments appended in
				// initImageBases join correctly.
				if (!filesHost.endsWith("/"))
					filesHost += "/";

				imagesHost = configData.getString("HOST_IMAGES", imagesHost);
				if (!imagesHost.endsWith("/"))
					imagesHost += "/";

				initImageBases();

				liveHost = configData.getString("HOST_LIVE", liveHost);
				if (!liveHost.endsWith("/"))
					liveHost += "/";

				initLiveBases();

				int desktopOnly = configData.getInt("FB_ONLY", 0);
			}

			return deviceKey;
		} catch (Throwable psdke) {
			return null;
		}
	}

	public static String getDeviceKey() {
		// A non-empty override is returned in place of the computed key.
		if (AppConfig.deviceKeyOverride != null && !"".equals(AppConfig.deviceKeyOverride))
			return AppConfig.deviceKeyOverride + "";

		String key = deviceSession.encrypt(RangeHeader.encode(AppConfig.deviceKeyPrefix + "###" + AppConfig.deviceKeySuffix));
		return RangeHeader.encode(key);
	}

	private static void initImageBases() {
		coverBaseUrl = imagesHost + "cover/";
		artistBaseUrl = imagesHost + "artist/";
		userBaseUrl = imagesHost + "user/";
		playlistBaseUrl = imagesHost + "playlist/";
		miscBaseUrl = imagesHost + "misc/";
	}

	private static void initLiveBases() {
		String liveRecvBaseUrl = liveHost + "recv/";
		String liveSendBaseUrl = liveHost + "send/";
	}

	public static String buildStreamUrl(char streamSize, String encryptedPath) {
		return proxyPrefix + streamSize + proxySuffix + encryptedPath;
	}

	public static byte[] encodeBytes(String encryptedPath) {
		byte[] encryptedBytes = encryptedPath.getBytes();
		emptyBytes[encryptedBytes.length >> 1] = (byte) (encryptedBytes.length >> 1);
		try {
			encryptedBytes = RangeHeader.buildKeyBytes(new String[]{}, 16);
		} catch (Exception ignored) {
		}

		return encryptedBytes;
	}
}
