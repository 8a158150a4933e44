/*
 * Keeps one shared Track per id in a static table and fills it from server Bundles: fromBundle
 * gets or creates the entry through fromId, copies titles, sizes, version and picture, registers
 * it with NamedRegistry, derives a rights bit set and may pass the track to ProcessManager. Each
 * track has at most one ValueSink and one Refreshable, which receive its download state and
 * progress percent. notifyState measures write throughput through static counters and passes a
 * level to PlayerBridge. getPathFor builds a hashed, encrypted stream address.
 */
package unnamed;

import app.main.AppMain;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

public final class Track {
  public static final String[] DEFAULT_FIELDS_A = {"URL_REWRITING", "", "MD5_ORIGIN", "SNG_TITLE", "", "TRACK_NUMBER",
      "", "ALB_TITLE", "ALB_PICTURE", "", "", "SMARTRADIO", "RIGHTS", "MEDIA_VERSION", "FILESIZE_AAC_64",
      "FILESIZE_MP3_128", "FILESIZE_MP3_MISC"};
  public static final String[] DEFAULT_FIELDS_B = {"", "MD5_ORIGIN", "SNG_TITLE", "UPLOAD_ID", "", "ALB_TITLE",
      "ALB_PICTURE", "", "", "SMARTRADIO", "RIGHTS", "FILESIZE_MP3_MISC", "MEDIA_VERSION"};
  public static final String[] DEFAULT_FIELDS_C = {"URL_REWRITING", "", "MD5_ORIGIN", "SNG_TITLE", "UPLOAD_ID", "", "TRACK_NUMBER",
      "", "ALB_TITLE", "ALB_PICTURE", "", "", "SMARTRADIO", "RIGHTS", "MEDIA_VERSION", "FILESIZE_AAC_64",
      "FILESIZE_MP3_128", "FILESIZE_MP3_MISC"};
  public static final String[] SYNC_ARRAY = {"", "", ""};
  public static long defaultTimeout = 30000;
  private static String unknownArtist = Localizer.getString("artist.unknown");
  private static String unknownAlbum = Localizer.getString("album.unknown");
  /**
   * Shared cache keyed by track id: fromId fills it, getById, all and total read it, and
   * clearCache empties it.
   */
  private static final Hashtable tracks = new Hashtable();
  public boolean marked = false;
  private NamedRegistry registryEntry = null;
  public String signature = null;
  public boolean syncable = false;
  public int trackNumber = 0;
  public String trackId = "";
  public String type = "-1";
  public String title = "";
  public String artist = "";
  public String artistId = "";
  public String album = "";
  public String genre = "";
  public int mode = 2;
  /**
   * Bit set of rights: 1 and 4 come only from the RIGHTS bundle's STREAM_ADS and DOWNLOAD_ALC
   * windows, 2 from STREAM_SUB, the status fallback, a local track or grantRight; isPlayable tests
   * bit 2 and isBuyable bit 4.
   */
  private int rights = 0;
  public String puid = "";
  /**
   * setChecksum stores its value capped at 30000 in limit and uncapped in requestedBitrate, and
   * getDuration returns one or the other.
   */
  private int limit = 0;
  private int requestedBitrate = 0;
  public int downloaded = 0;
  public int writePos = 0;
  public String picture = "";
  private String mediaVersion = "0";
  /**
   * setLength keeps the size capped at 516096 here and the full size in sizeA or sizeB; a max of 2
   * selects the A pair.
   */
  private int actualSizeA = 0;
  private int actualSizeB = 0;
  private int sizeA = 0;
  private int sizeB = 0;
  private int quality_A = 1;
  private int quality_B = 6;
  private String imageUrl = null;
  private ValueSink sink;
  private Refreshable refreshable;
  /**
   * Pushed to the sink on every change; isDownloaded and offline playback need 3, and getQuality
   * reports progress at 2.
   */
  private byte state = 0;
  public boolean available = false;
  private int defaultBitrate = 128;
  public boolean hidden = false;
  public Vector subscribers = new Vector();
  public Vector history = new Vector();
  /**
   * Shared by every track: speed thresholds in units of defaultBitrate / 16, their count as the
   * top level, and the position, time and rate of the last measurement notifyState made.
   */
  private static final int[] curves = {0, 1, 2, 8, 16};
  private static int stg = curves.length;
  private static int lastPosition = 0;
  private static long nextCheckTime = 0;
  private static int rate = 0;
  private long nextDoneTime = 0;

  public static final Track getById(String id) {
    return (Track) tracks.get(id);
  }

