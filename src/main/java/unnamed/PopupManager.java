/*
 * Runs popup dialogs one at a time through a static queue of dialog and listener pairs,
 * identifying each dialog by its title and keeping it in a title map. Enqueueing starts a
 * QueueWorker thread when none is marked running. Each PopupManager screen is keyed by a title: it
 * builds that dialog's view in attach, becomes the owner when refreshed, and ends the job in
 * onJobResult when an event with priority 0 to 21 arrives. Callers either submit with a listener
 * and return, or block in runBlocking until an answer comes.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

public class PopupManager extends BaseScreen
{
  /**
   * Maps title to dialog for every submitted job; each screen finds its dialog here by its key.
   */
  private static Hashtable pending = new Hashtable();  
  /**
   * Each entry is a two-element array {PopupDialog, StatusListener}, and the listener may be null;
   * jobs are matched by getTitle(), so dialogs sharing a title count as one job.
   */
  private static final Vector queue = new Vector();
  /**
   * While false, the next enqueue starts a worker thread and sets this flag, so only one thread is
   * started until setRunning resets it.
   */
  private static boolean queueRunning = false;
  private static final Object queueLock = new Object();
  private static Object[] currentJob;
  private static boolean busy;
  private static PopupManager owner;
  private static boolean finished;
  private static final Object monitor = new Object();  
  private static boolean stopped = false;

  private static final Runnable queueWorker = new QueueWorker();

  private static StatusListener jobListener;
  private String key;
  private boolean done = false;
  private static final Object waitLock = new Object();

  private static synchronized boolean isQueued(String id)
  {
    int size = queue.size();

    for( int j = 0; j < size; j++ )
    {
      String refId = ((PopupDialog)((Object[])queue.elementAt(j))[0]).getTitle();

      if( refId.equals(id) == true ) return true;
    }

    return false;
  }//isQueued()

  static synchronized void enqueueFirst(PopupDialog job, StatusListener callback)
  {
    queue.insertElementAt( new Object[]{job, callback}, 0 );

    if( queueRunning == false )
    {
      queueRunning = true;

      Thread t = new Thread( queueWorker );

      t.start();
    }
  }

  private static synchronized void enqueue(PopupDialog job, StatusListener callback)
  {
    queue.addElement( new Object[]{job, callback} );

    if( queueRunning == false )
    {
      queueRunning = true;

      Thread t = new Thread( queueWorker );

      t.start();
    }
  }

  /**
   * Removes the first entry whose title matches and returns its listener, or null when no entry
   * matches or the stored listener was null.
   */
  private static synchronized StatusListener dequeue(PopupDialog job)
  {
    int size = queue.size();
    String id = job.getTitle();

    for( int j = 0; j < size; j++ )
    {
      Object[] pendings = (Object[])queue.elementAt(j);
      PopupDialog popup = (PopupDialog) pendings[0];
      String refId = popup.getTitle();

      if( refId.equals(id) == true )
      {
        queue.removeElementAt(j);

        return (StatusListener)pendings[1];
      }
    }

    return null;
  }

  private static synchronized boolean isHead(PopupDialog job)
  {
    Object[] what = (Object[])queue.elementAt(0);
    PopupDialog queued = (PopupDialog)what[0];
    String queuedId = queued.getTitle();

    return queuedId.equals( job.getTitle() );
  }

  private static int runSync( PopupDialog job )
  {
    // -1 marks no answer yet; the array is shared with the ResultWaiter, and the wait below ends
    // only once the array holds another value.
    int[] status = new int[]{-1};
    StatusListener listener = new ResultWaiter(status);

    // Holding the class lock, which the static synchronized methods also use, makes the check and
    // the add one step, so two callers with the same title cannot both add an entry.
    synchronized( PopupManager.class )
    {
      if( isQueued(job.getTitle()) == false ) enqueue(job, listener);
    }

    synchronized( waitLock )
    {
      // The value is checked again after every wake-up, so other notify calls on waitLock do not
      // end the wait early.
      while( status[0] == -1 )
      {
        try
        {
          waitLock.wait();
        }
        catch(Exception e) {}
      }
    }

    return status[0];
  }//runSync()

  protected static void submit(PopupDialog job, StatusListener listener)
  {
    // A duplicate title is dropped silently, and its listener is never called.
    if( isQueued(job.getTitle()) == true ) return;

    pending.put(job.getTitle(), job);

    if( job.getType() == 1 )
    {
      enqueueFirst(job, listener);
    }
    else
    {
      enqueue(job, listener);
    }
  }//submit()

  protected static int runBlocking( PopupDialog job)
  {
    // Polls every 100 ms until no entry with this title is queued, so a job waits for an earlier
    // one of the same title to leave the queue.
    while( isQueued(job.getTitle()) == true )
    {
      try
      {
        Thread.sleep(100);
      }
      catch( Exception e )
      {
      }
    }

    pending.put(job.getTitle(), job);

    if( job.getType() == 1 )
    {
      // Type 1 jobs go to the front with no listener; the call blocks until the dialog is ready
      // and returns -1 instead of a result.
      enqueueFirst( job, null );

      job.waitReady();

      return -1;
    }

    return runSync(job);
  }//runBlocking()

  protected static void cancelJob(PopupDialog job, byte val)
  {
    // A ready job is just told 2. Otherwise only the head job is cancelled: after polling every 50
    // ms until it is ready, it is removed and 2 is passed to its listener. A job elsewhere in the
    // queue is left as it is.
    if( job.isReady() == true )
    {
      job.notifyManager((byte)2);

      return;
    }

    boolean head = isHead(job);

    if( head == true )
    {
      while( (job.isReady() == true) == false )
      {
        try
        {
          Thread.sleep(50);
        }
        catch( Exception e ){}
      }

      job.notifyManager((byte)2);

      StatusListener callback = dequeue(job);

      if( callback != null ) callback.onResult(job, (byte)2);
    }
  }//cancelJob()

  public static void clearQueue()
  {
    try
    {
      queue.removeAllElements();
    }
    catch( Exception removeE )
    {
    }
  }//clearQueue()

  public PopupManager(String id)
  {
    this.key = id;
  }//PopupManager()

  public final void unregister()
  {
    super.dismiss();

    ScreenManager2.instance.removeScreen(this);
  }//unregister()

  public final void cancel()
  {
    PopupDialog popup = (PopupDialog)pending.get(key);

    if( popup != null )
    {
      popup.notifyManager((byte)3);
    }
  }//cancel()

  protected final void onJobResult(byte result, PopupDialog owner)
  {
    if( jobListener != null ) jobListener.onResult(owner, result);

    done = true;

    // With no owning screen, this screen hides itself and removes the current entry from the queue
    // and its title from pending; in either case it then unregisters.
    if( this.owner == null )
    {
      this.onHide();

      queue.removeElement(currentJob);

      pending.remove( ((PopupDialog)currentJob[0]).getTitle() );
    }

    unregister();
  }//onJobResult()

  public final boolean isBackAllowed()
  {
    PopupDialog popup;
    if( (popup = (PopupDialog)pending.get(key)) != null )
    {
      if( popup.getType() == 1 || popup.canFocus() == false ) return false;

      return true;
    }

    return false;
  }//isBackAllowed()

  public final boolean canClose()
  {
    return false;
  }//canClose()

  protected final void attach(Box container)
  {
    PopupDialog popup;

    // If the dialog has left pending, the screen removes itself instead of showing an empty view.
    if( (popup = (PopupDialog)pending.get(key)) != null )
    {
      popup.buildView(this, container);
      popup.setManager(this);

      return;
    }

    unregister();
  }//attach()

  protected final boolean hasMessage()
  {
    return false;
  }//hasMessage()

  protected final String getMessage()
  {
    return null;
  }//getMessage()

  protected final void onPrepare()
  {
  }//onPrepare

  protected final void onActivate(boolean active)
  {
  }//onActivate()

  protected final void onReset()
  {
  }//onReset

  public final boolean onCommand(int type, String action, Object data)
  {
    PopupDialog popup;
    
    if( (popup = (PopupDialog)pending.get(key)) != null ) return popup.onMessage(type, action, data);

    return false;
  }//onMessage()

  public final boolean onCommandAlt(int parentId, String data, Object child)
  {
    PopupDialog popup;
    
    if( (popup = (PopupDialog)pending.get(key)) != null ) return false;

    return false;
  }//onEventAlt()

  public final int getScreenType()
  {
    return 0;
  }//getScreenType()

  public final ChainedHandler createView()
  {
    return null;
  }//createView()

  public final void onRefresh(String[] keys, String[] keyScreens, boolean active)
  {
    PopupDialog popup;
    
    if( (popup = (PopupDialog)pending.get(key)) != null )
    {
      owner = this;

      popup.onLoaded();
    }
  }//onRefresh()

  public final void onHide()
  {
    PopupDialog popup = (PopupDialog)pending.get(key);

    // onLayout runs only once the dialog has been answered; finished keeps that state for
    // isFinished.
    if( done == true && popup != null ) popup.onLayout();

    finished = done;

    if( owner == this )
    {
      owner = null;
      busy = false;
    }
  }//onHide()

  public final Cell[] getMenuItems()
  {
    return MenuCommands.EMPTY_ITEMS;
  }//getMenuItems()

  public final Cell[] getMenuItemsFor(Object data)
  {
    return MenuCommands.EMPTY_ITEMS;
  }//getMenuItemsFor()

  public final boolean onEvent(ChainedHandler event, byte eventType, Object data)
  {
    PopupDialog popup = (PopupDialog)pending.get(key);
    // Priorities 0 to 21 are answers, passed as a byte result to onJobResult; for example,
    // priority 3 ends the job with result 3. Other priorities go to the dialog's handleCommand.
    int itemId = event.getPriority();

    if( popup != null )
    {
      switch( itemId )
      {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 18:
        case 19:
        case 20:
        case 21:
          onJobResult((byte)itemId, popup);
          return true;
      }
    }
    else return false;

    return popup.handleCommand(event, eventType, data);
  }//onEvent()

  static void syncOnMonitor()
  {
    // The empty block only waits until any other thread holding monitor releases it.
    synchronized( monitor ) {}
  }//syncOnMonitor()

  // State shared with the queue worker thread (QueueWorker, DelayedRegistrar, ResultWaiter).

  static Vector getQueue()
  {
    return queue;
  }//getQueue()

  static Hashtable getActiveMap()
  {
    return pending;
  }//getActiveMap()

  static Object[] getCurrentEntry()
  {
    return currentJob;
  }//getCurrentEntry()

  static void setCurrent(Object[] entry)
  {
    currentJob = entry;
  }//setCurrent()

  static StatusListener getCurrentListener()
  {
    return jobListener;
  }//getCurrentListener()

  static void setListener(StatusListener listener)
  {
    jobListener = listener;
  }//setListener()

  /**
   * The popup screen that has loaded the current popup, or null while none is up.
   */
  static PopupManager getCurrentDialog()
  {
    return owner;
  }//getCurrentDialog()

  /**
   * True once the screen's popup has been answered (onJobResult).
   */
  static boolean isShowing(PopupManager screen)
  {
    return screen != null && screen.done;
  }//isShowing()

  static boolean isRunning()
  {
    return busy;
  }//isRunning()

  static void setInProgress(boolean value)
  {
    busy = value;
  }//setInProgress()

  static void setWaiting(boolean value)
  {
    stopped = value;
  }//setWaiting()

  static boolean isFinished()
  {
    return finished;
  }//isFinished()

  static void setRunning(boolean value)
  {
    queueRunning = value;
  }//setRunning()

  static Object getLock()
  {
    return queueLock;
  }//getLock()

  static Object getWaitLock()
  {
    return waitLock;
  }//getWaitLock()
}//PopupManager
