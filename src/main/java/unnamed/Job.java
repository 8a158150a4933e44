/*
 * Tracks one offline collection of tracks and its sync progress, counted as done, pending or
 * missing from the states of its tracks. start processes every track, marking it done when a
 * cached file of at least the recorded size exists and pending otherwise, then calls refresh,
 * which recounts and picks the job's mode. Each mode change goes to a single ValueSink together
 * with the percentage done, while the numeric status and title are recorded through
 * ProcessManager.addRecord. stop clears the counters and marks every track failed.
 */
package unnamed;

import app.main.AppMain;

import java.util.Enumeration;
import java.util.Vector;

public class Job
{
  /**
   * Status sent to ProcessManager.addRecord: start sets 1, stop sends 4 and then 0.
   */
  public int status = 0;

  public Vector tracks = new Vector();
  public Vector snapshot = null;
  public String typePrefix;
  public String id = "";
  public boolean pending = false;
  /**
   * Set when the server lists another checksum than the one known: the next sync pass fetches the
   * tracks again instead of only recounting them.
   */
  public boolean needsLoad = false;
  public String label = "";
  public String title = "";
  public boolean cached = false;
  /**
   * -1 until known; refresh compares it with the counted total.
   */
  public int trackCount = -1;
  /**
   * Tracks that are not valid, counted by refresh.
   */
  private int missingCount = -1;
  private int doneCount = 0;
  private int pendingCount = 0;
  /**
   * Set when at least one track is in state 2; refresh then reports mode 2.
   */
  private boolean hasPending = false;
  public boolean started = false;

  private ValueSink listener;

  /**
   * Mode from refresh: 0 idle, 1 pending, 2 a track in state 2, 3 done.
   */
  private byte mode;
  private DelayedStarter retryTask = new DelayedStarter(this);
  /**
   * Keeps refresh from starting a second retry thread while one is scheduled.
   */
  private boolean retryScheduled = false;

  /**
   * Stores the mode and, under the job's lock, sends the listener the mode and then the
   * percentage.
   */
  public final synchronized void setStatus(byte value)
  {
    this.mode = value;
    if (this.listener != null) {
      this.listener.acceptByte(this.mode);
      this.listener.acceptInt(computePercent());
    }
  }

  public final byte getTypeCode()
  {
    return this.mode;
  }

  /**
   * The percentage is reported only in mode 2, and 0 otherwise.
   */
  public final int getSize()
  {
    return this.mode == 2 ? computePercent() : 0;
  }

  /**
   * Only one listener is kept, so this replaces any earlier one; the current mode is returned so
   * the caller can show it at once.
   */
  public final synchronized byte addListener(ValueSink sink)
  {
    this.listener = sink;
    return this.mode;
  }

  public final synchronized void removeListener(ValueSink sink)
  {
    if (this.listener == sink)
      this.listener = null;
  }

  /**
   * Missing tracks are not counted: 3 done and 1 pending give 3 * 100 / 4 = 75.
   */
  private int computePercent()
  {
    int total;
    if ((total = this.doneCount + this.pendingCount) == 0) {
      return 0;
    }
    return this.doneCount * 100 / total;
  }

  public final void addTrack(Track track)
  {
    track.setState((byte)2, true);
    this.hasPending = true;
    // Track.setState finds no owner by its sync keys, so the job reports its new mode itself.
    refresh(false);
  }

  public final void markDone(Track track)
  {
    track.setState((byte)3, true);
    ProcessManager.submit(track);
    // When the job is started, refresh recounts these counters from the track states; when it is
    // not, they stay as changed here.
    this.pendingCount -= 1;
    this.doneCount += 1;
    refresh(false);
  }

  /**
   * A track already in state 3, or one whose cached file is at least as large as its recorded
   * size, is counted done; any other is set to state 1 and counted pending. With batch set the
   * flush is left to the caller.
   */
  public final void process(Track track, boolean force, boolean batch)
  {
    if (!track.isValid()) {
      return;
    }
    if (track.getState() == 3) {
      this.doneCount += 1;
      ProcessManager.updateState(track, this, (byte)3, false);
    }
    else {
      String key = ResourcePaths.buildPath(2, track);
      SerializedRecord entry;
      long fileSize;
      if (((entry = DatabaseHelper.getEntry(
        2, key)) != null) && ((
        fileSize = DatabaseHelper.openFileHandle(
        2, key).getFileSize()) >= 
        entry.flagValue.intValue())) {
        this.doneCount += 1;
        track.setState((byte)3, false);
        ProcessManager.updateState(track, this, (byte)3, false);
        // This return also skips the flush below when batch is false.
        return;
      }

      track.setState((byte)1, false);
      ProcessManager.updateState(track, this, (byte)1, false);
      this.pendingCount += 1;
    }
    if (!batch)
      ProcessManager.flush();
  }

