/*
 * Removes a track from a playlist when the popup closes with command 2; other commands do nothing.
 */
package unnamed;

final class DownloadActionListener implements StatusListener {

    private final Playlist item;
    private final Track target;

    /**
     * The screen argument is not kept.
     */
    DownloadActionListener(BaseScreen s, Playlist p, Track t) {
        this.item = p;
        this.target = t;
    }

    public final void onResult(PopupDialog view, byte cmd) {
    	switch(cmd) {
    		case 2:
    			ApiClient.removeTrackFromPlaylist(item, target);
    
    		default:
    			return;
    	}   	
    } 
}
