/*
 * Handles a track popup's result: command 2 adds the track to the playlist chosen in the tile,
 * command 10 opens menu item 8 for it, and command 3 does nothing.
 */
package unnamed;

final class SelectionListener implements StatusListener {

    private final Cell context;
    private final BaseScreen listener;

    SelectionListener(BaseScreen s, Cell cell) {
        listener = s;
        context = cell;
    }

    public final void onResult(PopupDialog view, byte cmd) {
        if(cmd == 3) {
        	return;
        }
        
        Track t = (Track) context.data;
        if(cmd == 2) {
        	Playlist p = null;
        	
            ItemTile c;
            // The view must be an ItemTile; nothing is added unless both a playlist is chosen and
            // the cell holds a track.
            if((c = (ItemTile) view) != null) {
            	p = (Playlist) c.getSelection();
            }
            
            if(p != null && t != null) {
            	ApiClient.addTrackToPlaylist(p, t);
            }
            return;
        }
        else if(cmd == 10) {
        	listener.handleMenuItem(MenuCommands.getItem(8, true, t));
        }
    } 
}
