/*
 * Builds and drives the player screen. attach creates the widget tree, and onRefresh applies
 * incoming name/value parameters and Navigator's current track to it. onEvent turns button and
 * seek bar events into Navigator calls, and onHide unregisters from Navigator and saves the
 * random, repeat and volume settings. attach must run before the other methods, because they use
 * the widgets it creates. Mode, current track, favourite flag and the last radio id, artist id and
 * title are static, so they outlive the instance and are read by isPlayableNow, the menu builders
 * and ArtistPageListener.
 */
package unnamed;

import app.main.AppMain;

public class PlayerScreen extends BaseScreen {

    /**
     * Static mode code set by onRefresh from the mode strings: 0 playlist, 1 album, 2 fav
     * playlist, 3 search, 4 top charts, 5 smart radio, 6 web radio, 7 mmyMp3, 8 mtracksstore.
     * isPlayableNow, getMenuItemsFor, onEvent and onReset all branch on it.
     */
    private static byte screenMode;
    /**
     * Last radioId that triggered ApiClient.requestRadioTracks. An incoming id that matches it
     * case-insensitively causes no new request.
     */
    private static String lastRadioId;

	/**
	 * Value of the last "title" parameter. It is passed along with radio and artist requests and,
	 * while non-null, takes precedence over Navigator's message. It is cleared on every refresh
	 * except in modes 5 and 6.
	 */
	private static String pendingTitle;

	public final int getScreenType() {
		return 2;
	}
    
    protected final boolean hasMessage() {
        return pendingTitle != null || Navigator.getMessage() != null;
    }

    /**
     * Same precedence as hasMessage, so hasMessage is true exactly when this returns non-null.
     */
    protected final String getMessage() {
        return pendingTitle == null ? Navigator.getMessage() : pendingTitle;
    }
    
    /**
     * Returns the play-mode control created in attach, so the result is null until attach has run.
     */
    public final ChainedHandler createView() {
        return this.playModeGroup;
    }

    /**
     * Buttons of the bottom row. onEvent tells them apart by reference, and attach appends them as
     * repeat, skip, play mode, smart radio, random.
     */
    private TextComponent playModeGroup;
    private TextComponent randomToggle;
    private TextComponent repeatGroup;

    private TextComponent skipButton;
    private TextComponent smartRadioToggle;


    private TextComponent subscribeButton;
    private Box buttonRow;
    private Box controlsPanel;

    /**
     * Static track shared with ArtistPageListener through the accessors. When it is null,
     * getMenuItems returns only MenuCommands' default array.
     */
    private static Track currentSong;
    private static String lastArtistId;
    /**
     * Result of Navigator.canPlay for currentSong. It selects button row state 0 (true) or 2
     * (false), and its negation is passed to getDuration.
     */
    private static boolean favourite = false;

    /**
     * Set to false when onRefresh requests a track image. ArtistPageListener reads and changes it
     * through isPendingReload and resetPendingReload.
     */
    private boolean pendingReload = false;

    private Box infoPanel;

    private Box rootPanel;

