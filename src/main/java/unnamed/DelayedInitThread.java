package unnamed;

import app.main.AppMain;

/**
 * Background thread that acquires an application reference,
 * waits 1500ms and then releases it again.
 */
final class DelayedInitThread extends Thread
{
    public final void run()
    {
        // The reference is held for 1500 ms; an interrupted sleep releases it earlier.
        AppMain.instance.acquireReference();
        try { Thread.sleep(1500); } catch(Exception e) {}
        AppMain.instance.releaseReference();
    }
}
