/*
 * Runs one track's download on its own thread for a `PlayerBase` owner. At start, `run` calls
 * `resolveState`, which checks the cache record and the owner's `loopEnabled`/`stopRequested`
 * mode, opens any temp file and returns a state code. `run` then dispatches that code to one of
 * the subclass callbacks, which can drive the ranged loop in `download`. That loop calls `open`
 * for each range of up to 512000 bytes and `transfer` to move the bytes into the temp file or the
 * subclass sinks. Completion and errors reach the owner's `activeStream` through `notifyState` and
 * `finish`. `tempFile` is guarded by a private lock because `transfer`, `open` and `closeTempFile`
 * can touch it from different calls.
 */
package unnamed;

import app.main.AppMain;

import java.io.InputStream;

/**
 * Worker thread that resumes or downloads a track in ranged chunks.
 * Subclasses supply the per-slot paths and the data sinks.
 */
public abstract class DownloadTask extends Thread {

    /**
     * The path reported to the owner with each notification: either the temp file path or the
     * subclass path for the current slot.
     */
    protected String tempPath;
    /**
     * Index into `owner.playerThreads` for this task; `run` clears that entry only if it still
     * points to this task.
     */
    protected int slot;
    /**
     * The track handled by this task; callers set it before `start`, because `resolveState` uses
     * it at once.
     */
    public Track download;
    /**
     * Set once the first progress notifier has been started, so that `spawnNotifier` fires at most
     * once per download until `restart` resets it.
     */
    protected boolean progressSent;
    /**
     * Set when the completion threshold is reached, so that `finish` runs only once per download.
     */
    protected boolean pending;
    /**
     * Cleared by `abort`, by exhausted retries and by completion; every loop checks it to stop
     * early.
     */
    protected boolean running;
    /**
     * Receive buffer of 36864 bytes; `transfer` reads into it after any bytes carried over from
     * the previous step.
     */
    protected byte[] buffer;
    /**
     * Inverted before each `getLength` call here, so false queries `getLength(true, ...)`.
     */
    protected boolean altMode;
    /**
     * Cache file that the received bytes go to when the owner has `loopEnabled` set; opened in
     * `resolveState` or `open` and closed under `lock`.
     */
    protected FileHandle tempFile;

    /**
     * When true at the end of `run`, a status of -1 is sent to the owner.
     */
    private boolean notifyPending;
    private HttpDownloader connection;
    private InputStream inputStream;
    private Object lock;
    /**
     * Counts failed opens in `download`; it is reset after each successful open.
     */
    private int retryCount;
    private final PlayerBase owner;

    protected DownloadTask(PlayerBase parent) {
        this.owner = parent;
        this.download = null;
        this.tempPath = null;
        this.running = true;
        this.slot = 0;
        this.notifyPending = false;
        this.progressSent = false;
        this.pending = false;
        this.lock = new Object();
        // The same size as the read limit used in `transfer`, so that a read never runs past the
        // end of the buffer.
        this.buffer = new byte[36864];
        this.retryCount = 0;
        this.altMode = false;
        this.tempFile = null;
    }

    public void run() {
        // The state code also decides, through `turnCounter`, which slot of `sourceItems` this
        // track is written into on the next line.
        byte state = resolveState();

        owner.sourceItems[owner.turnCounter] = download;
        // State 1 means a complete cached copy was found, so the track is marked with status 1
        // before playback starts.
        if (state == 1)
            download.setStatus(1, owner.flags);
        // The owner position is 1 only when the track status for the current flags is 6.
        owner.position = download.getStatus(owner.flags) == 6 ? 1 : 0;

        // The states map as follows: 0 to ready, 4 to paused, 3 to retry, 1 to finished and 5 to
        // failed. A result of -1, for a task that was stopped or a mode with no branch, calls no
        // callback.
        switch (state) {
            case 0: onReady(); break;
            case 4: onPaused(); break;
            case 3: onRetry(); break;
            case 1: onFinished(); break;
            case 5: onFailed(); break;
        }

        releaseResources();
        // The slot is cleared only if it still holds this task, so a newer task placed in the same
        // slot is not removed.
        if (owner.playerThreads[slot] == this)
            owner.playerThreads[slot] = null;

        if (notifyPending)
            notifyState(download, tempPath, (byte) -1);
    }

