/*
 * Coordinates background caching of tracks as a single shared instance. Playlist and album batches
 * reset their sync records, then become tasks posted to a queue thread. Each processing step picks
 * either an explicitly registered track, which is copied to a given destination, or the next key
 * from ProcessManager, and may first ask the user through a dialog. The loader reports back
 * through the TrackListener callbacks below, which update owning playlists and albums, relay to
 * registered listeners and then start the next step. The busy and waiting flags gate scheduling,
 * and static prompt flags persist across calls.
 */
package unnamed;

import app.main.AppMain;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Serves both as the loader's listener and as a relay that forwards each loader event to its own
 * listeners.
 */
public final class Dispatcher implements TrackListener
{
    /**
     * Listeners are notified in the order they were added; addListener keeps out nulls and
     * duplicates.
     */
    private Vector listeners = new Vector();
    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static Dispatcher instance = null;
    /**
     * Set by startItem and cleared on finish, failure or cancel; while true, scheduleProcess posts
     * nothing.
     */
    private boolean busy = false;
    /**
     * True while a registered track is being fetched; it also blocks scheduleProcess.
     */
    private boolean waiting = false;
    /**
     * While false, hasWork reports nothing to do; shutdown clears it.
     */
    public boolean enabled = false;
    private Track currentItem = null;
    private PlayerBase worker = null;
    private final Object lock = new Object();
    /**
     * Incremented once per entry passed to enqueueItem, null entries included, and read or
     * decremented by the static accessors at the end.
     */
    private int pendingCount = 0;
    private final TaskQueueThread taskQueue = new TaskQueueThread();
    /**
     * Handed to ProcessManager.serialize and grows with track ids that failed or keys that did not
     * resolve to a Track.
     */
    private Vector retryKeys = new Vector();
    /**
     * Maps a Track to its destination path; processNext takes whichever key the Hashtable
     * enumerates first, not the earliest registered.
     */
    private final Hashtable pendingNames = new Hashtable();
    public static final Object sharedLock = new Object();
    /** Set once the one-time download prompt has been granted by hasWork(). */
    private static boolean promptShown = false;
    /** True when processing must first ask the user to start downloading. */
    private static boolean downloadMode = false;

    /**
     * The queue thread starts here, so tasks posted later run without any further setup call; the
     * loader reports its events to this instance.
     */
    private Dispatcher() {
        this.worker = new CacheFileLoader(this, false);
        this.taskQueue.start();
    }

    public static Dispatcher getInstance() {
        if (Dispatcher.instance == null) {
            Dispatcher.instance = new Dispatcher();
        }
        return Dispatcher.instance;
    }

    /**
     * Synchronized like the notify methods, so a new listener waits until any broadcast in
     * progress has finished.
     */
    public final synchronized void addListener(final TrackListener l) {
        if (l == null || this.listeners.contains(l)) {
            return;
        }
        this.listeners.addElement(l);
    }

    /**
     * Holds this instance's monitor for the whole walk, so the listener list cannot change
     * mid-broadcast.
     */
    private synchronized void notifyItem(final Track item, final int flags) {
        for (final Enumeration e = this.listeners.elements(); e.hasMoreElements();) {
            final TrackListener l = (TrackListener) e.nextElement();
            if (l != null) {
                l.onTrackIndexChanged(item, flags);
            }
        }
    }

    private synchronized void notifyMessage(final Track item, final String path, final int flags) {
        for (final Enumeration e = this.listeners.elements(); e.hasMoreElements();) {
            final TrackListener l = (TrackListener) e.nextElement();
            if (l != null) {
                l.onTrackFieldChanged(item, path, flags);
            }
        }
    }

    private synchronized void notifyFinished(final Track item, final String path, final int flags) {
        for (final Enumeration e = this.listeners.elements(); e.hasMoreElements();) {
            final TrackListener l = (TrackListener) e.nextElement();
            if (l != null) {
                l.onTrackFieldRemoved(item, path, flags);
            }
        }
    }

