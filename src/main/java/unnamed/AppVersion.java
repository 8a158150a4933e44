/*
 * Lazily reads the MIDlet version properties once and caches them in static fields, and opens
 * bundled resources as streams through the class of the runtime object.
 */
package unnamed;

import deezer.j2me.DZMidlet;

import java.io.InputStream;

public final class AppVersion {
   private static String fullVersion;
   private static String version;

   public static String getVersion(boolean complete) {
      // The first call fills both caches. The full version becomes the description, then a space
      // if there is one, then the version, so "Beta" and "1.2" give "Beta 1.2".
      if(fullVersion == null) {
         fullVersion = DZMidlet.instance.getAppProperty("MIDlet-VersionDesc");
         if(fullVersion == null) {
            fullVersion = "";
         }

         if(fullVersion.length() > 0) {
            fullVersion = new StringBuffer().append(fullVersion).append(" ").toString();
         }

         version = DZMidlet.instance.getAppProperty("MIDlet-Version");
         fullVersion = new StringBuffer().append(fullVersion).append(version).toString();
      }

      return version;
   }

   public static InputStream openResource(String resName) {
      return Runtime.getRuntime().getClass().getResourceAsStream(resName);
   }
}
