/*
 * Keeps two download-and-play slots and alternates between them. play reuses a slot that already
 * holds the same track; otherwise it moves to the other slot, aborts whatever that slot held and
 * starts a new task from the subclass's createPlayer. The slot methods synchronize on the
 * instance, while a static lock object and the current path are shared across instances through
 * package accessors.
 */
package unnamed;

public abstract class PlayerBase {
   protected static final String[] primaryFileNames = new String[]{"c45z65.mp3"};
   protected static final String[] secondaryFileNames = new String[]{"c45z68.mp3"};
   protected static final String[] primaryBackupNames = new String[]{"temp1"};
   protected static final String[] secondaryBackupNames = new String[]{"temp2"};
   protected int flags = 0;
   protected boolean loopEnabled = false;
   protected boolean stopRequested = false;
   protected TrackListener activeStream = null;
   public Track[] sourceItems = new Track[2];
   protected DownloadTask[] playerThreads = new DownloadTask[2];
   protected int currentIndex = 0;
   private static String currentPath;
   protected int turnCounter;
   protected int position;
   public static int bufferSize = 655360;
   protected boolean finished;
   private static final Object lock = new Object();

   public PlayerBase() {
      new Object();
      this.turnCounter = 0;
      this.position = 0;
      this.finished = false;
   }

   public final synchronized void setFlags(int flags) {
      // Bit 2 turns looping on and bit 1 requests a stop; the raw value is kept as well.
      this.loopEnabled = (flags & 2) != 0;
      this.stopRequested = (flags & 1) != 0;
      this.flags = flags;
   }

   public synchronized void play(Track track, boolean altMode) {
      if(track != null) {
         for(int i = 0; i < 2; ++i) {
            // The comparison is by identity, so only the same Track object counts as already
            // loaded. That track is restarted in place and made current.
            if(this.playerThreads[i] != null && track == this.playerThreads[i].download) {
               this.playerThreads[i].restart();
               this.currentIndex = i;
               return;
            }
         }

         ++this.turnCounter;
         this.turnCounter %= 2;
         // Example: with currentIndex 0, a new track goes to slot 1 and the next one to slot 0, so
         // the track before the previous one is the one aborted.
         ++this.currentIndex;
         this.currentIndex %= 2;
         if(this.playerThreads[this.currentIndex] != null) {
            this.playerThreads[this.currentIndex].abort(this.playerThreads[this.currentIndex].download);
         }

         DownloadTask player = this.createPlayer(track);
         // altMode is set before start, so the task sees it from the beginning.
         player.altMode = altMode;
         this.playerThreads[this.currentIndex] = player;
         this.playerThreads[this.currentIndex].start();
      }

   }

   public final synchronized void removeSource(Track track) {
      for(int i = 0; i < 2; ++i) {
         // Only the first slot holding this exact Track is aborted and emptied; an unknown track
         // is ignored.
         if(this.playerThreads[i] != null && track == this.playerThreads[i].download) {
            this.playerThreads[i].abort(track);
            this.playerThreads[i] = null;
            return;
         }
      }

   }

   public static boolean isTrackFile(String path) {
      if(path == null) {
         return false;
      } else {
         boolean matched = false;

         // A path matches when it ends with either listed name; a null path returns false.
         for(int i = 0; i <= 0; ++i) {
            matched = false | (path.endsWith(primaryFileNames[i]) || path.endsWith(secondaryFileNames[i]));
         }

         return matched;
      }
   }

   protected abstract DownloadTask createPlayer(Track track);

   public abstract void stopPlayback();

   static Object getLock() {
      return lock;
   }

   static String getCurrentPath() {
      return currentPath;
   }

   static String setCurrentPath(String path) {
      return currentPath = path;
   }
}
