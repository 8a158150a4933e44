/*
 * Builds the settings screen as one ItemRow of Behavior items grouped under section labels:
 * account, customer items, store, network, disk and other. Interactive items are kept in fields so
 * onEvent can match the event target by identity and act on it, mostly by updating AppMain state
 * or opening a confirmation popup whose listener does the work. onRefresh and the activate and
 * reset hooks re-sync account values and toggles from global state, and onRefresh also rebuilds
 * the credit rows inserted at creditStartIndex. Static accessors at the end let helper threads and
 * listeners reach private items, the shared value arrays and the cache and credit refreshes.
 */
package unnamed;

import app.main.AppMain;

import java.util.Calendar;
import java.util.Enumeration;
import java.util.Vector;

public class SettingsScreen extends BaseScreen {

	public final int getScreenType() {
		return 2;
	}

	protected final boolean hasMessage() {
		return true;
	}

	protected final String getMessage() {
		return Localizer.getString("screen.settings.title");
	}

	public final ChainedHandler createView() {
		return null;
	}

	private ItemRow list;

	private ApiRequest offlineItem;

	private FormattedTextItem userItem;
	private FormattedTextItem offerItem;
	private ActionWidget logoutItem;

	private ApiRequest refreshItem;
	private FormattedTextItem[] creditItems = new FormattedTextItem[0];
	private ActionWidget musicFolderItem;

	/**
	 * Position in the list where credit rows are inserted and later removed; fixed once attach has
	 * run.
	 */
	private int creditStartIndex;

	private ApiRequest syncWifiItem;
	private ApiRequest syncMobileItem;
	private ApiRequest syncGenericItem;

	private FormattedTextItem diskAvailableItem;
	private FormattedTextItem diskUsedItem;
	private ActionWidget diskEmptyItem;
	private ActionWidget diskChangeItem;

	private ActionWidget advancedItem;

	private ActionWidget languageItem;
	private ActionWidget helpItem;

