package unnamed;

import app.main.AppMain;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

public final class Track {
  public static final String[] TRACK_FIELDS = {"URL_REWRITING", "", "MD5_ORIGIN", "SNG_TITLE", "", "TRACK_NUMBER",
      "", "ALB_TITLE", "ALB_PICTURE", "", "", "SMARTRADIO", "RIGHTS", "MEDIA_VERSION", "FILESIZE_AAC_64",
      "FILESIZE_MP3_128", "FILESIZE_MP3_MISC"};
  public static final String[] faves = {"", "MD5_ORIGIN", "SNG_TITLE", "UPLOAD_ID", "", "ALB_TITLE",
      "ALB_PICTURE", "", "", "SMARTRADIO", "RIGHTS", "FILESIZE_MP3_MISC", "MEDIA_VERSION"};
  public static final String[] EXTENDED_FIELDS = {"URL_REWRITING", "", "MD5_ORIGIN", "SNG_TITLE", "UPLOAD_ID", "", "TRACK_NUMBER",
      "", "ALB_TITLE", "ALB_PICTURE", "", "", "SMARTRADIO", "RIGHTS", "MEDIA_VERSION", "FILESIZE_AAC_64",
      "FILESIZE_MP3_128", "FILESIZE_MP3_MISC"};
  public static final String[] EXTRA_FIELDS = {"", "", ""};
  public static long defaultTimeout = 30000;
  private static String unknownArtist = Localizer.getString("artist.unknown");
  private static String unknownAlbum = Localizer.getString("album.unknown");
  private static final Hashtable tracks = new Hashtable();
  public boolean flagged = false;
  private NamedRegistry registryEntry = null;
  public String signature = null;
  public boolean syncable = false;
  public int trackNumber = 0;
  public String id = "";
  public String type = "-1";
  public String title = "";
  public String artist = "";
  public String artistId = "";
  public String album = "";
  public String genre = "";
  public int mode = 2;
  private int rights = 0;
  public String puid = "";
  private int limit = 0;
  private int requestedBitrate = 0;
  public int bytesDone = 0;
  public int position = 0;
  public String picture = "";
  private String mediaVersion = "0";
  private int actualSizeA = 0;
  private int actualSizeB = 0;
  private int sizeA = 0;
  private int sizeB = 0;
  private int quality_A = 1;
  private int quality_B = 6;
  private String imageUrl = null;
  private ValueSink sink;
  private Refreshable refreshable;
  private byte state = 0;
  public boolean available = false;
  private int defaultBitrate = 128;
  public boolean hidden = false;
  public Vector subscribers = new Vector();
  public Vector history = new Vector();
  private static final int[] curves = {0, 1, 2, 8, 16};
  private static int stg = curves.length;
  private static int lastPosition = 0;
  private static long nextCheckTime = 0;
  private static int rate = 0;
  private long nextDoneTime = 0;

  public static final Track findById(String id) {
    return (Track) tracks.get(id);
  }

  public static final Enumeration getAll() {
    return tracks.elements();
  }

  public static final int count() {
    return tracks.size();
  }

  private Track() {
    new Random(System.currentTimeMillis());
  }