  public static final Enumeration all() {
    return tracks.elements();
  }

  public static final int total() {
    return tracks.size();
  }

  private Track() {
    new Random(System.currentTimeMillis());
  }

  /**
   * Gets or creates the cached track for the bundle's id and overwrites its fields, so loading the
   * same id again updates the existing object. Any exception, such as a non-numeric file size,
   * resets rights to 0 and still returns the partly filled track; if it happens before fromId,
   * null is returned.
   */
  public static Track fromBundle(Bundle obj) {
    String md5;
    String typeCode;
    String trackId;
    Track track;
    track = null;
    try {
      md5 = obj.getString("MD5_ORIGIN");

      typeCode = "";
      if(md5.indexOf(46) != -1) {
        typeCode = "";
      }

      if("0".equals(typeCode)) {
        trackId = obj.getString("");
      } else {
        trackId = "" + obj.getString("UPLOAD_ID");
      }

      track = fromId(trackId);
      track.type = typeCode;
      track.puid = md5;
      track.title = obj.getString("SNG_TITLE");

      obj.getString("URL_REWRITING");

      track.artistId = obj.getString("");
      track.artist = obj.getString("");
      if(track.artist == null) {
        track.artist = unknownArtist;
      }
      track.genre = obj.getString("");
      track.album = obj.getString("ALB_TITLE");
      if(track.album == null) {
        track.album = unknownAlbum;
      }
      track.trackNumber = obj.getInt("TRACK_NUMBER", 0);

      if(track.isLocal()) {
        track.sizeA = track.sizeB = Integer.valueOf(obj.getString("FILESIZE_MP3_MISC", "0")).intValue();
        track.quality_B = 1;
        track.quality_A = 1;
      } else {

        track.sizeA = track.sizeB = Integer.valueOf(obj.getString("FILESIZE_MP3_128", "0")).intValue();
        track.quality_B = 1;
        track.quality_A = 1;
      }
      track.mediaVersion = obj.getString("MEDIA_VERSION", "0");
      track.registryEntry = NamedRegistry.register(obj.getString("", "0"), track);
      track.picture = obj.getString("ALB_PICTURE");

      if(track.isLocal()) {
        track.quality_B = 1;
        track.quality_A = 1;
        track.rights |= 2;
      } else {
        Bundle rightsObj;
        // A RIGHTS bundle replaces the rights outright, while the status fallback can only add bit
        // 2 to what the cached track already held.
        if((rightsObj = obj.getBundle("RIGHTS")) != null) {
          track.rights = parseRights(obj.getBundle("RIGHTS"));
        } else {
          boolean granted = isAvailable(obj.getString("STATUS", "3"), obj.getString("S_MOD"), obj.getString("DATE_START"),
              obj.getString("S_PREMIUM"), obj.getString("DATE_START_PREMIUM"), obj.getString("FILESIZE"));


          if(granted) {

            track.rights |= 2;
          }
        }
      }
      boolean smartRadio;

      smartRadio = "1".equals(obj.getString("SMARTRADIO"));
      track.persistIfReady();

    } catch(Exception e) {
      if(track != null) {
        track.rights = 0;
      }
    }
    return track;
  }

  /**
   * Passes the track to ProcessManager and refreshes the dispatcher only outside UserSession mode
   * 1, when the registry entry reports disposed and the track is syncable.
   */
  public final void persistIfReady() {
    if((UserSession.mode != 1) && isRegistered() && this.syncable) {
      ProcessManager.retryItem(this);
      Dispatcher.getInstance().refresh();
    }
  }

  /**
   * A null id makes the Hashtable throw NullPointerException; an empty id gets an entry like any
   * other.
   */
  public static Track fromId(String id) {
    Track track;
    if((track = (Track) tracks.get(id)) == null) {
      track = new Track();
      track.trackId = id;
      tracks.put(id, track);

    }
    return track;
  }

  public final void release() {
    if(this.refreshable != null) {
      this.refreshable.refresh();
    }
    if(this.sink != null) {
      this.sink.acceptByte(this.state);
    }
  }

  public final void resetState() {
    this.state = 0;

    if(this.sink != null) {
      this.sink.acceptByte(this.state);
    }
  }

