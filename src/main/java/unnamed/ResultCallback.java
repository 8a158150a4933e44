/*
 * Handles one track request and wakes one thread waiting on the shared lock array, whatever the
 * outcome. A result first stores the bundle's "results" string as the request's url. Start, stop
 * and error also dispatch command 48 with the track id through BaseScreen. The StoreManager
 * argument is not kept.
 */
package unnamed;

final class ResultCallback implements StateListener
{
  private final Track request;
  private final Object[] lock;
  
  ResultCallback( final StoreManager storeManager, final Track request, final Object[] lock )
  {    
    this.request = request;
    this.lock = lock;
  }
  
  public final void onResult( final Bundle bundle )
  {
    final String results = bundle.getString("results");
    
    this.request.url = results;

    synchronized( this.lock )
    {
      this.lock.notify();
    }
  }
  
  public final void onStart()
  {
    synchronized( this.lock )
    {
      this.lock.notify();
    }

    BaseScreen.getInstance().dispatchCommand(48, this.request.trackId, null);
  }
  
  public final void onStop()
  {
    synchronized( this.lock )
    {
      this.lock.notify();
    }

    BaseScreen.getInstance().dispatchCommand(48, this.request.trackId, null);
  }
  
  public final void onError()
  {
    synchronized( this.lock )
    {
      this.lock.notify();
    }

    BaseScreen.getInstance().dispatchCommand(48, this.request.trackId, null);
  }
}//ResultCallback
