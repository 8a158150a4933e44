/*
 * Runnable that starts a Job and reschedules its Dispatcher's processing.
 */
package unnamed;

final class SyncTask implements Runnable {
  private final Job task; // task local copy
  private final Dispatcher owner; // dispatcher holding this task

  SyncTask(Dispatcher owner, Job task) {
    this.owner = owner;
    this.task = task;
  }

  public final void run() {
    // Takes the owner's lock before the shared lock; other code that takes both must use the same
    // order.
    synchronized (Dispatcher.getLock(owner)) {
      synchronized (Dispatcher.sharedLock) {
        task.start();
        owner.scheduleProcess();
      }
    }
  }
}
