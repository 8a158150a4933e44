/*
 * Background thread that builds the track's mp3 path under the configured store location and
 * registers the track with that path in the Dispatcher; with no location set it throws, which ends
 * the thread.
 */
package unnamed;

final class SaveTrackThread extends Thread
{
  private final Track track;
  private final StoreManager exporter;
  
  SaveTrackThread(StoreManager exporter, Track track)
  {
    this.exporter = exporter;
    this.track = track;
  }
  
  public final void run()
  {
    String storeLocation;
    if( (storeLocation = StorageLocator.getStoreLocation()) == null ) 
      throw new RuntimeException("Impossible to save track as destination dir is not set.");  
    Dispatcher.getInstance().registerItem(track, StoreManager.buildMp3Path(this.exporter, this.track, storeLocation));
  }
}//SaveTrackThread
