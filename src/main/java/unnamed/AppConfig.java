/*
 * Holds the whole server-supplied configuration as static state, so every caller shares one copy.
 * loadServices fills the service list from the keys of one bundle. loadConfig parses the "DATA"
 * block of another into slides, push action sets, icons, settings and per-section navigation
 * flags, after first clearing earlier values through resetState; relative image paths become
 * absolute through resolveImageUrl. confirmMobileData blocks its caller on a monitor until a
 * gateway callback or the loading dialog's listener wakes it. The package-private setNetworkType
 * and cancelPopup let other classes change the network type and mark the popup cancelled, which
 * decides that method's result.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Application configuration — loaded from server, drives feature flags,
 * text, media, and navigation layout.
 */
public final class AppConfig {

    // Image / media
    private static String imageBaseUrl = "http://files.music.example/img/mobile/custos/";
    /**
     * Service names kept by loadServices; after a load the list always ends with "NONE", so
     * isServiceAvailable("NONE") is then true.
     */
    private static Vector services = new Vector();
    /**
     * Stays "NONE" until loadServices sees a key containing "NETWORK", or setNetworkType or
     * confirmMobileData replaces it; isServiceAvailable also matches against it.
     */
    private static String networkType = "NONE";
    private static String version = "";
    private static String dataName = "none";
    private static boolean loaded = false;
    private static Vector locales = new Vector();
    private static String language = "en";
    private static String slide1Url = "";
    private static String slide2Url = "";
    /**
     * Starts at 1 and loadConfig adds one per non-empty slide URL, so it runs from 1 to 3; for
     * example slide1 set and slide2 missing gives 2.
     */
    private static int slideCount = 1;
    private static ActionSet startupPush = null;
    private static ActionSet settingsTitlePush = null;
    private static ActionSet settingsDescriptionPush = null;
    private static ActionSet settingsButtonPush = null;
    private static ActionSet roamingPush = null;
    private static ActionSet bannerPush = null;
    private static String bannerSource = null;
    private static String specialIcon = null;
    private static String specialIconHl = null;
    private static String specialIconDisabled = null;
    private static String specialLabel = null;
    private static String specialPlaylistId = null;
    /**
     * One ActionSet per "setting" entry of the config_settings block, or null when that block has
     * none.
     */
    private static ActionSet[] settings = null;
    private static String offerName = null;
    private static ActionSet pendingPush = null;
    private static ActionSet secondaryPush = null;
    private static ActionSet tertiaryPush = null;
    private static ActionSet macaronText = null;
    private static ActionSet macaronButton = null;
    // Navigation section keys; index 5 is the radio section
    private static final String[] sectionNames = {"mymp3s", "smartradio", "purchases", "community", "news", "radio"};
    /**
     * Index i matches sectionNames[i]; true only when the last features block held a bundle under
     * that name.
     */
    private static boolean[] sectionEnabled = new boolean[sectionNames.length];
    private static boolean[] sectionVisible = new boolean[sectionNames.length];
    private static boolean[] sectionActive = new boolean[sectionNames.length];
    private static ActionSet[] sectionBehaviors = new ActionSet[sectionNames.length];
    // Genre filter (radio section only)
    private static boolean genresEnabled = true;
    /**
     * Set only from the radio section, so it stays null until a features block with "radio" has
     * been loaded.
     */
    private static String genreId;
    private static String premiumIcon = null;
    private static String premiumIconHl = null;
    private static String premiumIconDisabled = null;
    private static String premiumLabel = null;
    private static ActionSet premiumPush = null;
    private static String splashUrl = "";
    private static String headerUrl = "";
    private static boolean popupCancelled = false;
    /** Set from the POLICY block of the token answer (ServerConfig.parseSettings). */
    public static boolean policyEnabled = false;
    /**
     * Parts of the device key read by ServerConfig.getDeviceKey: the override is used as is when
     * set, else prefix and suffix are joined and encrypted. Nothing in the source assigns them.
     */
    public static String deviceKeyOverride = null;
    public static String deviceKeyPrefix = null;
    public static String deviceKeySuffix = null;

