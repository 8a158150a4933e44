package unnamed;

import app.main.Action;
import app.main.AppMain;

/**
 * Timer that switches to screen 2 after 45 seconds without a reset.
 */
final class IdleTimer implements Action, Runnable {

    /** Set once the timer has been enabled. */
    private static boolean pending = false;

    /** Time at which the timer expires. */
    private static long deadline = 0;

    /** Locks for waiting, the deadline and the worker thread. */
    private static final Object lockWait = new Object(), timeLock = new Object(), threadLock = new Object();

    private static final IdleTimer instance = new IdleTimer();

    /** Timer thread. */
    private static Thread worker = null;

    static {
        // The timer is enabled by the startup task, not when the class loads.
        AppMain.addStartupTask(instance);
    }

    private IdleTimer() {
    }

    @Override
    public final void perform() {
        pending = true;
        touchAndStart();
    }

    /**
     * Moves the deadline 45 seconds ahead and starts the worker if enabled and not running.
     */
    public static synchronized boolean touchAndStart() {
        synchronized (timeLock) {
            // Each touch pushes the deadline forward, and a running worker picks up the new value
            // when it wakes.
            deadline = System.currentTimeMillis() + 45000;
        }

        synchronized (threadLock) {
            // At most one worker thread runs at a time. The method returns true only when it
            // started a new worker.
            if (worker == null && pending) {
                worker = new Thread(instance);
                worker.start();
                return true;
            }
            return false;
        }
    }

    /**
     * Waits until the deadline has passed, then switches the screen.
     */
    @Override
    public void run() {
        long remaining;
        synchronized (timeLock) {
            remaining = (deadline - System.currentTimeMillis());
        }

        while (remaining > 0) {
            try {
                synchronized (lockWait) {
                    // This waits for the remaining time, then checks the deadline again, because
                    // touches may have moved it later.
                    lockWait.wait(remaining);
                }

                synchronized (timeLock) {
                    remaining = (deadline - System.currentTimeMillis());
                }
            } catch (InterruptedException e) {
                // Interrupted, continue
            }
        }

        synchronized (threadLock) {
            // The worker reference is cleared before the screen switch, so a touch made during the
            // switch can start a new timer.
            worker = null;
        }

        GameCanvas2.setScreen(2);
    }
}