    /**
     * Creates the full widget tree under root. Root's children end up in the order infoPanel
     * (promo text and subscribe button), controlsPanel (title columns, then the seek row) and
     * mainRow (the five buttons).
     */
    protected final void attach(Box root) {
        this.rootPanel = root;

        root.setBackgroundImage(-1, -16777216);
        root.setLayoutMode(1, 2);
        root.setAnchor(-1, -1);

        this.controlsPanel = WidgetFactory.createBox(this, 1, 0, -1, 0, -1, -2);

		// One column on small screens, two otherwise. The label placement below depends on this
		// count, because the large-screen branch writes into columns[1].
		this.columns = new AnimatedView[Dimens.isSmallScreen() ? 1 : 2];

		for (int i = 0; i < this.columns.length; i++) {
            this.columns[i] = new AnimatedView(this, 2);
            this.columns[i].setPriority(WidgetFactory.nextId());
            this.columns[i].setLayoutMode(0, 0);
            this.columns[i].setBackgroundImage(-1, 0);
            this.columns[i].setAnchor(-1, -2);
        }

        this.controlsPanel.setImageSource(new Padding(Strings.PAD_ALL));

        this.seekRow = WidgetFactory.createBox(this, 0, 0, -1, 0, -1, -2);
        
         // Kept only as a local. After attach it is reachable only as root's last child.
         Box mainRow = WidgetFactory.createBox(this, 0, 0, -1, -16777216, -1, -2);


        this.infoPanel = WidgetFactory.createBox(this, 0, 0, -1, 0, -1, -3);

        this.buttonRow = WidgetFactory.createBox(this, 1, 0, -1, 0, -2, -2);
        // The id is loaded before the same id is used as the button row background.
        Strings.load(Strings.BACKGROUND_HEIGHT);
        this.buttonRow.setBackgroundImage(Strings.BACKGROUND_HEIGHT, 0);

        Padding row1Normal = new Padding(Strings.ROW1_NORMAL_TOP, Strings.ROW1_NORMAL_RIGHT, Strings.ROW1_NORMAL_BOTTOM, Strings.ROW1_NORMAL_LEFT);
        Padding padding0 = new Padding(Strings.ROW1_FOCUS_TOP, Strings.ROW1_FOCUS_TOP, Strings.ROW1_FOCUS_BOTTOM, Strings.ROW1_FOCUS_LEFT);//FOCUSED
        // Two paddings, matching the indices 0 and 1 that setIndex later gives playModeGroup (1
        // when the play state is 2).
        this.playModeGroup = WidgetFactory.createStyledText(this, new Padding[] {row1Normal, padding0});

        Padding row2Normal = new Padding(Strings.ROW2_NORMAL_TOP, Strings.ROW2_NORMAL_TOP, Strings.ROW2_NORMAL_BOTTOM, Strings.ROW2_NORMAL_LEFT);
        this.smartRadioToggle = WidgetFactory.createStyledText(this, new Padding[] {
            row2Normal
        });

        Padding row3Normal = new Padding(Strings.ROW3_NORMAL_TOP, Strings.ROW3_NORMAL_TOP, Strings.ROW3_NORMAL_BOTTOM, Strings.ROW3_NORMAL_LEFT);
        this.skipButton = WidgetFactory.createStyledText(this, new Padding[] {
            row3Normal
        });

        Padding toggle1Normal = new Padding(Strings.TOGGLE1_NORMAL_TOP, Strings.TOGGLE1_NORMAL_TOP, Strings.TOGGLE1_NORMAL_BOTTOM, Strings.TOGGLE1_NORMAL_LEFT);
        Padding toggle2Normal = new Padding(Strings.TOGGLE2_NORMAL_TOP, Strings.TOGGLE2_NORMAL_TOP, Strings.TOGGLE2_NORMAL_BOTTOM, Strings.TOGGLE2_NORMAL_LEFT);

        // Two paddings for indices 0 and 1, which mirror Navigator.isRandom() in onRefresh and
        // onEvent.
        this.randomToggle = WidgetFactory.createStyledText(this, new Padding[] {toggle1Normal, toggle2Normal});
        this.randomToggle.setInsets(Dimens.PADDING_LEFT, 0, 0, 0);
        
        Padding repeat1Normal = new Padding(Strings.REPEAT1_NORMAL_TOP, Strings.REPEAT1_NORMAL_TOP, Strings.REPEAT1_NORMAL_BOTTOM, Strings.REPEAT1_NORMAL_LEFT);
        Padding repeat3Normal = new Padding(Strings.REPEAT3_NORMAL_TOP, Strings.REPEAT3_NORMAL_TOP, Strings.REPEAT3_NORMAL_BOTTOM, Strings.REPEAT3_NORMAL_LEFT);
        Padding repeat2Normal = new Padding(Strings.REPEAT2_NORMAL_TOP, Strings.REPEAT2_NORMAL_TOP, Strings.REPEAT2_NORMAL_BOTTOM, Strings.REPEAT2_NORMAL_LEFT);

        // The array order is 1, 2, 3 regardless of declaration order. setIndex later receives
        // Navigator's repeat mode, which onEvent cycles 0 → 1 → 2 → 0.
        this.repeatGroup = WidgetFactory.createStyledText(this, new Padding[] {repeat1Normal, repeat2Normal, repeat3Normal});
        this.repeatGroup.setInsets(0, 0, Dimens.PADDING_TOP, 0);
        // Append order sets the order of the five buttons within mainRow.
        mainRow.appendChild(repeatGroup);
        mainRow.appendChild(skipButton);
        mainRow.appendChild(playModeGroup);
        mainRow.appendChild(smartRadioToggle);
        mainRow.appendChild(randomToggle);

        //seekBar
		this.seekBar = WidgetFactory.createSeekBar(this);
        // Both time labels start at "00:00". onRefresh only rewrites the duration label; the
        // elapsed label is reachable through getElapsedLabel.
        this.elapsedLabel = WidgetFactory.createTextLabel(this, "00:00", false, -1);
		this.elapsedLabel.setFontSize(Strings.FONT_SMALL);
        this.durationLabel = WidgetFactory.createTextLabel(this, "00:00", false, -1);
		this.durationLabel.setFontSize(Strings.FONT_SMALL);

        this.seekRow.appendChild(this.elapsedLabel);
        this.seekRow.appendChild(this.seekBar);
        this.seekRow.appendChild(this.durationLabel);

        this.seekRow.setBounds(Dimens.PADDING_SIDE, 0, Dimens.PADDING_SIDE, 0);

		this.artistNameLabel = WidgetFactory.createLabel(this, "", true, -1);
		this.artistNameLabel.propagateVisible(true);
		this.artistNameLabel.setFontSize(Strings.FONT_SMALL);

		this.trackNameLabel = WidgetFactory.createLabel(this, "", true, -1);
		this.trackNameLabel.propagateVisible(true);
		this.trackNameLabel.setFontSize(Strings.FONT_MEDIUM);
		

        // Small screens show "artist - track" in a single column. Larger screens put the track
        // name in the first column and the artist in the second.
        if (Dimens.isSmallScreen()) {
            TextLabel divider;
			(divider = WidgetFactory.createLabel(this, " - ", false, -1)).propagateVisible(true);
			divider.setFontSize(Strings.FONT_SMALL);
            this.columns[0].appendChild(this.artistNameLabel);
            this.columns[0].appendChild(divider);
            this.columns[0].appendChild(this.trackNameLabel);
        } else {
            this.columns[0].appendChild(this.trackNameLabel);
            this.columns[1].appendChild(this.artistNameLabel);
        }

        this.columns[0].setBounds(0, Dimens.PADDING_ROW, 0, 0);

        for (int i = 0; i < this.columns.length; i++) {
            this.controlsPanel.appendChild(this.columns[i]);
        }
        
        this.controlsPanel.appendChild(seekRow);
        String label;
		// Falls back to a fixed string when CustoHelper returns null or an empty string. The
		// subscribe button label below follows the same rule.
		if ((label = CustoHelper.getOfferCode()) == null || "".equals(label))
            label = "screen.player.subscription.text";

		TextLabel promoLabel = WidgetFactory.createLabel(this, label, null, false, -16777216);
        promoLabel.setAlignment(1);
        if (Dimens.isSmallScreen())
            promoLabel.setFontSize(Strings.FONT_LARGE);

        if ((label = CustoHelper.getCustoLink()) == null || "".equals(label))
            label = "screen.player.subscription.button";

		this.subscribeButton = WidgetFactory.createButton(this, label);
        this.buttonRow.appendChild(promoLabel);
        this.buttonRow.appendChild(this.subscribeButton);
        infoPanel.appendChild(buttonRow);

		// This order is what onCommand relies on when it sums the preferred heights of infoPanel
		// and controlsPanel.
		this.rootPanel.appendChild(this.infoPanel);
        this.rootPanel.appendChild(this.controlsPanel);
        rootPanel.appendChild(mainRow);
    }

