/*
 * On command 2, drops the playlist from the Dispatcher's list, then asks ApiClient to delete it
 * when its type is 0, or sends a favorite request for any other type.
 */
package unnamed;

import java.util.Vector;

final class TrackActionListener implements StatusListener {

    private final Playlist track;

    TrackActionListener(BaseScreen s, Playlist p) { 
    	this.track = p; 
    }

    public final void onResult(PopupDialog view, byte cmd) {
    	switch(cmd) {
    		case 2:
    			Vector v = new Vector();
   				v.addElement(track);
   				Dispatcher.getInstance().removePlaylists(v);
   
   				if(track.type == 0) {
   					ApiClient.requestDeletePlaylist(track);
   					return;
   				}

   				ApiClient.requestPlaylistFavorite(track);

    		default:
    			return;
    	}   	
    } 
}
