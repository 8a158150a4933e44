/*
 * Builds and runs a home menu: ten tiles placed in column panels inside a fling-scroll list, plus
 * a panel showing the current track. attach creates every widget once and then calls updateMenu,
 * which decides from CustoHelper and StoreManager which tiles show, lays them out and links
 * up/down navigation between them. onEvent turns a tile tap into navigation or a screen request.
 * Tile states, label keys and grid sizes are static, so they are shared across instances, and
 * refreshIcons acts on whichever HomeScreen is current. updateMenu and showTrack depend on widgets
 * that attach creates.
 */
package unnamed;

import app.main.AppMain;

public class HomeScreen extends BaseScreen {
	/**
	 * Set by attach from the screen orientation and read by updateMenu: portrait gives 3 column
	 * panels of 3 tiles, landscape gives 2 panels of 5 tiles.
	 */
	private static int panelCount = 3, spacerCount = 0, itemsPerRow = 3;

	/**
	 * Indexed by tile position 0 to 9; the entry becomes the selected style of each tile that is
	 * not special.
	 */
	private static final int[] itemColors = new int[] {
			Strings.newsIcon, Strings.playlistsIcon, Strings.albumsIcon, Strings.radiosIcon, Strings.mp3sIcon,
			Strings.buylistIcon, Strings.communityIcon, Strings.specialIcon, Strings.settingsIcon, Strings.premiumIcon };
	/**
	 * Entries 7 and 9 are overwritten by refreshIcons with labels from CustoHelper.
	 */
	private static String[] itemLabelKeys = new String[] {
			"screen.home.item.lowercase.news",
			"screen.home.item.lowercase.playlists",
			"screen.home.item.lowercase.albums",
			"screen.home.item.lowercase.radios",
			"screen.home.item.lowercase.mp3s",
			"screen.home.item.lowercase.buylist",
			"screen.home.item.lowercase.comunity",
			"screen.home.item.lowercase.special",
			"screen.home.item.lowercase.settings",
			"screen.home.item.lowercase.premium" };
	// 0 = shown, 1 = shown but not visible, 2 = hidden
	private static int[] itemStates = new int[] { 0, 0, 0, 0, 0, 0, 2, 2, 0, 2 };
	/**
	 * Paired by position with the rows of specialItemColors, so tile 7 takes row 0 and tile 9
	 * takes row 1.
	 */
	private static int[] specialItemIndexes = new int[] { 7, 9 };
	private static int[][] specialItemColors = new int[][] {
			{ Strings.specialBackground, Strings.specialIcon, Strings.specialBackgroundPressed },
			{ Strings.premiumBackground, Strings.premiumIcon, Strings.premiumBackgroundPressed } };

	private boolean built = false;

	private static Track currentTrack = null;

	private Box listPanel = null;

	private Box[] columnPanels = new Box[3];

	/**
	 * Becomes true only after attach has created the column panels, so the layout part of
	 * updateMenu never runs against null panels.
	 */
	private boolean layoutReady = false;

	private Box[] rowPanels = new Box[10];

	private Box rootPanel = null;

	private Box infoPanel = null;

	private TextComponent[] menuItems = new TextComponent[10];

	/**
	 * Holds the indexes of the tiles that are not hidden, in tile order; when fewer than ten
	 * qualify, a -1 follows the last one.
	 */
	private int[] visibleIndexes = new int[10];
	private int visibleCount = 0;

	private IconView topSlider, bottomSlider;

	private IconView statusLabel = null;

	private TextLabel titleLabel = null, separatorLabel = null, subtitleLabel = null,
			extraLabel = null;

	/**
	 * Created and registered with the Dispatcher only when null, so attaching again does not add a
	 * second listener.
	 */
	private TrackListener refreshTask = null;

