/*
 * Runnable that refreshes all processes and then the dispatcher singleton.
 */
package unnamed;

final class AppInitTask implements Runnable {
   public final void run() {
      ProcessManager.refreshAll();
      Dispatcher.getInstance().refresh();
   }
}
