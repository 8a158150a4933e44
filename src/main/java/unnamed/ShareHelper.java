/*
 * Singleton that shares tracks, albums, playlists and artist articles. Each public share method
 * drops a null item and tags the rest with a kind from 0 to 3. share then either calls shareTo
 * directly, when there is one method flag, or opens a choice dialog whose CodeListener comes back
 * through the static shareTo. shareTo maps the kind to the item's id and opens a friend-list
 * dialog. methodFlags is filled once by the private constructor with a single method, 0.
 */
package unnamed;

import app.main.AppMain;

public final class ShareHelper {
	/**
	 * Labels and shareEnabled are parallel tables indexed by a method byte.
	 */
	private static final String[] shareLabels = { "share.method.deezer",
			"share.method.other", "share.method.bbm" };
	private static final boolean[] shareEnabled = { false, true, true };
	
	private static ShareHelper instance = null;
	private byte[] methodFlags = null;
	private ItemSelectionListener shareListener = null;
	
	private ShareHelper() {
		this.methodFlags = new byte[1];
		this.methodFlags[0] = 0;
	}
	
	public static ShareHelper getInstance() {
		if (instance == null) {
			instance = new ShareHelper();
		}
		return instance;
	}
	
	public final boolean hasShareMethods() {
		if (this.methodFlags.length > 0)
			return true;
		else
			return false;
	}
	
	public final boolean hasAvailableMethod() {
		int cpt = this.methodFlags.length;

		for (int i = 0; i < cpt; i++) {
			if (isAvailable(this.methodFlags[i], (!(AppMain.instance.offlineMode))))
				return true;
		}

		return false;

	}

	/**
	 * A method counts as available whenever flag is true; otherwise its shareEnabled entry
	 * decides. Example: offline, method 0 reads shareEnabled[0], which is false. A byte outside 0
	 * to 2 throws ArrayIndexOutOfBoundsException.
	 */
	private static boolean isAvailable(byte flags, boolean flag) {
		if (flag || shareEnabled[flags]) {
			return true;
		} else {
			return false;
		}
	}
	
	public final void shareTrack(Track track) {
		if(track != null){
			share(track, (byte)0);		
		}
	}
	
	public final void shareAlbum(Album album) {
		if(album != null){
			share(album, (byte)1);		
		}
	}
	
	public final void shareArtist(Playlist playlist) {
		if(playlist != null){
			share(playlist, (byte)2);
		}
	}
	
	public final void shareArtistInfo(Article article) {
		if(article != null){
			share(article, (byte)3);
		}
	}

	private void share(Object item, final byte kind) {
		// An empty flag array shares nothing.
		if (this.methodFlags.length == 1) {
			shareTo(this.methodFlags[0], item,kind);
		} else if (this.methodFlags.length > 1) {
			CodeListener codeListener = new CodeListener(this, item, kind);
			ItemTile shareDialog = new ItemTile("ShareMethodChoice", (byte)0, ItemTile.SINGLE_TYPE,
					null, Localizer.getString("share.method.title"), null,
					null, null, null, true);
			shareDialog.setListener(codeListener);
		}
	}

	private void shareTo(final byte method, final Object item, final byte kind) {
		switch (method) {
		// Methods 1 and 2 return without sharing; every other method builds the friend dialog.
		case 1:
			return;
		case 2:
			return;
		default:
			String id;
			byte kindItem = kind;
			Object ti = item;
			final ShareHelper shareHelper = this;
			
			// The kind decides both the cast and which id field is read; an unknown kind returns
			// with no dialog.
			switch (kindItem) {
			case 0:
				id = ((Track) ti).trackId;
				break;
			case 1:
				id = ((Album) ti).id;
				break;
			case 2:
				id = ((Playlist) ti).id;
				break;
			case 3:
				id = ((Article) ti).id;
				break;
			default:
				return;
				
			}
			ScrollListener scrollListener = new ScrollListener(shareHelper);
			ItemListBuilder listBuilder = new ItemListBuilder(shareHelper);
			StationActionListener listener = new StationActionListener(shareHelper, kindItem,
					id);
			ItemTile shareDialog = new ItemTile( "live.popup.share.title", (byte) 0, ItemTile.SINGLE_TYPE, new int[]{3},
					Localizer.getString("live.popup.share.title"),Localizer.getString("live.popup.share.retrievingFriends"),
					Localizer.getString("live.popup.share.noFriend"), scrollListener,listBuilder, true);
			shareDialog.setListener(listener);
			return;
		}
	}

	/**
	 * Gives package classes such as the choice dialog's listener a way to reach the private
	 * shareTo.
	 */
	static void shareTo(ShareHelper shareHelper, byte method, Object item, byte kind) {
		shareHelper.shareTo(method, item, kind);
	}
}
