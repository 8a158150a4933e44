/*
 * Runnable that hands one Playlist to a Dispatcher: an uncached one is requested through ApiClient
 * with the dispatcher as listener, and a cached one is added directly.
 */
package unnamed;

final class TrackDispatch implements Runnable
{      
    private final Playlist track;
    private final Dispatcher callback;

    TrackDispatch(Dispatcher callback, Playlist track)
    {
        this.callback = callback;
        this.track = track;
    }

    public final void run()
    {
      if(track.cached == false)
        ApiClient.requestPlaylistWithListener(track, callback);
      else callback.addPlaylist(track);
    }
}
