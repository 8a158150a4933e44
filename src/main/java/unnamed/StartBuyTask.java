package unnamed;

/**
 * Buy flow of one store track, off the UI thread: asks the store for the track's download address
 * (gateway 4869), and saves the track to the music folder only when the store gave one. A store
 * that refuses leaves the track unbought; ResultCallback then reports the error as event 48.
 */
final class StartBuyTask extends Thread
{
    private final StoreManager manager;
    private final Track track;

    StartBuyTask(StoreManager manager, Track track)
    {
        this.manager = manager;
        this.track = track;
    }

    public final void run()
    {
        this.track.url = null;
        // Blocks until the store has answered, whatever the outcome.
        StoreManager.playTrack(this.manager, this.track);
        if (this.track.url != null && !"".equals(this.track.url))
        {
            this.manager.startDownload(this.track);
        }
    }
}
