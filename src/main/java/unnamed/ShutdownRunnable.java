/*
 * Syncs with the server, then passes the pending retry request to the custom error handler.
 */
package unnamed;

final class ShutdownRunnable implements Runnable {
   public final void run() {
      ApiClient.syncWithServer(true, true);
      ApiClient.handleCustomError(ApiClient.getRetryRequest());
   }
}