    // Callbacks for each state resolved before the thread starts its work.

    public abstract void onReady();
    public abstract void onFinished();
    public abstract void onFailed();
    public abstract void onPaused();
    public abstract void onRetry();
    public abstract String pathFor(int slot);

    /**
     * If a completion is pending, starts a follow-up worker;
     * otherwise resets the notification flags.
     */
    public final void restart() {
        if (pending) {
            // Starts a follow-up worker while a completion is pending. If the length for the
            // current mode is 0, the pending flag is cleared first.
            if (download.getLength(!altMode, owner.flags) == 0)
                pending = false;
            new OwnerWorkerThread(this).start();
        } else {
            progressSent = false;
            pending = false;
        }
    }

    /**
     * Signal this task to abort if it is currently processing the given track.
     */
    public final void abort(Track track) {
        // Compares by reference, so only the exact track object this task holds is aborted.
        if (track == download) {
            // Clearing `running` makes the loops in `download` and `transfer` exit on their next
            // check, before the resources are closed below.
            running = false;
            notifyState(track, tempPath, (byte) 5);
            releaseResources();
        }
    }

    /**
     * Determine the download state and prepare resources for the pipeline.
     * Runs inside the owner's shared lock.
     */
    private byte resolveState() {
        byte result;

        // Holds the owner's shared lock while deciding the state, so two tasks do not set up the
        // temp directory or slot paths at the same time.
        synchronized (PlayerBase.getLock()) {
            if (!running)
                return -1;

            // Mode 6 always starts from scratch in a fixed temp file, "tmp.dl", under the cache
            // location plus "tmp/", and ignores the cache database.
            if (owner.flags == 6) {
                if (PlayerBase.getCurrentPath() == null)
                    PlayerBase.setCurrentPath(StorageLocator.getCacheLocation() + "tmp" + "/");
                if (!FileHandle.exists(PlayerBase.getCurrentPath()))
                    FileHandle.createDirectory(PlayerBase.getCurrentPath());
                // Deletes any earlier `tmp.dl` so the new download does not append to old bytes.
                if (FileHandle.exists(PlayerBase.getCurrentPath() + "tmp.dl"))
                    FileHandle.deleteFile(PlayerBase.getCurrentPath() + "tmp.dl");

                tempFile = new FileHandle("tmp.dl");
                tempFile.open(PlayerBase.getCurrentPath());
                tempPath = tempFile.getPath();
                download.downloaded = 0;
                tempFile.seek(0, 0);

                // State 4 leads to the `onPaused` callback in `run`.
                result = 4;
            } else {
                // Looks for a cached record of this track; a null result means nothing was
                // downloaded before.
                SerializedRecord entry = DatabaseHelper.getEntry(2,
                        ResourcePaths.buildPath(2, download));
                boolean complete = false;
                boolean exists = false;

                // Checked again because `abort` can run while the database lookup is in progress.
                if (!running) {
                    result = -1;
                } else {
                    synchronized (lock) {
                        // Closes any file handle left from an earlier run before the cached file
                        // is opened.
                        closeTempFile();

                        if (entry != null) {
                            tempFile = DatabaseHelper.openFileHandle(2, entry.text);
                            // The size of the saved file becomes the resume offset, and the
                            // record's `flagValue` gives the full length.
                            int savedSize = (int) tempFile.getFileSize();

                            download.downloaded = savedSize;
                            download.setLength(entry.flagValue.intValue(), owner.flags);

                            // Allows an 8-byte margin: for a length of 1000, 992 saved bytes
                            // already count as complete. `exists` means a partial copy is present.
                            complete = savedSize >= download.getLength(!altMode, owner.flags) - 8;
                            exists = !complete;

                            // In loop mode a partial file is positioned at its end so that new
                            // bytes are appended.
                            if (owner.loopEnabled && exists)
                                tempFile.seek(download.downloaded,
                                        download.getLength(!altMode, owner.flags));
                        }
                    }

                    if (!running) {
                        result = -1;
                    } else if (!owner.loopEnabled && owner.stopRequested) {
                        // Uses the subclass's own count of received bytes, with the same 8-byte
                        // margin as above.
                        boolean downloadedEnough = downloadedSize(download) >=
                                download.getLength(!altMode, owner.flags) - 8;

                        // Find if this track matches either slot in the pair
                        int matchSlot = -1;
                        if (owner.sourceItems[0] == download)
                            matchSlot = 0;
                        else if (owner.sourceItems[1] == download)
                            matchSlot = 1;

                        // Reusing a slot the track already holds switches `turnCounter` to that
                        // slot. Enough data gives state 0. Otherwise a complete cache gives 1 and
                        // a partial cache gives 3.
                        if (matchSlot != -1) {
                            // Track already occupies one of the slots
                            owner.turnCounter = matchSlot;
                            tempPath = pathFor(matchSlot);
                            // For example: complete cache but too little data in the slot gives 1;
                            // partial cache and too little data gives 3; enough data gives 0
                            // either way.
                            result = complete ?
                                    (downloadedEnough ? (byte) 0 : (byte) 1) :
                                    (downloadedEnough ? (byte) 0 : (byte) 3);
                        } else if (complete) {
                            // Cached copy is complete
                            download.writePos = 0;
                            // In both branches below, `writePos` goes back to 0 because the slot's
                            // sink is filled again from the start.
                            tempPath = pathFor(owner.turnCounter);
                            result = 1;
                        } else {
                            // Cached copy is partial or missing
                            download.writePos = 0;
                            tempPath = pathFor(owner.turnCounter);
                            result = 3;
                        }
                    } else if (owner.loopEnabled && owner.stopRequested) {
                        if (complete) {
                            tempPath = pathFor(owner.turnCounter);
                            result = 1;
                        } else if (exists) {
                            tempPath = pathFor(owner.turnCounter);
                            result = 5;
                        } else {
                            download.downloaded = 0;
                            download.writePos = 0;
                            tempPath = pathFor(owner.turnCounter);
                            result = 5;
                        }
                    } else if (owner.loopEnabled && !owner.stopRequested) {
                        if (complete) {
                            tempPath = tempFile.getPath();
                            result = 0;
                        } else if (exists) {
                            tempPath = tempFile.getPath();
                            result = 4;
                        } else {
                            download.downloaded = 0;
                            result = 4;
                        }
                    } else {
                        result = -1;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Main download loop. Opens ranged connections, transfers data
     * and handles retries.
     */
    protected void download(Track track) {
        try {
            owner.activeStream.onTrackIndexChanged(track, owner.flags);
            notifyPending = false;
            retryCount = 0;

            while (running) {
                String url;
                // Mode 6 uses the track's plain `url`; the other modes ask the track for a
                // mode-specific path.
                if (owner.flags == 6) {
                    url = download.url;
                } else {
                    url = download.getPathFor(owner.flags);
                }

                int downloaded = downloadedSize(download);
                // Requests ranges of at most 512000 bytes: with 1024000 bytes already received,
                // the range is 1024000 to 1536000.
                int rangeEnd = downloaded + 512000;

                // Codes from `open`: 0 means connected, 1 means the cache record store returned 1,
                // 2 means header result 7, 3 means offline, 4 means no URL or header result 0, and
                // -1 means any other failure.
                switch (open(url, downloaded, rangeEnd)) {
                    case 2:
                        // Code 2 raises `retryCount` here and again after the delay, so two such
                        // responses in a row reach the limit of 3 and stop the download. For
                        // example: 0 goes to 1 here, then to 2 after the sleep; the next code 2
                        // makes it 3.
                        retryCount++;
                        if (retryCount >= 3) {
                            running = false;

                            // Mode 6 reports status 2 to the owner; other modes report an error
                            // through `Navigator`.
                            if (owner.flags == 6) {
                                notifyState(download, tempPath, (byte) 2);
                                return;
                            }
                            Navigator.reportError(4, null, download);
                            return;
                        }
                        owner.activeStream.onTrackIndexChanged(track, owner.flags);
                        // fall through to the retry delay
                    case -1:
                    case 3:
                        // Waits 2 seconds before the next attempt. Once `retryCount` reaches 3,
                        // these codes no longer `continue`. Control then falls to the completion
                        // checks below, and the loop tries again while `running` is still true.
                        try {
                            Thread.sleep(2000);
                        } catch (Exception e) {
                        }

                        if (retryCount < 3) {
                            retryCount++;
                            continue;
                        }
                        break;

                    case 0:
                        retryCount = 0;
                        // `transfer` returns false only when the stream ended early and a retry
                        // makes sense; the loop then opens the next range from the new offset.
                        running = !transfer();
                        break;

                    case 1:
                        // The cache record store returned 1, so the task reports status 1 and ends
                        // without transferring.
                        notifyState(download, tempPath, (byte) 1);
                        return;

                    case 4:
                        notifyState(download, tempPath, (byte) 4);
                        return;
                }

                // The first progress notice is sent once `PlayerBase.bufferSize` bytes have
                // arrived, at most once per download.
                if (!progressSent && downloadedSize(download) >= PlayerBase.bufferSize) {
                    progressSent = true;
                    spawnNotifier(download, tempPath);
                }
                // An unknown length of 0 skips the completion test, so the loop keeps asking for
                // more ranges.
                if (download.getLength(!altMode, owner.flags) > 0) {
                    int dlSize = downloadedSize(download);
                    if (dlSize >= download.getLength(!altMode, owner.flags) - 8) {
                        // The pending flag makes `finish` run only once even if the loop comes
                        // here again.
                        if (!pending) {
                            pending = true;
                            finish(download, tempPath, owner.loopEnabled, true);
                            running = false;
                        }
                    }
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Open a ranged connection to the given URL and probe response headers.
     * Sets up tempFile/tempPath if needed. Returns a result code for the download loop.
     */
    private int open(String targetUrl, int rangeStart, int rangeEnd) {
        // A null URL maps to code 4, which ends the download loop with status 4.
        if (targetUrl == null)
            return 4;

        try {
            // Drops the previous connection and stream, so each range starts on a fresh request.
            closeConnection();
            closeStream();

            // In offline mode the method returns code 3 without touching the network, and the
            // caller waits and retries.
            if (AppMain.instance.offlineMode)
                return 3;

            connection = new HttpDownloader(targetUrl, null, rangeStart, rangeEnd);
            byte headerResult = connection.fetch(false);

            // Header result 2 is the only success case; every other result closes the connection
            // and is mapped below.
            if (headerResult == 2) {
                inputStream = connection.openStream();

                int contentLen = connection.getContentLength();
                // A content length of 0 keeps the length the track already has instead of
                // overwriting it with 0.
                if (contentLen == 0) {
                    download.setLength(download.getLength(true, owner.flags), owner.flags);
                } else {
                    download.setLength(contentLen, owner.flags);
                }

                // Caps the length at 26214400 bytes (25 × 1024 × 1024), so nothing past that point
                // is requested or counted as missing.
                if (download.getLength(!altMode, owner.flags) > 26214400) {
                    download.setLength(26214400, owner.flags);
                }

                download.setChecksum(
                        RangeHeader.buildRange(download.getLength(true, owner.flags), download.getByteRate(owner.flags)));

                // Under the same lock as `transfer`, a cache file is created lazily in loop mode
                // when none is open and this track is still the current slot item.
                synchronized (lock) {
                    if (owner.loopEnabled && tempFile == null && download == owner.sourceItems[owner.turnCounter]) {
                        String key = ResourcePaths.buildPath(2, download);
                        SerializedRecord cacheEntry = new SerializedRecord(2, key, download.getPath(owner.flags),
                                ApiClient.getServerTime(), 0);

                        // A store result of 1 ends the setup with code 1, and the download loop
                        // then reports status 1.
                        if (DatabaseHelper.storeEntry(cacheEntry) == 1)
                            return 1;

                        tempFile = DatabaseHelper.openFileHandle(2, key);
                        tempFile.seek(download.downloaded, download.getLength(!altMode, owner.flags));
                    }

                    // While stop is requested, the slot's subclass path is reported; otherwise it
                    // is the temp file path.
                    tempPath = owner.stopRequested ?
                            pathFor(owner.turnCounter) : tempFile.getPath();
                }

                return 0;
            }

            closeConnection();
            closeStream();
            // Maps header results: 7 becomes 2 (counted retry), 0 becomes 4 (give up) and anything
            // else becomes -1 (plain retry).
            return headerResult == 7 ? 2 : (headerResult == 0 ? 4 : -1);

        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Read data from the input stream and write to sink.
     */
    private boolean transfer() {
        boolean needsRetry = false;
        int bytesRead = 0;
        int carry = 0;
        int writeOffset = 0;

        try {
            byte[] buf = buffer;
            // The length for the current mode bounds the loop, so the transfer stops once that
            // many bytes are counted.
            int maxSize = download.getLength(!altMode, owner.flags);

            if (inputStream != null) {
                // The loop also stops when another track takes over the current slot, so a
                // replaced task stops writing.
                while (bytesRead != -1
                        && download == owner.sourceItems[owner.turnCounter]
                        && maxSize > downloadedSize(download)
                        && running) {

                    // Bytes held back by `throttle` in the last step are moved to the front of the
                    // buffer before the next read.
                    if (carry != 0)
                        System.arraycopy(buf, writeOffset, buf, 0, carry);

                    int leftover = carry;
                    // `carry` briefly holds the count just read; -1 marks the end of the stream.
                    carry = inputStream.read(buf, carry, 36864 - carry);

                    if (carry != -1) {
                        // `bytesRead` is the held-back bytes plus the new ones. For example, 4096
                        // carried plus 32768 read gives 36864.
                        bytesRead = leftover + carry;
                    } else {
                        bytesRead = -1;
                    }
                    SessionStats.pendingData += (long) carry;

                    if (bytesRead > 0) {
                        // `throttle` decides how many of the buffered bytes go out now; the rest
                        // stay as the new carry. For example, with 36864 buffered and 32768
                        // allowed, 4096 are carried.
                        writeOffset = throttle(bytesRead, maxSize);
                        carry = bytesRead - writeOffset;
                        // When nothing may be delivered yet, the task reads again at once, without
                        // the short sleep below.
                        if (writeOffset == 0)
                            continue;

                        // The slot is checked again under the lock, because another task may have
                        // taken it since the loop condition.
                        synchronized (lock) {
                            if (download == owner.sourceItems[owner.turnCounter]) {
                                // Loop mode writes to the cache file, and stop mode passes the
                                // chunk to `storeChunk`; both can happen for the same chunk.
                                if (owner.loopEnabled)
                                    tempFile.write(buf, 0, writeOffset);
                                if (owner.stopRequested) {
                                    storeChunk(buf, 0, writeOffset);
                                    download.writePos = download.writePos + writeOffset;
                                }
                            }
                        }

                        // With neither mode active, the chunk goes to the subclass's append sink.
                        if (!owner.stopRequested && !owner.loopEnabled) {
                            appendChunk(buf, 0, writeOffset);
                            download.writePos = download.writePos + writeOffset;
                        }

                        // Only loop mode advances `downloaded`, which is the offset that `open`
                        // and `resolveState` resume from.
                        if (owner.loopEnabled) {
                            int newTotal = download.downloaded;
                            download.downloaded = newTotal + writeOffset;
                            download.updateProgress(owner.flags, altMode);
                        }

                        if (!progressSent && download.writePos >= PlayerBase.bufferSize) {
                            progressSent = true;
                            spawnNotifier(download, tempPath);
                        }
                    } else if (maxSize > downloadedSize(download)) {
                        needsRetry = true;
                        break;
                    }

                    // A pause of 10 ms after each delivered chunk spaces out the reads.
                    try {
                        Thread.sleep(10);
                        Thread.yield();
                    } catch (Exception e) {
                    }
                }
            } else if (maxSize > downloadedSize(download)) {
                needsRetry = true;
            }

        } catch (Exception e) {
            // Any failure while this track is still current counts as a truncated transfer.
            if (download == owner.sourceItems[owner.turnCounter])
                needsRetry = true;
        } finally {
            // Returning from `finally` decides the result even after an exception. False, meaning
            // retry, needs a short transfer, a task still running and a track still current.
            if (needsRetry && running && download == owner.sourceItems[owner.turnCounter])
                return false;
            return true;
        }
    }

    /**
     * Closes the connection, the stream and the temp file; each close ignores its own errors, so
     * all three always run.
     */
    private void releaseResources() {
        closeConnection();
        closeStream();
        closeTempFile();
    }

    private void closeConnection() {
        try {
            if (connection != null)
                connection.cancel();
        } catch (Exception e) {
        }
    }

    private void closeStream() {
        try {
            if (inputStream != null)
                inputStream.close();
        } catch (Exception e) {
        }
    }

    private void closeTempFile() {
        // Takes the lock so that a close cannot happen during a write in `transfer` or a file
        // setup in `open`.
        synchronized (lock) {
            try {
                if (tempFile != null)
                    tempFile.close();
            } catch (Exception e) {
            }
        }
    }

    protected final void spawnNotifier(Track track, String path) {
        // Starts a new `DispatchThread` on every call; callers use `progressSent` so that only one
        // is started per download.
        new DispatchThread(this, track, path).start();
    }

    /**
     * Finalize a download and report it to activeStream.
     */
    protected final void finish(Track track, String path, boolean playable, boolean clearBuffer) {
        // Makes sure the progress notice goes out before completion, even for a download too small
        // to reach `bufferSize`.
        if (!progressSent) {
            progressSent = true;
            spawnNotifier(track, path);
        }

        // The cache file is closed before the owner is told that the track is done.
        closeTempFile();

        if (owner.loopEnabled) {
            ApiClient.requestTrackCover(track);
            // Loop mode requests the cover; a playable track that is not registered also triggers
            // a request for the `trackId`'s user info.
            if (playable && !track.isRegistered()) {
                ApiClient.requestUserInfo(track.trackId);
            }
        } else {
            // Outside loop mode, the subclass output is flushed only when the caller asks for it.
            if (clearBuffer)
                flushOutput();
        }

        owner.activeStream.onTrackFieldRemoved(track, path, owner.flags);
    }

    /**
     * Sends the status together with the owner's current flags.
     */
    private void notifyState(Track track, String path, byte status) {
        owner.activeStream.onTrackFieldTyped(track, path, status, owner.flags);
    }

    /**
     * Store a chunk while playback is stopped, path-specific.
     */
    protected abstract boolean storeChunk(byte[] data, int start, int length);

    /**
     * Append a chunk to the output, path-specific.
     */
    protected abstract void appendChunk(byte[] data, int start, int length);

    /**
     * Flush any pending output.
     */
    protected abstract void flushOutput();

    /**
     * Returns how many of the buffered bytes are delivered in this step.
     */
    protected abstract int throttle(int bytesRead, int maxSize);

    /**
     * Get the currently downloaded size, path-specific.
     */
    protected abstract int downloadedSize(Track track);

    /**
     * Static accessor that gives code in the same package the private owner of a task.
     */
    static PlayerBase getOwner(DownloadTask task) {
        return task.owner;
    }
}
