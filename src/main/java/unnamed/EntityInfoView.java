package unnamed;

/**
 * Header panel with artwork, three text labels and a row of tappable action boxes; viewType picks
 * the layout (1 uses track, 2 uses album, 3 uses playlist). Only the object matching viewType
 * needs to be non-null.
 */
public final class EntityInfoView extends ThemedPanel implements EventHandler {

	private IconView headerPanel;
	private TextLabel titleText;
	private TextLabel subtitleText;
	private TextLabel countText;
	private TextLabel detailText;
	private IconView playIcon;
	private IconView typeIcon;
	private IconView modeIcon;
	private IconView nextIcon;
	private IconView backIcon;
	private Box playRow;
	private Box trackRow;
	private Box playlistRow;
	private Box nextRow;
	private Box albumRow;
	private Box infoRow;
	private byte viewType = 0;
	private Album track;
	private Playlist playlist;
	private ArtistData album;

	protected final boolean isFixedSize() {
		return true;
	}

	protected final boolean isHidden() {
		return true;
	}

	/**
	 * The type argument decides which action rows exist, so the Album, Playlist or ArtistData
	 * matching that type must be non-null or the constructor throws on its first dereference.
	 */
	public EntityInfoView(EventHandler parent, byte type, Padding background, 
			Album track2, Playlist source, ArtistData album2, boolean visible) {
		super(parent);
		viewType = type;
		track = track2;
		playlist = source;
		album = album2;
		Box container = WidgetFactory.createBox(parent, 
			1, 1,
			-1, -2);
		Box headerBox = WidgetFactory.createBox(parent,
			0, 1, -1, 0, -1, -2);
		// The header and its action icons are padded by the smaller of the two layout spacings.
		int iconSize = Math.min(Dimens.padding, Dimens.spacing);
		headerBox.setBounds(iconSize, iconSize, iconSize, iconSize);
		headerBox.setBackgroundImage(-1, -2039584);
		headerPanel = new IconView(parent);
		headerPanel.setPriority(WidgetFactory.nextId());
		headerPanel.setAnchor(-2, -2);
		headerPanel.setDrawable(background);
		Box targetBox;
		(targetBox = WidgetFactory.createBox(parent, 1,
			1, -1, 0, -1, -2)).setInsets(Dimens.padding, 0, 0, 0);
		targetBox.setBounds(0, 0, 0, 0);
		Box labelBox = WidgetFactory.createBox(parent,
			1, 1, -1, 0, -1, -2);
		titleText = WidgetFactory.createLabel(parent, "", true, -12566464);
		titleText.propagateVisible(true);
		titleText.setAlignment(0);
		titleText.setFontSize(Strings.fontSizeLarge);
		subtitleText = WidgetFactory.createLabel(parent, "", true, -8355712);
		subtitleText.propagateVisible(true);
		subtitleText.setFontSize(Strings.fontSizeSmall);
		subtitleText.setAlignment(0);
		countText = WidgetFactory.createLabel(parent, "", true, -8355712);
		countText.propagateVisible(true);
		countText.setFontSize(Strings.fontSizeMedium);
		countText.setAlignment(0);
		infoRow = WidgetFactory.createBox(parent, 1, 
			2, -1, 0, -2, -1);
		infoRow.setPassThrough(true);
		infoRow.setHandler(this);
		detailText = WidgetFactory.createLabel(parent, "", true, -8355712);
		detailText.propagateVisible(false);
		detailText.setFontSize(Strings.fontSizeTiny);
		detailText.setAlignment(0);
		labelBox.appendChild(titleText);
		labelBox.appendChild(countText);
		labelBox.appendChild(subtitleText);
		Box actionsBox = WidgetFactory.createBox(parent,
			0, 2, -1, 0, -1, -2);
		actionsBox.setBackgroundImage(Strings.backgroundImageId, -2039584);
		actionsBox.setVisible(true);
		// Each branch fills the actions box left to right, with a divider placed before every row
		// except the first.
		if (viewType == 1) {
			playIcon = WidgetFactory.createIcon(parent, Strings.playIconImage);
			playIcon.setInsets(iconSize, 0, iconSize, 0);
			typeIcon = WidgetFactory.createIcon(parent, track2.isFavorite() ?
				Strings.typeIconFilled : Strings.typeIconOutline);
			typeIcon.setInsets(iconSize, 0, iconSize, 0);
			modeIcon = WidgetFactory.createIcon(parent,
				track2.shuffled ?
					Strings.modeIconOn : Strings.modeIconOff);
			modeIcon.setInsets(iconSize, 0, iconSize, 0);
			nextIcon = WidgetFactory.createIcon(parent, Strings.nextIconImage);
			nextIcon.setInsets(iconSize, 0, iconSize, 0);
			IconView divider1 = WidgetFactory.createIcon(parent, Strings.separatorImage);
			IconView divider2 = WidgetFactory.createIcon(parent, Strings.separatorImage);
			IconView divider3 = WidgetFactory.createIcon(parent, Strings.separatorImage);
			playRow = WidgetFactory.createBox(parent, 0,
				1, -3, -1);
			playRow.setPassThrough(true);
			playRow.setColorSource(new ColorScheme(0,
				-6250336));
			playRow.setHandler(this);
			playRow.appendChild(playIcon);
			TextLabel playLabel = WidgetFactory
				.createLabel(parent, "screen.page.random", null, false, -12566464);
			playLabel.setFontSize(Strings.fontSizeMedium);
			playRow.appendChild(playLabel);
			actionsBox.appendChild(playRow);
			trackRow = WidgetFactory.createBox(parent, 0,
				1, -2, -1);
			trackRow.setPassThrough(true);
			trackRow.setColorSource(new ColorScheme(0,
				-6250336));
			trackRow.setHandler(this);
			trackRow.appendChild(typeIcon);
			actionsBox.appendChild(divider1);
			actionsBox.appendChild(trackRow);
			playlistRow = WidgetFactory.createBox(parent,
				0, 1, -2, -1);
			playlistRow.setPassThrough(true);
			playlistRow.setColorSource(new ColorScheme(0,
				-6250336));
			playlistRow.setHandler(this);
			playlistRow.appendChild(modeIcon);
			actionsBox.appendChild(divider2);
			actionsBox.appendChild(playlistRow);
			nextRow = WidgetFactory.createBox(parent, 0,
				1, -2, -1);
			nextRow.setPassThrough(true);
			nextRow.setColorSource(new ColorScheme(0,
				-6250336));
			nextRow.setHandler(this);
			nextRow.appendChild(nextIcon);
			actionsBox.appendChild(divider3);
			actionsBox.appendChild(nextRow);
		} else if (viewType == 2) {
			backIcon = WidgetFactory.createIcon(parent, Strings.backIconImage);
			backIcon.setInsets(iconSize, 0, iconSize, 0);
			typeIcon = WidgetFactory.createIcon(parent, album2.hasBiography() ?
				Strings.typeIconFilled : Strings.typeIconOutline);
			typeIcon.setInsets(iconSize, 0, iconSize, 0);
			nextIcon = WidgetFactory.createIcon(parent, Strings.nextIconImage);
			nextIcon.setInsets(iconSize, 0, iconSize, 0);
			IconView divider1 = WidgetFactory.createIcon(parent, Strings.separatorImage);
			IconView divider2 = WidgetFactory.createIcon(parent, Strings.separatorImage);
			IconView divider3 = WidgetFactory.createIcon(parent, Strings.separatorImage);
			trackRow = WidgetFactory.createBox(parent,
				0, 1, -2, -1);
			trackRow.setPassThrough(true);
			trackRow.setColorSource(new ColorScheme(0,
				-6250336));
			trackRow.setHandler(this);
			trackRow.appendChild(typeIcon);
			actionsBox.appendChild(divider1);
			actionsBox.appendChild(trackRow);
			// The album row and its divider appear only for favorites; albumRow stays null
			// otherwise, which setVisible and onEvent must tolerate.
			if (album2.isFavorite()) {
				albumRow = WidgetFactory.createBox(parent, 0,
					1, -2, -1);
				albumRow.setPassThrough(true);
				albumRow.setColorSource(new ColorScheme(0,
					-6250336));
				albumRow.setHandler(this);
				albumRow.appendChild(backIcon);
				actionsBox.appendChild(divider2);
				actionsBox.appendChild(albumRow);
			}
			nextRow = WidgetFactory.createBox(parent, 0,
				1, -2, -1);
			nextRow.setPassThrough(true);
			nextRow.setColorSource(new ColorScheme(0,
				-6250336));
			nextRow.setHandler(this);
			nextRow.appendChild(nextIcon);
			actionsBox.appendChild(divider3);
			actionsBox.appendChild(nextRow);
		} else if (viewType == 3) {
			playIcon = WidgetFactory.createIcon(parent, Strings.playIconImage);
			playIcon.setInsets(iconSize, 0, iconSize, 0);
			typeIcon = WidgetFactory.createIcon(parent, source.type == 1 ?
				Strings.typeIconFilled : Strings.typeIconOutline);
			typeIcon.setInsets(iconSize, 0, iconSize, 0);
			modeIcon = WidgetFactory.createIcon(parent,
				source.shuffled ?
					Strings.modeIconOn : Strings.modeIconOff);
			modeIcon.setInsets(iconSize, 0, iconSize, 0);
			nextIcon = WidgetFactory.createIcon(parent, Strings.nextIconImage);
			nextIcon.setInsets(iconSize, 0, iconSize, 0);
			IconView divider1 = WidgetFactory.createIcon(parent, Strings.separatorImage);
			IconView divider2 = WidgetFactory.createIcon(parent, Strings.separatorImage);
			IconView divider3 = WidgetFactory.createIcon(parent, Strings.separatorImage);
			playRow = WidgetFactory.createBox(parent, 0,
				1, -3, -1);
			playRow.setPassThrough(true);
			playRow.setColorSource(new ColorScheme(0,
				-6250336));
			playRow.setHandler(this);
			playRow.appendChild(playIcon);
			TextLabel pagerLabel = WidgetFactory
				.createLabel(parent, "screen.page.random", null, false, -12566464);
			pagerLabel.setFontSize(Strings.fontSizeMedium);
			playRow.appendChild(pagerLabel);
			actionsBox.appendChild(playRow);
			trackRow = WidgetFactory.createBox(parent, 0,
				1, -2, -1);
			trackRow.setPassThrough(true);
			trackRow.setColorSource(new ColorScheme(0,
				-6250336));
			trackRow.setHandler(this);
			trackRow.appendChild(typeIcon);
			// A playlist of type 0 still gets trackRow built and wired, but it is never added to
			// the actions box, so it cannot be tapped.
			if (source.type != 0) {
				actionsBox.appendChild(divider1);
				actionsBox.appendChild(trackRow);
			}
			playlistRow = WidgetFactory.createBox(parent,
				0, 1, -2, -1);
			playlistRow.setPassThrough(true);
			playlistRow.setColorSource(new ColorScheme(0,
				-6250336));
			playlistRow.setHandler(this);
			playlistRow.appendChild(modeIcon);
			actionsBox.appendChild(divider2);
			actionsBox.appendChild(playlistRow);
			nextRow = WidgetFactory.createBox(parent, 0,
				1, -2, -1);
			nextRow.setPassThrough(true);
			nextRow.setColorSource(new ColorScheme(0,
				-6250336));
			nextRow.setHandler(this);
			nextRow.appendChild(nextIcon);
			actionsBox.appendChild(divider3);
			actionsBox.appendChild(nextRow);
		}
		targetBox.appendChild(labelBox);
		headerPanel.setBounds(2, 2, 2, 2);
		headerPanel.setOverlay(-8553091);
		headerBox.appendChild(headerPanel);
		headerBox.appendChild(targetBox);
		container.appendChild(headerBox);
		container.appendChild(actionsBox);
		addChild(container);
		// Labels are filled only after every icon exists, because saveFocus writes into modeIcon,
		// typeIcon and backIcon.
		saveFocus();
		setVisible(visible);
	}

