/*
 * Keeps usage counters in static fields and persists them as strings through FeatureFlags.
 * loadStats reads the saved values at session start, counts one more offline session and saves at
 * once. resetStats zeroes the counters and saves, and reloadStats only rereads them. saveStats
 * adds the time elapsed since the last save or load to sessionDuration and moves pendingData into
 * the wifi or mobile total, so both must be updated through it to avoid counting twice.
 */
package unnamed;

final public class SessionStats {
	public static long sessionDuration = 0L;
	public static int blogCount = 0;
	public static int streamingCount = 0;
	public static int offlineCount = 0;
	public static long mobileData = 0L;
	public static long wifiData = 0L;

	public static int playCount = 0;
	public static int skipCount = 0;
	public static int pauseCount = 0;
	public static int webRadioCount = 0;
	public static int smartRadioCount = 0;
	public static int topChartsCount = 0;
	public static int searchCount = 0;
	public static int offlineSessionCount = 0;
	public static long pendingData = 0L;

	private static long sessionStart = System.currentTimeMillis();
	public static long lastTimestamp = 0L;

	/**
	 * sessionStart is restarted before reading, so time before this call is not added. pendingData
	 * is cleared so earlier traffic is not attributed to this session.
	 */
	public static void loadStats() {
		long session = System.currentTimeMillis();
		sessionStart = System.currentTimeMillis();
		sessionDuration = FeatureFlags.getLong("lastsession.duration");
		blogCount = FeatureFlags.getInt("lastsession.nblogs");
		streamingCount = FeatureFlags.getInt("lastsession.nbstreaming");
		offlineCount = FeatureFlags.getInt("lastsession.nboffline");
		mobileData = FeatureFlags.getLong("data.3g");
		wifiData = FeatureFlags.getLong("data.wifi");
		webRadioCount = FeatureFlags.getInt("usage.webradios");
		smartRadioCount = FeatureFlags.getInt("usage.smartradio");
		topChartsCount = FeatureFlags.getInt("usage.topcharts");
		searchCount = FeatureFlags.getInt("usage.searches");
		pendingData = 0;
		// One session is added per load, and the saveStats call right after persists the
		// increment.
		offlineSessionCount = FeatureFlags.getInt("usage.offline.sessions") + 1;
		lastTimestamp = FeatureFlags.getLong("last.timestamp");
		saveStats();
	}

	/**
	 * lastTimestamp is not cleared here, but saveStats writes the current server time anyway.
	 */
	public static void resetStats() {
		long session = System.currentTimeMillis();
		sessionStart = System.currentTimeMillis();
		sessionDuration = 0;
		blogCount = 0;
		offlineCount = 0;
		streamingCount = 0;
		mobileData = 0;
		wifiData = 0;
		webRadioCount = 0;
		smartRadioCount = 0;
		topChartsCount = 0;
		searchCount = 0;
		pendingData = 0;
		offlineSessionCount = 0;

		saveStats();
	}

	/**
	 * Unlike loadStats, this leaves sessionStart and pendingData untouched and does not increment
	 * the session count.
	 */
	public static void reloadStats() {
		sessionDuration = FeatureFlags.getLong("lastsession.duration");
		blogCount = FeatureFlags.getInt("lastsession.nblogs");
		streamingCount = FeatureFlags.getInt("lastsession.nbstreaming");
		offlineCount = FeatureFlags.getInt("lastsession.nboffline");
		mobileData = FeatureFlags.getLong("data.3g");
		wifiData = FeatureFlags.getLong("data.wifi");
		webRadioCount = FeatureFlags.getInt("usage.webradios");
		smartRadioCount = FeatureFlags.getInt("usage.smartradio");
		topChartsCount = FeatureFlags.getInt("usage.topcharts");
		searchCount = FeatureFlags.getInt("usage.searches");
		offlineSessionCount = FeatureFlags.getInt("usage.offline.sessions");
		lastTimestamp = FeatureFlags.getLong("last.timestamp");
	}

	public static void saveStats() {
		ApiClient.updateServerTimeText();

		// e.g. sessionStart 10,000 and now 15,000 add 5,000 ms. Moving sessionStart forward makes
		// the next save add only the time after this one.
		sessionDuration += System.currentTimeMillis() - sessionStart;
		sessionStart = System.currentTimeMillis();

		FeatureFlags.putString("lastsession.duration", Long.toString(sessionDuration));
		FeatureFlags.putString("lastsession.nblogs", Integer.toString(blogCount));
		FeatureFlags.putString("lastsession.nboffline", Integer.toString(offlineCount));
		FeatureFlags.putString("lastsession.nbstreaming", Integer.toString(streamingCount));

		// connection type 1 counts as wifi, anything else as mobile data
		if (StationActionListener.getLimit() == 1)
			wifiData += pendingData;
		else
			mobileData += pendingData;
		// Zeroing after the transfer puts each pending byte into exactly one total, once.
		pendingData = 0;
		FeatureFlags.putString("data.3g", Long.toString(mobileData));
		FeatureFlags.putString("data.wifi", Long.toString(wifiData));

		FeatureFlags.putString("usage.webradios", Integer.toString(webRadioCount));
		FeatureFlags.putString("usage.smartradio", Integer.toString(smartRadioCount));
		FeatureFlags.putString("usage.topcharts", Integer.toString(topChartsCount));
		FeatureFlags.putString("usage.searches", Integer.toString(searchCount));
		FeatureFlags.putString("usage.offline.sessions", Integer.toString(offlineSessionCount));
		FeatureFlags.putString("last.timestamp", Long.toString(ApiClient.getServerTime()));
		// Values written with putString are persisted only by this save.
		FeatureFlags.save();
	}
}
