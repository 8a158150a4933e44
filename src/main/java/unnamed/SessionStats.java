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

	public static void loadStats() {
		long session = System.currentTimeMillis();
		sessionStart = System.currentTimeMillis();
		sessionDuration = Preferences.getLong("lastsession.duration");
		blogCount = Preferences.getInt("lastsession.nblogs");
		streamingCount = Preferences.getInt("lastsession.nbstreaming");
		offlineCount = Preferences.getInt("lastsession.nboffline");
		mobileData = Preferences.getLong("data.3g");
		wifiData = Preferences.getLong("data.wifi");
		webRadioCount = Preferences.getInt("usage.webradios");
		smartRadioCount = Preferences.getInt("usage.smartradio");
		topChartsCount = Preferences.getInt("usage.topcharts");
		searchCount = Preferences.getInt("usage.searches");
		pendingData = 0;
		offlineSessionCount = Preferences.getInt("usage.offline.sessions") + 1;
		lastTimestamp = Preferences.getLong("last.timestamp");
		saveStats();
	}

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

	public static void reloadStats() {
		sessionDuration = Preferences.getLong("lastsession.duration");
		blogCount = Preferences.getInt("lastsession.nblogs");
		streamingCount = Preferences.getInt("lastsession.nbstreaming");
		offlineCount = Preferences.getInt("lastsession.nboffline");
		mobileData = Preferences.getLong("data.3g");
		wifiData = Preferences.getLong("data.wifi");
		webRadioCount = Preferences.getInt("usage.webradios");
		smartRadioCount = Preferences.getInt("usage.smartradio");
		topChartsCount = Preferences.getInt("usage.topcharts");
		searchCount = Preferences.getInt("usage.searches");
		offlineSessionCount = Preferences.getInt("usage.offline.sessions");
		lastTimestamp = Preferences.getLong("last.timestamp");
	}

	public static void saveStats() {
		KeyProvider.refresh();

		sessionDuration += System.currentTimeMillis() - sessionStart;
		sessionStart = System.currentTimeMillis();

		Preferences.set("lastsession.duration", Long.toString(sessionDuration));
		Preferences.set("lastsession.nblogs", Integer.toString(blogCount));
		Preferences.set("lastsession.nboffline", Integer.toString(offlineCount));
		Preferences.set("lastsession.nbstreaming", Integer.toString(streamingCount));

		// connection type 1 counts as wifi, anything else as mobile data
		if (Network.getConnectionType() == 1)
			wifiData += pendingData;
		else
			mobileData += pendingData;
		pendingData = 0;
		Preferences.set("data.3g", Long.toString(mobileData));
		Preferences.set("data.wifi", Long.toString(wifiData));

		Preferences.set("usage.webradios", Integer.toString(webRadioCount));
		Preferences.set("usage.smartradio", Integer.toString(smartRadioCount));
		Preferences.set("usage.topcharts", Integer.toString(topChartsCount));
		Preferences.set("usage.searches", Integer.toString(searchCount));
		Preferences.set("usage.offline.sessions", Integer.toString(offlineSessionCount));
		Preferences.set("last.timestamp", Long.toString(KeyProvider.currentTime()));
		Preferences.save();
	}
}
