/*
 * A list entry for one track that builds or updates an EditDialog showing the track's title and
 * artist plus a label. The dialog is marked selected when the track is Navigator's current track.
 * onStart registers with the track, onStop removes that registration, and refresh forwards changes
 * to the listener.
 */
package unnamed;

public final class SelectableItem extends Behavior implements Refreshable {

    private Track track;
    private String label = "";

    /**
     * An existing EditDialog parent is updated in place; any other parent gets a new dialog. Both
     * paths read the track's title, so the track must be non-null.
     */
    public final ThemedPanel createChild(ThemedPanel parent) {
        EditDialog dialog = null;

        if(parent instanceof EditDialog) {
        	dialog = (EditDialog) parent;
        }

        boolean selected = false;
        if(track != null) {
            if(track == Navigator.getCurrentTrack()) {
                selected = true;
            }
        }

        if(dialog != null) {
            dialog.setFields(track.title, track.artist, label);
            dialog.setVisible(this.isEnabled());
            dialog.propagateVisible(selected);
        }
        else {
            dialog = new EditDialog(this.owner, track.title, track.artist, this.label, this.isEnabled(), selected);
        }
        
        return dialog;
    }
    
    public final Track getTrack() {
    	return track;
    }

    /**
     * True only when the item is enabled and its track is available; the track must be non-null.
     */
    public final boolean isEnabled() {
        if(this.enabled) {
        	if(track.isAvailable()) {
        		return true;
        	}
        }

        return false;
    }

    public final boolean isReady() {
        return true;
    }

    public final void refresh() {
        notifyListener();
    }
    
    public SelectableItem(EventHandler parent, Track p, String text) {
        super(parent);
        this.track = p;
        this.label = text;
    }

    /**
     * onStop must follow to take this listener off the track.
     */
    public final void onStart() {
    	this.track.addRefreshListener(this);
    }

    public final void onStop()  {   
    	this.track.removeRefreshable(this);
    }

    public final boolean onKey(byte k) {
        return false;
    }
    
    public final Object getValue() {
    	return track;
    }
}
