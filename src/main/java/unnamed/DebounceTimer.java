/*
 * Delays a call to the screen's onAbort by 800 ms on a new thread. The call is skipped if cancel
 * clears the pending flag and wakes the waiting thread first.
 */
package unnamed;

final class DebounceTimer implements Runnable {
    /**
     * Set by schedule and cleared by cancel or after each wait; the worker fires onAbort only if
     * the flag is still set when it wakes.
     */
    private boolean pending;
    private final Box screen;

    private DebounceTimer(Box screen, byte unused) {
        this.screen = screen;
        this.pending = false;
    }

    public final synchronized void schedule() {
        this.pending = true;
        new Thread(this).start();
    }

    public final synchronized void cancel() {
        this.pending = false;

        try {
            synchronized (this) {
                this.notify();
            }
        } catch (IllegalMonitorStateException e) {
        }

    }

    public final void run() {
        while (this.pending) {
            try {
                synchronized (this) {
                    // Returns after 800 ms, or early when cancel calls notify; in that case
                    // pending is already false, so nothing fires.
                    this.wait(800L);
                    if (this.pending) {
                        this.screen.onAbort();
                    }

                    this.pending = false;
                }
            } catch (InterruptedException e) {
            } catch (Exception e) {
                this.pending = false;
            }
        }

    }

    DebounceTimer(Box screen) {
        this(screen, (byte) 0);
    }
}