	/**
	 * Copies the current model object into the labels and icons for the active viewType; any other
	 * type leaves them untouched.
	 */
	private void saveFocus() {
		if (viewType == 1) {
			titleText.setText(track.title);
			subtitleText.setText(track.artistName);
			countText.setState(2);
			modeIcon.setImage(track.shuffled ? Strings.modeIconOn : Strings.modeIconOff);
		} else if (viewType == 3) {
			titleText.setText(playlist.title);
			// The plural label is used only above one track, so zero tracks reads as singular, for
			// example "0 track".
			String countStr = playlist.trackCount + " ";
			String trackCountText = playlist.trackCount > 1 ?
				countStr + Localizer.getString("tracks.label") :
					countStr + Localizer.getString("track.label");
			subtitleText.setText(trackCountText);
			countText.setState(0);
			// No author line when the parent name is null, or empty on a non-own playlist; type 0
			// always shows the session user's name instead.
			String author = (playlist.parentUsername == null || ("".equals(playlist.parentUsername) && playlist.type != 0)) ? ""
				: playlist.type == 0 ? Localizer.formatString("playlist.created", new String[] { UserSession.userName })
				: Localizer.formatString("playlist.created", new String[] {
					playlist.parentUsername });
			countText.setText(author);
			detailText.setState(2);
			Playlist p = playlist;
			modeIcon.setImage(p.shuffled ?
				Strings.modeIconOn : Strings.modeIconOff);
		} else if (viewType == 2) {
			countText.setState(2);
			titleText.setText(album.getName());
			String pictureCountStr = album.getPicture();
			int pictureCount = 0;
			// A non-numeric picture count falls back to 0, which selects the singular message, but
			// the raw string is still shown.
			try {
				pictureCount = Integer.parseInt(pictureCountStr);
			} catch (Exception ignored) {
			}
			if (pictureCount > 1) {
				subtitleText.setMessage("label.album.plural", new Object[] { String.valueOf(pictureCountStr) });
			} else {
				subtitleText.setMessage("label.album.single", new Object[] { String.valueOf(pictureCountStr) });
			}
			// A non-favorite album has no albumRow, so backIcon is only shown as a state here.
			if (!album.isFavorite()) {
				backIcon.setState(2);
			}
			typeIcon.setImage(album.hasBiography() ? Strings.typeIconFilled : Strings.typeIconOutline);
		}
	}

