/*
 * Runnable that triggers its owning Dispatcher's processing step.
 */
package unnamed;

final class RefreshTask implements Runnable {
  private final Dispatcher owner; // dispatcher holding this task

  RefreshTask(Dispatcher owner) {
    this.owner = owner;
  }

  public final void run() {
    Dispatcher.triggerProcess(owner);
  }
}