	/**
	 * Does nothing unless the current screen is a HomeScreen. Otherwise it refreshes the static
	 * labels of tiles 7 and 9, restyles those two tiles, and then runs onPrepare and updateMenu.
	 */
	public static void refreshIcons() {
		if (BaseScreen.getInstance() instanceof HomeScreen) {
			HomeScreen home = (HomeScreen) BaseScreen.getInstance();
			itemLabelKeys[7] = CustoHelper.getSpecialLabel();
			itemLabelKeys[9] = CustoHelper.getPremiumLabel();
			for (int i = 0; i < specialItemIndexes.length; i++) {
				home.menuItems[specialItemIndexes[i]]
						.setSelectedStyle(new Padding(specialItemColors[i][0],
								specialItemColors[i][1], 
								specialItemColors[i][2]), 
								new Padding(-1));
			}
			home.onPrepare();
			home.updateMenu();
		}
	}

	public final int getScreenType() {
		return 1;
	}

	protected final boolean hasMessage() {
		return false;
	}

	protected final String getMessage() {
		return null;
	}

	public final ChainedHandler createView() {
		return null;
	}

	protected final void attach(Box root) {
		if (refreshTask == null) {
			refreshTask = new ActionHandler(this);
			Dispatcher.getInstance().addListener(refreshTask);
		}
		// A wider-than-tall screen switches to the landscape grid; the values persist in static
		// fields until the next attach.
		if (Dimens.screenWidth > Dimens.screenHeight) {
			panelCount = 2;
			spacerCount = 1;
			itemsPerRow = 5;
		} else {
			panelCount = 3;
			spacerCount = 0;
			itemsPerRow = 3;
		}
		this.built = false;
		root.setLayoutMode(1, 1);
		HomeScreen home = this;
		home.listPanel = WidgetFactory
				.createBox(home, 1, 1, -1, -986896, -1, -3);
		// columnPanels has three slots, which covers the portrait maximum; landscape fills only
		// two of them.
		for (int i = 0; i < panelCount; i++) {
			home.columnPanels[i] = WidgetFactory
					.createBox(home, 0, 1, -1, -2);
			home.columnPanels[i].invalidateLayout(false);
		}
		// In landscape this draws one extra id from WidgetFactory without creating a widget.
		for (int i = 0; i < spacerCount; i++) {
			WidgetFactory.nextId();
		}
		home.rootPanel = WidgetFactory.createBox(home, 0, 0, -1,
				-14671840, -1, -2);
		home.rootPanel.setColorSource(new ColorScheme(
				-14671840, -14671840, -11695916));
		home.rootPanel.setBounds(Dimens.margin, Dimens.margin, Dimens.margin, 
				Dimens.margin);
		home.layoutReady = true;
		// All ten tiles are always created; whether each one shows is decided later by updateMenu
		// through itemStates.
		for (int i = 0; i < 10; i++) {
			final TextComponent item;
			(item = new TextComponent(home)).setMinHeight(0);
			item.setPriority(WidgetFactory.nextId());
			final Padding padding = new Padding(Strings.itemBackground, Strings.itemBackgroundFocused, Strings.itemBackgroundPressed);
			boolean selected = false;
			// Tiles 7 and 9 take the background and pressed colours from their specialItemColors
			// row; every other tile falls through to the generic style below.
			for (int j = 0; j < specialItemIndexes.length; j++) {
				if (i == specialItemIndexes[j]) {
					selected = true;
					item.setSelectedStyle(new Padding(specialItemColors[j][0],
									specialItemColors[j][1], 
									specialItemColors[j][2]), 
									new Padding(-1));
				}
			}
			if (selected == false) {
				item.setSelectedStyle(padding, new Padding(itemColors[i]));
			}
			item.setStyles((Padding[]) null);
			// The gap is 1.25% of the screen height, for example 125 * 800 / 10000 = 10 on an
			// 800-pixel-high screen.
			item.setGap(125 * Dimens.screenHeight / 10000);
			item.setBounds(0, 0, 0, 0);
			item.setFormat(itemLabelKeys[i], null);
			item.setIcon(new ColorScheme(
					-3026479, -13619152, -11695916));
			item.setFont(ThemeConstants.paddingRight);
			home.menuItems[i] = item;
		}
		Box topRow = WidgetFactory.createBox(this, 0, 0, -1, 0, -2, -1);
		(home.topSlider = new IconView(home)).setPriority(WidgetFactory.nextId());
		home.topSlider.setInsets(0, 0, 0, 0);
		home.topSlider.setFrames(Strings.topAnimation, 24);
		home.topSlider.setState(1);
		topRow.addChild(home.topSlider);
		// x and then x2 add up the widths of the two sliders plus spacing; x2 is passed to the
		// bottom row at its creation. For example, widths 40 and 30 with spacing 4 give x2 = 78.
		int x = 0 + (home.topSlider.getPrefWidth() + Dimens.spacing);
		(home.bottomSlider = new IconView(home)).setPriority(WidgetFactory.nextId());
		home.bottomSlider.setInsets(Dimens.spacing, 0, 0, 0);
		home.bottomSlider.setFrames(Strings.bottomAnimation, 13);
		home.bottomSlider.setState(1);
		topRow.addChild(home.bottomSlider);
		int x2 = x + (home.bottomSlider.getPrefWidth() + Dimens.spacing);
		home.rootPanel.addChild(topRow);
		home.infoPanel = WidgetFactory.createBox(home, 0, 0, -1, 0, -3, -1);
		home.statusLabel = WidgetFactory.createImage(home, 
				new Padding(Strings.statusIcon, Strings.statusIconFocused, Strings.statusIcon));
		// The status icon stays hidden until showTrack finds a track whose artist text has width.
		home.statusLabel.setVisible(false);
		home.statusLabel.setState(1);
		home.statusLabel.setInsets(Dimens.spacing, 0, 0, 0);
		home.infoPanel.addChild(home.statusLabel);
		home.subtitleLabel = WidgetFactory.createLabel(home, "", true, -986896);
		home.subtitleLabel.setFontSize(ThemeConstants.paddingTop);
		home.subtitleLabel.setState(2);
		home.subtitleLabel.setInsets(Dimens.spacing, 0, 0, 0);
		home.subtitleLabel.setAnchor(-2, -2);
		home.subtitleLabel.propagateVisible(true);
		home.infoPanel.addChild(home.subtitleLabel);
		home.separatorLabel = WidgetFactory.createLabel(home, " - ", true, -986896);
		home.separatorLabel.setFontSize(Strings.separatorFontSize);
		home.separatorLabel.setState(2);
		home.separatorLabel.setAnchor(-2, -2);
		home.separatorLabel.propagateVisible(true);
		home.infoPanel.addChild(home.separatorLabel);
		home.titleLabel = WidgetFactory.createLabel(home, "", true, -986896);
		home.titleLabel.setFontSize(Strings.titleFontSize);
		home.titleLabel.setState(2);
		home.titleLabel.setAnchor(-2, -2);
		home.titleLabel.propagateVisible(true);
		home.infoPanel.addChild(home.titleLabel);
		home.rootPanel.addChild(home.infoPanel);
		home.infoPanel.setState(1);
		Box bottomRow = WidgetFactory.createBox(home, 0, 0, -1, 0, x2, -1);
		home.rootPanel.addChild(bottomRow);
		// layoutReady is already true at this point, so the tiles are placed into the column
		// panels before those panels are added to listPanel.
		this.updateMenu();
		for (int i = 0; i < panelCount; i++) {
			listPanel.addChild(columnPanels[i]);
		}
		FlingScrollPanel scroll;
		(scroll = new FlingScrollPanel(this)).setPriority(WidgetFactory.nextId());
		scroll.setLayoutMode(1, 1);
		scroll.setAnchor(-1, -3);
		scroll.setBackgroundImage(-1, -986896);
		scroll.addChild(listPanel);
		root.addChild(scroll);
		root.addChild(rootPanel);
	}

