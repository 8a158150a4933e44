/*
 * List item for one similar artist, keeping its id and title and drawing them as a SearchPanel
 * with the btSimArtists argument.
 */
package unnamed;

public final class SimilarArtistItem 
extends Behavior {
	
    private Article artistModel;
    private String artistId;
    
    private String title;
    
    
    public SimilarArtistItem(final EventHandler handler, final String id, final String title) {
        super(handler);
        this.artistModel = null;
        this.artistId = id;
        this.title = title;
    }
    
    
    public final String getArtistId() {
        return this.artistId;
    }
    
    public final String getTitle() {
        return this.title;
    }
    
    /* (non-Javadoc)
     * @see Behavior#createChild(ThemedPanel)
     */
    public final ThemedPanel createChild(final ThemedPanel handler) {
        // An existing SearchPanel is reconfigured with this title and uses the item's enabled flag
        // as its visibility; any other panel leads to a new SearchPanel with the same arguments.
        SearchPanel panel = null;
        if (handler instanceof SearchPanel) {
            panel = (SearchPanel)handler;
        }
        if (panel != null) {
            panel.configure(this.title, null, false, true, false, "btSimArtists");
            panel.setVisible(super.enabled);
        }
        else {
            panel = new SearchPanel(super.owner, this.title, null, false, true, false, "btSimArtists", super.enabled);
        }
        return panel;
    }
    
    public final void onStart() {
    }
    
    public final void onStop() {
    }
    
    /* (non-Javadoc)
     * @see Behavior#onKey(byte)
     */
    public final boolean onKey(final byte b) {
        // Key presses are never consumed, and getValue yields null; the id and title are only
        // reachable through getArtistId and getTitle.
        return false;
    }
    
    /* (non-Javadoc)
     * @see Behavior#isReady()
     */
    public final boolean isReady() {
        return true;
    }
    
    /* (non-Javadoc)
     * @see Behavior#getValue()
     */
    public final Object getValue() {
        return null;
    }
    
}