    private AnimatedView[] columns;
    private Box seekRow;
    private TextLabel elapsedLabel;
    private TextLabel durationLabel;
    private SeekBar seekBar;
    private TextLabel trackNameLabel;
    private TextLabel artistNameLabel;

    /**
     * Applies parameters given as parallel arrays, where values[i] belongs to names[i]. It
     * resolves screenMode, requests radio or artist data for changed ids, and sets controls for
     * the mode. Finally it refreshes the labels, seek range and button states from Navigator.
     */
    public final void onRefresh(String[] names, String[] values, boolean verified) {
        // The listener is created and registered once per showing. onHide removes it and nulls it,
        // so the next refresh registers a new one.
        if (this.listener == null) {
            this.listener = new ArtistPageListener(this);
            Navigator.addPlayerListener(this.listener);
            Navigator.addQueueListener(this.listener);
        }
        
        // Reset to 0 before parsing. No mode, or an unknown mode string, therefore lands in the
        // switch's default branch.
        screenMode = 0;
        int i;
        
        String modeString;
        // The cached mode is read only when the arrays are empty. For example, names =
        // {"trackName"} skips the cache and, lacking a mode entry, leaves mode 0.
        if (names.length == 0 && (modeString = AppMain.instance.getCached("mode")) != null) {
            if (modeString.equalsIgnoreCase("malbum")) {
                screenMode = 1;
            } else if (modeString.equalsIgnoreCase("mfavPlaylist")) {
                screenMode = 2;
            } else if (modeString.equalsIgnoreCase("mplaylist")) {
                screenMode = 0;
            } else if (modeString.equalsIgnoreCase("msearch")) {
                screenMode = 3;
            } else if (modeString.equalsIgnoreCase("mtopCharts")) {
                screenMode = 4;
            } else if (modeString.equalsIgnoreCase("msmartradio")) {
                screenMode=5;
            } else if (modeString.equalsIgnoreCase("mwebradio")) {
                screenMode = 6;
            } else if (modeString.equalsIgnoreCase("mmyMp3")) {
                screenMode = 7;
            } else if (modeString.equalsIgnoreCase("mtracksstore")) {
                screenMode = 8;
            }
        }
        
        // Names are matched case-insensitively and unknown names are ignored. Each recognised mode
        // value is also cached, so a later refresh with empty arrays restores it.
        for (i = 0; i < names.length; i++) {
            if ("mode".equalsIgnoreCase(names[i])) {//"malbum" - album, "mplaylist" - playlist, "mfavPlaylist" - fav playlist, "msearch" - search, "mwebradio" - webradio, "mmyMp3" - mymp3
                if ("malbum".equalsIgnoreCase(values[i])) {//album
                    screenMode = 1;
                    AppMain.instance.putCached("mode", "malbum");
                } else if ("mfavPlaylist".equalsIgnoreCase(values[i])) {// fav playlist
                    screenMode = 2;
                    AppMain.instance.putCached("mode", "mfavPlaylist");
                } else if ("mplaylist".equalsIgnoreCase(values[i])) {// playlist
                    screenMode = 0;
                    AppMain.instance.putCached("mode", "mplaylist");
                } else if ("msearch".equalsIgnoreCase(values[i])) {// search
                    screenMode = 3;
                    AppMain.instance.putCached("mode", "msearch");
                } else if ("mtopCharts".equalsIgnoreCase(values[i])) {// top chart
                    screenMode = 4;
                    AppMain.instance.putCached("mode", "mtopCharts");
                } else if ("mwebradio".equalsIgnoreCase(values[i])) {// webradio
                    screenMode = 6;
                    AppMain.instance.putCached("mode", "mwebradio");
                } else if ("msmartradio".equalsIgnoreCase(values[i])) {// smart radio
                    screenMode = 5;
                    AppMain.instance.putCached("mode", "msmartradio");
                } else if ("mmyMp3".equalsIgnoreCase(values[i])) {// mymp3
                    screenMode = 7;
                    AppMain.instance.putCached("mode", "mmyMp3");
                } else if ("mtracksstore".equalsIgnoreCase(values[i])) {// tracks store
                    screenMode = 8;
                    AppMain.instance.putCached("mode", "mtracksstore");
                }
            }
            else if ("artistName".equalsIgnoreCase(names[i])) {
                this.artistNameLabel.setText(values[i]);
            }
            else if ("trackName".equalsIgnoreCase(names[i])) {
                this.trackNameLabel.setText(values[i]);
            }
            else if ("radioId".equalsIgnoreCase(names[i])) {
                // equalsIgnoreCase returns false against a null lastRadioId, so the first radioId
                // always triggers a request. values[i] must be non-null here.
                if (!values[i].equalsIgnoreCase(lastRadioId)) {
                    lastRadioId = values[i];
                    Radio radio = Radio.getRadio(lastRadioId);
                    // pendingTitle holds only titles already seen. A "title" entry later in the
                    // arrays reaches requests only on the next refresh.
                    ApiClient.requestRadioTracks(radio, pendingTitle);
                }
            }
            else if ("artistId".equalsIgnoreCase(names[i])) {
                // Same rule as radioId: a null or different lastArtistId triggers
                // ApiClient.requestUserSearchResults.
                if (!values[i].equalsIgnoreCase(lastArtistId)) {
                    lastArtistId = values[i];
                    ApiClient.requestUserSearchResults(lastArtistId,pendingTitle);
                }
            }
            else if ("title".equalsIgnoreCase(names[i])) {
                pendingTitle = values[i];
            }
        }
        // Modes 5 and 6 clear AppMain.instance.ready, put repeat, skip and random in state 1,
        // disable seeking, and force Navigator's repeat mode to 0 and random off. Every other mode
        // reverses these settings.
        switch (screenMode) {
                case 5:// smart radio
                AppMain.instance.ready = false;
                repeatGroup.setState(1);
                skipButton.setState(1);
                smartRadioToggle.setState(0);
                this.randomToggle.setState(1);

                this.seekBar.setSeekEnabled(false);
                Navigator.setRepeatMode(0);
                Navigator.setRandom(false);
                // lastRadioId is cleared after the loop has used it. In mode 5 the same radioId on
                // the next refresh is compared against "" and requested again.
                lastRadioId = "";
                break; 
                case 6:// webradio
                AppMain.instance.ready = false;
                repeatGroup.setState(1);
                skipButton.setState(1);
                smartRadioToggle.setState(0);
                this.randomToggle.setState(1);
                Navigator.setRepeatMode(0);
                Navigator.setRandom(false);

                seekBar.setSeekEnabled(false);
                // Mode 6 keeps lastRadioId but clears lastArtistId.
                lastArtistId = "";
                break;
            default:
                AppMain.instance.ready = true;
                repeatGroup.setState(0);
                skipButton.setState(0);
                smartRadioToggle.setState(0);
                this.randomToggle.setState(0);
                seekBar.setSeekEnabled(true);
                lastRadioId = "";
                lastArtistId = "";
                // Only the default branch clears pendingTitle and both ids, so titles persist
                // across refreshes in modes 5 and 6.
                pendingTitle = null;
                break; 
        }
        
        int loopCount;
        for (loopCount = 0; loopCount < this.columns.length; loopCount++) {
            this.columns[loopCount].propagateVisible(true);
        }
        
        // currentSong is overwritten even with null. In that case favourite and the labels keep
        // their previous values, and buttonRow uses that old favourite.
        if ((currentSong = Navigator.getCurrentTrack()) != null) {
            favourite = Navigator.canPlay(currentSong);
            this.artistNameLabel.setText(currentSong.artist);
            this.trackNameLabel.setText(currentSong.title);
            this.durationLabel.setText(RangeHeader.format(currentSong.getDuration(!favourite)));

            int duration = currentSong.getDuration(!favourite);
            // The range keeps the bar's current value and uses a step of 5 percent. For example,
            // duration 200000 gives a step of (200000*5)/100 = 10000. Integer math truncates, so
            // durations under 20 give step 0, and duration*5 must fit in an int.
            this.seekBar.setRange(duration, this.seekBar.getValue(), (duration * 5) / 100);
            this.playModeGroup.requestFocus();
            // The image is requested only once writePos has passed PlayerBase.bufferSize. The
            // second argument is true only in modes 0 and 1.
            if (currentSong.writePos > PlayerBase.bufferSize) {
                this.pendingReload = false;
                ApiClient.requestTrackImage(currentSong, isPlayableNow());
            }
        }
        this.buttonRow.setState(favourite ? 0 : 2);

        this.randomToggle.setIndex(Navigator.isRandom() ? 1 : 0);
        this.repeatGroup.setIndex(Navigator.getRepeatMode());
        this.playModeGroup.setIndex(Navigator.getPlayState() == 2 ? 1 : 0);
        // Play states 0 and 1 lock the seek bar and put playModeGroup in state 1. Any other state
        // unlocks the bar and sets state 0.
        boolean isLocked = Navigator.getPlayState() == 1 || Navigator.getPlayState() == 0;
        this.seekBar.setLocked(isLocked);
		this.playModeGroup.setState(isLocked ? 1 : 0);
    }
    
