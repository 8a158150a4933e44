/*
 * Runnable that runs the same two steps: refresh all processes, then the dispatcher singleton.
 */
package unnamed;

final class AppShutdownTask implements Runnable {
   public final void run() {
      ProcessManager.refreshAll();
      Dispatcher.getInstance().refresh();
   }
}
