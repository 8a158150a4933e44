/*
 * Describes one header row that can stand for an album, an ArtistData or a Playlist, chosen by
 * which constructor runs, and renders it as an EntityInfoView. Its ACTION_ constants let handlers
 * tell chosen actions apart, and its enabled state follows the application's offline flag.
 */
package unnamed;

import app.main.AppMain;

public final class AlbumItem 
extends Behavior {
	
    /**
     * Each constant is a distinct Object, so callers match actions by reference with ==, not by
     * comparing content.
     */
    public static final Object ACTION_NONE = new Object();
    public static final Object ACTION_ADD_FAVORITE = new Object();
    public static final Object ACTION_REMOVE_FAVORITE = new Object();
    public static final Object ACTION_CANCEL = new Object();
    public static final Object ACTION_SHARE = new Object();
    public static final Object ACTION_EDIT = new Object();
    public static final Object ACTION_DELETE = new Object();
    public static final Object ACTION_PLAY_RANDOM = new Object();
    
    /** 1 = album, 2 = artist data, 3 = playlist. */
    private byte mode = 0;
    private Album album = null;
    private Playlist artist = null;
    private ArtistData source = null;
    private Padding style;

    public AlbumItem(final EventHandler handler, final Album album, final Padding style) {
        super(handler);
        this.mode = (byte)1;
        this.album = album;
        this.style = style;
    }
    
    public AlbumItem(final EventHandler handler, final ArtistData source, final Padding style) {
        super(handler);
        this.mode = (byte)2;
        this.source = source;
        this.style = style;
    }
    
    public AlbumItem(final EventHandler handler, final Playlist artist, final Padding style) {
        super(handler);
        this.mode = (byte)3;
        this.artist = artist;
        this.style = style;
    }
    
    /* (non-Javadoc)
     * @see Behavior#createChild(ThemedPanel)
     */
    public final ThemedPanel createChild(final ThemedPanel handler) {
        // A panel passed in as an EntityInfoView is reconfigured in place with this item's data;
        // any other panel, including null, leads to a new view. Both paths pass the mode, the
        // style and all three data fields, two of which are still null for whichever constructor
        // ran.
        EntityInfoView view = null;
        if (handler instanceof EntityInfoView) {
            view = (EntityInfoView)handler;
        }
        if (view != null) {
            view.setArtwork(this.style);
            view.setViewType(this.mode);
            view.setTrack(this.album);
            view.setAlbum(this.source);
            view.setPlaylist(this.artist);
            view.setVisible(this.isEnabled());
        }
        else {
            view = new EntityInfoView(super.owner, this.mode, this.style, this.album, this.artist, this.source, this.isEnabled());
        }
        return view;
    }
    
    public final void onStart() {
    }
    
    public final void onStop() {
    }
    
    /* (non-Javadoc)
     * @see Behavior#onKey(byte)
     */
    public final boolean onKey(final byte b) {
        // Key presses are reported as consumed without any action.
        return true;
    }
    
    public final void setStyle(final Padding style) {
        this.style = style;
    }

    /* (non-Javadoc)
     * @see unnamed.Behavior#isReady()
     */
    public final boolean isReady() {
        boolean ready = false;
        return ready;
    }
    
    /**
     * Yields the album in mode 1 and the ArtistData in mode 2; mode 3 yields null, so playlist
     * items carry no value here.
     */
    public final Object getValue() {
        if (this.mode == (byte)1) {
            return this.album;
        }
        if (this.mode == (byte)2) {
            return this.source;
        }
        return null;
    }
    
    public final boolean isEnabled() {
        // Enabled unless AppMain is in offline mode; createChild uses this for the view's
        // visibility.
        boolean enabled = true;
        if (AppMain.instance.offlineMode) {
            enabled = false;
        }
        return enabled;
    }
}