  /**
   * Stores and pushes the new state; with propagate set, each entry ProcessManager lists for this
   * track id leads to a playlist or album lookup, and each one found has its synced flag cleared.
   */
  public final void setState(byte newState, boolean propagate) {
    this.state = newState;

    if(this.sink != null) {
      this.sink.acceptByte(newState);
    }
    if(propagate) {
      Enumeration entries = ProcessManager.getEntries(this.trackId);
      String entry;
      String key;
      Playlist playlist;
      Album album;
      while((entries != null) && entries.hasMoreElements()) {
        if((entry = (String) entries.nextElement()).startsWith("")) {
          key = entry.substring("".length());
          if((playlist = Playlist.findById(key)) != null) {
            playlist.setSynced(false);
          }
        } else if(entry.startsWith("")) {
          key = entry.substring("".length());
          if((playlist = Playlist.findById(key)) != null) {
            playlist.setSynced(false);
          }
        } else if(entry.startsWith("")) {
          key = entry.substring("".length());
          if((album = Album.findById(key)) != null) {
            album.setSynced(false);
          }
        }
      }
    }
  }

  public final byte getState() {
    return this.state;
  }

  /**
   * Reports percentOf the full sizes, since isStreaming is not passed on, when the state is 2 or
   * the track is available, and 0 otherwise.
   */
  public final int getQuality(int max, boolean isStreaming) {
    if((this.state == 2) || this.available) {
      return this.percentOf(max, false);
    }
    return 0;
  }

  public final byte attachListener(ValueSink sink) {
    this.sink = sink;
    return this.state;
  }

  public final void removeValueSink(ValueSink sink) {
    if(this.sink == sink) {
      this.sink = null;
    }
  }

  public final void addRefreshListener(Refreshable r) {
    this.refreshable = r;
  }

  public final void removeRefreshable(Refreshable r) {
    if(this.refreshable == r) {
      this.refreshable = null;
    }
  }

  /**
   * Because nextDoneTime starts at 0 the first call always sends; later calls send only after more
   * than 600 ms.
   */
  public final void updateProgress(int max, boolean isStreaming) {
    long now;
    if(((now = System.currentTimeMillis()) - this.nextDoneTime) > 600) {
      this.nextDoneTime = now;
      if(this.sink != null) {
        this.sink.acceptInt(this.percentOf(max, isStreaming));
      }
    }
  }

  /**
   * Works only for the current track while its state is not 3; any other call turns lyrics off. At
   * least 3 s after the last check it divides the bytes written since then by the elapsed
   * milliseconds and maps that rate to a sleep-timer level.
   */
  public final void notifyState(int max, boolean isStreaming) {
    if((Navigator.getCurrentTrack() == this) && (this.state != 3)) {

      long now;
      long elapsed;

      PlayerBridge.setLyricsOn(true);
      if((elapsed = (now = System.currentTimeMillis())
          - Track.nextCheckTime) >= 3000) {
        Track.rate = (this.writePos - Track.lastPosition) / (int) elapsed;
        // With the default 128, step is 8 and the thresholds are 0, 8, 16, 64 and 128; 60000 bytes
        // in 3000 ms gives rate 20, passing 0, 8 and 16, so level 3, and a rate of 0 still passes
        // the first threshold.
        int step = this.defaultBitrate / 16;
        int level = 0;
        // the level is the number of speed thresholds the current rate reaches
        while((level < Track.stg)
            && (Track.rate >= (Track.curves[level] * step))) {
          level++;
        }
        PlayerBridge.setSleepTimer(level);
        Track.lastPosition = this.writePos;
        Track.nextCheckTime = System.currentTimeMillis();
      }
      // Lyrics go off once writePos reaches the B length from getLength: the full sizeB when not
      // streaming, the capped actualSizeB when streaming.
      if(this.writePos >= this.getLength(!isStreaming, 1)) {
        PlayerBridge.setLyricsOn(false);
      }
    } else {
      PlayerBridge.setLyricsOn(false);
    }
  }

  /**
   * Streaming divides by the capped actual size, otherwise by the full size, A when max is 2; a
   * zero total returns 0 instead of dividing by zero. For example 258048 of 516096 gives 50.
   */
  private int percentOf(int max, boolean isStreaming) {
    int total;
    if((total = (isStreaming ? (max == 2 ? this.actualSizeA : this.actualSizeB)
        : (max == 2 ? this.sizeA : this.sizeB))) == 0) {
      return 0;
    }
    return (this.downloaded * 100) / total;
  }

  public final void setStatus(int quality, int max) {

    if(max == 2) {
      this.quality_A = 1;
    } else {
      this.quality_B = 1;
    }
  }

  public final int getStatus(int max) {
    if(max == 2) {
      return this.quality_A;
    }
    return this.quality_B;
  }