	protected final void attach(Box host) {
		list = WidgetFactory.createItemRow(this);
		list.setPriority(50);
		host.appendChild(list);

		list.layoutChildrenLinear(-15724528, -12566464);

		Vector v = new Vector();

		offlineItem = new ApiRequest(this, "screen.settings.network.offline.title", null, "screen.settings.network.offline.info", null, false);
		v.addElement(offlineItem);

		v.addElement(new LabelElementFactory(this, "screen.settings.account.title", null));

		userItem = new FormattedTextItem(this, "screen.settings.account.user.title", null, "screen.settings.account.user.value",
				new Object[] { UserSession.userName });
		v.addElement(userItem);

		offerItem = new FormattedTextItem(this, "screen.settings.account.offer.title", null, "screen.settings.account.offer.value", ACCOUNT_VALUES);
		v.addElement(offerItem);

		Behavior[] custo;
		if ((custo = CustoHelper.buildOfferItems(this)) != null) {
			for (int i = 0; i < custo.length; i++) {
				if (custo[i] != null) {
					v.addElement(custo[i]);
				}
			}
		}

		logoutItem = new ActionWidget(this, "screen.settings.account.logout.title", null, "screen.settings.account.logout.info", null, 0);
		v.addElement(logoutItem);

		String custoName;
		if ((custoName = CustoHelper.getCustoName()) != null) {
			v.addElement(new LabelElementFactory(this, custoName, null));
		}

		if ((custo = CustoHelper.buildCustoItems(this)) != null) {
			for (int i = 0; i < custo.length; i++) {
				v.addElement(custo[i]);
			}
		}

		if (StoreManager.getInstance().isStoreAvailable()) {
			v.addElement(new LabelElementFactory(this, "screen.settings.store.title", null));
		}

		// Taken before refreshItem and musicFolderItem are added, so credit rows appear ahead of
		// them under the store label.
		creditStartIndex = v.size();

		refreshItem = new ApiRequest(this, "screen.settings.store.refresh.title", null, "screen.settings.store.refresh.info", null, false);
		// Created even when not added, because onEvent and getRefreshItem still refer to it.
		refreshItem.setPaused(false);
		if (StoreManager.getInstance().isEnabled()) {
			v.addElement(refreshItem);
		}

		musicFolderItem = new ActionWidget(this, "screen.settings.store.musicFolder.change.title", null, "screen.settings.store.musicFolder.change.info", null, 0);
		if (StoreManager.getInstance().isStoreAvailable() && EventEntry.getPendingCount() > 1) {
			v.addElement(musicFolderItem);
		}

		v.addElement(new LabelElementFactory(this, "screen.settings.network.title", null));

		syncGenericItem = new ApiRequest(this, "screen.settings.network.syncGeneric.title", null, "screen.settings.network.syncGeneric.info", null, false);
		syncWifiItem = new ApiRequest(this, "screen.settings.network.syncWifi.title", null, "screen.settings.network.syncWifi.info", null, false);
		syncMobileItem = new ApiRequest(this, "screen.settings.network.syncMobNet.title", null, "screen.settings.network.syncMobNet.info", null, false);

		// Fixed device network capability flags decide which sync options are shown
		boolean splitSync;
		// With the constant 7 every bit test below is true, so the Wi-Fi and mobile items are
		// added and the generic item is not.
		if ((7 & 4) != 0) {
			splitSync = true;
		}
		else {
			splitSync = false;
		}

		if (!splitSync) {
			v.addElement(syncGenericItem);
		}
		else {
			v.addElement(syncWifiItem);
			boolean useMobile;
			if ((7 & 2) != 0 || (7 & 1) != 0) {
				useMobile = true;
			}
			else {
				useMobile = false;
			}
			if (useMobile) {
				v.addElement(syncMobileItem);
			}
		}

		v.addElement(new LabelElementFactory(this, "screen.settings.disk.title", null));

		diskAvailableItem = new FormattedTextItem(this, "screen.settings.disk.available.title", null, "screen.settings.disk.available.value", DISK_AVAILABLE_VALUES);
		v.addElement(diskAvailableItem);

		diskUsedItem = new FormattedTextItem(this, "screen.settings.disk.used.title", null, "screen.settings.disk.used.value", DISK_USED_VALUES);
		v.addElement(diskUsedItem);

		diskEmptyItem = new ActionWidget(this, "screen.settings.disk.empty.title", null, "screen.settings.disk.empty.info", null, 0);
		v.addElement(diskEmptyItem);

		// Built even when not shown, since getDiskChangeItem hands it out.
		diskChangeItem = new ActionWidget(this, "screen.settings.disk.change.title", null, "screen.settings.disk.change.info", new String[] { StorageLocator.getCacheLocation() }, 0);
		if (EventEntry.getPendingCount() > 1) {
			v.addElement(diskChangeItem);
		}

		v.addElement(new LabelElementFactory(this, "screen.settings.other.title", null));

		advancedItem = new ActionWidget(this, "screen.settings.other.advancedSettings.title", null, null, null, 2);
		v.addElement(advancedItem);

		v.addElement(new FormattedTextItem(this, "screen.settings.other.deezerInfo.title", new Object[] { AppMain.instance.getVersionString() }, "screen.settings.other.deezerInfo.value", null));

		languageItem = new ActionWidget(this, "screen.settings.other.language.title", null, "screen.settings.other.language.value",
				new Object[] { Localizer.getLocale().getCode() }, 1);
		v.addElement(languageItem);

		helpItem = new ActionWidget(this, "screen.settings.other.help.title", null, null, null, 2);
		v.addElement(helpItem);

		// Every element added to v must be a Behavior, or this cast throws.
		Behavior[] items = new Behavior[v.size()];

		for (int i = 0; i < items.length; i++) {
			items[i] = (Behavior) v.elementAt(i);
		}

		list.setItems(items);
	}

	public final void onRefresh(String[] keys, String[] values, boolean flush) {
		updateAccountValues();
		// A flush refresh skips starting the memory statistics thread.
		if (!flush) {
			startCacheSync();
		}
		refreshToggles();
		// Repeated here so a locale change since attach shows in the language row.
		languageItem.setTargetArgs(new Object[] { Localizer.getLocale().getCode() });

		loadCredits();
	}

	public final void onHide() {
	}

	public final Cell[] getMenuItems() {
		Cell[] items;
		// Touch screens get one item fewer: MenuCommands item 1 is left out.
		if (KeyConfig.touchScreen) {
			items = new Cell[] { MenuCommands.getStateItem(), MenuCommands.getToggleItem(), MenuCommands.getItem(0) };
		}
		else {
			items = new Cell[] { MenuCommands.getStateItem(), MenuCommands.getToggleItem(), MenuCommands.getItem(1), MenuCommands.getItem(0) };
		}
		return items;
	}

