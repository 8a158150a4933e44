package unnamed;

/**
 * Stores the dialog's answer and wakes up the waiting thread.
 */
final class ResultWaiter implements StatusListener
{
    ResultWaiter(int resultHolder[])
    {
        result = resultHolder;
    }

    /**
     * The answer is written before notify, so the woken thread sees it in result[0].
     */
    public final void onResult(PopupDialog popupDialog, byte feedback)
    {
        result[0] = feedback;
        synchronized(PopupManager.getWaitLock())
        {
            PopupManager.getWaitLock().notifyAll();
        }
    }

    private final int result[];
}
