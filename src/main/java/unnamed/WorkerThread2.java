/*
 * Background thread that reapplies the current cache location, then requests a cache sync for the
 * owner's app.
 */
package unnamed;

final class WorkerThread2 extends Thread {
  private final ActionStarter owner;

  WorkerThread2(ActionStarter owner) {
    this.owner = owner;
  }

  public final void run() {
    StorageLocator.chooseCacheLocation(StorageLocator.getCacheLocation());
    SettingsScreen.requestCacheSync(ActionStarter.getApp(this.owner));
  }
}
