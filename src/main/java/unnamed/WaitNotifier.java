/*
 * Wakes one thread waiting on a shared lock whenever a state callback arrives. onResult first
 * records the network type and onStop first cancels the popup.
 */
package unnamed;

final class WaitNotifier implements StateListener {

    private final Object lock;

    WaitNotifier(Object obj) {
        this.lock = obj;
    }

    @Override // unnamed.StateListener
    public final void onResult(Bundle bundle) {
        AppConfig.setNetworkType(bundle.getString("results", "NETWORK_UNKNOWN"));
        // notify must run while holding the lock's monitor, or it throws
        // IllegalMonitorStateException. The network type is stored before the wake so the waiting
        // thread can read it; NETWORK_UNKNOWN is used when results is missing.
        synchronized (this.lock) {
            this.lock.notify();
        }
    }

    @Override // unnamed.StateListener
    public final void onStart() {
        synchronized (this.lock) {
            this.lock.notify();
        }
    }

    @Override // unnamed.StateListener
    public final void onStop() {
        AppConfig.cancelPopup(true);
        synchronized (this.lock) {
            this.lock.notify();
        }
    }

    @Override // unnamed.StateListener
    public final void onError() {
        synchronized (this.lock) {
            this.lock.notify();
        }
    }
}
