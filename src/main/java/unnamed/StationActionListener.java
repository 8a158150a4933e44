package unnamed;

import java.util.Vector;

/**
 * Two jobs under one name. The static side is the facade over the platform's network provider
 * (the RowSource that PlatformInfo holds): network type, signal, the access point choice, and the
 * hook every HTTP connection's URL passes through. An instance listens to the share popup and
 * shares the item with the friend picked there.
 */
public final class StationActionListener implements StatusListener {
	private final byte kind;
	private final String id;

	/**
	 * kind is the item type (0 track, 1 album, 2 playlist, 3 artist) and id the item's id.
	 */
	StationActionListener(ShareHelper helper, byte kind, String id) {
		this.kind = kind;
		this.id = id;
	}

	/**
	 * The popup reports 2 when a friend is picked; its selection is that friend.
	 */
	public final void onResult(PopupDialog popup, byte status) {
		Object friend;
		if (status == 2 && (friend = ((ItemTile) popup).getSelection()) != null) {
			ApiClient.requestFriendList(new String[] { ((FriendInfo) friend).friendId }, this.kind, this.id);
		}
	}

	/**
	 * The network type: 0 none, 1 WLAN, 2 to 4 cellular (GPRS, EDGE, 3G).
	 */
	public static int getLimit() {
		return ResourceHolder.getRowSource().getCount();
	}

	/**
	 * The signal level.
	 */
	public static int getVersion() {
		return ResourceHolder.getRowSource().getRowCount();
	}

	/**
	 * The signal strength when it changed since the last reading, -1 otherwise.
	 */
	public static int getMaxSize() {
		return ResourceHolder.getRowSource().getIndex();
	}

	/**
	 * The network type when it changed since the last reading, -1 otherwise.
	 */
	public static int getMinSize() {
		return ResourceHolder.getRowSource().getSize();
	}

	/**
	 * Gives the URL to open for url, through the chosen access point. When the suite's descriptor
	 * names the gateway (the attribute Gateway-URL, a full URL such as
	 * http://127.0.0.1:8089/1.0/gateway.php), every URL whose path is the gateway's path is sent to
	 * that scheme and host instead of its own.
	 */
	public static String prepareUrl(String url) {
		String gateway = app.main.DZMidlet.instance == null ? null : app.main.DZMidlet.instance.getAppProperty("Gateway-URL");
		int path = pathStart(url);
		if (gateway != null && path > 0) {
			String gatewayPath = gateway.substring(pathStart(gateway));
			if (url.startsWith(gatewayPath, path)) {
				url = gateway + url.substring(path + gatewayPath.length());
			}
		}
		return ResourceHolder.getRowSource().localize(url);
	}

	/** Index of the path in an absolute URL (its end when it has none), -1 when url is not absolute. */
	private static int pathStart(String url) {
		int host = url.indexOf("://");
		if (host < 0) {
			return -1;
		}
		int path = url.indexOf('/', host + 3);
		return path < 0 ? url.length() : path;
	}

	/**
	 * Whether access points can be listed and none is chosen yet.
	 */
	public static boolean isSupported() {
		return ResourceHolder.getRowSource().isReady();
	}

	/**
	 * Fills the names and the access points of the WLAN and cellular networks; false when they
	 * cannot be listed.
	 */
	public static boolean isEnabledFor(Vector lanNames, Vector lanPoints, Vector gprsNames, Vector gprsPoints) {
		return ResourceHolder.getRowSource().fillRows(lanNames, lanPoints, gprsNames, gprsPoints);
	}

	/**
	 * Chooses the access point later connections go through.
	 */
	public static void storeValue(Object accessPoint) {
		ResourceHolder.getRowSource().setTarget(accessPoint);
	}
}
