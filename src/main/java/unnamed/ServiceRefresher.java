/*
 * Runs a fetch on its own thread and stores the result on the downloader, then marks it loaded.
 * Only then does it wake one thread waiting on the downloader's wait lock, so the waiter sees
 * both. Notify errors are ignored.
 */
package unnamed;

final class ServiceRefresher extends Thread {
   private final boolean refresh;
   private final HttpDownloader service;

   ServiceRefresher(HttpDownloader service, boolean refresh) {
      this.service = service;
      this.refresh = refresh;
   }

   public final void run() {
      HttpDownloader.setResult(this.service, HttpDownloader.runFetch(this.service, this.refresh));
      HttpDownloader.markLoaded(this.service, true);

      try {
         synchronized (HttpDownloader.getWaitLock(this.service)) {
            HttpDownloader.getWaitLock(this.service).notify();
         }
      } catch (Exception e) {
      }

   }
}