	private void loadCurrentTrack() {
		HomeScreen.currentTrack = Navigator.getCurrentTrack();
		this.showTrack(HomeScreen.currentTrack);
	}

	protected final void onPrepare() {
		if (CustoHelper.getSpecialLabel() != null) {
			this.menuItems[7].setFormat(CustoHelper.getSpecialLabel(), null);
			this.menuItems[9].setFormat(CustoHelper.getPremiumLabel(), null);
		}
	}

	protected final void onActivate(final boolean firstTime) {
		this.updateMenu();
		this.loadCurrentTrack();
	}

	protected final void onReset() {
		this.updateMenu();
	}

	/**
	 * Keys 4 and 5 start and stop the top slider, and keys 6 and 7 do the same for the bottom
	 * slider; every key still goes on to the base class.
	 */
	public final void onKeyPress(byte keyCode) {
		switch (keyCode) {
		case 4:
			this.topSlider.setState(0);
			this.topSlider.onStart();
			break;
		case 5:
			this.topSlider.onProgress();
			this.topSlider.setState(1);
			break;
		case 6:
			this.bottomSlider.setState(0);
			this.bottomSlider.onStart();
			break;
		case 7:
			this.bottomSlider.onProgress();
			this.bottomSlider.setState(1);
			break;
		}
		super.onKeyPress(keyCode);
	}