	/**
	 * A null drawable keeps the current artwork rather than clearing it.
	 */
	public final void setArtwork(Padding drawable) {
		boolean hasDrawable = drawable != null;
		if (hasDrawable) {
			headerPanel.setDrawable(drawable);
		}
	}

	/**
	 * Only records the type; rows built by the constructor do not change, so this must match the
	 * layout that already exists.
	 */
	public final void setViewType(byte type) {
		viewType = type;
	}

	public final void setTrack(Album track2) {
		track = track2;
		saveFocus();
	}

	public final void setAlbum(ArtistData album2) {
		album = album2;
		saveFocus();
	}

	public final void setPlaylist(Playlist source) {
		playlist = source;
		saveFocus();
	}

	/**
	 * Hides only the secondary actions; the play and next rows stay visible. In type 3 infoRow is
	 * never touched.
	 */
	public final void setVisible(boolean visible) {
		if (viewType == 1) {
			trackRow.setVisible(visible);
			playlistRow.setVisible(visible);
			infoRow.setVisible(visible);
		} else if (viewType == 2) {
			trackRow.setVisible(visible);
			if (albumRow != null) {
				albumRow.setVisible(visible);
			}
			infoRow.setVisible(visible);
		} else if (viewType == 3) {
			trackRow.setVisible(visible);
			playlistRow.setVisible(visible);
		}
	}