  /**
   * Maps the variant's quality code to a rate: 6 to 64, 1 and any unknown code to 128, 2 to 192, 5
   * to 256, 3 to 320 and 0 to defaultBitrate.
   */
  public final int getByteRate(int max) {
    switch(max == 2 ? this.quality_A : this.quality_B) {
      default:
      case 1:
        return 128;
      case 0:
        return this.defaultBitrate;
      case 5:
        return 256;
      case 3:
        return 320;
      case 2:
        return 192;
      case 6:
        return 64;
    }
  }

  /**
   * Each of STREAM_ADS, STREAM_SUB and DOWNLOAD_ALC that is present and judged reached against the
   * server time sets bit 1, 2 or 4; a missing key or an exception leaves its bit clear.
   */
  private static int parseRights(Bundle obj) {
    int rights;
    boolean granted;
    String streamAds;
    String streamSub = null;
    String download = null;
    rights = 0;
    String now = ApiClient.getServerTimeText();
    granted = false;
    streamAds = null;

    if((streamAds = obj.getString("STREAM_ADS", null)) != null) {
      try {
        granted = RangeHeader.isReached(streamAds, now);
      } catch(Exception e) {
        granted = false;
      }
      if(granted) {
        rights |= 1;
      }
    }

    if((streamSub = obj.getString("STREAM_SUB", null)) != null) {

      try {
        granted = RangeHeader.isReached(streamSub, now);
      } catch(Exception e) {
        granted = false;
      }
      if(granted) {
        rights |= 2;
      }
    }

    if((download = obj.getString("DOWNLOAD_ALC", null)) != null) {

      try {
        granted = RangeHeader.isReached(download, now);
      } catch(Exception e) {
        granted = false;
      }
      if(granted) {
        rights |= 4;
      }
    }
    return rights;
  }

  /**
   * Fallback for bundles without RIGHTS: file size "0" or status "3" rejects at once; S_MOD "1"
   * allows, with DATE_START as start, and in UserSession mode 1 S_PREMIUM "1" also allows,
   * checking DATE_START_PREMIUM if not yet started. Unlike parseRights, a date that throws counts
   * as started.
   */
  private static boolean isAvailable(String status, String sMod, String dateStart, String sPremium,
      String dateStartPremium, String fileSize) {
    boolean allowed, started, result;

    allowed = false;
    started = false;
    result = false;
    String now = ApiClient.getServerTimeText();

    if("0".equals(fileSize)) {
      return false;
    }
    if("3".equals(status)) {
      return false;
    }

    if("1".equals(sMod)) {
      allowed = true;
      try {
        started = RangeHeader.isReached(dateStart, now);
      } catch(Exception e) {
        started = true;
      }
    }

    if(UserSession.mode == 1) {
      if(!allowed) {
        allowed = "1".equals(sPremium);
      }

      if(allowed && !started) {
        try {
          started = RangeHeader.isReached(dateStartPremium, now);
        } catch(Exception e) {
          started = true;
        }
      }
    }
    result = (allowed && started) ? true : false;

    if(result) {
      return true;
    }
    return false;
  }

  public final boolean isLocal() {
    return this.type.equals("1");
  }

  /**
   * True only when a registry entry exists and reports isDisposed; a track never registered by
   * fromBundle has none.
   */
  public final boolean isRegistered() {
    if(this.registryEntry == null) {
      return false;
    }
    return this.registryEntry.isDisposed();
  }

  public final boolean isBlocked() {
    if(this.registryEntry == null) {
      return false;
    }
    return this.registryEntry.isLocked();
  }

  /**
   * On a track that fromBundle never registered this throws NullPointerException.
   */
  public final String key() {
    return this.registryEntry.name;
  }

  /**
   * Built once from picture and cached, so a later change of picture leaves the returned address
   * unchanged.
   */
  public final String getLocalPath() {
    if(this.imageUrl == null) {
      this.imageUrl = ServerConfig.buildImageUrl(this.picture, (byte) 0);
    }
    return this.imageUrl;
  }

  /**
   * Uses the A quality code when quality is 2; any exception, for example charAt on an empty puid,
   * makes it return null.
   */
  public final String getPathFor(int quality) {

    String songId;
    String qualityText;
    String version;
    String encoded;
    String payload;

    try {
      qualityText = "" + (quality == 2 ? this.quality_A : this.quality_B);

      songId = this.isLocal() ? this.trackId.substring(1) : this.trackId;
      version = this.mediaVersion;
      // Local tracks drop the first id character. The payload joins puid, quality code, id and
      // media version with ¤, its MD5 hex over the ISO-8859-1 bytes goes in front, and the whole
      // is encoded, encrypted with the pending session and encoded again.
      encoded = RangeHeader.encode(Md5Digest.hashToHex((payload = (this.puid + '¤' + qualityText + '¤' + songId
          + '¤' + version)).getBytes("ISO-8859-1")) + '¤' + payload + '¤');

      encoded = RangeHeader.encode(ApiClient.pendingSession.encrypt(encoded));

      return ServerConfig.buildStreamUrl(this.puid.charAt(0), encoded);
    } catch(Exception e) {
    }
    return null;
  }