  public static Track fromJson(Bundle obj) {
    String md5;
    String typeCode;
    String trackId;
    Track track;
    track = null;
    try {
      md5 = obj.get("MD5_ORIGIN");

      typeCode = "";
      if(md5.indexOf(46) != -1) {
        typeCode = "";
      }

      if("0".equals(typeCode)) {
        trackId = obj.get("");
      } else {
        trackId = "" + obj.get("UPLOAD_ID");
      }

      track = forId(trackId);
      track.type = typeCode;
      track.puid = md5;
      track.title = obj.get("SNG_TITLE");

      obj.get("URL_REWRITING");

      track.artistId = obj.get("");
      track.artist = obj.get("");
      if(track.artist == null) {
        track.artist = unknownArtist;
      }
      track.genre = obj.get("");
      track.album = obj.get("ALB_TITLE");
      if(track.album == null) {
        track.album = unknownAlbum;
      }
      track.trackNumber = obj.getInt("TRACK_NUMBER", 0);

      if(track.isTypeOne()) {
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
      track.picture = obj.get("ALB_PICTURE");

      if(track.isTypeOne()) {
        track.quality_B = 1;
        track.quality_A = 1;
        track.rights |= 2;
      } else {
        Bundle rightsObj;
        if((rightsObj = obj.getObject("RIGHTS")) != null) {
          track.rights = parseRights(obj.getObject("RIGHTS"));
        } else {
          boolean granted = isAvailable(obj.getString("STATUS", "3"), obj.get("S_MOD"), obj.get("DATE_START"),
              obj.get("S_PREMIUM"), obj.get("DATE_START_PREMIUM"), obj.get("FILESIZE"));


          if(granted) {

            track.rights |= 2;
          }
        }
      }
      boolean smartRadio;

      smartRadio = "1".equals(obj.get("SMARTRADIO"));
      track.persistIfReady();

    } catch(Exception e) {
      if(track != null) {
        track.rights = 0;
      }
    }
    return track;
  }

  public final void persistIfReady() {
    if((UserSession.mode != 1) && isRegistered() && this.syncable) {
      ProcessManager.retryItem(this);
      Dispatcher.getInstance().process();
    }
  }

  public static Track forId(String id) {
    Track track;
    if((track = (Track) tracks.get(id)) == null) {
      track = new Track();
      track.id = id;
      tracks.put(id, track);

    }
    return track;
  }

  public final void refreshAll() {
    if(this.refreshable != null) {
      this.refreshable.refresh();
    }
    if(this.sink != null) {
      this.sink.onStateChanged(this.state);
    }
  }

  public final void resetState() {
    this.state = 0;

    if(this.sink != null) {
      this.sink.onStateChanged(this.state);
    }
  }

  public final void setState(byte newState, boolean propagate) {
    this.state = newState;

    if(this.sink != null) {
      this.sink.onStateChanged(newState);
    }
    if(propagate) {
      Enumeration entries = ProcessManager.getEntries(this.id);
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

  public final int getProgress(int max, boolean isStreaming) {
    if((this.state == 2) || this.available) {
      return this.percentOf(max, false);
    }
    return 0;
  }

  public final byte attachSink(ValueSink sink) {
    this.sink = sink;
    return this.state;
  }

  public final void detachSink(ValueSink sink) {
    if(this.sink == sink) {
      this.sink = null;
    }
  }

  public final void setRefreshable(Refreshable r) {
    this.refreshable = r;
  }

  public final void clearRefreshable(Refreshable r) {
    if(this.refreshable == r) {
      this.refreshable = null;
    }
  }

  public final void reportProgress(int max, boolean isStreaming) {
    long now;
    if(((now = System.currentTimeMillis()) - this.nextDoneTime) > 600) {
      this.nextDoneTime = now;
      if(this.sink != null) {
        this.sink.onProgress(this.percentOf(max, isStreaming));
      }
    }
  }

  public final void updateSpeed(int max, boolean isStreaming) {
    if((Navigator.getCurrentTrack() == this) && (this.state != 3)) {

      long now;
      long elapsed;

      PlayerBridge.setLyricsOn(true);
      if((elapsed = (now = System.currentTimeMillis())
          - Track.nextCheckTime) >= 3000) {
        Track.rate = (this.position - Track.lastPosition) / (int) elapsed;
        int step = this.defaultBitrate / 16;
        int level = 0;
        // the level is the number of speed thresholds the current rate reaches
        while((level < Track.stg)
            && (Track.rate >= (Track.curves[level] * step))) {
          level++;
        }
        PlayerBridge.setSleepTimer(level);
        Track.lastPosition = this.position;
        Track.nextCheckTime = System.currentTimeMillis();
      }
      if(this.position >= this.getSize(!isStreaming, 1)) {
        PlayerBridge.setLyricsOn(false);
      }
    } else {
      PlayerBridge.setLyricsOn(false);
    }
  }

  private int percentOf(int max, boolean isStreaming) {
    int total;
    if((total = (isStreaming ? (max == 2 ? this.actualSizeA : this.actualSizeB)
        : (max == 2 ? this.sizeA : this.sizeB))) == 0) {
      return 0;
    }
    return (this.bytesDone * 100) / total;
  }

  public final void resetQuality(int quality, int max) {

    if(max == 2) {
      this.quality_A = 1;
    } else {
      this.quality_B = 1;
    }
  }

  public final int getQuality(int max) {
    if(max == 2) {
      return this.quality_A;
    }
    return this.quality_B;
  }

  public final int getBitrate(int max) {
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

  public final boolean isTypeOne() {
    return this.type.equals("1");
  }

  public final boolean isRegistered() {
    if(this.registryEntry == null) {
      return false;
    }
    return this.registryEntry.isActive();
  }

  public final boolean isRegistryLocked() {
    if(this.registryEntry == null) {
      return false;
    }
    return this.registryEntry.isLocked();
  }

  public final String getRegistryName() {
    return this.registryEntry.name;
  }

  public final String getImageUrl() {
    if(this.imageUrl == null) {
      this.imageUrl = ServerConfig.buildImageUrl(this.picture, (byte) 0);
    }
    return this.imageUrl;
  }

  public final String getStreamUrl(int quality) {

    String songId;
    String qualityText;
    String version;
    String encoded;
    String payload;

    try {
      qualityText = "" + (quality == 2 ? this.quality_A : this.quality_B);

      songId = this.isTypeOne() ? this.id.substring(1) : this.id;
      version = this.mediaVersion;
      encoded = RangeHeader.encode(Md5Digest.hashToHex((payload = (this.puid + '¤' + qualityText + '¤' + songId
          + '¤' + version)).getBytes("ISO-8859-1")) + '¤' + payload + '¤');

      encoded = RangeHeader.encode(ApiClient.pendingSession.transform(encoded));

      return ServerConfig.buildStreamUrl(this.puid.charAt(0), encoded);
    } catch(Exception e) {
    }
    return null;
  }

  public static void clearAll() {
    tracks.clear();
  }

  public final boolean canPlay() {
    boolean hasRight;
    if(isRegistered()) {
      return true;
    }
    hasRight = (this.rights & 2) != 0;

    if(AppMain.settings.offlineMode) {
      if(hasRight && (this.state == 3)) {
        return true;
      }
    } else {
      return hasRight;
    }
    return false;
  }

  public final boolean canPlayNow() {
    return this.canPlay();
  }

  public final void resetRights() {
    this.rights = 0;
  }

  public final void grantRight() {
    this.rights |= 2;
  }

  public final boolean isDownloadable() {
    if(((this.rights & 4) != 0) && !isRegistered()) {
      return true;
    }
    return false;
  }

  public final boolean isStreamable() {

    if(!AppMain.settings.ready) {
      return true;
    }

    if(!canPlay()) {
      return false;
    }

    return true;
  }

  public final boolean hasId() {
    if(!"".equals(this.id)) {
      return true;
    }
    return false;
  }

  public final boolean sameAs(Track obj) {
    if(obj != null) {
      if(this.id != null) {
        if(this.id.equals(obj.id)) {
          return true;
        }
      }
    }
    return false;
  }

  public final int getSizeFor(int max) {
    if((max == 2) || (max == 6)) {
      return this.sizeA;
    }
    return this.sizeB;
  }

  public final int getSize(boolean isStreaming, int max) {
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

  public final void setSize(int tmax, int max) {
    if(max == 2) {
      this.actualSizeA = Math.min(tmax, 516096);
      this.sizeA = tmax;
    } else {
      this.actualSizeB = Math.min(tmax, 516096);
      this.sizeB = tmax;
    }
  }

  public final int getLimit(boolean requested) {
    if(requested) {
      return this.requestedBitrate;
    }
    return this.limit;
  }

  public final void setLimit(int limit) {
    this.limit = Math.min(limit, 30000);
    this.requestedBitrate = limit;
  }

  public final String toString() {
    String text;
    text = "Track :\nid=" + this.id + "\nname=" + this.title + "\ntype=" + this.type + "\nartist="
        + this.artist + "\nalbum=" + this.album + "\npuid=" + this.puid + "\ncover=" + this.picture + "\n";

    return text;
  }

  public final void toggleMode() {

    this.mode++;
    if(this.mode > 2) {
      this.mode = 1;
    }
    ProcessManager.submit(this);
  }
}
