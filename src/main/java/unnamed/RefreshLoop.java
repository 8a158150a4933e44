package unnamed;

import java.util.Vector;

/**
 * The paint and animation thread. While listeners are registered it ticks every frame and runs
 * their onDone (animations, scrolling); otherwise it sleeps until requestWake. Every pass ends
 * with a paint through GameCanvas2.paintSafely.
 */
final class RefreshLoop implements Runnable {

    private static final long FRAME_MILLIS = 50L;

    private static final Vector listeners = new Vector();

    private static final Object lock = new Object();

    private static boolean running = false;

    private static boolean wakeRequested = false;

    private static Thread thread = null;

    private RefreshLoop() {
    }

    /**
     * Starts the thread, or resumes it after stop, and asks for a paint.
     */
    static void start3() {
        synchronized (lock) {
            running = true;
            wakeRequested = true;
            if (thread == null) {
                thread = new Thread(new RefreshLoop());
                thread.start();
            }
            lock.notify();
        }
    }

    /**
     * The thread ends at its next pass; listeners stay registered for the next start3.
     */
    static void stop() {
        synchronized (lock) {
            running = false;
            lock.notify();
        }
    }

    static void addListener(ProgressListener2 listener) {
        synchronized (lock) {
            if (!listeners.contains(listener)) {
                listeners.addElement(listener);
            }
            lock.notify();
        }
    }

    static void removeListener(ProgressListener2 listener) {
        synchronized (lock) {
            listeners.removeElement(listener);
        }
    }

    static void requestWake() {
        synchronized (lock) {
            wakeRequested = true;
            lock.notify();
        }
    }

    public final void run() {
        long lastTick = 0L;
        while (true) {
            ProgressListener2[] ticking = null;
            synchronized (lock) {
                while (true) {
                    if (!running) {
                        thread = null;
                        return;
                    }
                    long waited = System.currentTimeMillis() - lastTick;
                    boolean frameDue = listeners.size() > 0 && waited >= FRAME_MILLIS;
                    if (frameDue || wakeRequested) {
                        if (frameDue) {
                            ticking = new ProgressListener2[listeners.size()];
                            listeners.copyInto(ticking);
                            lastTick = System.currentTimeMillis();
                        }
                        wakeRequested = false;
                        break;
                    }
                    try {
                        if (listeners.size() > 0) {
                            lock.wait(FRAME_MILLIS - waited);
                        } else {
                            lock.wait();
                        }
                    } catch (InterruptedException e) {
                    }
                }
            }

            // Listeners run outside the lock, since onDone may add or remove listeners.
            if (ticking != null) {
                for (int i = 0; i < ticking.length; i++) {
                    try {
                        ticking[i].onDone();
                    } catch (Throwable t) {
                    }
                }
            }
            GameCanvas2.paintSafely();
        }
    }
}
