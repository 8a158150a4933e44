/*
 * Static store of the signed-in user's account and credentials, persisted through FeatureFlags
 * under "user.last." keys. loadUserInfo restores them when the info flag is set.
 * updateFromResponse fills them from a login bundle, updates the licence mode and offer flag, then
 * saves. logout blanks everything and saves with the info flag false, so the next load starts
 * empty.
 */
package unnamed;

import app.main.AppMain;

import java.util.Calendar;

public final class UserSession {
	public static String email = "";
	public static String password = "";
	public static String arl = "";
	public static String pendingToken = null;
	public static boolean offerAvailable = false;
	public static boolean subscribed = false;
	public static boolean paymentPending = false;
	/**
	 * 0 without a licence, otherwise the value from loadLicence. An available offer turns 2 into
	 * 1.
	 */
	public static int mode = 0;
	public static boolean alreadyLinked = false;
	public static String userId = "";
	public static String userName = "";
	private static String age = "-1";
	public static Calendar expiration = null;
	public static PlaylistStore firstOffer = null;
	public static PlaylistStore favoritePlaylists = null;
	public static ItemStore pendingCheckout = null;
	public static ItemList3 firstOfferArtists = null;
	public static ItemListStore pendingSubscription = null;
	public static boolean dismissed = false;
	public static boolean ready = false;
	/**
	 * When true, updateFromResponse leaves the stored random value and mode untouched.
	 */
	public static boolean skipStorage = false;
	public static long lastSaveTime = 0L;
	public static long lastLoadTime = 0L;

	public static final boolean loadUserInfo() {
		// The info flag decides whether the other keys are read or the fields are reset. The reset
		// branch leaves age and expiration as they were.
		boolean hasInfo = FeatureFlags.getBoolean("user.last.info");
		userId = "";
		if (hasInfo) {
			userId = FeatureFlags.get("user.last.id");
			age = FeatureFlags.get("user.last.age");
			userName = FeatureFlags.get("user.last.name");
			email = FeatureFlags.get("user.last.email");
			password = FeatureFlags.get("user.last.MD5password");
			arl = FeatureFlags.get("user.last.ARL");
			mode = FeatureFlags.getInt("user.last.mode");
			UserSession.expiration = parseExpiration(FeatureFlags.get("user.last.expiration"));
			offerAvailable = FeatureFlags.getBoolean("user.last.offerAvailable");
			alreadyLinked = FeatureFlags.getBoolean("user.last.alreadyLinked");
		} else {
			userId = "";
			userName = "";
			email = "";
			password = "";
			arl = "";
			mode = 0;
			offerAvailable = false;
			alreadyLinked = false;
		}
		return hasInfo;
	}

	private static final void saveUserInfo(boolean clear) {
		// Stores the inverse of clear, so a save from logout makes the next loadUserInfo take the
		// reset branch.
		FeatureFlags.putString("user.last.info", String.valueOf(!clear));
		FeatureFlags.putString("user.last.id", userId);
		FeatureFlags.putString("user.last.age", age);
		FeatureFlags.putString("user.last.name", userName);
		FeatureFlags.putString("user.last.email", email);
		FeatureFlags.putString("user.last.MD5password", password);
		FeatureFlags.putString("user.last.ARL", arl);
		FeatureFlags.putString("user.last.mode", String.valueOf(mode));
		FeatureFlags.putString("user.last.offerAvailable", String.valueOf(offerAvailable));
		FeatureFlags.putString("user.last.alreadyLinked", String.valueOf(alreadyLinked));
		Calendar exp;
		String s;
		if ((exp = expiration) == null) {
			s = "";
		} else {
			int month;
			// Calendar months are zero-based, hence the +1. Months below 10 get a leading zero.
			int pad = (month = exp.get(2) + 1) < 10 ? 1 : 0;
			String formatted;
			s = formatted = new StringBuffer().append(exp.get(1)).append("-").append(pad != 0 ? "0" : "").append(exp.get(2) + 1)
					.append("-").append(exp.get(5)).toString();
		}
		FeatureFlags.putString("user.last.expiration", s);
		FeatureFlags.save();
	}

	public static boolean hasCredentials() {
		// True with both an email and a password, or with an ARL alone.
		if (!"".equals(email) && !"".equals(password) || !"".equals(arl))
			return true;
		else
			return false;
	}

	public static final void clearUserInfo() {
		userId = "";
		email = "";
		password = "";
		arl = "";
	}

	public static final void setCredentials(String email, String password) {
		userId = "";
		UserSession.email = email;
		UserSession.password = password;
	}