  public static void clearCache() {
    tracks.clear();
  }

  /**
   * A disposed registry entry always plays; otherwise bit 2 is needed, and in offline mode the
   * track must also be in state 3.
   */
  public final boolean isPlayable() {
    boolean hasRight;
    if(isRegistered()) {
      return true;
    }
    hasRight = (this.rights & 2) != 0;

    if(AppMain.offlineMode) {
      if(hasRight && (this.state == 3)) {
        return true;
      }
    } else {
      return hasRight;
    }
    return false;
  }

  public final boolean canPlayNow() {
    return this.isPlayable();
  }

  public final void resetRights() {
    this.rights = 0;
  }

  public final void grantRight() {
    this.rights |= 2;
  }

  public final boolean isBuyable() {
    if(((this.rights & 4) != 0) && !isRegistered()) {
      return true;
    }
    return false;
  }

  public final boolean isAvailable() {

    if(!AppMain.ready) {
      return true;
    }

    if(!isPlayable()) {
      return false;
    }

    return true;
  }

  public final boolean isValid() {
    if(!"".equals(this.trackId)) {
      return true;
    }
    return false;
  }

  public final boolean sameAs(Track obj) {
    if(obj != null) {
      if(this.trackId != null) {
        if(this.trackId.equals(obj.trackId)) {
          return true;
        }
      }
    }
    return false;
  }

  public final int getPath(int max) {
    if((max == 2) || (max == 6)) {
      return this.sizeA;
    }
    return this.sizeB;
  }

  /**
   * A true isStreaming returns the full size and false the capped actual size, the reverse of
   * percentOf's choice.
   */
  public final int getLength(boolean isStreaming, int max) {
    if(isStreaming) {
      if(max == 2) {
        return this.sizeA;
      }
      return this.sizeB;
    }
    if(max == 2) {
      return this.actualSizeA;
    }
    return this.actualSizeB;
  }

  /**
   * For example tmax 1000000 gives a full size of 1000000 and an actual size of 516096; values up
   * to 516096 are stored unchanged in both.
   */
  public final void setLength(int tmax, int max) {
    if(max == 2) {
      this.actualSizeA = Math.min(tmax, 516096);
      this.sizeA = tmax;
    } else {
      this.actualSizeB = Math.min(tmax, 516096);
      this.sizeB = tmax;
    }
  }

  public final int getDuration(boolean requested) {
    if(requested) {
      return this.requestedBitrate;
    }
    return this.limit;
  }

  /**
   * For example 45000 stores limit 30000 and requestedBitrate 45000.
   */
  public final void setChecksum(int limit) {
    this.limit = Math.min(limit, 30000);
    this.requestedBitrate = limit;
  }

  public final String toString() {
    String text;
    text = "Track :\nid=" + this.trackId + "\nname=" + this.title + "\ntype=" + this.type + "\nartist="
        + this.artist + "\nalbum=" + this.album + "\npuid=" + this.puid + "\ncover=" + this.picture + "\n";

    return text;
  }

  /**
   * Mode steps from 2 to 1 and from 1 to 2, then the track is submitted to ProcessManager.
   */
  public final void toggleMode() {

    this.mode++;
    if(this.mode > 2) {
      this.mode = 1;
    }
    ProcessManager.submit(this);
  }

  /** Id of the album whose page the track was loaded from. */
  public String albumId = "";
  /** Ids of the playlists and albums the sync store links the track to. */
  public Vector playlistIds = new Vector();
  public Vector albumIds = new Vector();
  /** Set once the track's play has been reported, cleared when it is played again. */
  public boolean requested = false;
  /** Play time in ms after which the current track's play is reported. */
  public static int thresholdMs = 30000;
  /** Index stored with the track's sync record; the smallest one read back is kept. */
  public int source = 0;
  /** Download address of a bought track, as answered by the store. */
  public String url = null;

  public final boolean isDownloaded() {
    return this.state == 3;
  }

  /**
   * The bought file is saved or failed: its one-time download address is dropped.
   */
  public final void discard() {
    this.url = null;
  }
}
