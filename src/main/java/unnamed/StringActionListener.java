/*
 * On command 2, creates a playlist named by the popup's text and passes the cell's track along;
 * without a title nothing is created.
 */
package unnamed;

final class StringActionListener implements StatusListener {

    private final Cell context;

    StringActionListener(BaseScreen s, Cell cell) {
    	this.context = cell;
    }

    public final void onResult(PopupDialog view, byte cmd) {
        if(cmd != 2) {
        	return;
        }
        
        TextRow c;
    	String title = null;
    	
    	// Any view other than a TextRow fails the cast.
    	if((c = (TextRow) view) != null) {
    		title = c.getText();
    	}

    	Track t = (Track) context.data;
        if(title != null) {
        	ApiClient.createPlaylist(title, t);
        }
    } 
}
