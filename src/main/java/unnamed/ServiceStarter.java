/*
 * Thread that closes the downloader's connections away from the calling thread.
 */
package unnamed;

final class ServiceStarter extends Thread {
   private final HttpDownloader service;

   ServiceStarter(HttpDownloader service) {
      this.service = service;
   }

   public final void run() {
      HttpDownloader.closeConnections(this.service);
   }
}