    private synchronized void notifyError(final Track item, final String path, final byte status, final int flags) {
        for (final Enumeration e = this.listeners.elements(); e.hasMoreElements();) {
            final TrackListener l = (TrackListener) e.nextElement();
            if (l != null) {
                l.onTrackFieldTyped(item, path, status, flags);
            }
        }
    }

    /**
     * Only forwards to PlayerBridge.setMute; true while a fetch runs and false once it stops.
     */
    private synchronized void setActive(final boolean active) {
        PlayerBridge.setMute(active);
    }

    public final boolean isBusy() {
        return this.busy;
    }

    /**
     * Registering the same track again overwrites its destination path; the path is stored before
     * scheduling so processNext can see it.
     */
    public final void registerItem(final Track item, final String path) {
        this.pendingNames.put(item, path);
        this.scheduleProcess();
    }

    /**
     * Records are reset first; then one TrackDispatch is posted for each non-null playlist.
     */
    public final synchronized void addPlaylists(final Vector items) {
        prepareEntries(items);
        for (int count = items.size(), i = 0; i < count; ++i) {
            final Playlist item = (Playlist) items.elementAt(i);
            if (item != null) {
                final TrackDispatch task = new TrackDispatch(this, item);
                this.taskQueue.post(task);
            }
        }
    }

    /**
     * Stops the current fetch before resetting records, then posts a ReleaseTask for each entry.
     */
    public final synchronized void removePlaylists(final Vector items) {
        this.cancel();
        prepareEntries(items);
        for (int count = items.size(), i = 0; i < count; ++i) {
            this.enqueueItem((Playlist) items.elementAt(i));
        }
    }

    public final synchronized void addAlbums(final Vector items) {
        prepareEntries(items);
        for (int count = items.size(), i = 0; i < count; ++i) {
            final Album item = (Album) items.elementAt(i);
            if (item != null) {
                final PlaylistDispatch task = new PlaylistDispatch(this, item);
                this.taskQueue.post(task);
            }
        }
    }

    /**
     * The count is raised before the null check, so it always matches the size of the Vector
     * passed in.
     */
    private void enqueueItem(final Job item) {
        ++this.pendingCount;
        if (item == null) {
            return;
        }
        final ReleaseTask task = new ReleaseTask(this, item);
        this.taskQueue.post(task);
    }

    public final synchronized void removeAlbums(final Vector items) {
        this.cancel();
        prepareEntries(items);
        for (int count = items.size(), i = 0; i < count; ++i) {
            this.enqueueItem((Album) items.elementAt(i));
        }
    }

    /**
     * Builds four parallel vectors that share one index per non-null job. The key joins typePrefix
     * and id, so a prefix "x" and id 7 give "x7". Each job's status is set to 4, both through
     * setStatus and on the field, and that value is recorded.
     */
    private static void prepareEntries(final Vector items) {
        final Enumeration e = items.elements();
        final Vector keys = new Vector();
        final Vector names = new Vector();
        final Vector expected = new Vector();
        final Vector statuses = new Vector();
        while (e.hasMoreElements()) {
            final Job item = (Job) e.nextElement();
            if (item == null) {
                continue;
            }
            item.started = false;
            item.setStatus((byte)4);
            item.status = 4;
            keys.addElement(new StringBuffer().append(item.typePrefix).append(item.id).toString());
            names.addElement(item.title);
            expected.addElement(new Integer(item.trackCount));
            statuses.addElement(new Integer(item.status));
        }
        // One batched update covers the whole list.
        ProcessManager.updateRecords(keys, names, expected, statuses);
    }

    public final void addPlaylist(final Playlist item) {
        this.scheduleItem(item);
    }

    public final void addAlbum(final Album item) {
        this.scheduleItem(item);
    }

    private void scheduleItem(final Job item) {
        final SyncTask task = new SyncTask(this, item);
        this.taskQueue.post(task);
    }

    /**
     * Posting only when idle keeps repeated calls during a fetch from piling up RefreshTasks.
     */
    public final synchronized void scheduleProcess() {
        if (!this.busy && !this.waiting) {
            final RefreshTask task = new RefreshTask(this);
            this.taskQueue.post(task);
        }
    }

