/*
 * Loads, stores and applies a downloaded customization. applyConditions pushes a customization
 * Bundle and its conditions into AppConfig, caches the file, and records its name, version and
 * conditions in FeatureFlags; loadCusto rebuilds that state from the cache and asks the server for
 * a newer version. refreshCustoItems turns image URLs into size-specific keys, then either reads
 * stored images into Strings or has ApiClient fetch them. Static state links the calls:
 * initImageSizes must fill the image sizes before URLs are built, appendSizeSuffix sets the index
 * that getSizeMargin reads, and the welcome flags decide when slide images are dropped.
 */
package unnamed;

import app.main.AppMain;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

public abstract class CustoHelper {

  /**
   * Fallback answers for isDefaultEnabled, indexed by panel ID 0 to 5 and used only when AppConfig
   * has not enabled that section; all are true except index 3.
   */
  private static final boolean[] defaultFlags = new boolean[6];

  /**
   * Fallbacks for isAlternateEnabled on the same terms; every entry is true, so panel 3 is the
   * only one where the two tables differ.
   */
  private static final boolean[] alternateFlags = new boolean[6];

  /**
   * Set only when checkWelcome sends the welcome screen, and cleared by clearCusto.
   */
  private static boolean welcomeShown = false;

  /**
   * Set on both paths of checkWelcome; while it is true and welcomeShown is false,
   * refreshCustoItems drops the slide images after each pass.
   */
  private static boolean welcomeDone = false;

  static {
    defaultFlags[3] = false;

    alternateFlags[3] = true;

    defaultFlags[0] = true;

    alternateFlags[0] = true;

    defaultFlags[4] = true;

    alternateFlags[4] = true;

    defaultFlags[2] = true;

    alternateFlags[2] = true;

    defaultFlags[5] = true;

    alternateFlags[5] = true;

    defaultFlags[1] = true;

    alternateFlags[1] = true;
  }

  /**
   * Image entries handled by refreshCustoItems from last to first; custoWritten is indexed in
   * parallel, and clearCusto uses the same keys to build the stored URL names "CUSTO_" plus data
   * name plus key.
   */
  private static int[] custoKeys = new int[] {
    Strings.HEADER,
    Strings.SPLASH,
    Strings.BANNER,
    Strings.SPECIAL_ICON,
    Strings.SPECIAL_ICON_HL,
    Strings.SPECIAL_ICON_DISABLED,
    Strings.PREMIUM_ICON,
    Strings.PREMIUM_ICON_HL,
    Strings.PREMIUM_ICON_DISABLED,
    Strings.SLIDE1,
    Strings.SLIDE2
  };

  /**
   * True once an entry has been read from local storage; after that, refreshCustoItems fetches it
   * again only while AppConfig reports a customization as loaded.
   */
  private static boolean[] custoWritten = new boolean[] {
    false, false, false, false, false, false, false, false, false, false, false
  };

  /**
   * Banner sizes for appendSizeSuffix: indices 0 to 2 serve portrait screens, 3 and 4 landscape
   * ones; heights and margins share these indices.
   */
  private static final int[] widths = new int[] { 234, 310, 464, 314, 470 };

  private static final int[] heights = new int[] { 60, 80, 120, 35, 55 };

  private static final int[] margins = new int[] { 3, 5, 8, 3, 5 };

  /**
   * Last banner size picked by appendSizeSuffix, starting at 0; it is never reset, so a call where
   * no size fits keeps the previous choice.
   */
  private static int sizeIndex = 0;

  /**
   * Index 0 serves the small icons, 1 the splash, 2 the header and 3 the slides; all stay 0 until
   * initImageSizes matches the screen resolution.
   */
  private static int[] imageWidths = new int[4];

  private static int[] imageHeights = new int[4];

  /**
   * The data name is read before AppConfig.resetState, so the per-image URL entries removed belong
   * to the customization active on entry. With clearKeys false, those entries stay and only the
   * name, version and conditions are blanked.
   */
  public static void clearCusto(boolean clearKeys) {
    String dataName = AppConfig.getDataName();

    AppConfig.resetState();

    FeatureFlags.putString("custo.name", "");

    FeatureFlags.putString("custo.version.key", "");

    FeatureFlags.putString("custo.conditions", "");
    if (clearKeys) {
      for (int i = 0; i < custoKeys.length; i++) {
        FeatureFlags.putString("CUSTO_" + dataName + custoKeys[i], null);
      }
    }

    FeatureFlags.save();

    welcomeShown = false;
  }