	/**
	 * Returns true only for modes 0 and 1. Modes 2-8 and any value outside 0..8 give false.
	 */
	static boolean isPlayableNow() {
        switch (PlayerScreen.screenMode) {
            case 0:// playlist
            case 1:// album
                return true;
            case 2:// fav playlist
            case 3:// search
            case 4:// top chart
            case 5:// smart radio
            case 6:// webradio
            case 7:
            case 8:
            default:
                return false;
                
        }
    }

    /**
     * Undoes onRefresh's registration, then stores random as "true" or "false", repeat as its
     * index, and the current volume, before saving FeatureFlags. It reads the toggles, so attach
     * must have run.
     */
    public final void onHide() {
        if (this.listener != null) {
            Navigator.removePlayerListener(this.listener);
            Navigator.removeQueueListener(this.listener);
            this.listener = null;
        }

		FeatureFlags.putString("player.random", String.valueOf(this.randomToggle.getIndex() != 0));
        FeatureFlags.putString("player.repeat", String.valueOf(this.repeatGroup.getIndex()));
        FeatureFlags.putString("player.volume", String.valueOf(Navigator.getVolume()));
        FeatureFlags.save();
    }
    
	/**
	 * Without a current track, returns the default array. Otherwise it sizes the array first: 4
	 * fixed items, plus one each for buy (store enabled and track buyable), share (share methods
	 * exist) and non-touch screens. Example: buyable, shareable, touch screen gives 6 cells: 21,
	 * 32, 7, 14, 2, 0.
	 */
	public final Cell[] getMenuItems() {
        if (currentSong == null) {
            return MenuCommands.buildItemArray((Cell[]) null);
        } else {
            int itemCount = 4;
			boolean hasBuyMore;
			boolean isEnable2Show8key;
			
			if (hasBuyMore = StoreManager.getInstance().isEnabled() && currentSong.isBuyable()) {
                ++itemCount;
            }

            boolean hasAudibleText;
			if (hasAudibleText = ShareHelper.getInstance().hasShareMethods()) {
                ++itemCount;
            }
            

			if (!(isEnable2Show8key = KeyConfig.touchScreen)) {
                ++itemCount;
            }
            
            Cell[] cells = new Cell[itemCount];
            int index = 0;
            // The buy item, when present, is written to slot 0 and index is advanced first, so the
            // following items start at 1.
            if (hasBuyMore) {
                ++index;
                cells[0] = MenuCommands.getItem(21, true, currentSong);
            }
			cells[index++] = MenuCommands.getItem(32, true, currentSong);
            cells[index++] = MenuCommands.getItem(7, !AppMain.instance.offlineMode && currentSong != null && currentSong.isAvailable(), currentSong);
            if (hasAudibleText) {
                cells[index++] = MenuCommands.getItem(14, currentSong != null && !currentSong.isLocal() && ShareHelper.getInstance().hasAvailableMethod(), currentSong);
            }
            if (!isEnable2Show8key) {
                cells[index++] = MenuCommands.getItem(1, true, null);
            }
            
            cells[index++] = MenuCommands.getItem(2, true, null);
            // Written without incrementing. index is now itemCount - 1, so the array is exactly
            // full.
            cells[index] = MenuCommands.getItem(0);
			return cells;
		}
	}

