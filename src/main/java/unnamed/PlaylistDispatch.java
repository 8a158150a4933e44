/*
 * Runnable that hands one Album to a Dispatcher: an uncached one is requested through ApiClient
 * with the dispatcher as listener, and a cached one is added directly.
 */
package unnamed;

final class PlaylistDispatch implements Runnable
{      
  private final Album playlist;
  private final Dispatcher callback;

  PlaylistDispatch(Dispatcher callback, Album playlist)
  {
    this.callback = callback;
    this.playlist = playlist;
  }

  public final void run()
  {
    if(playlist.cached == false)
      ApiClient.requestAlbumWithListener(playlist, callback);
    else callback.addAlbum(playlist);
  }
}
