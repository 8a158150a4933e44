/*
 * Runnable that drains PopupManager's queue of [dialog, listener] entries, always taking the head.
 * An entry whose dialog was already shown is dropped. Otherwise the worker marks a show as in
 * progress, waits up to two seconds for a current dialog, and then polls every 100 ms until no
 * dialog is current or the manager stops running. The entry is removed only if the manager reports
 * it finished. Any exception empties the queue, and the running flag is cleared on every exit.
 */
package unnamed;

/**
 * Shows the queued popup dialogs one after another.
 */
final class QueueWorker implements Runnable
{
    public final void run()
    {
        try
        {
            // The size is checked again after syncOnMonitor, since the queue may have emptied in
            // the meantime.
            while(PopupManager.getQueue().size() > 0)
            {
                PopupManager.syncOnMonitor();
                if(PopupManager.getQueue().size() == 0)
                    break;
                // Each entry holds the dialog at index 0 and its listener at index 1.
                PopupManager.setCurrent((Object[])PopupManager.getQueue().elementAt(0));
                PopupManager.setListener((StatusListener)PopupManager.getCurrentEntry()[1]);
                PopupDialog dialog;
                if((dialog = (PopupDialog)PopupManager.getCurrentEntry()[0]).shown)
                {
                    PopupManager.getQueue().removeElement(PopupManager.getCurrentEntry());
                    // The active map is keyed by dialog title, so removal uses the title.
                    PopupManager.getActiveMap().remove(((PopupDialog)PopupManager.getCurrentEntry()[0]).getTitle());
                } else
                {
                    PopupManager.setInProgress(true);
                    PopupManager.setWaiting(false);
                    BaseScreen2.log(dialog.getTitle());
                    long startTime = System.currentTimeMillis();
                    // Wait up to two seconds for the dialog to appear
                    while(PopupManager.getCurrentDialog() == null && System.currentTimeMillis() - startTime < 2000L)
                    {
                        synchronized(PopupManager.getLock())
                        {
                            // Each wait is capped at 100 ms, so the loop re-checks its condition
                            // even when no notify arrives.
                            try { PopupManager.getLock().wait(100L); } catch(InterruptedException _ex) { }
                        }
                    }

                    do
                    {
                        if(!PopupManager.isRunning() || PopupManager.getCurrentDialog() == null)
                            break;
                        synchronized(PopupManager.getLock())
                        {
                            try { PopupManager.getLock().wait(100L); } catch(InterruptedException _ex) { }
                        }
                        // While another entry waits, a type-1 dialog whose screen is not yet
                        // answered steps aside: it is closed and registered again later on a
                        // separate thread, after the waiting one.
                        if(PopupManager.getQueue().size() > 1)
                        {
                            PopupDialog nextDialog = (PopupDialog)PopupManager.getCurrentEntry()[0];
                            StatusListener nextListener = PopupManager.getCurrentListener();
                            if(nextDialog.getType() == 1 && PopupManager.getCurrentDialog() != null && !PopupManager.isShowing(PopupManager.getCurrentDialog()))
                            {
                                nextDialog.postpone();
                                new DelayedRegistrar(this, nextDialog, nextListener).start();
                            }
                        }
                    } while(true);
                    // An unfinished entry stays at the head, so the outer loop handles it again on
                    // its next pass.
                    if(PopupManager.isFinished())
                    {
                        PopupManager.getQueue().removeElement(PopupManager.getCurrentEntry());
                        PopupManager.getActiveMap().remove(((PopupDialog)PopupManager.getCurrentEntry()[0]).getTitle());
                    }
                }
            }
        }catch(Exception _ex)
        {
            // A failure drops every queued entry instead of retrying the head.
            PopupManager.getQueue().removeAllElements();
        }
        finally
        {
            PopupManager.setRunning(false);
        }
    }
}