	public final void onRefresh(final String[] keys, final String[] values,
			final boolean forceRefresh) {
		this.updateMenu();
		this.loadCurrentTrack();
	}

	public final void onHide() {
	}

	public final Cell[] getMenuItems() {
		return MenuCommands.buildItemArray((Cell[]) null);
	}

	public final Cell[] getMenuItemsFor(final Object o) {
		return MenuCommands.EMPTY_ITEMS;
	}

	/**
	 * Command 50 only rebuilds the menu; the method always returns false, so no command is
	 * reported as handled.
	 */
	public final boolean onCommand(final int n, final String s,	final Object o) {
		if (n == 50) {
			this.updateMenu();
		}
		return false;
	}

	public final boolean onCommandAlt(int n, String s, Object data) {
		return false;
	}

	public final boolean onEvent(ChainedHandler source, byte event, final Object data) {
		if (event == 1 && source instanceof TextComponent) {
			int index = -1;
			// The search has no break, but each tile is a distinct object, so at most one index
			// matches.
			for (int j = 0; j < 10; j++) {
				if (source == this.menuItems[j]) {
					index = j;
				}
			}
			if (index == -1) {
				return false;
			}
			switch (index) {
			case 0: {
				// When CustoHelper.consumeAt returns true, the tap is taken over and the
				// navigation is skipped; the method still returns true.
				if (CustoHelper.consumeAt(4)) {
					break;
				}
				this.navigate(AppMain.instance.SCREEN_NEWS, true);
				break;
			}
			case 1: {
				this.sendRequest(AppMain.instance.SCREEN_PLAYLISTS, true, 
						new String[] { PlaylistsScreen.typeParam }, 
						new String[] { PlaylistsScreen.userParam });
				break;
			}
			case 2: {
				this.sendRequest(
						AppMain.instance.SCREEN_ALBUM_SELECTION, true,
						new String[] { AlbumSelectionScreen.KEY_MODE },
						new String[] { AlbumSelectionScreen.MODE_FAVORITE });
				break;
			}
			case 3: {
				if (CustoHelper.consumeAt(0)) {
					break;
				}
				if (CustoHelper.hasPending()) {
					this.navigate(AppMain.instance.SCREEN_RADIO_HUB, true);
					break;
				}
				final String title = Localizer.getString("screen.radio.list.title");
				Category.create(CustoHelper.getCustoPage(), title);
				this.sendRequest(AppMain.instance.SCREEN_WEB_RADIO_MENU, true,
						new String[] { WebRadioMenu.nameKey,
								WebRadioMenu.idKey },
						new String[] { title, CustoHelper.getCustoPage() });
				break;
			}
			case 4: {
				if (CustoHelper.consumeAt(0)) {
					break;
				}
				this.sendRequest(AppMain.instance.SCREEN_MUSIC_BROWSE, true,
						new String[] { MusicBrowseScreen.modeKey },
						new String[] { MusicBrowseScreen.modeMp3Value });
				break;
			}
			case 5: {
				if (CustoHelper.consumeAt(2)) {
					break;
				}
				StoreManager.resetFirstFlag();
				this.navigate(AppMain.instance.SCREEN_BUY_LIST, true);
				break;
			}
			case 6: {
				// Tile 6 only forwards to CustoHelper, and its result is ignored.
				CustoHelper.consumeAt(3);
				break;
			}
			case 7: {
				this.navigate(AppMain.instance.SCREEN_PLAYLIST, true);
				break;
			}
			case 8: {
				this.navigate(AppMain.instance.SCREEN_SETTINGS, true);
				break;
			}
			case 9: {
				// Only tile 9 returns the CustoHelper result directly instead of true.
				return CustoHelper.consumeLast();
			}
			}
			return true;
		}
		// A tap of event type 97 on the track panel opens the player screen.
		if (event == 97 && source == this.rootPanel) {
			this.navigate(AppMain.instance.SCREEN_PLAYER, true);
		}
		return false;
	}