	public static final boolean hasUserId() {
		if (!"".equals(userId))
			return true;
		else
			return false;
	}

	public static final boolean isReady() {
		return ready;
	}

	public static void updateFromResponse(Bundle bundle) {
		Bundle results;
		// User fields come from the "results" bundle. Expiration, the random value and the offer
		// flag come from its account sub-bundle.
		userId = (results = bundle.getBundle("results")).getString(RangeHeader.USER_ID_KEY);
		email = results.getString("EMAIL");
		arl = results.getString("ARL");
		results.getString("FB_USER_ID");
		results.getString("FB_TOKEN");
		Bundle account;
		expiration = parseExpiration((account = results.getBundle(RangeHeader.ACCOUNT_KEY)).getString(RangeHeader.EXPIRATION_KEY));
		userName = results.getString(RangeHeader.USER_NAME_KEY);
		alreadyLinked = "1".equals(results.getString("DEVICE_ALREADY_LINKED"));
		age = results.getString("AGE", "-1");
		// Failures while applying the customisation bundles are swallowed, and subscribed is still
		// read from CustoHelper afterwards.
		try {
			Bundle conditions = results.getBundle("CUSTO_CONDITIONS");
			Bundle custo;
			CustoHelper.applyConditions(custo = results.getBundle("CUSTO"), conditions, true);
		} catch (Exception e) {
		}
		subscribed = CustoHelper.hasCusto();
		String random = account.getString(RangeHeader.RANDOM_KEY);
		// With a random value, it is stored and mode comes from loadLicence. Without one, the
		// stored value is cleared and mode drops to 0.
		if (!skipStorage) {
			if (random != null) {
				AppMain.instance.saveRandom(random);
				mode = AppMain.instance.loadLicence(true);
			} else {
				AppMain.instance.clearRandom();
				mode = 0;
			}
		}
		// An offer flag of "1" marks an offer as available and turns mode 2 into 1 with the device
		// unlinked.
		if ("1".equals(account.getString(RangeHeader.OFFER_FLAG_KEY)))
		{
			if (mode == 2) {
				mode = 1;
				alreadyLinked = false;
			}
			offerAvailable = true;
		}
		BaseScreen2 screen = BaseScreen.getInstance();
		int i = 2;
		BaseScreen2 screenRef = screen;
		screen.onKeyPress((byte) i);
		AppMain.instance.showDeviceLinked();
		// Saved last, so the stored copy reflects every change made above.
		saveUserInfo(false);
	}

	public static void logout() {
		// Fields are blanked before saveUserInfo(true), so blank values are what gets written.
		// Cached stores and their loaded flags are reset afterwards.
		AppMain.instance.clearRandom();
		userId = "";
		userName = "";
		email = "";
		password = "";
		arl = "";
		mode = 0;
		offerAvailable = false;
		alreadyLinked = false;
		saveUserInfo(true);
		dismissed = false;
		ready = false;
		firstOffer = null;
		favoritePlaylists = null;
		pendingCheckout = null;
		firstOfferArtists = null;
		pendingSubscription = null;
		ItemList3.loaded = false;
		ItemListStore.loaded = false;
		subscribed = false;
		paymentPending = false;
	}

	// Parses "year-month-day", ignoring anything after the first space
	private static Calendar parseExpiration(String s) {
		int indexOf;
		if (s != null && (indexOf = s.indexOf(" ")) != -1)
			s = s.substring(0, indexOf);
		int i = 45;
		String value = s;
		String[] parts;
		if (s == null) {
			parts = new String[0];
		} else {
			// Counts dashes to size the array, then splits by hand. One dash gives two parts.
			int count = 1;
			int pos = -1;
			while ((pos = value.indexOf('-', pos + 1)) != -1)
				count++;
			String[] pieces = new String[count];
			int start = 0;
			for (int k = 0; k < count; k++) {
				int end;
				if ((end = value.indexOf('-', start)) == -1)
					end = value.length();
				pieces[k] = value.substring(start, end);
				start = end + 1;
			}
			parts = pieces;
		}
		String[] fields = parts;
		// Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, with the month stored zero-based. A
		// null input, fewer than three parts or a non-number throws, and null is returned.
		try {
			Calendar instance;
			(instance = Calendar.getInstance()).set(1, Integer.parseInt(fields[0]));
			instance.set(2, Integer.parseInt(fields[1]) - 1);
			instance.set(5, Integer.parseInt(fields[2]));
			return instance;
		} catch (Exception e) {
			return null;
		}
	}
}