  public static String getCustoName() {
    return AppConfig.getSettingsTitle();
  }

  /**
   * Builds zero to two items, description text first and then the configured push button; for
   * example, a description with no button gives an array of length 1. The button uses style 2 when
   * it requires confirmation, otherwise 0.
   */
  public static Behavior[] buildCustoItems(EventHandler callback) {
    ButtonItem2 buttonItem = null;

    String descriptionId = AppConfig.getSettingsDescription();

    ActionSet advertConfig = AppConfig.getSettingsButtonPush();

    if (advertConfig != null) {
      buttonItem = (ButtonItem2)advertConfig.getActiveAction();
    }
    Behavior[] items =
      new Behavior[((descriptionId != null) ? 1 : 0) +
                   ((buttonItem != null) ? 1 : 0)];

    int index = 0;
    if (descriptionId != null) {
      items[index++] = new FormattedTextItem(callback, null, null,
                                             descriptionId, null);
    }
    if (buttonItem != null) {
      items[index] =
        new ActionWidget(callback, buttonItem.textId, null, null, null,
                         buttonItem.button.requiresConfirm ? 2 : 0);

      items[index].setListener(new ControllerActionAdapter(buttonItem));
    }

    return items;
  }

  /**
   * Returns null when there are no settings. The array has one slot per setting, and slots whose
   * active action is not a ButtonItem2 stay null, so callers must skip null entries.
   */
  public static Behavior[] buildOfferItems(EventHandler callback) {
    ActionSet[] optionConfigs = AppConfig.getSettings();
    if (optionConfigs == null) {
      return null;
    }
    Behavior[] items = new Behavior[optionConfigs.length];
    for (int i = 0, n = optionConfigs.length; i < n; i++) {
      ButtonItem2 offerItem;
      ConnectionInfo action = optionConfigs[i].getActiveAction();
      if (optionConfigs[i].getActiveAction() instanceof ButtonItem2) {
        offerItem = (ButtonItem2)action;
      } else {
        continue;
      }
      items[i] = new ActionWidget(callback, offerItem.textId, null, null, null,
                                  offerItem.button.requiresConfirm ? 2 : 0);

      items[i].setListener(new EventCodeListener(offerItem));
    }
    return items;
  }

  public static String getOfferName() {
    String title = AppConfig.getOfferName();
    if (title == null) {
      // Without a configured name, the text key depends on the session mode: 0 gives "offer.free",
      // any other mode "offer.premium".
      title = (UserSession.mode == 0 ? "offer.free" : "offer.premium");
    }
    return title;
  }

  /**
   * Copies every entry of the "results" sub-bundle into the Localizer, storing "" for a key with
   * no value; a null result or a missing "results" bundle changes nothing.
   */
  public static void applyResults(Bundle result) {
    if (result == null)
      return;
    Bundle messages = result.getBundle("results");
    if (messages == null)
      return;
    Enumeration keys = messages.keys();
    while (keys.hasMoreElements()) {
      String key = (String)keys.nextElement();
      Localizer.putString(key, messages.getString(key, ""));
    }
  }

  public static String getCustoUrl() {
    String url = AppConfig.getBannerSource();

    // Choosing the suffix also updates sizeIndex and clears the stored banner image.
    return appendSizeSuffix(url);
  }

  /**
   * Switches to the customization named in FeatureFlags, reloads its images from local storage
   * without fetching, then tells the current screen.
   */
  public static void selectCusto() {
    String custoName = FeatureFlags.get("custo.name");

    AppConfig.setDataName(custoName);

    refreshCustoItems(true);

    notifyCustoState();
  }