	private ArtistPageListener listener = null;
    /**
     * Marker: getMenuItemsFor builds items only for a two-element Object[] whose first element
     * equals this object.
     */
    public static final Object dataTag = new Object();

	/**
	 * Expects data as Object[]{dataTag, Track}. null, another length or another first element
	 * gives null, while non-array data or a non-Track second element throws ClassCastException.
	 * Item 9's flag is true only in modes 0-4, 7 and 8. Items 27 and 29 need a non-local track,
	 * and 29 also needs online mode.
	 */
	public final Cell[] getMenuItemsFor(Object data) {
        if (data == null) {
            return null;
        } else {
            Object[] objs = (Object[]) data;
            if (objs.length != 2) {
                return null;
            } else {
                Object obj = objs[0];
				if (dataTag.equals(obj)) {
                    Track track = (Track) objs[1];

					Cell[] tempObjs = new Cell[3];
                    boolean visible;
                switch (screenMode) {
                    case 0:// playlist
                    case 1:// album
                    case 2:// fav playlist
                    case 3:// search
                    case 4:// top chart
                    case 7:
                    case 8:
                        visible=true;
                        break;
                    case 5:// smart radio
                    case 6:// webradio
                        visible=false;
                        break;
                    default:
                        visible=false;
                        break;
                }
                    tempObjs[0] = MenuCommands.getItem(9, visible, null);
                    tempObjs[1] = MenuCommands.getItem(27, !track.isLocal(), track);
                    tempObjs[2] = MenuCommands.getItem(29, !AppMain.instance.offlineMode && !track.isLocal(), track);

					return tempObjs;
                } else {
                    return null;
                }
            }
        }
    }
    