    /**
     * Registered tracks take priority over the sync queue; one call starts at most one fetch or
     * one dialog.
     */
    private void processNext() {
        synchronized (this.lock) {
            if (this.hasWork()) {
                synchronized (this.lock) {
                    if (this.pendingNames.size() > 0) {
                        final Track item = (Track) this.pendingNames.keys().nextElement();
                        this.worker.setFlags(6);
                        this.currentItem = item;
                        // An existing destination file skips the fetch and is reported as status
                        // 6, which removes the entry and recurses into processNext.
                        if (FileHandle.exists((String)this.pendingNames.get(item))) {
                            item.downloaded = 0;
                            this.onTrackFieldTyped(item, (String)this.pendingNames.get(item), (byte)6, 6);
                        }
                        else {
                            // Needs strictly more than 2.5 times getPath(6) of free space; with
                            // getPath returning 100, 251 passes and 250 fails.
                            final int hasSpace = ((StorageLocator.getStoreAvailableSpace() > 2.5f * item.getPath(6)) ? 1 : 0);
                            if (hasSpace == 0) {
                                // Only listeners hear about a lack of space; the entry stays in
                                // pendingNames and waiting is not set.
                                this.notifyError(item, null, (byte)1, 6);
                            }
                            else {
                                // waiting is set before play so that scheduleProcess posts nothing
                                // while the fetch is under way.
                                this.waiting = true;
                                this.setActive(true);
                                this.worker.play(item, false);
                            }
                        }
                        return;
                    }
                    final String data;
                    // A null result means the queue is empty, so every flag is reset and the mute
                    // is released.
                    if ((data = ProcessManager.serialize(this.retryKeys)) == null) {
                        this.busy = false;
                        this.waiting = false;
                        this.setActive(false);
                        return;
                    }
                    final Track ref;
                    // A key with no Track is remembered in retryKeys and processing stops until
                    // the next scheduleProcess.
                    if ((ref = Track.getById(data)) == null) {
                        this.retryKeys.addElement(data);
                        this.busy = false;
                        this.setActive(false);
                        return;
                    }
                    // Starts directly unless something is playing or hasWork granted the one-time
                    // prompt; otherwise DialogCallback decides for ref.
                    if (!Navigator.isPlaying() && !downloadMode) {
                        this.startItem(ref);
                    }
                    else {
                        final DialogCallback callback = new DialogCallback(this, ref);
                        final String text = downloadMode ? Localizer.getString("popup.text.start.download") : Localizer.getString("popup.text.stop.streaming");
                        final MenuEntry2 confirmDialog = new MenuEntry2((byte)0, new int[] { 0, 1 }, text);
                        confirmDialog.setListener(callback);
                    }
                }
            }
            else {
                this.waiting = false;
                this.busy = false;
                this.setActive(false);
            }
        }
    }

    /**
     * Computed again in onTrackFieldRemoved, so the length check there uses the same mode that
     * play received.
     */
    private static boolean canStart(final Track item) {
        return UserSession.mode != 1 && !item.isLocal();
    }