    /**
     * Clears the list first, so each call replaces the previous set. A key containing "NETWORK"
     * anywhere becomes the network type instead of a service, and if several do, the last one
     * enumerated wins; with no such key the old network type is kept. For example keys "X" and
     * "NETWORK_WIFI" give services [X, NONE] and network type NETWORK_WIFI.
     */
    public static void loadServices(Bundle json) {
        Enumeration keys = json.keys();
        services.removeAllElements();
        while(keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            if(key.indexOf("NETWORK") != -1) {
                networkType = key;
            } else {
                services.addElement(key);
            }
        }
        services.addElement("NONE");
    }

    /**
     * True only when loadServices saw the store service key.
     */
    public static boolean hasStore() {
        return services.contains("DEEZER_STORE");
    }

    /**
     * Hands the store service of the loaded conditions to the store manager.
     */
    public static void applyStoreSettings() {
        StoreManager.getInstance().setEnabled(hasStore());
    }

    /**
     * Returns false and leaves all state untouched when json or its DATA block is null. Otherwise
     * every value is reset, then each optional block present is parsed, and absent blocks keep the
     * reset defaults. resetState clears the loaded flag and nothing here sets it again, so it
     * stays false until setLoaded(true).
     */
    public static boolean loadConfig(Bundle json) {
        if(json == null) {
            return false;
        }
        Bundle data = json.getBundle("DATA");
        if(data == null) {
            return false;
        }
        // Resetting first stops values from an earlier config surviving into blocks that are
        // missing now; version is cleared too and set again at the end.
        resetState();
        AppConfig.dataName = data.getString("name", "none");
        Bundle langObj = data.getBundle("lang");
        if(langObj != null) {
            AppConfig.locales = new Vector();
            // The locale may come as an array or as a single string; the array form is tried
            // first.
            ArrayPayload localeArr = langObj.getArray("locale");
            // A failure part way through keeps the locales gathered so far, and the language is
            // still read after the catch.
            try {
                if(localeArr != null) {
                    int count = localeArr.size();
                    for(int i = 0; i < count; i++) {
                        String locale = localeArr.getString(i);
                        if(locale != null) {
                            AppConfig.locales.addElement(locale);
                        }
                    }
                } else {
                    String locale = langObj.getString("locale", null);
                    if(locale != null) {
                        AppConfig.locales.addElement(locale);
                    }
                }
            } catch(Exception e) {
            }
            // May store null when the key is absent; getLanguage then answers "en".
            AppConfig.language = langObj.getString("slide2", null);
        }
        Bundle slidesObj = data.getBundle("slides");
        if(slidesObj != null) {
            // resolveImageUrl returns "" for a missing key, so the empty check decides whether
            // this slide counts.
            AppConfig.slide1Url = resolveImageUrl(slidesObj, "slide1");
            if(!"".equals(AppConfig.slide1Url)) {
                AppConfig.slideCount++;
            }
            AppConfig.slide2Url = resolveImageUrl(slidesObj, "slide2");
            if(!"".equals(AppConfig.slide2Url)) {
                AppConfig.slideCount++;
            }
        }
        Bundle startupPushObj = data.getBundle("startup_push");
        if(startupPushObj != null) {
            AppConfig.startupPush = ActionSet.parse(startupPushObj);
        }
        Bundle settingsPushObj = data.getBundle("settings_push");
        if(settingsPushObj != null) {
            Bundle titleObj = settingsPushObj.getBundle("title");
            AppConfig.settingsTitlePush = ActionSet.parse(titleObj);
            Bundle descObj = settingsPushObj.getBundle("description");
            AppConfig.settingsDescriptionPush = ActionSet.parse(descObj);
            Bundle buttonObj = settingsPushObj.getBundle("button");
            AppConfig.settingsButtonPush = ActionSet.parse(buttonObj);
        }
        Bundle roamingObj = data.getBundle("roaming");
        if(roamingObj != null) {
            // The roaming push is kept only when "restricted" is true; otherwise it stays null and
            // getRoamingPush returns null.
            boolean restricted = roamingObj.getBoolean("restricted", false);
            if(restricted) {
                AppConfig.roamingPush = ActionSet.parse(roamingObj);
            }
        }
        Bundle specialObj = data.getBundle("special");
        if(specialObj != null) {
            AppConfig.specialIcon = resolveImageUrl(specialObj, "icon");
            AppConfig.specialIconHl = resolveImageUrl(specialObj, "icon_hl");
            AppConfig.specialIconDisabled = resolveImageUrl(specialObj, "icon_disabled");
            AppConfig.specialLabel = specialObj.getString("label", "");
            AppConfig.specialPlaylistId = specialObj.getString("playlist_id", "");
            Bundle bannerObj = specialObj.getBundle("banner");
            if(bannerObj != null) {
                // The banner is read only from inside the special block, never from the top level
                // of DATA.
                AppConfig.bannerSource = resolveImageUrl(bannerObj, "source");
                AppConfig.bannerPush = ActionSet.parse(bannerObj);
            }
        }
        Bundle settingsConfigObj = data.getBundle("config_settings");
        // loadSettings handles a missing block itself by returning early.
        loadSettings(settingsConfigObj);
        Bundle logosObj = data.getBundle("logos");
        if(logosObj != null) {
            AppConfig.splashUrl = resolveImageUrl(logosObj, "splash");
            AppConfig.headerUrl = resolveImageUrl(logosObj, "header");
        }
        Bundle macaronObj = data.getBundle("yellowMacaron");
        if(macaronObj != null) {
            AppConfig.macaronText = ActionSet.parse(macaronObj.getBundle("macarontext"));
            AppConfig.macaronButton = ActionSet.parse(macaronObj.getBundle("macaronbutton"));
        }
        Bundle premiumObj = data.getBundle("premium_push");
        if(premiumObj != null) {
            AppConfig.premiumPush = ActionSet.parse(premiumObj);
            AppConfig.premiumIcon = resolveImageUrl(premiumObj, "icon");
            AppConfig.premiumIconHl = resolveImageUrl(premiumObj, "icon_hl");
            AppConfig.premiumIconDisabled = resolveImageUrl(premiumObj, "icon_disabled");
            AppConfig.premiumLabel = premiumObj.getString("label", "");
        }
        // A missing features block leaves every section disabled, as resetState left them.
        loadFeatures(data.getBundle("features"));
        // The version comes from the top-level json, not from the DATA block.
        AppConfig.version = json.getString("VERSION_KEY", "");
        return true;
    }