	/**
	 * Chooses the action by comparing sender by reference with each widget. Every button branch
	 * returns true. Subscribe button, seek bar and unknown senders return false.
	 */
	public final boolean onEvent(ChainedHandler sender, byte eventType, Object data) {
        if (sender == this.playModeGroup) {
            int state = Navigator.getPlayState();
            // Play state 2 calls previous, 3 calls next and 4 locks the seek bar. Other states
            // change nothing before the index refresh below.
            switch (state) {
            case 2:
                Navigator.previous();
                break;
            case 3:
                Navigator.next();
                break;
            case 4:
                this.seekBar.setLocked(true);
            }
            this.playModeGroup.setIndex(Navigator.getPlayState() == 2 ? 1 : 0);
            return true;
        }else if (sender == this.smartRadioToggle) {
            // In modes 5 and 6 each press must get a DownloadQuota slot. If none is left, a
            // MenuEntry2 is built with the localized limit text and the remaining minutes, and
            // playNext is skipped. Other modes call playNext directly.
            if((screenMode == 5||screenMode == 6)&&!DownloadQuota.tryConsumeSlot()){
				new MenuEntry2((byte) 0,new int[]{2}, Localizer.formatString("popup.text.smartradio.limit", new String[]{DownloadQuota.getRemainingMinutes()})).setListener(null);
                return true;
            }else{
                Navigator.playNext();
                return true;
            }
        }else if (sender == this.skipButton) {
            Navigator.skipAhead();
            return true;
        } else if (sender == this.randomToggle) {
			Navigator.setRandom(!Navigator.isRandom());
            this.randomToggle.setIndex(Navigator.isRandom() ? 1 : 0);
            return true;
        } else if (sender == repeatGroup) {
            // Cycles 0 → 1 → 2 → 0 and leaves any other mode unchanged. The index is then reread
            // from Navigator, so it shows the mode Navigator actually holds.
            switch (Navigator.getRepeatMode()) {
                case 0:
                    Navigator.setRepeatMode(1);
                    break;
                case 1:
                    Navigator.setRepeatMode(2);
                    break;
                case 2:
                    Navigator.setRepeatMode(0);
                    break;
                default:
                    break;
                }
            this.repeatGroup.setIndex(Navigator.getRepeatMode());
            return true;
        } else if (sender != this.seekBar) {
			// Only event type 1 from subscribeButton is acted on, and even that path returns
			// false.
			if (sender != this.subscribeButton || eventType != 1) {
				return false;
            } else {
                // The unlink dialog is shown only when CustoHelper.consumeNext returns false.
                if (!CustoHelper.consumeNext()) {
                    AppMain.instance.showUnlinkDialog();
                }
                return false;
            }
        } else {
            int value;
			// Seek bar event 66 carries a negative amount in data (ms) and seeks back by its size,
			// 65 a positive one and seeks forward by it; data must be an Integer. Returns false in
			// every case.
			switch (eventType) {
				case 66:
					Navigator.seekBack(-(value = ((Integer) data).intValue()));
					break;
				case 65:
					Navigator.seekForward(value = ((Integer) data).intValue());
			}
            return false;
        }
    }
    