    private void startItem(final Track item) {
        this.worker.setFlags(2);
        this.currentItem = item;
        // Request metadata for the owning playlists and albums when no cover is known yet
        if (item.getLocalPath() == null || item.getLocalPath().equals("")) {
            for (final Enumeration e = item.playlistIds.elements(); e.hasMoreElements();) {
                final Playlist playlist;
                if ((playlist = Playlist.findById((String)e.nextElement())) != null && !playlist.cached) {
                    ApiClient.requestPlaylist(playlist);
                }
            }
            for (final Enumeration e = item.albumIds.elements(); e.hasMoreElements();) {
                final Album album;
                if ((album = Album.findById((String)e.nextElement())) != null && !album.cached) {
                    ApiClient.requestAlbum(album);
                }
            }
        }
        // busy is raised before play, so a callback that arrives during play finds it set and can
        // clear it.
        this.busy = true;
        this.setActive(true);
        this.worker.play(item, canStart(item));
        // Entries are "p_", "pf_" or "a_" plus an id; "pf_12" looks up playlist "12". Other
        // prefixes and unknown ids are skipped.
        final Enumeration entries = ProcessManager.getEntries(item.trackId);
        while (entries != null && entries.hasMoreElements()) {
            final String s;
            if ((s = (String)entries.nextElement()).startsWith("p_")) {
                final Playlist playlist;
                if ((playlist = Playlist.findById(s.substring("p_".length()))) != null) {
                    playlist.addTrack(item);
                }
                continue;
            }
            if (s.startsWith("pf_")) {
                final Playlist playlist;
                if ((playlist = Playlist.findById(s.substring("pf_".length()))) != null) {
                    playlist.addTrack(item);
                }
                continue;
            }
            final Album album;
            if (s.startsWith("a_") && (album = Album.findById(s.substring("a_".length()))) != null) {
                album.addTrack(item);
            }
        }
    }

    /**
     * Removes currentItem from the loader and clears both flags; currentItem itself stays set.
     */
    public final void cancel() {
        this.worker.removeSource(this.currentItem);
        this.busy = false;
        this.waiting = false;
        this.setActive(false);
    }

    /**
     * At exit: no further work is taken, the current download is dropped and the sync store is
     * closed.
     */
    public final void shutdown() {
        // Disabled first, so callbacks fired by cancel find hasWork false and start nothing new.
        this.enabled = false;
        this.cancel();
        ProcessManager.persist();
    }

    public final void refresh() {
        if (this.hasWork()) {
            this.scheduleProcess();
        }
        else {
            this.cancel();
        }
    }

    /**
     * Disabled or offline means no work, and a registered track always means work. For a limit of
     * 1, bit 0x2 must be set and bit 0x4 clear; for limits 3 and 4, bit 0x1 must be set and bit
     * 0x4 clear. syncMode 3 with a limit of 1 passes directly, while syncMode 6 falls back to the
     * prompt.
     */
    private boolean hasWork() {
        if (!this.enabled) {
            return false;
        }
        if (AppMain.offlineMode) {
            return false;
        }
        if (this.pendingNames.size() > 0) {
            return true;
        }
        final int type;
        if ((type = StationActionListener.getLimit()) == 1) {
            if ((AppMain.syncMode & 0x2) == 0x2 && (AppMain.syncMode & 0x4) == 0x0) {
                Dispatcher.downloadMode = false;
                return true;
            }
            // Nothing here resets promptShown, so the prompt route is granted once per process; it
            // sets downloadMode so that processNext asks first.
            if (!Dispatcher.promptShown) {
                Dispatcher.promptShown = true;
                Dispatcher.downloadMode = true;
                return true;
            }
        }
        // A limit of 1 that was refused above also lands here and fails, because neither 3 nor 4
        // matches.
        if (type == 4 || type == 3) {
            if ((AppMain.syncMode & 0x1) == 0x1 && (AppMain.syncMode & 0x4) == 0x0) {
                Dispatcher.downloadMode = false;
                return true;
            }
            if (!Dispatcher.promptShown) {
                Dispatcher.promptShown = true;
                Dispatcher.downloadMode = true;
                return true;
            }
        }
        return false;
    }

    public final void onTrackIndexChanged(final Track item, final int flags) {
        if (flags == 6) {
            // Cleared again when the track finishes or fails.
            item.marked = true;
        }
        this.notifyItem(item, flags);
    }

    public final void onTrackFieldChanged(final Track item, final String path, final int flags) {
        this.notifyMessage(item, path, flags);
    }

