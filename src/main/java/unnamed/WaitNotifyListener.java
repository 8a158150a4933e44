/*
 * When its popup ends with result 3, closes the popup and wakes one thread waiting on a shared
 * lock.
 */
package unnamed;

final class WaitNotifyListener implements StatusListener {

    private final Object lock;

    WaitNotifyListener(Object x) { 
    	lock = x; 
    }

    public final void onResult(PopupDialog d, byte r) {
        if(r == 3) {
            AppConfig.cancelPopup(true);
            // wakes the thread waiting on the lock
            synchronized(lock) {
                // notify needs the lock's monitor; calling it outside the synchronized block
                // throws IllegalMonitorStateException.
                lock.notify();
            }
        }
    }
}
