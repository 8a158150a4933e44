/*
 * Static hub of the app: it holds the screen id constants and their screen classes, runs start-up,
 * and keeps the offline, sync-mode and licence state that other code reads. initClasses must run
 * before startApp, which builds the preload table, reads keyBytes from a bundled image, sizes
 * storage, and only at its end marks the app started and runs the queued startup tasks. checkSync,
 * setOffline, logout and resetLicenceCheck change offlineMode, and refreshOfflineState passes each
 * change to the current screen and the Dispatcher. A licence kept encrypted under the "random"
 * preference is checked by loadLicence, while checkLicenceExpiration and updateLicenceTimer track
 * the time spent using it in "random2" and "random3".
 */
package app.main;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import deezer.j2me.DZMidlet;
import unnamed.Bundle;
import unnamed.FeatureFlags;
import unnamed.Md5Digest;
import unnamed.ProcessManager;
import unnamed.ResourceHolder;
import unnamed.AppVersion;
import unnamed.CustoHelper;
import unnamed.Dispatcher;
import unnamed.TipsPopup;
import unnamed.PlayerBridge;
import unnamed.Session;
import unnamed.StoreManager;
import unnamed.StatusListener;
import unnamed.ServerConfig;
import unnamed.BaseScreen;
import unnamed.ScreenManager;
import unnamed.DatabaseHelper;
import unnamed.BaseScreen2;
import unnamed.StationActionListener;
import unnamed.Strings;
import unnamed.RangeHeader;
import unnamed.ApiRequest2;
import unnamed.ApiClient;
import unnamed.Localizer;
import unnamed.UserSession;
import unnamed.Navigator;
import unnamed.StorageLocator;
import unnamed.MenuEntry2;

public final class AppMain {

    /**
     * Screen ids come from post-incrementing this counter in declaration order: SPLASH is 0, the
     * login screen 1, HOME 2, and so on up to PLAYLIST_FAVORITE at 17. The ids are also indexes
     * into preloadClasses, preloadFlags and preloadedObjects, so reordering these declarations
     * shifts every table.
     */
    private static byte nextConstant = 0;
    public static final byte SCREEN_SPLASH = nextConstant++;
    /**
     * Private id 1; only checkSync and logout use it, to route to the login screen.
     */
    private static byte loginScreen = nextConstant++;
    public static final byte SCREEN_HOME = nextConstant++;
    public static final byte SCREEN_NEWS = nextConstant++;
    public static final byte SCREEN_PLAYLISTS = nextConstant++;
    public static final byte SCREEN_ALBUM_SELECTION = nextConstant++;
    public static final byte SCREEN_RADIO_HUB = nextConstant++;
    public static final byte SCREEN_WEB_RADIO_MENU = nextConstant++;
    public static final byte SCREEN_MUSIC_BROWSE = nextConstant++;
    public static final byte SCREEN_PLAYER = nextConstant++;
    public static final byte SCREEN_PLAYLIST = nextConstant++;
    public static final byte SCREEN_SETTINGS = nextConstant++;
    public static final byte SCREEN_BUY_LIST = nextConstant++;
    public static final byte SCREEN_TRACK_LIST = nextConstant++;
    public static final byte SCREEN_SEARCH = nextConstant++;
    public static final byte SCREEN_ALBUM_PAGE = nextConstant++;
    public static final byte SCREEN_ARTIST_PAGE = nextConstant++;
    public static final byte SCREEN_PLAYLIST_FAVORITE = nextConstant++;
    // ids 18 and 19 are left unused
    public static final byte SCREEN_ARTIST_LIST = (byte) ((nextConstant += 3) - 1);
    /**
     * With the counter at 21 after the skip, ADVANCED_SETTINGS is 21, TEXT 22 and WELCOME 23.
     */
    public static final byte SCREEN_ADVANCED_SETTINGS = nextConstant++;
    public static final byte SCREEN_TEXT = nextConstant++;
    public static final byte SCREEN_WELCOME = nextConstant++;
    // id 24 is left unused
    public static final byte SCREEN_V = (byte) ((nextConstant += 2) - 1);
    /**
     * SCREEN_V is 25 (24 plus 2, minus 1) and SCREEN_W is 26, so every id-indexed table needs 27
     * entries; preloadClasses holds null at both ids.
     */
    public static final byte SCREEN_W = nextConstant++;