	public final Cell[] getMenuItemsFor(Object target) {
		return MenuCommands.EMPTY_ITEMS;
	}

	public final boolean onEvent(ChainedHandler source, byte type, Object target) {
		if (target != null && target instanceof Behavior) {
			final Behavior behavior = (Behavior) target;

			// Types 18 and 19 both push the toggle's new active state into AppMain.
			if (behavior == offlineItem && (type == 18 || type == 19)) {
				// Cleared before the mode change is applied.
				UserSession.paymentPending = false;

				AppMain.instance.setOffline(offlineItem.isActive(), true);

				return true;
			}
			// Ignored while offline; the item is paused before the store load starts, and helpers
			// reach it through getRefreshItem.
			if (behavior == refreshItem && type == 16 && !AppMain.instance.offlineMode) {
				refreshItem.setPaused(true);
				StoreManager.getInstance().loadStoreData();
				return true;
			}
			if (behavior == musicFolderItem && type == 16) {
				MusicFolderChangeThread t = new MusicFolderChangeThread(this);
				t.start();
				return true;
			}

			// The three sync branches do not return, so after updating AppMain they fall through
			// the remaining checks and the method returns false.
			if (behavior == syncWifiItem && (type == 18 || type == 19)) {
				AppMain.instance.setSyncWifiOnly(syncWifiItem.isActive());
			}
			if (behavior == syncMobileItem && (type == 18 || type == 19)) {
				AppMain.instance.setSyncMobileOnly(syncMobileItem.isActive());
			}
			if (behavior == syncGenericItem && (type == 18 || type == 19)) {
				// The generic toggle sets both the mobile-only and the Wi-Fi-only flags to the
				// same value.
				AppMain.instance.setSyncMobileOnly(syncGenericItem.isActive());
				AppMain.instance.setSyncWifiOnly(syncGenericItem.isActive());
			}

			// Logout, cache emptying and storage change each open a two-button confirmation popup,
			// and the listener attached to it handles the answer.
			if (behavior == logoutItem && type == 16) {
				MenuEntry2 menu;
				menu = new MenuEntry2((byte) 0, new int[] { 0, 1 }, Localizer.getString("popup.text.logout"));
				menu.setListener(new BackListener(this));
				return true;
			}

			if (behavior == diskEmptyItem && type == 16) {
				MenuEntry2 menu;
				menu = new MenuEntry2((byte) 0, new int[] { 0, 1 }, Localizer.getString("popup.text.cacheEmptyUserConfirmation"));
				menu.setListener(new RefreshListener(this));
				return true;
			}
			if (behavior == diskChangeItem && type == 16) {
				MenuEntry2 menu;
				menu = new MenuEntry2((byte) 0, new int[] { 0, 1 }, Localizer.getString("popup.text.storage.change"));
				menu.setListener(new ActionStarter(this));
				return true;
			}

			if (behavior == advancedItem && type == 16) {
				navigate(AppMain.instance.SCREEN_ADVANCED_SETTINGS, true);
				return true;
			}

			if (behavior == languageItem && type == 16) {
				SelectorPanel selector;
				selector = new SelectorPanel("chooselanguage", new LanguageItemsFactory(this), true);
				selector.setListener(new LanguageSelectListener(this, selector));
				return true;
			}
			if (behavior == helpItem && type == 16) {
				String locale = Localizer.getLocale().getCode();

				AppMain.instance.openWebUrl("http://m.deezer.com/help.php?lang=" + locale, true);
				return true;
			}
		}
		return false;
	}

	public final boolean onCommand(int cmd, String name, Object target) {
		// Command 49 runs a DeferredRefresh here, while the alternative path runs a
		// StoreRefreshErrorTask for the same command.
		if (cmd == 49) {
			runNow(new DeferredRefresh(this));
			return true;
		}
		return false;
	}

	public final boolean onCommandAlt(int cmd, String name, Object target) {
		if (cmd == 49) {
			runNow(new StoreRefreshErrorTask(this));
			return true;
		}
		return false;
	}

	protected final void onPrepare() {
		languageItem.setTargetArgs(new Object[] { Localizer.getLocale().getCode() });
	}

