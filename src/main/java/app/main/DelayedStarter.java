/*
 * Background thread that sleeps 200 ms, then, unless AppMain.offlineMode is set, runs three
 * CustoHelper calls in order.
 */
package app.main;

import unnamed.CustoHelper;

final class DelayedStarter extends Thread {

    public final void run() {
        try {
            Thread.sleep(200);
        } catch (Exception exc) {
        }
        // Exceptions from the sleep or the CustoHelper calls are swallowed, so the thread ends
        // quietly.
        try {
            if (!AppMain.offlineMode) {
                CustoHelper.refreshCustoItems(false);
                CustoHelper.showCustoNotification();
                CustoHelper.notifyCustoState();
            }
        } catch (Exception exc) {
        }
    }

}
