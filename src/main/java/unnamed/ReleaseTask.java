/*
 * Runnable that stops a Job and lowers its owning Dispatcher's pending count.
 */
package unnamed;

final class ReleaseTask implements Runnable {
  private final Job task; // task local copy
  private final Dispatcher owner; // dispatcher holding this task

  ReleaseTask(Dispatcher owner, Job task) {
    this.owner = owner;
    this.task = task;
  }

  public final void run() {
    task.started = false;
    task.stop();
    Dispatcher.decrementPending(owner);
    // Processing is rescheduled only once no release is left pending.
    if (Dispatcher.getPending(owner) == 0) {
      owner.scheduleProcess();
    }
  }
}