    /**
     * Screen classes indexed by screen id, replaced by initClasses; null at ids with no screen
     * class.
     */
    public static Class[] preloadClasses = new Class[0];
    /**
     * One flag per screen id, 27 in all; only ids 2, 5, 9 and 11 (home, album selection, player,
     * settings) are true, and only those screens are created ahead in startApp.
     */
    public static final boolean[] preloadFlags = { false, false, true, false, false, true, false, false, false, true, false, true, false,
            false, false, false, false, false, false, false, false, false, false, false, false, false, false };
    /**
     * Holds screens created ahead of use, indexed by screen id; initClasses sizes it to
     * preloadClasses, so it stays null before that call.
     */
    public static BaseScreen[] preloadedObjects = null;
    public static final AppMain instance = new AppMain();
    public static boolean ready = false;
    /**
     * Starts true; checkSync, setOffline, logout and resetLicenceCheck change it.
     */
    public static boolean offlineMode = true;
    /**
     * Bit field: bit 1 is set or cleared by setSyncMobileOnly, bit 2 by setSyncWifiOnly, both by
     * setSyncWifiAndMobile, and showTip zeroes the mode when bit 4 is set; the default 3 has bits
     * 1 and 2.
     */
    public static byte syncMode = 3;
    private static boolean hideUnavailable = false;
    private static boolean autoResumeMusic = false;
    public static String versionTag = "";
    public static String deviceModel = null;
    public static String deviceVendor = null;
    public static String deviceId = null;
    /**
     * Set true once startApp succeeds; addStartupTask then runs actions at once instead of
     * queueing them.
     */
    private static boolean started = false;
    /**
     * Actions queued before start-up; startApp runs them in order and then sets this to null.
     */
    private static Vector startupTasks = new Vector();
    /**
     * Monitor that waitForGc waits on for at most five seconds.
     */
    public static final Object startupLock = new Object();
    /**
     * -1 means the licence usage timer is stopped; loadLicence starts it and updateLicenceTimer
     * moves it forward.
     */
    private static long lastCheckTime = -1L;
    /**
     * One entry per tip index 0 to 6: true means showTip shows that tip only once per user, false
     * means it shows on every call.
     */
    private static final boolean[] tipEnabled = { true, false, false, true, true, true, false };
    private static String lastAccount = null;
    /**
     * Keeps the device-linked popup to once per login; logout resets it.
     */
    private static boolean deviceLinkedShown = false;
    private static final Object referenceLock = new Object();
    /**
     * Guarded by referenceLock; shuffle is switched on at the 0 to 1 step and off on the return to
     * 0.
     */
    private static int referenceCount = 0;
    /**
     * A Hashtable, so its calls are synchronized and a null key or value throws.
     */
    private static final Hashtable cacheMap = new Hashtable();
    /**
     * loadSplashImage fills entries 0 to 209; buildKeyBytes reads entries 16 to 31, so it must run
     * after startApp has loaded the image.
     */
    private static byte[] keyBytes = new byte[300];
    /**
     * Four-byte marker that loadSplashImage looks for in the image bytes.
     */
    private static final int[] magicBytes = { 80, 76, 84, 69 };

    public static String getVersionString() {
        return AppVersion.getVersion(true);
    }

    /**
     * Takes the MD5 of a constant string and XORs each of its bytes with keyBytes[i + 16]. Along
     * the way it writes ServerConfig.emptyBytes: index 0 gets the constant's length, indexes 1 and
     * 4 get the sum of two RangeHeader.table entries, and since count reaches 2, index 2 gets the
     * length plus one.
     */
    public static byte[] buildKeyBytes() {
        byte[] hash = Md5Digest.hashStringBytes("Tunely");
        ServerConfig.emptyBytes[0] = (byte) "Tunely".length();
        int count = 0;

        for (int i = 0; i < hash.length; i++) {
            hash[i] = (byte) (keyBytes[i + 16] ^ hash[i]);

            if (i == 1 || i == 4) {
                ServerConfig.emptyBytes[i] = (byte) (RangeHeader.table[0][0][5] + RangeHeader.table[1][1][2]);
                ++count;
            }
        }

        ServerConfig.emptyBytes[count] = (byte) ("Tunely".length() + 1);
        return hash;
    }

    /**
     * Before startApp finishes, the action is queued; afterwards it runs at once on the caller's
     * thread, so callers need not know whether start-up has ended.
     */
    public static void addStartupTask(Action action) {
        if (started) {
            action.perform();
        } else {
            startupTasks.addElement(action);
        }
    }

    /**
     * Must run before startApp, which sizes its preload loop from preloadedObjects. Flags and
     * locale load first, as the ResourceHolder values read below depend on ResourceHolder.init.
     */
    public static void initClasses() {
        FeatureFlags.load();
        Localizer.detectLocale();
        ResourceHolder.init();
        // Entries follow the screen-id order above, with null at the unused ids 18, 19, 24 and at
        // V and W; loadClass turns a missing class into an Error, so a missing class ends
        // initialisation.
        preloadClasses = new Class[] {
                loadClass("unnamed.SplashScreen"),
                loadClass("unnamed.LoginScreen"),
                loadClass("unnamed.HomeScreen"),
                loadClass("unnamed.NewsScreen"),
                loadClass("unnamed.PlaylistsScreen"),
                loadClass("unnamed.AlbumSelectionScreen"),
                loadClass("unnamed.RadioHubScreen"),
                loadClass("unnamed.WebRadioMenu"),
                loadClass("unnamed.MusicBrowseScreen"),
                loadClass("unnamed.PlayerScreen"),
                loadClass("unnamed.PlaylistScreen"),
                loadClass("unnamed.SettingsScreen"),
                loadClass("unnamed.BuyListScreen"),
                loadClass("unnamed.TrackListScreen"),
                loadClass("unnamed.SearchScreen"),
                loadClass("unnamed.AlbumPage"),
                loadClass("unnamed.ArtistPage"),
                loadClass("unnamed.PlaylistFavoriteScreen"),
                null,
                null,
                loadClass("unnamed.ArtistListScreen"),
                loadClass("unnamed.SettingsScreen2"),
                loadClass("unnamed.TextScreen"),
                loadClass("unnamed.WelcomeScreen"),
                null,
                null,
                null };
        preloadedObjects = new BaseScreen[preloadClasses.length];
        // Example: a platform name "bb" gives "bb_360x640".
        versionTag = ResourceHolder.platformName + "_" + "360x640";
        // A missing device id becomes "-1" and a missing model "Unknown"; the vendor is kept even
        // when null.
        deviceId = ResourceHolder.getDeviceId() != null ? ResourceHolder.getDeviceId() : "-1";
        deviceModel = ResourceHolder.getDeviceModel() != null ? ResourceHolder.getDeviceModel() : "Unknown";
        deviceVendor = ResourceHolder.getDeviceVendor();
    }