    public final void onTrackFieldRemoved(final Track item, final String path, final int flags) {
        final boolean streaming = canStart(item);
        // Saved when getLength is positive and downloaded is at least getLength minus 8; with a
        // length of 10, 2 downloaded qualifies and 1 does not.
        boolean saved = item.getLength(!streaming, flags) > 0 && item.getLength(!streaming, flags) - 8 <= item.downloaded;
        // By default the path the loader reports; for a registered track it becomes the
        // destination once the copy is made.
        String savedPath = path;
        if (flags == 6) {
            if (saved) {
                final String source = (String)this.pendingNames.get(item);
                // The temporary file is deleted whether or not the copy worked; a failed copy is
                // reported as status -1 and suppresses the finished notice.
                final boolean result = FileHandle.copyFile(path, source);
                savedPath = source;
                if (!result) {
                    this.notifyError(item, path, (byte)(-1), flags);
                    saved = false;
                }
            }
            FileHandle.deleteFile(path);
            this.pendingNames.remove(item);
            item.marked = false;
        }
        else {
            // Other flags pass the saved result to the owning playlists and albums.
            applyItem(item, saved);
        }
        if (saved) {
            this.notifyFinished(item, savedPath, flags);
        }
        // Every completion moves straight on to the next item.
        this.processNext();
    }

    public final void onTrackFieldTyped(final Track item, final String path, final byte status, final int flags) {
        this.setActive(false);
        boolean proceed = true;
        // For a registered track, flags 6 only clear waiting and the entry; busy is left as it
        // was.
        if (flags == 6) {
            this.waiting = false;
            this.pendingNames.remove(item);
            item.marked = false;
        }
        else {
            this.busy = false;
            // Status 1 cancels and shows the cache-full popup, and status 5 marks the track;
            // neither continues. Any other status queues the track id for retry.
            if (status == 1) {
                this.cancel();
                final MenuEntry2 dialog = new MenuEntry2((byte)0, new int[] { 2 }, Localizer.getString("popup.text.cacheFull"));
                dialog.setListener(null);
                proceed = false;
            }
            else if (status == 5) {
                item.setState((byte)1, true);
                proceed = false;
            }
            else {
                this.retryKeys.addElement(item.trackId);
                applyItem(item, false);
            }
        }
        // Listeners are always told, after local handling and before the chain continues.
        this.notifyError(item, path, status, flags);
        if (proceed) {
            this.processNext();
        }
    }

    /**
     * Callers pass the saved result. entry is kept across iterations, so an unrecognised prefix
     * reuses the previous match, and in the false case setState and submit run once per resolved
     * entry.
     */
    private static void applyItem(final Track item, final boolean streaming) {
        final Enumeration e = ProcessManager.getEntries(item.trackId);
        Job entry = null;
        while (e != null && e.hasMoreElements()) {
            final String s = (String)e.nextElement();
            if (s.startsWith("p_")) {
                entry = Playlist.findById(s.substring("p_".length()));
            }
            else if (s.startsWith("pf_")) {
                entry = Playlist.findById(s.substring("pf_".length()));
            }
            else if (s.startsWith("a_")) {
                entry = Album.findById(s.substring("a_".length()));
            }
            if (entry != null) {
                if (streaming) {
                    entry.markDone(item);
                }
                else {
                    item.setState((byte)1, true);
                    ProcessManager.submit(item);
                }
            }
        }
    }

    /**
     * Post-decrement returns the old value: a count of 3 returns 3 and leaves 2.
     */
    static /* synthetic */ int decrementPending(final Dispatcher dispatcher) {
        return dispatcher.pendingCount--;
    }

    static /* synthetic */ int getPending(final Dispatcher dispatcher) {
        return dispatcher.pendingCount;
    }

    /**
     * Exposes the monitor that processNext holds, so outside tasks can lock the same object.
     */
    static /* synthetic */ Object getLock(final Dispatcher dispatcher) {
        return dispatcher.lock;
    }

    /**
     * Lets queued tasks run a processing step on this instance.
     */
    static /* synthetic */ void triggerProcess(final Dispatcher dispatcher) {
        dispatcher.processNext();
    }

    /**
     * Used to start a track without going through the dialog check in processNext.
     */
    static /* synthetic */ void startItemFor(final Dispatcher dispatcher, final Track item) {
        dispatcher.startItem(item);
    }
}