  public final void markFailed(Track track, boolean releasePending, boolean batch)
  {
    // State 4 is passed with releasePending; batch defers the flush as in process.
    ProcessManager.updateState(track, this, (byte)4, releasePending);
    if (!batch)
      ProcessManager.flush();
  }

  public final void start()
  {
    this.started = true;
    try
    {
      // Each track is processed in batch mode so that a single flush follows the loop.
      Enumeration en = this.tracks.elements();
      while (en.hasMoreElements()) {
        Track track;
        process(track = (Track)en.nextElement(), 
          false, true);
      }
      ProcessManager.flush();
      refresh(false);

      this.status = 1;
      ProcessManager.addRecord(
        this.typePrefix + this.id, 
        this.title, this.trackCount, 
        this.status);
    }
    catch (Exception e)
    {
    }
  }

  public final void stop()
  {
    // started is cleared first, so the refresh calls below report mode 0.
    this.pendingCount = 0;
    this.doneCount = 0;
    this.hasPending = false;
    this.started = false;

    // Status 4 is recorded before the tracks are marked failed, and 0 after.
    this.status = 4;
    ProcessManager.addRecord(
      this.typePrefix + this.id, 
      this.title, this.trackCount, 
      this.status);
    refresh(false);

    Enumeration en = this.tracks.elements();
    while (en.hasMoreElements()) {
      Track track;
      markFailed(track = (Track)
        en.nextElement(), false, true);
    }

    ProcessManager.flush();
    refresh(false);

    this.status = 0;
    ProcessManager.addRecord(
      this.typePrefix + this.id, 
      this.title, this.trackCount, 
      this.status);
  }

  /**
   * Returns the new mode. When the job is not started it reports 0 without touching the counters.
   */
  public final byte refresh(boolean rebuild)
  {
    if (!this.started) {
      setStatus((byte)0);
      return 0;
    }
    this.pendingCount = 0;
    this.doneCount = 0;
    this.missingCount = 0;
    this.hasPending = false;

    Enumeration en = this.tracks.elements();
    while (en.hasMoreElements())
    {
      Track track;
      byte state = (track = (Track)
        en.nextElement()).getState();
      if (!track.isValid()) {
        this.missingCount += 1;
        continue;
      }
      switch (state) {
      case 1:
        this.pendingCount += 1; break;
      case 2:
        this.hasPending = true; break;
      case 3:
        this.doneCount += 1; break;
      default:
        // A track in any other state is processed again, which counts it, and flushed on its own.
        process(track, false, false);
      }
    }
    int total = this.doneCount + this.pendingCount + this.missingCount;
    // On a rebuild, a total different from trackCount schedules processing. Otherwise a surplus
    // only marks the job pending.
    if ((rebuild) && (total != this.trackCount)) {
      Dispatcher.getInstance().scheduleProcess();
    } else if (total > this.trackCount) {
      this.pending = true;
    }
    // A retry thread starts when the last mode was 2, tracks are pending and none is scheduled; if
    // the dispatcher is busy, mode 2 is kept.
    if ((this.mode == 2) && (this.pendingCount > 0) && (!this.retryScheduled)) {
      if (Dispatcher.getInstance().isBusy()) {
        this.hasPending = true;
      }
      new Thread(this.retryTask).start();
    }
    // Mode order: a state-2 track gives 2; no pending with some done gives 3 (2 done, 0 pending
    // gives 3); pending gives 1; otherwise 0.
    if (this.hasPending)
      setStatus((byte)2);
    else if ((this.pendingCount == 0) && (this.doneCount > 0))
      setStatus((byte)3);
    else if (this.pendingCount > 0)
      setStatus((byte)1);
    else {
      setStatus((byte)0);
    }
    // Cleared at the end so the next refresh can schedule another retry.
    this.retryScheduled = false;
    return this.mode;
  }

  /**
   * Records the job with "1" as its title and flags it for another pass.
   */
  public final void notifyCount()
  {
    ProcessManager.addRecord(
      this.typePrefix + this.id, 
      "1", this.trackCount, this.status);
    this.pending = true;
    this.cached = false;
  }

  /**
   * Online always true; offline only for a started job with at least one done track.
   */
  public final boolean isOfflineAvailable()
  {
    if (AppMain.offlineMode) {
      if ((!this.started) || (this.doneCount == 0)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Marks a retry as scheduled for the job and returns true; value does not change the outcome.
   */
  static boolean setRetryScheduled(Job job, boolean value)
  {
    job.retryScheduled = true;
    return true;
  }

  /** Server checksum of the contents, stored with the sync record. */
  public String checksum = "";
  /** Status sent with the sync record of a job the server lists as new. */
  public int position = 0;
  public boolean pinned = false;
  public boolean shuffled = false;
  public boolean loading = false;

  /**
   * A track of this job changed state: the counters and the reported mode are rebuilt.
   */
  public final void setSynced(boolean synced)
  {
    // Only false triggers the recount; true does nothing.
    if (!synced)
      refresh(false);
  }
}