  public static void loadCusto() {
    // Replays the stored state: the cached file and saved conditions go through applyConditions
    // without wiping image entries, the images are reloaded from storage, and the server is asked
    // about a newer version. Any exception ends the sequence silently and skips the later steps.
    try {
      String custoConditions = FeatureFlags.get("custo.conditions");

      applyConditions(downloadCustoConditions(), new Bundle(
        custoConditions), false);

      refreshCustoItems(true);

      showCustoNotification();

      notifyCustoState();
    } catch (Exception e) {
    }
  }

  /**
   * Reads the customization file back from the cache location, decoding the bytes with the
   * platform default charset just as saveCusto encoded them; any failure returns null.
   */
  private static Bundle downloadCustoConditions() {
    try {
      String key = ResourcePaths.buildPath(129, (Object)
                                          AppConfig.getDataName());

      String path = StorageLocator.getCacheLocation();

      FileHandle custo = new FileHandle(key);

      custo.open(path);

      custo.openInput(0);

      byte[] data = RangeHeader.readBytes(custo.openInputStream(), 512);

      custo.close();

      return new Bundle(new String(data));
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Loads services from the conditions first, then clears the loaded flag until a file is
   * accepted. A non-null empty file only forgets the stored name and version; a non-empty one
   * clears the stored customization, wiping the image entries when preformConditions is true. A
   * null file clears nothing here.
   */
  public static void applyConditions(Bundle customizationFile, Bundle custoConditions,
                                           boolean preformConditions) {
    AppConfig.loadServices(custoConditions);

    AppConfig.setLoaded(false);

    if ((customizationFile != null)) {
      if (customizationFile.size() == 0) {
        FeatureFlags.putString("custo.name", "");

        FeatureFlags.putString("custo.version.key", "");

        FeatureFlags.save();
      } else {
        clearCusto(preformConditions);
      }
    }

    // If AppConfig accepts the file, the file is cached and marked as loaded. Otherwise, the
    // previously cached file is loaded instead, only the conditions are saved, and the loaded flag
    // stays false, so showCustoNotification later passes true as its last argument.
    if (AppConfig.loadConfig(customizationFile)) {
      saveCusto(customizationFile, custoConditions);

      AppConfig.setLoaded(Boolean.TRUE.booleanValue());
    } else {
      customizationFile = downloadCustoConditions();

      AppConfig.loadConfig(customizationFile);

      saveCusto(null, custoConditions);
    }

    AppConfig.applyStoreSettings();

    StoreManager.getInstance().setEnabled(Boolean.FALSE.booleanValue());
  }

  /**
   * Caches the given file under the current data name and records the name and version; the
   * conditions are stored either way, restoring the value clearCusto blanks. A null cache location
   * returns before anything is saved. A null conditions bundle throws inside the try, which skips
   * FeatureFlags.save, and no error reaches the caller.
   */
  private static void saveCusto(Bundle customizationFile, Bundle custoConditions) {
    try {
      if ((customizationFile != null)) {
        String key = ResourcePaths.buildPath(129, (Object)
                                            AppConfig.getDataName());

        String path = StorageLocator.getCacheLocation();
        if (path == null) {
          return;
        }
        if (FileHandle.exists(path + key)) {
          FileHandle.deleteFile(path + key);
        }

        FileHandle custo = new FileHandle(key);

        custo.open(path);

        custo.seek(0, 0);

        // The byte count is the length of the encoded byte array.
        byte[] bytes = customizationFile.toString().getBytes();
        custo.write(bytes, 0,
                    bytes.length);

        custo.close();

        FeatureFlags.putString("custo.name", AppConfig.getDataName());

        FeatureFlags.putString("custo.version.key", AppConfig.getVersion());
      }

      FeatureFlags.putString("custo.conditions", custoConditions.toString());

      FeatureFlags.save();
    } catch (Exception e) {
    }
  }

  public static String getCustoId() {
    return AppConfig.getDataName();
  }

  /**
   * Lower-cases the requested code and returns the equal entry from AppConfig's locale list, so
   * list entries must already be lower case to match; for example, "FR" returns "fr" when the list
   * holds "fr". A null code, no list or no match gives AppConfig's default language.
   */
  private static String matchName(String language) {
    String lang = null;

    Vector languages = AppConfig.getLocales();

    if (language != null) {
      language = language.toLowerCase();
      if (languages != null) {
        Enumeration e = languages.elements();

        while (e.hasMoreElements()) {
          lang = (String)e.nextElement();

          if (language.equals(lang)) {
            return lang;
          }
        }
      }
    }

    lang = AppConfig.getLanguage();

    return lang;
  }

  public static void notifyCusto() {
    ConnectionInfo connectionAction = AppConfig.getRoamingPush();

    if (connectionAction != null) {
      connectionAction.update();
    }
  }

  public static String getOfferCode() {
    return AppConfig.getMacaronText();
  }

  /**
   * Returns the text ID of the macaron button's active action, or "" when there is no button or
   * its action is not a ButtonItem2.
   */
  public static String getCustoLink() {
    String link = "";

    ActionSet advertConfig = AppConfig.getMacaronButton();

    if (advertConfig != null) {
      ConnectionInfo action = advertConfig.getActiveAction();
      if (action != null && action instanceof ButtonItem2) {
        link = ((ButtonItem2)action).textId;
      }
    }

    return link;
  }

  public static boolean consumeNext() {
    ActionSet advertConfig = AppConfig.getMacaronButton();

    if (advertConfig != null) {
      advertConfig.execute();

      return true;
    }
    return false;
  }

  public static boolean consumeLast() {
    ActionSet advertConfig = AppConfig.getPremiumPush();

    if (advertConfig != null) {
      advertConfig.execute();

      return true;
    }
    return false;
  }

  public static boolean hasLast() {
    ActionSet advertConfig = AppConfig.getPremiumPush();

    if (advertConfig != null) {
      return true;
    }
    return false;
  }

  protected CustoHelper() {
  }

  public static boolean hasCusto() {
    ConnectionInfo connectionAction = AppConfig.getRoamingPush();

    if (connectionAction != null) {
      return true;
    }
    return false;
  }

  public static void notifyCustoState() {
    if (BaseScreen.getInstance() != null) {
      BaseScreen.getInstance().onKeyPress((byte)3);
    }
  }

  public static boolean hasDefault() {
    if (AppConfig.getSpecialPlaylistId() != null) {
      return true;
    }
    return false;
  }

  public static String getSpecialLabel() {
    return AppConfig.getSpecialLabel();
  }

  public static String getPremiumLabel() {
    return AppConfig.getPremiumLabel();
  }

  public static boolean isEnabled(int panelId) {
    return AppConfig.isSectionEnabled(panelId);
  }

  /**
   * When AppConfig has not enabled the section, the fixed table answers; otherwise the section's
   * visibility does. For example, a disabled panel 3 gives true here but false from
   * isDefaultEnabled. IDs outside 0 to 5 throw only on the fallback path.
   */
  public static boolean isAlternateEnabled(int panelId) {
    return !AppConfig.isSectionEnabled(panelId) ? alternateFlags[panelId]
      : AppConfig.isSectionVisible(panelId);
  }

  public static boolean isDefaultEnabled(int panelId) {
    return (!AppConfig.isSectionEnabled(panelId)) ? defaultFlags[panelId]
      : AppConfig.isSectionActive(panelId);
  }

  /**
   * Runs the section's behavior only when the section is enabled and has one; true means it ran.
   */
  public static boolean consumeAt(int id) {
    if (AppConfig.isSectionEnabled(id)) {
      ActionSet config = AppConfig.getSectionBehavior(id);
      if (config != null) {
        config.execute();
        return true;
      }
    }
    return false;
  }

  public static boolean hasPending() {
    return AppConfig.isGenresEnabled();
  }

  public static String getCustoPage() {
    return AppConfig.getGenreId();
  }

  /**
   * Runs the failure callback of the pending push only when its active action is named "REQUEST",
   * which is what makes the cast to DisclaimerRequest hold; confirmRequest does the same with the
   * success callback.
   */
  public static void cancelRequest() {
    ActionSet actions = AppConfig.getPendingPush();
    if (actions != null) {
      ConnectionInfo action = actions.getActiveAction();
      if ("REQUEST".equals(action.name)) {
        DisclaimerRequest request = (DisclaimerRequest)action;
        request.onFailure.run();
      }
    }
  }

  public static void confirmRequest() {
    ActionSet actions = AppConfig.getPendingPush();
    if (actions != null) {
      ConnectionInfo action = actions.getActiveAction();
      if ("REQUEST".equals(action.name)) {
        DisclaimerRequest request = (DisclaimerRequest)action;
        request.onSuccess.run();
      }
    }
  }

  /**
   * Compares the app version with the one stored per user and data name. When they differ,
   * including when nothing is stored yet, the version is stored and the welcome screen is
   * requested with the slide count. Otherwise, the slide images are dropped and garbage collection
   * is requested. Both paths return true.
   */
  public static boolean checkWelcome() {
    String key = "welcome.custo" + UserSession.userId +
      AppConfig.getDataName();

    String version;
    if (!(version = AppMain.instance.getVersionString()).equals(FeatureFlags.get(key))) {
      FeatureFlags.putString(key, version);

      FeatureFlags.save();

      welcomeShown = true;

      BaseScreen2.sendRequest(AppMain.instance.SCREEN_WELCOME, false,
                   new String[] { "NB_SLIDES" },
                   new String[] { String
                                  .valueOf(AppConfig.getSlideCount()) });

      welcomeDone = true;
      return true;
    }

    welcomeDone = true;

    Strings.clearFlag(Strings.SLIDE_NAME);
    Strings.clearFlag(Strings.SLIDE1);
    Strings.clearFlag(Strings.SLIDE2);

    System.gc();
    return true;
  }

  public static boolean isWelcomeShown() {
    return welcomeShown;
  }

  /**
   * Uses the same version check under its own key, but stores the version only after the startup
   * push had an active action and ran, so it is tried again on later calls until then. True means
   * the push ran.
   */
  public static boolean checkPushOffer() {
    String key = "welcome.push.orange." + AppConfig.getDataName() +
      UserSession.userId;

    String version;
    if (!(version = AppMain.instance.getVersionString()).equals(FeatureFlags.get(key))) {
      ActionSet actionSet = AppConfig.getStartupPush();

      ConnectionInfo connectionInfo = (actionSet == null) ? null : actionSet
        .getActiveAction();
      if (connectionInfo != null) {
        actionSet.execute();

        FeatureFlags.putString(key, version);

        FeatureFlags.save();

        return true;
      }
      return false;
    }
    return false;
  }

  public static String getSubscribingText() {
    return "popup.text.subscribing";
  }

  public static String getSubscribingDetails() {
    return "popup.text.subscribingDetails";
  }

  public static String getSubscribingAskConnect() {
    return "popup.text.subscribingAskConnect";
  }

  public static String getSubscribingError() {
    return "popup.text.subscribingError";
  }

  /**
   * Data name followed by the matched language code; for example, data name X with language fr
   * gives "Xfr".
   */
  public static String getSubscribingKey() {
    return AppConfig.getDataName() + matchName(Localizer.getLocale().getCode());
  }

  public static void showCustoNotification() {
    String version = AppConfig.getVersion();

    String language = matchName(Localizer.getLocale().getCode());

    // The last argument is true while AppConfig does not report a customization as loaded.
    ApiClient.requestCustomVersion(version, language, !AppConfig.isLoaded());
  }

  /**
   * With dataOnly, each URL comes from FeatureFlags and the stored image is read into Strings.
   * Otherwise, the URL comes from AppConfig and is saved to FeatureFlags, and ApiClient is asked
   * for the image when a customization is loaded or the entry was never read from storage. An
   * entry with no URL has its stored image cleared.
   */
  public static void refreshCustoItems(boolean dataOnly) {
    try {
      String url = "";

      // The catch sits outside the loop, so a failure at one entry abandons it and every entry
      // before it in the array.
      for (int i = custoKeys.length - 1; i >= 0; i--) {
        String key = null;

        String container = "CUSTO_" + AppConfig.getDataName() + custoKeys[i];
        if (custoKeys[i] == Strings.BANNER) {
          url = dataOnly ? FeatureFlags.get(container) : AppConfig
            .getBannerSource();

          if (url != null && !"".equals(url)) {
            // Building the banner key also picks sizeIndex from the screen width.
            key = appendSizeSuffix(url);
          }
        } else if (custoKeys[i] == Strings.SPLASH) {
          url = dataOnly ? FeatureFlags.get(container) : AppConfig
            .getSplashUrl();

          // The splash key uses size index 1; for example, url plus "215x61.png" on a 240x320
          // screen.
          if (url != null && !"".equals(url))
            key = url + imageWidths[1] + "x" + imageHeights[1] + ".png";
        } else if (custoKeys[i] == Strings.SPECIAL_ICON) {
          url = dataOnly ? FeatureFlags.get(container) : AppConfig
            .getSpecialIcon();

          if (url != null && !"".equals(url)) {
            key = appendSmallSuffix(url);
          }
        } else if (custoKeys[i] == Strings.SPECIAL_ICON_HL) {
          url = dataOnly ? FeatureFlags.get(container) : AppConfig
            .getSpecialIconHl();

          if (url != null && !"".equals(url)) {
            key = appendSmallSuffix(url);
          }
        } else if (custoKeys[i] == Strings.SPECIAL_ICON_DISABLED) {
          url = dataOnly ? FeatureFlags.get(container) : AppConfig
            .getSpecialIconDisabled();

          if (url != null && !"".equals(url)) {
            key = appendSmallSuffix(url);
          }
        } else if (custoKeys[i] == Strings.PREMIUM_ICON) {
          url = dataOnly ? FeatureFlags.get(container) : AppConfig
            .getPremiumIcon();

          if (url != null && !"".equals(url)) {
            key = appendSmallSuffix(url);
          }
        } else if (custoKeys[i] == Strings.PREMIUM_ICON_HL) {
          url = dataOnly ? FeatureFlags.get(container) : AppConfig
            .getPremiumIconHl();

          if (url != null && !"".equals(url)) {
            key = appendSmallSuffix(url);
          }
        } else if (custoKeys[i] == Strings.PREMIUM_ICON_DISABLED) {
          url = dataOnly ? FeatureFlags.get(container) : AppConfig
            .getPremiumIconDisabled();

          if (url != null && !"".equals(url)) {
            key = appendSmallSuffix(url);
          }
        } else if (custoKeys[i] == Strings.HEADER) {
          url = dataOnly ? FeatureFlags.get(container) : AppConfig
            .getHeaderUrl();

          // The header uses size index 2, giving "108x24.png" on a 480x800 screen.
          if (url != null && !"".equals(url))
            key = url + imageWidths[2] + "x" + imageHeights[2] + ".png";
        } else if (custoKeys[i] == Strings.SLIDE1) {
          url = dataOnly ? FeatureFlags.get(container) : AppConfig
            .getSlide1Url();

          if (url != null && !"".equals(url)) {
            key = appendLargeSuffix(url);
          }
        } else if (custoKeys[i] == Strings.SLIDE2) {
          url = dataOnly ? FeatureFlags.get(container) : AppConfig
            .getSlide2Url();

          if (url != null && !"".equals(url)) {
            key = appendLargeSuffix(url);
          }
        }
        if (key != null) {
          if (!dataOnly) {
            FeatureFlags.putString(container, url);

            FeatureFlags.save();
          }

          if (dataOnly) {
            // Load the already stored resource instead of fetching it again
            FileHandle store = new FileHandle(ResourcePaths.buildPath(
              327682, new Integer(custoKeys[i])));
            store.open(StorageLocator.getCacheLocation());

            InputStream data = store.openInputStream();

            Strings.put(custoKeys[i], RangeHeader.readBytes(data, 512));

            store.close();

            custoWritten[i] = Boolean.TRUE.booleanValue();
          } else if (AppConfig.isLoaded() || !custoWritten[i]) {
            ApiClient.requestCoverSize(key, custoKeys[i], Boolean.TRUE
                                     .booleanValue(), dataOnly);
          }
        } else {
          Strings.clearFlag(custoKeys[i]);
        }
      }
    } catch (Exception e) {
    }

    // Once the welcome check has run without showing the screen, the slide images are dropped.
    if (welcomeDone && !welcomeShown) {
      Strings.clearFlag(Strings.SLIDE_NAME);

      Strings.clearFlag(Strings.SLIDE1);
      Strings.clearFlag(Strings.SLIDE2);
    }
  }

  /**
   * Margin of the last banner size chosen; before any appendSizeSuffix call it is margins[0],
   * which is 3.
   */
  public static int getSizeMargin() {
    return margins[sizeIndex];
  }

  /**
   * Picks the largest banner size whose width plus twice its margin fits the screen width; a
   * square screen counts as portrait. On 320x480, 234+6 and 310+10 fit but 464+16 does not, giving
   * "310x80.png"; on 480x320, 314+6 and 470+10 fit, giving "470x55.png".
   */
  private static String appendSizeSuffix(String url) {
    Strings.clearFlag(Strings.BANNER);

    int w = Dimens.screenWidth;

    // Landscape screens use the last two sizes, portrait screens the first three
    if (w > Dimens.screenHeight) {
      for (int i = 3; i < widths.length; i++) {
        if (w >= widths[i] + (margins[i] << 1)) {
          sizeIndex = i;
        }
      }
    } else {
      for (int i = 0; i < 3; i++) {
        if (w >= widths[i] + (margins[i] << 1)) {
          sizeIndex = i;
        }
      }
    }
    return url + widths[sizeIndex] + "x" + heights[sizeIndex] + ".png";
  }

  /**
   * Sets the image sizes from the resolution string; 240x400 shares the 240x320 values, and an
   * unlisted resolution keeps the earlier values, zeros at first, so URLs would end in "0x0.png".
   */
  public static void initImageSizes() {
    if ("240x320".equals(Dimens.resolution) ||
        "240x400".equals(Dimens.resolution))
    {
      imageWidths[0] = 40;
      imageHeights[0] = 40;
      imageWidths[1] = 215;
      imageHeights[1] = 61;
      imageWidths[2] = 90;
      imageHeights[2] = 20;
      imageWidths[3] = 240;
      imageHeights[3] = 312;
    } else if ("320x240".equals(Dimens.resolution)) {
      imageWidths[0] = 40;
      imageHeights[0] = 40;
      imageWidths[1] = 259;
      imageHeights[1] = 74;
      imageWidths[2] = 90;
      imageHeights[2] = 20;
      imageWidths[3] = 320;
      imageHeights[3] = 416;
    } else if ("320x480".equals(Dimens.resolution) ||
               "360x480".equals(Dimens.resolution) ||
               "360x640".equals(Dimens.resolution))
    {
      imageWidths[0] = 55;
      imageHeights[0] = 55;
      imageWidths[1] = 304;
      imageHeights[1] = 86;
      imageWidths[2] = 90;
      imageHeights[2] = 20;
      imageWidths[3] = 320;
      imageHeights[3] = 416;
    } else if ("480x320".equals(Dimens.resolution)) {
      imageWidths[0] = 55;
      imageHeights[0] = 55;
      imageWidths[1] = 304;
      imageHeights[1] = 86;
      imageWidths[2] = 90;
      imageHeights[2] = 20;
      imageWidths[3] = 480;
      imageHeights[3] = 624;
    } else if ("480x800".equals(Dimens.resolution)) {
      imageWidths[0] = 80;
      imageHeights[0] = 80;
      imageWidths[1] = 300;
      imageHeights[1] = 82;
      imageWidths[2] = 108;
      imageHeights[2] = 24;
      imageWidths[3] = 480;
      imageHeights[3] = 624;
    }
  }

  private static String appendSmallSuffix(String url) {
    return url + imageWidths[0] + "x" + imageHeights[0] + ".png";
  }

  /**
   * On a 320x480 screen with language fr, the result is url plus "fr_320x416.png".
   */
  private static String appendLargeSuffix(String url) {
    String lang = matchName(Localizer.getLocale().getCode());

    // Also stores the matched language plus ".png" under SLIDE_NAME.
    Strings.store(Strings.SLIDE_NAME, lang + ".png", true);

    return url + lang + "_" + imageWidths[3] + "x" + imageHeights[3] + ".png";
  }
}