	protected final void onActivate(boolean sleep) {
		refreshToggles();
	}

	protected final void onReset() {
		updateAccountValues();
	}

	// Helper methods

	private void startCacheSync() {
		MemoryStatsThread t = new MemoryStatsThread(this);
		t.start();
	}

	/**
	 * The same array instances are given to items in attach and handed out by the getters below,
	 * so they are filled in place rather than replaced.
	 */
	private static final String[] DISK_AVAILABLE_VALUES = new String[2];
	private static final String[] DISK_USED_VALUES = new String[2];
	private static final String[] ACCOUNT_VALUES = new String[2];

	private void updateAccountValues() {
		// Slot 0 holds the localized offer name and slot 1 the formatted expiry date, matching the
		// offer value format.
		ACCOUNT_VALUES[0] = Localizer.getString(CustoHelper.getOfferName());
		ACCOUNT_VALUES[1] = Localizer.formatDate(UserSession.expiration);
		offerItem.setValues(ACCOUNT_VALUES);
	}

	private void refreshToggles() {
		// On only when offline mode is active and the offline.forced flag is set.
		offlineItem.setActive(AppMain.instance.offlineMode && FeatureFlags.getBoolean("offline.forced"));

		syncWifiItem.setActive((AppMain.instance.syncMode & 2) != 0);

		boolean useMobile;
		if ((7 & 2) != 0 || (7 & 1) != 0) {
			useMobile = true;
		}
		else {
			useMobile = false;
		}
		if (useMobile) {
			syncMobileItem.setActive((AppMain.instance.syncMode & 1) != 0);
		}

		// Example: syncMode 2 turns Wi-Fi on, mobile off and generic on; syncMode 0 turns all
		// three off.
		syncGenericItem.setActive((AppMain.instance.syncMode & 2) != 0 || (AppMain.instance.syncMode & 1) != 0);
	}

	// Credits

	private void loadCredits() {
		// Uses the old array's length, so it must run before creditItems is replaced; on the first
		// call the length is 0 and nothing is removed.
		list.removeItems(creditStartIndex, creditItems.length);

		Vector elements;

		int count;
		if ((elements = StoreManager.getInstance().getPendingList()) == null) {
			count = 0;
		}
		else {
			count = elements.size();
		}
		// With no pending list, creditItems becomes an empty array, so the next call removes
		// nothing.
		creditItems = new FormattedTextItem[count];

		if (count == 0) {
			return;
		}

		int idx = 0;

		EventEntry entry;
		String k;
		String v;
		String ts;

		Calendar cal;

		Object[] args;

		Enumeration en = elements.elements();
		while (en.hasMoreElements()) {
			entry = (EventEntry) en.nextElement();

			// An entry with a timestamp uses the "until" text with count and date, for example {
			// "3", formatted date }; otherwise only the count is passed.
			if ((cal = entry.getTimestamp()) != null) {
				k = "screen.settings.store.credits.until";
				ts = Localizer.formatDate(cal);

				v = String.valueOf(entry.getCount());

				args = new Object[] { v, ts };
			}
			else {
				k = "screen.settings.store.credits";

				v = String.valueOf(entry.getCount());

				args = new Object[] { v };
			}
			// The entry's name is used as the row title key.
			creditItems[idx++] = new FormattedTextItem(this, entry.getName(), null, k, args);
		}

		list.insertItems(creditItems, creditStartIndex);
	}

	// Accessors for the helper classes

	static void requestCacheSync(SettingsScreen screen) {
		// Lets helper classes start the memory statistics thread, which is private here.
		screen.startCacheSync();
	}

	static ApiRequest getRefreshItem(SettingsScreen screen) {
		return screen.refreshItem;
	}

	static void reloadCredits(SettingsScreen screen) {
		screen.loadCredits();
	}

	static String[] getDiskAvailableValues() {
		return DISK_AVAILABLE_VALUES;
	}

	static FormattedTextItem getDiskAvailableItem(SettingsScreen screen) {
		return screen.diskAvailableItem;
	}

	static String[] getDiskUsedValues() {
		return DISK_USED_VALUES;
	}

	static FormattedTextItem getDiskUsedItem(SettingsScreen screen) {
		return screen.diskUsedItem;
	}

	static ActionWidget getDiskChangeItem(SettingsScreen screen) {
		return screen.diskChangeItem;
	}

}
