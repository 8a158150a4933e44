/*
 * Background thread for a download task that starts the notifier and then finishes the download
 * with both flags false, in that order.
 */
package unnamed;

final class OwnerWorkerThread extends Thread
{
    OwnerWorkerThread(DownloadTask downloadTask)
    {
        owner = downloadTask;
    }

    public final void run()
    {
        owner.spawnNotifier(owner.download, owner.tempPath);
        owner.finish(owner.download, owner.tempPath, false, false);
    }

    private final DownloadTask owner;
}
