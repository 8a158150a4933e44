package unnamed;

final class DispatchThread extends Thread
{
    DispatchThread(DownloadTask downloadTask, Track track, String string)
    {
        owner = downloadTask;
        item = track;
        key = string;
    }

    /**
     * Sends the track with the owner's current retry count on this thread.
     */
    public final void run()
    {
        DownloadTask.getOwner(owner).connection.send(item, key, DownloadTask.getOwner(owner).retryCount);
    }

    private final Track item;
    private final String key;
    private final DownloadTask owner;
}
