/*
 * Fills the network choice tile when it is selected, with a leading offline item followed by one
 * SelectionItem per name and per type held in NetworkState, all using the tile's list handler.
 */
package app.main;

import unnamed.EventHandler;
import unnamed.ItemSelectionListener;
import unnamed.ItemTile;
import unnamed.Localizer;
import unnamed.Padding;
import unnamed.SelectionItem;
import unnamed.Strings;

final class NetworkMenuBuilder implements ItemSelectionListener {

	public final void onItemSelected(ItemTile tile) {
		EventHandler customHandler = tile.getListData();
		// A tile without list data gets no items.
		if(customHandler != null) {
			// Size is names + types + 1 for the offline entry: 2 names and 3 types give 6 slots,
			// filled as offline, name 0, type 0, names 1.., types 1...
			SelectionItem[] items = new SelectionItem[NetworkState.getNames().size() + NetworkState.getTypes().size() + 1];
			int index = 0;
			// The offline item passes null where the other items pass an id or extra; a null
			// selection is what NetworkEventListener treats as forcing offline.
			items[index++] = new SelectionItem(customHandler,Localizer.getString("popup.mode.offline"),null,new Padding(Strings.offlineItemStyle),true,false,true,null,"normal");
			// Name i is paired with id i and type i with extra i, so ids must be at least as long
			// as names and extras at least as long as types, or elementAt throws.
			if(NetworkState.getNames().size() > 0) items[index++] = new SelectionItem(customHandler,(String)NetworkState.getNames().elementAt(0),null,new Padding(Strings.nameItemStyle),true,false,true,NetworkState.getIds().elementAt(0),"normal");
			if(NetworkState.getTypes().size() > 0) items[index++] = new SelectionItem(customHandler,(String)NetworkState.getTypes().elementAt(0),null,new Padding(Strings.typeItemStyle),true,false,true,NetworkState.getExtras().elementAt(0),"normal");
			for(int i=1; i<NetworkState.getNames().size(); i++) {
				items[index++] = new SelectionItem(customHandler,(String)NetworkState.getNames().elementAt(i),null,new Padding(Strings.nameItemStyle),true,false,true,NetworkState.getIds().elementAt(i),"normal");
			}
			for(int i=1; i<NetworkState.getTypes().size(); i++) {
				items[index++] = new SelectionItem(customHandler,(String)NetworkState.getTypes().elementAt(i),null,new Padding(Strings.typeItemStyle),true,false,true,NetworkState.getExtras().elementAt(i),"normal");
			}
			tile.setItems(items);
		}
	}



}
