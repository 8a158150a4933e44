/*
 * Handles results of the network choice tile from NetworkState: id 2 stores the offline.forced
 * flag and any selection, id 9 marks an exit, then the thread blocked in waitForNetworkChoice is
 * woken.
 */
package app.main;

import unnamed.FeatureFlags;
import unnamed.PopupDialog;
import unnamed.StatusListener;
import unnamed.StationActionListener;

final class NetworkEventListener implements StatusListener {

	public final void onResult(PopupDialog menu, byte stringId) {
		boolean exit = false;
		// Results from any other popup are ignored and do not wake the waiting thread.
		if(menu == NetworkState.getNetworkChoice()) {
			switch(stringId) {
				case 2 : {
					Object data = NetworkState.getNetworkChoice().getSelection();
					// no selection means the offline entry was chosen
					if(data == null) {
						FeatureFlags.putString("offline.forced", "true");
					} else {
						FeatureFlags.putString("offline.forced", "false");
						StationActionListener.storeValue(data);
					}
					AppMain.refreshOfflineStateInternal();
				} break;
				case 9 : {
					exit = true;
				} break;
			}
			// wake up the thread waiting for the network choice
			try{
				synchronized(NetworkState.getLock()) {
					NetworkState.getLock().notify();
				}
			}catch(Exception exc){}
			// Exit is confirmed only after the notify, so the waiting thread is released first.
			if(exit) AppMain.confirmExit( false);
		}
	}

}
