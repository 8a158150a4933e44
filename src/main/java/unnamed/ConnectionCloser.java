/*
 * Thread that closes one HTTP connection away from the calling thread and ignores any exception
 * the close throws.
 */
package unnamed;

import javax.microedition.io.HttpConnection;

final class ConnectionCloser extends Thread {
   private final HttpConnection connection;

   ConnectionCloser(HttpConnection connection) {
      this.connection = connection;
   }

   public final void run() {
      try {
         this.connection.close();
      } catch (Exception e) {
      }

   }
}
