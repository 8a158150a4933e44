/*
 * Polls in a loop on its own thread while Navigator reports running: each pass waits 300 ms and
 * updates the position, then two counters trigger a stats save with a licence timer update and a
 * refresh of player state.
 */
package unnamed;

import app.main.AppMain;

final class BackgroundTicker extends Thread {
	private static Object lock = new Object();
	private static long sessionElapsedMs = 0;
	private static long tickElapsedMs = 0;

	public void run() {
		while (Navigator.isRunning()) {
			synchronized (lock) {
				try {
					lock.wait(300);
					Navigator.updatePosition();
					sessionElapsedMs += 300;
					tickElapsedMs += 300;

					// Counters grow by 300 per pass, so the save fires when the count reaches
					// 600300, after 2001 passes, and the refresh block fires at 5100, after 17
					// passes.
					if (sessionElapsedMs > 600000) {
						SessionStats.saveStats();
						sessionElapsedMs = 0;
						app.main.AppMain.updateLicenceTimer(true);
					}
					
					if (tickElapsedMs > 5000) {
						if (StationActionListener.getMaxSize() != -1)
							PlayerBridge.requestRefresh();
						if (StationActionListener.getMinSize() != -1)
							PlayerBridge.requestRefresh();
						
						int volume;
						if ((volume = ItemListBuilder.getItemHeight()) != -1)
							PlayerBridge.setVolume(volume);
						tickElapsedMs = 0;
					}
				} catch (Exception e) {
				}
			}
		}
	}
}