	/**
	 * Handles only command 16. If infoPanel and controlsPanel have a non-zero combined preferred
	 * height, rootPanel gets the overlay icon at that height. Otherwise event 16 goes to
	 * BaseScreen's instance. Both paths return true.
	 */
	public final boolean onCommand(int command, String param, Object data) {
        if (command == 16) {
            int height = this.infoPanel.getPrefHeight() + this.controlsPanel.getPrefHeight();
            if (height != 0) {
                rootPanel.setOverlayIcon(Strings.ICON_OVERLAY, height);
                return true;
            } else {
                BaseScreen.getInstance().dispatchEvent(16, null, null);
                return true;
            }
        } else {
            return false;
        }
	}
    
	/**
	 * Claims command 16 and does nothing else. All other commands return false.
	 */
	public final boolean onCommandAlt(int command, String param, Object data) {
        return command == 16;
    }

    protected final void onPrepare() {
    }

    protected final void onActivate(boolean isAttached ) {
    }
    
    protected final void onReset() {
        // State 2 when UserSession.mode is 1 or the screen is in mode 5 or 6, else 0. These are
        // the same two states onRefresh derives from favourite.
        this.buttonRow.setState((UserSession.mode == 1 || screenMode == 5||screenMode == 6) ? 2 : 0);
	}