	/**
	 * Synchronized, because both the screen callbacks and the static refreshIcons call it and it
	 * rebuilds shared static state and child lists.
	 */
	private synchronized void updateMenu() {
		if (CustoHelper.hasDefault() == false) {
			HomeScreen.itemStates[7] = 2;
		} else {
			HomeScreen.itemStates[7] = 0;
			this.menuItems[7].setFormat(CustoHelper.getSpecialLabel(), null);
		}
		if (CustoHelper.hasLast() == false) {
			HomeScreen.itemStates[9] = 2;
		} else {
			HomeScreen.itemStates[9] = 0;
			this.menuItems[9].setFormat(CustoHelper.getPremiumLabel(), null);
		}
		if (StoreManager.getInstance().isStoreAvailable()) {
			HomeScreen.itemStates[5] = 0;
		} else {
			HomeScreen.itemStates[5] = 2;
		}
		// Each call maps a CustoHelper index to a tile: 3 to 6, 0 to 4, 4 to 0, 2 to 5 and 5 to 3.
		// Because these calls run after the store check, index 2 can override the store-based
		// state of tile 5.
		updateItemState(3, 6);
		updateItemState(0, 4);
		updateItemState(4, 0);
		updateItemState(2, 5);
		updateItemState(5, 3);
		for (int i = 0; i < this.menuItems.length; i++) {
			switch (HomeScreen.itemStates[i]) {
			case 0: {
				this.menuItems[i].setState(0);
				this.menuItems[i].setVisible(true);
				break;
			}
			case 1: {
				this.menuItems[i].setState(0);
				this.menuItems[i].setVisible(false);
				break;
			}
			case 2: {
				this.menuItems[i].setState(2);
				this.menuItems[i].setVisible(false);
				break;
			}
			}
		}
		// The old children are released first, so a rebuild does not add a tile to a panel a
		// second time.
		if (this.layoutReady) {
			for (int i = 0; i < this.columnPanels.length; i++) {
				if (this.columnPanels[i] != null) {
					this.columnPanels[i].releaseChildren();
				}
			}
			for (int i = 0; i < this.rowPanels.length; i++) {
				if (this.rowPanels[i] != null) {
					this.rowPanels[i].releaseChildren();
				}
			}
			final Padding padding;
			// span is the height of the generic tile background and sets the top offset of each
			// column panel below.
			final int span = (padding = new Padding(Strings.itemBackground,
					Strings.itemBackgroundFocused, Strings.itemBackgroundPressed)).getHeight()
					+ 0;
			// A margin of 12.5% of the width is taken off before the width is split into cells.
			// For a 480-wide portrait screen: idx = 60, cellWidth = 420 / 3 = 140, gap = 60 / 12 =
			// 5 and xOffset = 15. For an 800-wide landscape screen: idx = 100, cellWidth = 140,
			// gap = 100 / 16 = 6 and xOffset = 18.
			final int idx = 125 * Dimens.screenWidth / 1000;
			final int cellWidth = (Dimens.screenWidth - idx) / HomeScreen.itemsPerRow;
			final int gap = idx / (2 * (HomeScreen.itemsPerRow + 3));
			final int xOffset = gap * 3;
			int lastVisible = -1;
			this.visibleIndexes = new int[10];
			for (int idx2 = 0; idx2 < 10; idx2++) {
				// Only state 2 drops a tile from the grid; a state 1 tile still takes a slot while
				// being invisible.
				if (HomeScreen.itemStates[idx2] != 2) {
					this.visibleIndexes[++lastVisible] = idx2;
					this.menuItems[idx2].setAnchor(cellWidth, -1);
					this.menuItems[idx2].setUniformInset(gap, 0);
					int row;
					// The visible position divided by itemsPerRow picks the panel, capped at the
					// last one. With ten visible tiles in portrait, position 9 gives 3, which is
					// capped to 2, so the last panel holds four tiles.
					if ((row = lastVisible / HomeScreen.itemsPerRow) >= HomeScreen.panelCount) {
						row = HomeScreen.panelCount - 1;
					}
					if (this.columnPanels[row] != null) {
						this.columnPanels[row].addChild(this.menuItems[idx2]);
						// For example, span 60 with 3 panels gives scale 30 and a top offset of 30
						// >> 2 = 7; the same bounds are set again for each tile in the panel.
						final int scale = span * HomeScreen.panelCount / 6;
						final int yOffset;
						this.columnPanels[row].setBounds(xOffset,
								yOffset = scale >> 2, 0, 
								0);
					}
				}
			}
			if (lastVisible + 1 < this.visibleIndexes.length) {
				this.visibleIndexes[lastVisible + 1] = -1;
			}
			this.visibleCount = lastVisible + 1;
			if (this.listPanel != null) {
				this.listPanel.revalidate();
			}
		}
		// link each visible item to the items in the rows above and below it
		for (int i = 0; i < this.visibleCount
				&& this.visibleIndexes[i] != -1; i++) {
			final TextComponent item = this.menuItems[this.visibleIndexes[i]];
			// prev and next are the visible positions one grid row up and one row down. In
			// portrait with 7 visible tiles, position 5 gives next 8, which is past the end, so
			// its navNext falls back to the last visible tile.
			final int prev = i - HomeScreen.itemsPerRow;
			final int next = i + HomeScreen.itemsPerRow;
			if (prev >= 0) {
				item.navPrev = this.menuItems[this.visibleIndexes[prev]];
			}
			int col;
			// Tiles in the last panel get no new navNext.
			if ((col = i / HomeScreen.itemsPerRow) < HomeScreen.panelCount - 1 && next < this.visibleIndexes.length) {
				if (next < this.visibleCount) {
					item.navNext = this.menuItems[this.visibleIndexes[next]];
				} else {
					item.navNext = this.menuItems[this.visibleIndexes[this.visibleCount - 1]];
				}
			}
		}
	}

