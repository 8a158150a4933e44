/*
 * Runnable that waits for the network choice; forced offline sets AppMain.offlineMode, otherwise a
 * started app whose sync returns 3 leaves offline mode.
 */
package app.main;

import unnamed.ApiClient;

final class OnlineChecker implements Runnable {

	private final boolean online;

	OnlineChecker(boolean b){
		online = b;
	}

	public final void run() {
		if(NetworkState.waitForNetworkChoice()) {
			boolean isStarted = AppMain.isStarted(); 
			if(isStarted && ApiClient.syncWithServer(true, !online) == 3) {
				AppMain.offlineMode = false;
				AppMain.refreshOfflineStateInternal();
			}
		} else {
			AppMain.offlineMode = true;
		}
	}

}