    /**
     * Restores the defaults of every value loadConfig sets; the services list and network type,
     * owned by loadServices, and policyEnabled are left as they are. Version becomes null rather
     * than "", so getVersion can return null until the next successful load.
     */
    public static void resetState() {
        AppConfig.dataName = "none";
        AppConfig.locales = new Vector();
        AppConfig.language = "en";
        AppConfig.slide1Url = "";
        AppConfig.slide2Url = "";
        AppConfig.slideCount = 1;
        AppConfig.startupPush = null;
        AppConfig.settingsTitlePush = null;
        AppConfig.settingsDescriptionPush = null;
        AppConfig.settingsButtonPush = null;
        AppConfig.roamingPush = null;
        AppConfig.bannerPush = null;
        AppConfig.bannerSource = null;
        AppConfig.specialIcon = null;
        AppConfig.specialLabel = null;
        AppConfig.specialPlaylistId = null;
        AppConfig.specialIconHl = null;
        AppConfig.specialIconDisabled = null;
        AppConfig.settings = null;
        AppConfig.offerName = null;
        AppConfig.pendingPush = null;
        AppConfig.splashUrl = "";
        AppConfig.headerUrl = "";
        AppConfig.secondaryPush = null;
        AppConfig.tertiaryPush = null;
        AppConfig.macaronText = null;
        AppConfig.macaronButton = null;
        AppConfig.premiumPush = null;
        AppConfig.premiumIcon = null;
        AppConfig.premiumLabel = null;
        AppConfig.premiumIconHl = null;
        AppConfig.premiumIconDisabled = null;
        resetSections();
        AppConfig.version = null;
        AppConfig.loaded = false;
    }