	// Accessors for ArtistPageListener, which follows the player on this screen's behalf.

	static Track getCurrentSong() {
		return currentSong;
	}

	static void setCurrentSong(Track track) {
		currentSong = track;
	}

	static boolean isFavourite() {
		return favourite;
	}

	static void setFavourite(boolean value) {
		favourite = value;
	}

	static byte getScreenMode() {
		return screenMode;
	}

	static String getLastArtistId() {
		return lastArtistId;
	}

	static String getLastRadioId() {
		return lastRadioId;
	}

	static String getPendingTitle() {
		return pendingTitle;
	}

	/**
	 * Instance state is read through static helpers that take the screen, matching the
	 * PlayerScreen handed to ArtistPageListener in onRefresh.
	 */
	static boolean isPendingReload(PlayerScreen screen) {
		return screen.pendingReload;
	}

	static void resetPendingReload(PlayerScreen screen, boolean value) {
		screen.pendingReload = value;
	}

	static Box getButtonRow(PlayerScreen screen) {
		return screen.buttonRow;
	}

	static TextComponent getPlayModeGroup(PlayerScreen screen) {
		return screen.playModeGroup;
	}

	static SeekBar getSeekBar(PlayerScreen screen) {
		return screen.seekBar;
	}

	static TextLabel getArtistNameLabel(PlayerScreen screen) {
		return screen.artistNameLabel;
	}

	static TextLabel getTrackNameLabel(PlayerScreen screen) {
		return screen.trackNameLabel;
	}

	static TextLabel getDurationLabel(PlayerScreen screen) {
		return screen.durationLabel;
	}

	static TextLabel getElapsedLabel(PlayerScreen screen) {
		return screen.elapsedLabel;
	}
}
