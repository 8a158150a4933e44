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
     * Tells the owner's listener, on this thread, that the track can be read from key.
     */
    public final void run()
    {
        DownloadTask.getOwner(owner).activeStream.onTrackFieldChanged(item, key, DownloadTask.getOwner(owner).flags);
    }

    private final Track item;
    private final String key;
    private final DownloadTask owner;
}