    /**
     * True when the name is a loaded service or equals the current network type; after loading
     * NETWORK_WIFI, isServiceAvailable("NETWORK_WIFI") is true.
     */
    public static boolean isServiceAvailable(String service) {
        if(!services.contains(service) && !networkType.equals(service)) {
            return false;
        }
        return true;
    }

    public static String getVersion() {
        return version;
    }

    public static void setDataName(String name) {
        AppConfig.dataName = name;
    }

    public static String getDataName() {
        return dataName;
    }

    public static void setLoaded(boolean val) {
        AppConfig.loaded = val;
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static Vector getLocales() {
        return locales;
    }

    public static String getLanguage() {
        return language != null ? language : "en";
    }

    public static String getSlide1Url() {
        return slide1Url;
    }

    public static String getSlide2Url() {
        return slide2Url;
    }

    public static int getSlideCount() {
        return slideCount;
    }

    // Push accessors
    public static ActionSet getStartupPush() {
        return startupPush;
    }

    /**
     * Casts the active action to TextItem and reads its text id; a null push or an action of
     * another type lands in the catch, giving null.
     */
    public static String getSettingsTitle() {
        try {
            return ((TextItem)settingsTitlePush.getActiveAction()).textId;
        } catch(Exception e) {
            return null;
        }
    }

    public static String getSettingsDescription() {
        try {
            return ((TextItem)settingsDescriptionPush.getActiveAction()).textId;
        } catch(Exception e) {
            return null;
        }
    }

    public static ActionSet getSettingsButtonPush() {
        try {
            return settingsButtonPush;
        } catch(Exception e) {
            return null;
        }
    }

    /**
     * Null when no restricted roaming block was loaded.
     */
    public static ConnectionInfo getRoamingPush() {
        if(roamingPush == null) {
            return null;
        }
        return roamingPush.getActiveAction();
    }

    public static String getSpecialPlaylistId() {
        return specialPlaylistId;
    }

    public static String getSpecialLabel() {
        return specialLabel;
    }

    public static ActionSet getBannerPush() {
        return bannerPush;
    }

    public static String getBannerSource() {
        return bannerSource;
    }

    public static String getSpecialIcon() {
        return specialIcon;
    }

    public static String getSpecialIconHl() {
        return specialIconHl;
    }

    public static String getSpecialIconDisabled() {
        return specialIconDisabled;
    }

    /**
     * Accepts "setting" as an array, giving one ActionSet per entry, or as a single bundle, giving
     * a one-element array; with neither, settings becomes null. offer_name is read in every branch
     * once the block exists.
     */
    private static void loadSettings(Bundle json) {
        if(json == null) {
            return;
        }
        ArrayPayload arr = json.getArray("setting");
        if(arr != null) {
            int size = arr.size();
            AppConfig.settings = new ActionSet[size];
            for(int i = 0; i < size; i++) {
                Bundle obj = arr.getBundle(i);
                AppConfig.settings[i] = ActionSet.parse(obj);
            }
        } else {
            Bundle obj = json.getBundle("setting");
            if(obj != null) {
                AppConfig.settings = new ActionSet[1];
                AppConfig.settings[0] = ActionSet.parse(obj);
            } else {
                AppConfig.settings = null;
            }
        }
        AppConfig.offerName = json.getString("offer_name");
    }

    public static ActionSet[] getSettings() {
        return settings;
    }

    public static String getOfferName() {
        return offerName;
    }

    public static ActionSet getPendingPush() {
        return null;
    }

    // Macaron
    public static String getMacaronText() {
        // Unlike the settings text getters, failure here yields "" rather than null.
        try {
            return ((TextItem)macaronText.getActiveAction()).textId;
        } catch(Exception e) {
            return "";
        }
    }

    public static ActionSet getMacaronButton() {
        return macaronButton;
    }

    /**
     * For each section name, a present bundle marks the section enabled and reads visible and
     * enabled, both defaulting to true, plus its behavior. An absent section only gets enabled set
     * to false; its visible, active and behavior entries keep earlier values. Only index 5, the
     * radio section, reads genres (default true) and genre_id (default "0").
     */
    private static void loadFeatures(Bundle json) {
        if(json == null) {
            return;
        }
        for(int i = 0; i < sectionNames.length; i++) {
            Bundle section = json.getBundle(sectionNames[i]);
            if(section == null) {
                sectionEnabled[i] = false;
            } else {
                sectionEnabled[i] = true;
                sectionVisible[i] = section.getBoolean("visible", true);
                sectionActive[i] = section.getBoolean("enabled", true);
                Bundle behaviorObj = section.getBundle("behavior");
                sectionBehaviors[i] = ActionSet.parse(behaviorObj);
                if(i == 5) {
                    genresEnabled = section.getBoolean("genres", true);
                    genreId = section.getString("genre_id", "0");
                }
            }
        }
    }

    /**
     * idx indexes sectionNames, so any value outside 0 to 5 throws ArrayIndexOutOfBoundsException;
     * the other section getters share this range.
     */
    public static boolean isSectionEnabled(int idx) {
        return sectionEnabled[idx];
    }

    public static boolean isSectionVisible(int idx) {
        return sectionVisible[idx];
    }

    public static boolean isSectionActive(int idx) {
        return sectionActive[idx];
    }

    public static ActionSet getSectionBehavior(int idx) {
        return sectionBehaviors[idx];
    }

    public static boolean isGenresEnabled() {
        return genresEnabled;
    }

    public static String getGenreId() {
        return genreId;
    }

    /**
     * Clears only the enabled flags and restores the genre flag; visible, active and behaviors are
     * overwritten only by the next loadFeatures.
     */
    private static void resetSections() {
        for(int i = 0; i < sectionNames.length; i++) {
            sectionEnabled[i] = false;
            genresEnabled = true;
        }
    }

    public static String getPremiumIcon() {
        return premiumIcon;
    }

    public static String getPremiumIconHl() {
        return premiumIconHl;
    }

    public static String getPremiumIconDisabled() {
        return premiumIconDisabled;
    }

    public static ActionSet getPremiumPush() {
        return premiumPush;
    }

    public static String getPremiumLabel() {
        return premiumLabel;
    }

    public static String getSplashUrl() {
        return splashUrl;
    }

    public static String getHeaderUrl() {
        return headerUrl;
    }

    private static String resolveImageUrl(Bundle json, String key) {
        String path = json.getString(key, "");
        if(!"".equals(path) && !path.startsWith("http://")) {
            path = new StringBuffer().append(imageBaseUrl).append(path).toString();
        }
        return path;
    }

    /**
     * Synchronized on the class, so only one confirmation runs at a time, and the cancel flag is
     * cleared first. When StationActionListener.getLimit() is 1 the network type becomes
     * NETWORK_WIFI and true comes back without any dialog. Otherwise a gateway call and a loading
     * dialog are both tied to one monitor, and the thread waits on it.
     */
    public static synchronized boolean confirmMobileData() {
        popupCancelled = false;
        if(StationActionListener.getLimit() == 1) {
            networkType = "NETWORK_WIFI";
            return true;
        }
        Object monitor = new Object();
        TextRowItem loadingDialog;
        // The lock is held from the gateway call through wait(), so a notify from another thread
        // can run only after wait has released it, and a fast answer is not lost.
        synchronized(monitor) {
            ApiRequest2.callGatewayFull(5381, null, new WaitNotifier(monitor), null, null, 4, false);
            loadingDialog = new TextRowItem((byte)1, new int[]{3}, Localizer.getString("popup.text.loading.wait"), (byte)0);
            loadingDialog.setListener(new WaitNotifyListener(monitor));
            try {
                monitor.wait();
            } catch(InterruptedException e) {
            }
        }
        // Reached on a wake-up and also on interruption, which the empty catch lets fall through.
        loadingDialog.dismiss();
        // True unless cancelPopup ran while the thread waited.
        if(!popupCancelled) {
            return true;
        }
        return false;
    }

    /**
     * Returns its argument unchanged.
     */
    static String setNetworkType(String type) {
        networkType = type;
        return type;
    }

    /**
     * Sets the cancel flag whatever the argument, and always returns true.
     */
    static boolean cancelPopup(boolean val) {
        popupCancelled = true;
        return true;
    }

}