	/**
	 * Leaves the tile unchanged unless CustoHelper enables the index. Otherwise the tile is hidden
	 * (2) when the alternate flag is off, shown (0) when the default flag is on, and kept as an
	 * invisible grid slot (1) in every other case.
	 */
	private static void updateItemState(final int idx, final int state) {
		if (CustoHelper.isEnabled(idx)) {
			if (CustoHelper.isAlternateEnabled(idx) == false) {
				HomeScreen.itemStates[state] = 2;
			} else {
				HomeScreen.itemStates[state] = CustoHelper
						.isDefaultEnabled(idx) ? 0 : 1;
			}
		}
	}

	/**
	 * A null track sets the info panel to state 1. A track fills in the title and artist, but the
	 * labels, the status icon and pass-through are switched on only when the artist text has a
	 * non-zero width.
	 */
	private void showTrack(Track track) {
		currentTrack = track;
		if (track != null) {
			this.infoPanel.setState(0);
			this.rootPanel.setColorSource(new ColorScheme(
					-14671840, -14671840, -11695916));
			this.titleLabel.setText(currentTrack.title);
			this.subtitleLabel.setText(currentTrack.artist);
			if (this.subtitleLabel.textWidth != 0) {
				this.titleLabel.setState(0);
				this.separatorLabel.setState(0);
				this.subtitleLabel.setState(0);
				this.statusLabel.setState(0);
				this.statusLabel.setVisible(true);
				this.rootPanel.setPassThrough(true);
				this.infoPanel.setState(0);
			}
			return;
		}
		this.infoPanel.setState(1);
		this.rootPanel.setColorSource(new ColorScheme(
				-14671840, -14671840, -11695916));
	}

	/**
	 * Gives other code in the package a way to run the private showTrack on a given instance.
	 */
	static void showTrackOn(final HomeScreen home, final Track track) {
		home.showTrack(track);
	}
}