    /**
     * Returns false without setting started when there is no storage or memory runs out, so queued
     * startup tasks then stay queued. On success it reads the two cached preferences, sets started
     * and runs the queued tasks.
     */
    public static boolean startApp() {
        try {
            RangeHeader.init();
            // Arguments are evaluated left to right, so loadSplashImage has filled keyBytes before
            // setBackground receives the array.
            BaseScreen.setBackground(loadSplashImage(), keyBytes);
            StorageLocator.getCacheLocation();
            StorageLocator.addStorageListener(new DeleteListener());
            CustoHelper.initImageSizes();
            CustoHelper.selectCusto();
            ApiRequest2.startWorkers();
            Navigator.start();
            Strings.clearAll();
            long cacheSize;

            // A size of zero or less is treated as no memory card: a one-button popup is shown and
            // start-up stops.
            if ((cacheSize = StorageLocator.getCacheSize()) <= 0L) {
                String message = Localizer.getString("bb.noMemoryCard");
                MenuEntry2 popup = new MenuEntry2((byte) 0, new int[] { 2 }, message);

                try {
                    Thread.sleep(1000L);
                } catch (Exception ignored) {
                }

                // The popup appears only after the one-second pause, and its close listener takes
                // over from there.
                popup.setListener(new CloseListener());
                return false;
            }

            // Half of the cache size, rounded down to a multiple of 50: a size of 1,000,050 gives
            // 10,000 times 50, which is 500,000.
            long storeSize = cacheSize / 100L * 50L;

            try {
                // An IllegalStateException from store setup is ignored and start-up goes on.
                DatabaseHelper.initStore(cacheSize, storeSize);
            } catch (IllegalStateException ignored) {
            }

            ApiClient.initKeys();

            // Only flagged, non-null classes are created; one that fails to instantiate leaves its
            // slot null, to be built on demand.
            if (DZMidlet.needApplicationPreloading()) {
                for (int i = 0; i < preloadedObjects.length; i++) {
                    try {
                        if (preloadClasses[i] != null && preloadFlags[i]) {
                            preloadedObjects[i] = (BaseScreen) preloadClasses[i].newInstance();
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            DatabaseHelper.upgradeIfNeeded();
            CustoHelper.loadCusto();
            StoreManager.getInstance().syncTracks();
        } catch (OutOfMemoryError error) {
            RangeHeader.releaseMemory();
            return false;
        }

        hideUnavailable = !FeatureFlags.getBoolean("show.unavailable");
        autoResumeMusic = FeatureFlags.getBoolean("auto.resume.music");
        // The task count is read before started is set, and any task queued by a running task runs
        // at once instead of being added.
        int tc = startupTasks == null ? 0 : startupTasks.size();
        started = true;

        for (int i = 0; i < tc; i++) {
            ((Action) startupTasks.elementAt(i)).perform();
        }

        startupTasks.removeAllElements();
        startupTasks = null;
        return true;
    }

    /**
     * Offline only when StationActionListener's version is below 2 and its limit is not 1: version
     * 1 with limit 0 gives true, while version 2, or version 0 with limit 1, gives false.
     */
    public static boolean isOfflineByNetwork() {
        boolean offline;

        if ((offline = StationActionListener.getVersion() < 2)) {
            offline = StationActionListener.getLimit() != 1;
        }

        return offline;
    }

    /**
     * Runs after login: it picks the sync mode, asks the server for a sync, and, when bit 2 of the
     * reply is set, loads the licence, goes offline, shows a screen, and then checks the licence
     * in the background or asks the user. With bit 2 clear, or when renewal fails without stored
     * credentials, it goes to the login screen.
     */
    public static void checkSync(boolean update) {
        if (UserSession.hasCredentials()) {
            NetworkState.waitForNetworkChoice();
        }

        // Since 7 & 4 is nonzero, a negative stored mode always becomes 3 and the second branch is
        // never taken.
        syncMode = (byte) FeatureFlags.getInt("sync.mode");

        if (syncMode < 0) {
            if ((7 & 4) != 0) {
                syncMode = 3;
            } else if ((7 & 2) != 0) {
                syncMode = 1;
            }
        }

        boolean forced = FeatureFlags.getBoolean("offline.forced");
        boolean byNetwork = isOfflineByNetwork();
        boolean failed = false;

        if ((ApiClient.syncWithServer(false, true) & 2) != 0) {
            // UserSession.mode takes loadLicence's 0, 1 or 2.
            UserSession.mode = loadLicence(false);

            // The expiry warning popup may only be shown when offline is forced or comes from the
            // network.
            boolean licenceValid = checkLicenceExpiration(forced || byNetwork);

            // The app always starts offline here; going online happens later through setOffline or
            // the background checker.
            offlineMode = true;
            refreshOfflineState();

            // With update set, the current screen is popped; otherwise the home screen is
            // requested.
            if (update) {
                ScreenManager.getInstance().goBack();
            } else {
                BaseScreen2.sendRequest(SCREEN_HOME, false, null, null);
            }

            // The background LicenceChecker runs when offline is neither forced nor from the
            // network, or comes from the network with an expired licence. The popup below remains
            // for forced offline with no network cause and an expired licence.
            if (!forced && !byNetwork || byNetwork && !licenceValid) {
                new Thread(new LicenceChecker()).start();
            } else if (!licenceValid) {
                MenuEntry2 licencePopup;

                // Button 2 asks to renew; any other answer exits the app.
                if ((licencePopup = new MenuEntry2((byte) 0, new int[] { 2, 9 }, Localizer.getString("popup.text.needLicence"))).show() == 2) {
                    // A renewal counts only when the server reply equals 3; with stored
                    // credentials a failed renewal shows an error and exits instead of returning
                    // to login.
                    if (ApiClient.syncWithServer(true, true) != 3) {
                        if (UserSession.hasCredentials()) {
                            MenuEntry2 errorPopup;

                            (errorPopup = new MenuEntry2((byte) 0, new int[] { 2 }, Localizer.getString("popup.text.licenceError"))).show();
                            confirmExit(false);
                            return;
                        }

                        failed = true;
                        offlineMode = false;
                        refreshOfflineState();
                    }
                } else {
                    confirmExit(false);
                }
            }
        } else {
            failed = true;
        }

        if (failed) {
            BaseScreen2.sendRequest(loginScreen, false, null, null);
        }
    }

    /**
     * The order matters: playback and downloads stop before the session is dropped, and the stored
     * licence is cleared so it cannot be read under the next account.
     */
    public static void logout() {
        offlineMode = false;
        (BaseScreen.getInstance()).onKeyPress((byte) 1);
        FeatureFlags.putString("offline.forced", "false");
        FeatureFlags.save();
        Dispatcher.getInstance().cancel();
        Navigator.pause();
        Navigator.stop();
        UserSession.logout();
        clearRandom();
        deviceLinkedShown = false;
        ProcessManager.resetAll();
        CustoHelper.clearCusto(false);
        // The top screen is captured before the stack is popped so navigation to login starts from
        // it.
        BaseScreen current = (BaseScreen) BaseScreen.getInstance();
        (ScreenManager.getInstance()).popScreens(true);
        current.navigate(loginScreen, false);
        // Dropping the preloaded settings screen makes the next visit build a fresh one for the
        // new user.
        preloadedObjects[SCREEN_SETTINGS] = null;
        StoreManager.getInstance().reset();
    }

    public static void waitForGc() {
        try {
            // The thread is started while this lock is held, so it cannot enter a block
            // synchronized on startupLock until wait releases it.
            synchronized (startupLock) {
                (new ShutdownThread()).start();
                startupLock.wait(5000L);
            }
        } catch (Exception ignored) {
        }

        // Collection runs whether the wait timed out, was notified or threw.
        System.gc();
    }

    /**
     * False exits at once; true shows a two-button popup and leaves the exit to ExitKeyListener.
     */
    public static void confirmExit(boolean displayDialog) {
        if (!displayDialog) {
            DZMidlet.instance.requestExit();
        } else {
            new MenuEntry2((byte) 0, new int[] { 0, 1 }, Localizer.getString("popup.text.exit")).setListener(new ExitKeyListener());
        }
    }

    /**
     * Each of the three sync setters changes only its own bits of syncMode, so bit 4 is kept: mode
     * 3 with wifiOnly false becomes 1. Each refreshes the Dispatcher and stores the mode as a
     * decimal string.
     */
    public static void setSyncWifiOnly(boolean wifiOnly) {
        if (wifiOnly) {
            syncMode |= 2;
        } else {
            syncMode &= ~2;
        }

        Dispatcher.getInstance().refresh();
        FeatureFlags.putString("sync.mode", String.valueOf(syncMode));
        FeatureFlags.save();
    }

    public static void setSyncMobileOnly(boolean mobileOnly) {
        if (mobileOnly) {
            syncMode |= 1;
        } else {
            syncMode &= ~1;
        }

        Dispatcher.getInstance().refresh();
        FeatureFlags.putString("sync.mode", String.valueOf(syncMode));
        FeatureFlags.save();
    }

    /**
     * Despite the name, false sets bits 1 and 2 and true clears both: mode 0 with off false
     * becomes 3, and mode 7 with off true becomes 4.
     */
    public static void setSyncWifiAndMobile(boolean off) {
        if (!off) {
            syncMode = (byte) ((syncMode |= 1) | 2);
        } else {
            syncMode = (byte) ((syncMode &= ~1) & ~2);
        }

        Dispatcher.getInstance().refresh();
        FeatureFlags.putString("sync.mode", String.valueOf(syncMode));
        FeatureFlags.save();
    }

    /**
     * The requested state is stored in "offline.forced" only when isFromNetwork is true. Going
     * offline takes effect at once; going online is refused with a popup when the network test
     * fails, applied at once when a URL suffix and a ready session exist, and otherwise handed to
     * a background OnlineChecker.
     */
    public static void setOffline(boolean offline, boolean isFromNetwork) {
        boolean checkFirst;
        // Only true for an online request made with isFromNetwork false.
        checkFirst = !offline && !isFromNetwork;

        // No state change: at most the flag is stored again.
        if (offline == offlineMode) {
            if (isFromNetwork) {
                FeatureFlags.putString("offline.forced", String.valueOf(offlineMode));
                FeatureFlags.save();
            }
        } else if (offline) {
            offlineMode = true;

            if (isFromNetwork) {
                FeatureFlags.putString("offline.forced", String.valueOf(offlineMode));
                FeatureFlags.save();
            }

            refreshOfflineState();
        } else if (StationActionListener.getLimit() != 1 && StationActionListener.getVersion() <= 1) {
            if (isFromNetwork) {
                FeatureFlags.putString("offline.forced", String.valueOf(offline));
                FeatureFlags.save();
            }

            new MenuEntry2((byte) 0, new int[] { 2 }, Localizer.getString("popup.text.onLIne.noNetwork")).setListener(new NoOpListener());
        } else {
            // With a non-empty URL suffix and a ready session no server round trip is needed, so
            // the mode changes at once.
            if (ApiClient.urlSuffix != null && ApiClient.urlSuffix.length() > 0 && UserSession.isReady()) {
                offlineMode = false;
                refreshOfflineState();
            } else {
                new Thread(new OnlineChecker(checkFirst)).start();
            }

            if (isFromNetwork) {
                FeatureFlags.putString("offline.forced", String.valueOf(offline));
                FeatureFlags.save();
            }
        }
    }

    /**
     * paymentPending is set and CustoHelper told only on its first change to true, so repeated
     * calls do not notify again.
     */
    public static void resetLicenceCheck() {
        if (!UserSession.paymentPending) {
            UserSession.paymentPending = true;
            CustoHelper.notifyCusto();
        }

        // Offline is forced without storing the flag, then the suffix and ready state are cleared
        // so the next request to go online goes through OnlineChecker.
        setOffline(true, false);
        ApiClient.urlSuffix = null;
        UserSession.ready = false;
    }

    /**
     * The current screen, if any, gets key code 1 to redraw for the new mode; downloads are
     * cancelled offline and restarted online.
     */
    private static void refreshOfflineState() {
        if (BaseScreen.getInstance() != null) {
            (BaseScreen.getInstance()).onKeyPress((byte) 1);
        }

        if (offlineMode) {
            Dispatcher.getInstance().cancel();
        } else {
            Dispatcher.getInstance().refresh();
        }
    }

    public static boolean isOfflineForced() {
        return FeatureFlags.getBoolean("offline.forced");
    }

    /**
     * The preference keeps the shown value while the field caches its inverse, which startApp also
     * derives from the preference.
     */
    public static void setShowUnavailable(boolean value) {
        FeatureFlags.putString("show.unavailable", String.valueOf(value));
        FeatureFlags.save();
        hideUnavailable = !value;
    }

    public static boolean isHideUnavailable() {
        return hideUnavailable;
    }

    public static void setAutoResumeMusic(boolean value) {
        FeatureFlags.putString("auto.resume.music", String.valueOf(value));
        FeatureFlags.save();
        autoResumeMusic = value;
    }

    public static boolean isAutoResumeMusic() {
        return autoResumeMusic;
    }

    /**
     * Returns 0 when no valid licence is stored, 1 for a licence of type 1 or 3 on a device not
     * already linked, and 2 when the device is already linked. Every failure, including any
     * exception while decrypting or parsing, wipes the stored blob through clearRandom. On success
     * it fills the licence times in UserSession and ApiClient.keys[0].
     */
    public static int loadLicence(boolean isCheck) {
        UserSession.skipStorage = true;
        String stored;

        // A missing or empty blob means no licence; clearRandom writes an empty string, which this
        // test treats as absent.
        if ((stored = FeatureFlags.get("random")) != null && stored.length() != 0) {
            try {
                Session session;
                Bundle root;
                Bundle content;
                String signature;
                String signedPart;
                String signedJson;
                String decrypted;
                String value;
                long offset;

                // The decryption key comes from the MD5 hex of the user's email and of deviceId,
                // so a blob only opens for the same email on the same device id.
                decrypted = (session = new Session(RangeHeader.buildKeyPart(Md5Digest.hashStringHex(UserSession.email),
                        Md5Digest.hashStringHex(deviceId)))).decrypt(stored);
                content = (root = new Bundle(decrypted)).getBundle(RangeHeader.KEY_START);
                signature = root.getString(RangeHeader.KEY_END);
                // The signed text is the slice from KEY_START up to KEY_END, trimmed to its
                // outermost braces; a decrypted text "[S]{a}x[E]" would give "{a}".
                signedJson = (signedPart = decrypted.substring(decrypted.indexOf(RangeHeader.KEY_START), decrypted.indexOf(RangeHeader.KEY_END))).substring(signedPart.indexOf('{'), signedPart.lastIndexOf('}') + 1);

                // the stored licence must be signed and bound to this device and user
                if (!(signature.equals(Md5Digest.hashStringHex(signedJson)))) {
                    clearRandom();
                    return 0;
                }

                // The device id and then the user id must match the current ones; a mismatch
                // counts as no licence.
                if (!((value = content.getString(RangeHeader.KEY_DEVICE)).equals(deviceId))) {
                    clearRandom();
                    return 0;
                } else if (!((value = content.getString(RangeHeader.KEY_USER)).equals(UserSession.userId))) {
                    clearRandom();
                    return 0;
                } else {
                    int type = content.getInt(RangeHeader.KEY_TYPE);
                    // lastSaveTime takes the licence start and lastLoadTime its end;
                    // checkLicenceExpiration uses their gap as the licence duration.
                    UserSession.lastSaveTime = content.getLong(RangeHeader.KEY_TIME);
                    UserSession.lastLoadTime = content.getLong(RangeHeader.KEY_EXPIRATION);

                    // On a fresh check, "random2" stores the gap between the device clock and the
                    // licence start, the used time in "random3" starts at 0, and the warning may
                    // show again.
                    if (isCheck) {
                        lastCheckTime = -1L;
                        offset = System.currentTimeMillis() - UserSession.lastSaveTime;
                        FeatureFlags.putString("random2", String.valueOf(offset));
                        FeatureFlags.putString("random3", String.valueOf(0L));
                        FeatureFlags.putString("licence.expiration.warning", "false");
                        FeatureFlags.save();
                    }

                    // Starts the usage timer read by updateLicenceTimer.
                    if (lastCheckTime == -1L) {
                        lastCheckTime = System.currentTimeMillis();
                    }

                    String payload = content.getString(RangeHeader.KEY_PAYLOAD);
                    ApiClient.keys[0] = RangeHeader.buildLicenceString(Md5Digest.hashStringHex(UserSession.userId),
                            Md5Digest.hashStringHex(deviceId), payload);

                    // A type of 1 or 3 gives 1 only for an unlinked device; any other type on an
                    // unlinked device gives 0 even though the key above was set.
                    if ((type == 1 || type == 3) && !UserSession.alreadyLinked) {
                        return 1;
                    } else {
                        return UserSession.alreadyLinked ? 2 : 0;
                    }
                }
            } catch (Exception e) {
                clearRandom();
                return 0;
            }
        } else {
            clearRandom();
            return 0;
        }
    }

    /**
     * Returns true while the licence holds. Before any check has stored "random2" it returns
     * false. When allowWarning is true and no warning was shown since the last licence check, it
     * may show one popup when less than 20% of the duration remains.
     */
    public static boolean checkLicenceExpiration(boolean allowWarning) {
        long now = System.currentTimeMillis();
        String offsetText = FeatureFlags.get("random2");
        // No licence check has stored its window yet, so the licence counts as expired.
        if (offsetText == null) {
            return false;
        }
        long offset = Long.parseLong(offsetText);
        String usedText = FeatureFlags.get("random3");
        long used = Long.parseLong(usedText);
        // Example: start 0, end 10 days and 2 days used give a budget of 8 days minus 2, or 6
        // days. At day 5 with offset 0 the licence holds.
        long duration = (UserSession.lastLoadTime - UserSession.lastSaveTime);
        long budgetLeft = 80L * duration / 100L - used;
        boolean expired = false;

        // valid while inside the licence window and below 80% of its duration in use
        if (expired = (now >= (UserSession.lastLoadTime + offset)) || (now < (UserSession.lastSaveTime + offset + used)) || (budgetLeft < 0L)) {
        } else if (allowWarning && !FeatureFlags.getBoolean("licence.expiration.warning")) {
            long remaining;

            // Remaining time is the smaller of the budget and the time to the end. In the example
            // that is min(6, 5) = 5 days, which is not below the 2-day threshold, so no warning
            // appears.
            if ((remaining = Math.min(budgetLeft, (UserSession.lastLoadTime + offset) - now)) < 20L * duration / 100L) {
                String remainingText = null;
                long amount;

                // Each unit rounds down then adds one: 1.5 days gives "2 days", 5 hours gives "6
                // hours", 9.5 minutes gives "10 minutes", but 8.5 minutes gives 9, which is below
                // 10 and counts as expired with no popup.
                if ((amount = remaining / 86400000L + 1L) == 1L) {
                    if ((amount = remaining / 3600000L + 1L) == 1L) {
                        if ((amount = remaining / 60000L + 1L) < 10L) {
                            expired = true;
                        } else {
                            remainingText = new StringBuffer().append(amount).append(" ").append(Localizer.getString("word.minutes")).toString();
                        }
                    } else {
                        remainingText = new StringBuffer().append(amount).append(" ").append(Localizer.getString("word.hours")).toString();
                    }
                } else {
                    remainingText = new StringBuffer().append(amount).append(" ").append(Localizer.getString("word.days")).toString();
                }

                if (remainingText != null) {
                    MenuEntry2 warningPopup = new MenuEntry2((byte) 0, new int[] { 2 }, Localizer.formatString("popup.text.licenceExpiration.warning", new Object[] { remainingText }));
                    // The localized start position plus the text length mark the span of the
                    // remaining-time words inside the popup text.
                    int spanStart = Integer.parseInt(Localizer.getString("popup.text.licenceExpiration.warning.spanStart"));
                    warningPopup.addItem((byte) 1, 2, spanStart, spanStart + remainingText.length());
                    warningPopup.setListener(null);
                    // Stored so the warning is not repeated until loadLicence resets the flag on
                    // the next fresh check.
                    FeatureFlags.putString("licence.expiration.warning", "true");
                    FeatureFlags.save();
                }
            }
        }

        if (!expired) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores the encrypted licence blob that loadLicence reads.
     */
    public static void saveRandom(String randomUrl) {
        FeatureFlags.putString("random", randomUrl);
        FeatureFlags.save();
    }

    /**
     * Empties the stored blob and resets ApiClient's keys, dropping the licence key set by
     * loadLicence.
     */
    public static void clearRandom() {
        FeatureFlags.putString("random", "");
        FeatureFlags.save();
        ApiClient.initKeys();
    }

    /**
     * Does nothing until loadLicence has started the timer. Otherwise it adds the time since the
     * last call to "random3" and, when the licence has run out, renews it or exits the app.
     */
    public static void updateLicenceTimer(boolean force) {
        if (lastCheckTime == -1L) {
            return;
        }

        // The timestamp is reset on every call so each span is counted once.
        long elapsed = System.currentTimeMillis() - lastCheckTime;
        lastCheckTime = System.currentTimeMillis();

        // A zero or negative span, for example after the clock was set back, adds nothing.
        if ((elapsed) > 0L) {
            FeatureFlags.putString("random3", String.valueOf((FeatureFlags.getLong("random3") + elapsed)));
            FeatureFlags.save();
        }

        // The check is made with no warning popup, and only when a user id is present.
        if (UserSession.hasUserId() && !checkLicenceExpiration(false)) {
            boolean renew = true;
            boolean wasPlaying = false;

            // Offline, playback in state 1 or 2 is paused and the user must pick button 2 to
            // renew; online, renewal starts without asking.
            if (offlineMode) {
                int state;

                if ((state = Navigator.getPlayState()) == 1 || state == 2) {
                    wasPlaying = true;
                    Navigator.pause();
                }

                MenuEntry2 licencePopup;

                renew = (licencePopup = new MenuEntry2((byte) 0, new int[] { 2, 9 },
                        Localizer.getString("popup.text.needLicence"))).show() == 2;
            }

            if (renew) {
                int previousMode = UserSession.mode;

                // Renewal needs both bits 1 and 2 in the server reply; otherwise playback and
                // downloads stop, an error popup is shown and the app exits.
                if ((ApiClient.syncWithServer(true, true) & 3) != 3) {
                    Navigator.pause();
                    Dispatcher.getInstance().cancel();

                    MenuEntry2 errorPopup;

                    (errorPopup = new MenuEntry2((byte) 0, new int[] { 2 }, Localizer.getString("popup.text.licenceError"))).setListener(null);
                    confirmExit(false);
                    return;
                }

                // Key code 2 tells the current screen that the licence mode has changed.
                if (UserSession.mode != previousMode) {
                    (BaseScreen.getInstance()).onKeyPress((byte) 2);
                }

                // Navigator.next is called only when this method paused playback above.
                if (wasPlaying) {
                    Navigator.next();
                }
            } else {
                confirmExit(false);
            }
        }
    }

    /**
     * tipIndex must be 0 to 6, the size of tipEnabled. A one-time tip is skipped once its per-user
     * preference "tips." plus index plus user id is true; other tips show on each call.
     */
    public static void showTip(int tipIndex) {
        if (!tipEnabled[tipIndex] || !FeatureFlags.getBoolean(new StringBuffer().append("tips.").append(tipIndex).append(UserSession.userId).toString())) {
            String message = null;
            int[] buttons = null;
            StatusListener listener = null;

            switch (tipIndex) {
                case 0:
                    message = Localizer.formatString("popup.tips.download.available",
                            new Object[] { Localizer.getString("screen.playlists.enterDownloadsManagement") });
                    break;
                case 1:
                    message = Localizer.formatString("popup.tips.download.info",
                            new Object[] { Localizer.getString("screen.playlists.enterDownloadsManagement"),
                                    Localizer.getString("screen.playlists.exitDownloadsManagement") });
                    break;
                case 2:
                    // Both tests are on constants, so syncAllowed is always true.
                    boolean syncAllowed = (7 & 2) != 0 || (7 & 1) != 0;
                    boolean isLimitOne = StationActionListener.getLimit() == 1;

                    // Bit 4 zeroes the mode in memory only; the stored preference is not changed.
                    if ((syncMode & 4) != 0) {
                        syncMode = 0;
                    }

                    // Example: mode 0 shows the two-setting message; mode 2 with a limit other
                    // than 1 shows the mobile-network message instead.
                    if (syncMode == 0 && syncAllowed || (syncMode & 2) == 0 && isLimitOne) {
                        listener = new SecondMenuKeyListener();
                        message = Localizer.formatString("popup.tips.download.willStartWhen.noSuspend",
                                new Object[] { Localizer.getString("screen.settings.network.syncWifi.title"),
                                        Localizer.getString("screen.settings.network.syncMobNet.title") });
                        buttons = new int[] { 2, 13 };
                    } else if (syncMode == 2 && syncAllowed && !isLimitOne) {
                        listener = new MenuKeyListener();
                        message = Localizer.formatString("popup.tips.download.willStartWhen.network",
                                new Object[] { Localizer.getString("screen.settings.network.syncMobNet.title") });
                        buttons = new int[] { 2, 13 };
                    } else if (syncMode == 2 && !syncAllowed && !isLimitOne) {
                        message = Localizer.getString("popup.tips.download.willStartWhen.wifi");
                    }
                    break;
                case 3:
                    message = Localizer.formatString("popup.tips.download.click.playlists",
                            new Object[] { Localizer.getString("screen.playlists.exitDownloadsManagement") });
                    break;
                case 4:
                    message = Localizer.formatString("popup.tips.download.click.albums",
                            new Object[] { Localizer.getString("screen.playlists.exitDownloadsManagement") });
                    break;
                case 5:
                case 6:
                    message = Localizer.getString("popup.tips.smartradio");
            }

            // No message means no popup and no stored flag, so a one-time tip with no message can
            // still appear later.
            if (message != null) {
                TipsPopup popup;

                (popup = new TipsPopup(message, buttons)).setListener(listener);

                // Only one-time tips are marked as shown, and only once the popup exists.
                if (tipEnabled[tipIndex]) {
                    FeatureFlags.putString(new StringBuffer().append("tips.").append(tipIndex).append(UserSession.userId).toString(), "true");
                    FeatureFlags.save();
                }
            }
        }
    }

    /**
     * UserSession.userId must not be null. The first call always runs, since lastAccount starts
     * null; later calls run only when the user id changes.
     */
    public static void onAccountChanged() {
        if (!UserSession.userId.equals(lastAccount)) {
            lastAccount = UserSession.userId;

            // The success flag is written only when it is not already true, avoiding a needless
            // save.
            if (!((FeatureFlags.getBoolean("connection.success")))) {
                FeatureFlags.putString("connection.success", "true");
                FeatureFlags.save();
            }

            CustoHelper.checkWelcome();
        }
    }

    /**
     * Shown at most once per login, and only when loadLicence returned 2 for an already-linked
     * device.
     */
    public static void showDeviceLinked() {
        if (!deviceLinkedShown && UserSession.mode == 2) {
            deviceLinkedShown = true;
            new MenuEntry2((byte) 0, new int[] { 2, 17 }, Localizer.getString("popup.text.deviceAlreadyLinked")).setListener(new ErrorListener());
        }
    }

    /**
     * A linked device gets the unlinking details, a user with no offer gets a no-offer notice, and
     * otherwise a two-button popup with the CustoHelper subscribing text and BackKeyHandler.
     */
    public static void showUnlinkDialog() {
        if (UserSession.mode == 2) {
            new MenuEntry2((byte) 0, new int[] { 2 }, Localizer.getString("popup.text.unlinkingDetails")).setListener(null);
        } else if (!UserSession.offerAvailable) {
            new MenuEntry2((byte) 0, new int[] { 2 }, Localizer.getString("popup.text.subscribingNoOffer")).setListener(null);
        } else {
            new MenuEntry2((byte) 0, new int[] { 6, 11 }, Localizer.getString(CustoHelper.getSubscribingDetails())).setListener(new BackKeyHandler());
        }
    }

    /**
     * Adds the appInstalled=1 query parameter before any fragment: "page?a=1#top" becomes
     * "page?a=1&appInstalled=1#top", and "page" becomes "page?appInstalled=1".
     */
    public static void openWebUrl(String url, boolean flag) {
        String base;
        int hashIndex;
        String fragment;

        // Splits at the first '#', so the fragment keeps the '#' and everything after it.
        if ((hashIndex = (fragment = url.toString()).indexOf("#")) != -1) {
            base = url.substring(0, hashIndex);
            fragment = url.substring(hashIndex);
        } else {
            base = url;
            fragment = "";
        }

        if (base.toString().indexOf("?") != -1) {
            base = new StringBuffer().append(base).append("&appInstalled=1").toString();
        } else {
            base = new StringBuffer().append(base).append("?appInstalled=1").toString();
        }

        String fullUrl = new StringBuffer().append(base).append(fragment).toString();

        try {
            // When the platform reports that the app must close to open the URL, the app exits;
            // any exception is ignored and the app keeps running.
            if (DZMidlet.instance.platformRequest(fullUrl)) {
                confirmExit(false);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Playback pauses first; the popup names USB mass-storage mode or a missing memory card, and
     * ExitListener handles its button.
     */
    public static void showStorageError(boolean isUsb) {
        Navigator.pause();

        new MenuEntry2((byte) 0, new int[] { 2 },
                Localizer.getString(isUsb ? "bb.massStorageMode" : "bb.noMemoryCard")).setListener(new ExitListener());
    }

    /**
     * Starts a DelayedStarter thread and returns at once.
     */
    public static void startWorker() {
        (new DelayedStarter()).start();
    }

    /**
     * Calls must be paired with releaseReference: the first holder turns shuffle on.
     */
    public static void acquireReference() {
        synchronized (referenceLock) {
            if (referenceCount == 0) {
                PlayerBridge.setShuffle(true);
            }

            referenceCount++;
        }
    }

    public static void releaseReference() {
        synchronized (referenceLock) {
            // An extra release is clamped at zero, so the count never goes negative and shuffle is
            // switched off again.
            if (--referenceCount < 0) {
                referenceCount = 0;
            }

            if (referenceCount == 0) {
                PlayerBridge.setShuffle(false);
            }
        }
    }

    /**
     * Returns null when the key is absent.
     */
    public static String getCached(String key) {
        String value;
        return value = (String) cacheMap.get(key);
    }

    public static void putCached(String key, String value) {
        cacheMap.put(key, value);
    }

    /**
     * Builds an 8 by 16 RGB image from the first 512 bytes of the icon and, as a side effect,
     * copies key bytes out of it. Any exception, such as a missing resource or too little data,
     * returns the current background image.
     */
    private static Image loadSplashImage() {
        Image fallback = BaseScreen.backgroundImage;
        String path = new StringBuffer().append(ResourceHolder.resourceDir).append("icon2.png").toString();

        try {
            byte[] data = RangeHeader.readBytes(path.getClass().getResourceAsStream(path), 1024);

            // key bytes are taken from the PLTE chunk, which is then smoothed
            for (int offset = 0; offset < data.length; offset++) {
                if (data[offset] == magicBytes[0] && data[offset + 1] == magicBytes[1]
                        && data[offset + 2] == magicBytes[2] && data[offset + 3] == magicBytes[3]) {
                    for (int i = 0; i < 300; i++) {
                        // Of the 300 bytes after the marker, those at positions 90 to 299 go into
                        // keyBytes[0] to keyBytes[209]; each is copied before it is changed, so
                        // keyBytes keeps the bytes as read.
                        if (i >= 90) {
                            keyBytes[i - 90] = data[i + offset + 4];
                        }

                        // Each byte becomes the average of itself and the next two; going forward,
                        // those next two are still as read when used.
                        data[i + offset + 4] = (byte) ((data[i + offset + 4] + data[i + offset + 5] + data[i
                                + offset + 6]) / 3);
                    }

                    break;
                }
            }

            int[] pixels = new int[128];

            for (int i = 0; i < pixels.length; i++) {
                // Every four bytes form one pixel, the first byte going to the top eight bits: 128
                // pixels use 512 bytes.
                pixels[i] = data[i << 2] << 24 | data[(i << 2) + 1] << 16 | data[(i << 2) + 2] << 8
                        | data[(i << 2) + 3];
            }

            // Alpha is off, so the top byte of each pixel is ignored.
            return Image.createRGBImage(pixels, 8, 16, false);
        } catch (Exception e) {
            return fallback;
        }
    }

    /**
     * A missing class becomes a NoClassDefFoundError, which initClasses does not catch.
     */
    private static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Lets code in the same package call the private refreshOfflineState.
     */
    static void refreshOfflineStateInternal() {
        refreshOfflineState();
    }

    /**
     * True once startApp has finished.
     */
    static boolean isStarted() {
        return started;
    }

}
