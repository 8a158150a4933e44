/*
 * Background thread that calls a fixed sequence of stop, save, close and clear methods on the
 * app's services, ending with Dispatcher shutdown, then notifies AppMain.startupLock.
 */
package app.main;

import unnamed.ApiClient;
import unnamed.ApiRequest2;
import unnamed.DatabaseHelper;
import unnamed.Dispatcher;
import unnamed.HttpDownloader;
import unnamed.Navigator;
import unnamed.PopupManager;
import unnamed.ResourceHolder;
import unnamed.SessionStats;
import unnamed.StoreManager;
import unnamed.Strings;

final class ShutdownThread extends Thread {

    public final void run() {
        HttpDownloader.cancelAll();
        ApiRequest2.stopWorkers();
        PopupManager.clearQueue();
        Strings.setEnabled(false);
        SessionStats.saveStats();
        ApiClient.closeOfflineStore();
        DatabaseHelper.shutdown();
        ResourceHolder.release();
        Navigator.pause();
        StoreManager.clearQueueData();
        Dispatcher.getInstance().shutdown();
        try {
            // The notify comes last, so a waiter resumes only after every step returned; an
            // exception from an earlier step skips it.
            synchronized (AppMain.startupLock) {
                AppMain.startupLock.notify();
            }
        } catch (Exception exc) {
        }
    }

}
