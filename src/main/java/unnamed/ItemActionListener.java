/*
 * On command 2, removes one album first from the Dispatcher's list and then through ApiClient by
 * its id; other commands do nothing.
 */
package unnamed;

import java.util.Vector;

final class ItemActionListener implements StatusListener {

    private final Album item;

    ItemActionListener(BaseScreen s, Album x) {
    	item = x;
    }

    public final void onResult(PopupDialog d, byte cmd) {
    	switch(cmd) {
    		case 2:
    			Vector v = new Vector();
   				v.addElement(item);
   				Dispatcher.getInstance().removeAlbums(v);
   				ApiClient.removeAlbum(item.id);
   
    		default:
    			return;
    	}   	
    } 
}