	@Override
	public final boolean onEvent(ChainedHandler source, byte event, Object data) {
		Object action = AlbumItem.ACTION_NONE;
		if (source == trackRow) {
			action = AlbumItem.ACTION_ADD_FAVORITE;
		} else if (source == playlistRow) {
			action = AlbumItem.ACTION_REMOVE_FAVORITE;
		} else if (source == infoRow && viewType == 1) {
			action = AlbumItem.ACTION_CANCEL;
		} else if (source == infoRow && viewType == 2) {
			action = AlbumItem.ACTION_EDIT;
		} else if (source == albumRow) {
			action = AlbumItem.ACTION_SHARE;
		} else if (source == nextRow) {
			action = AlbumItem.ACTION_DELETE;
		} else if (source == playRow) {
			action = AlbumItem.ACTION_PLAY_RANDOM;
		}
		Object[] eventData;
		if (data == null) {
			eventData = new Object[] {
				action
			};
		} else if (data instanceof Object[]) {
			Object[] src = (Object[]) data;
			// the action goes first, followed by the original data
			Object[] merged = new Object[src.length + 1];
			merged[0] = action;
			for (int i = 0; i < src.length; i++) {
				merged[i + 1] = src[i];
			}
			eventData = merged;
		} else {
			// Data that is not an array becomes the second element, for example [action, data].
			eventData = new Object[] {
				action, data
			};
		}
		return dispatch(source, event, eventData);
	}
}
