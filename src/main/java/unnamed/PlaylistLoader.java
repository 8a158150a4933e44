/*
 * Fills a selection tile with the user's playlists when it gets command 0 and has list data.
 */
package unnamed;

final class PlaylistLoader implements KeyHandler {

    PlaylistLoader(BaseScreen s) {
    	
    }

    public final boolean onKey(ItemTile c, int cmd, String w) {
    	EventHandler ath = c.getListData();
    	if(cmd != 0 || ath == null) {
    		return false;
    	}
    	
    	// One SelectionItem per entry of UserSession.firstOffer.playlists, in list order, each
    	// built with the playlist's title and the playlist itself.
    	SelectionItem[] items = new SelectionItem[UserSession.firstOffer.playlists.size()];
   		for(int i = 0; i < items.length; i++) {
   			Playlist p = (Playlist) UserSession.firstOffer.playlists.elementAt(i);
   			items[i] = new SelectionItem(ath, p.title, null, null, false, false, true, p, "normal");
   		}
   		
   		c.setItems(items);
   		// True marks the command handled; other commands or no list data give false.
   		return true;
    }
}
