/*
 * Holds all playback state in static fields and drives MediaController through a play queue.
 * openAt, openList, playTrack and playQueue copy the caller's vector into queue, shuffled when
 * random is on, and locate the start track. requestPlay and setCurrentSong then switch the engine
 * under the shared lock. preload either hands the following track to the engine or moves the
 * current position past unplayable entries. playNext, skipAhead and onTrackFinished step through
 * the queue with findNextIndex and findPrevIndex, whose stepping depends on repeatMode, while
 * updatePosition reads the engine position, logs a play once it passes Track.thresholdMs and
 * notifies listeners.
 */
package unnamed;

import app.main.AppMain;

import java.util.Random;
import java.util.Vector;

public final class Navigator {

    /**
     * Created by start() only while engine is null; its constructor obtains the engine and applies
     * the stored settings.
     */
    private static Navigator instance = null;
    private static SyncDispatcher eventDispatcher = new SyncDispatcher();
    /**
     * The list as supplied by the caller. queue holds a copy of it, in the same order or shuffled,
     * and currentIndex is an index into queue.
     */
    private static Vector queueSource = null;
    private static Vector queue = new Vector();
    private static Track currentSong = null;
    /**
     * Stays -1 until a queue is opened.
     */
    private static int currentIndex = -1;
    private static String queueName = null;
    /**
     * When true, queueName is a Localizer key rather than display text; see getMessage.
     */
    private static boolean queueNameEncoded = false;
    /**
     * In findNextIndex and findPrevIndex, 0 stops at the queue ends, 1 wraps around and 2 stays on
     * the current track.
     */
    private static int repeatMode = 0;
    private static boolean shuffleOn = false;
    private static MediaController engine = null;
    private static int volume = 100;
    private static boolean autoAdvance = true;
    /**
     * Stays -1 until transition or updatePosition writes it; skipAhead compares it with 10000 ms.
     */
    private static int elapsedMillis = -1;
    /**
     * Set by playQueue so that getPlayState reports 4 while the engine still reports 0; cleared as
     * soon as the engine reports any other state.
     */
    private static boolean stalled = false;
    /**
     * Track already handed to the engine, or offered to it, as the following one. playNext and
     * playIndex reuse it when it matches their target.
     */
    private static Track nextSong = null;
    /**
     * Guards queue navigation and track switching. Java monitors are reentrant, so preload and
     * playNext can be entered again from inside a locked section.
     */
    private static final Object lock = new Object();
    /**
     * Direction of the last search. findPrevIndex sets it, the forward entry points clear it, and
     * preload follows it when skipping an unplayable track.
     */
    private static boolean searchBackward = false;
    /**
     * Decides the sourceType that updatePosition logs: 1 for ItemList2, 2 for Radio, and 0
     * otherwise, including a Playlist or null.
     */
    private static DefaultHolder currentSource;
    private static boolean unusedFlag = false;

    /**
     * Applies stored flags. player.random goes through setRandom, which rebuilds nothing yet
     * because queueSource is still null, and player.repeat is taken as is. player.volume is
     * clamped to 0..100, so 130 becomes 100 and -5 becomes 0, and it reaches the engine only when
     * one exists.
     */
    private Navigator() {
        engine = MediaController.getInstance();

        if (FeatureFlags.get("player.random") != null) {
            boolean shuffle = FeatureFlags.getBoolean("player.random");
            setRandom(shuffle);
        }

        if (FeatureFlags.get("player.repeat") != null) {
            int repeat = FeatureFlags.getInt("player.repeat");
            repeatMode = repeat;
        }

        if (FeatureFlags.get("player.volume") != null) {
            int storedVolume = FeatureFlags.getInt("player.volume");
            int clamped = storedVolume;
            if (storedVolume > 100) {
                clamped = 100;
            }

            if (clamped < 0) {
                clamped = 0;
            }

            volume = clamped;
            if (engine != null) {
                MediaController.setVolume(volume);
                if (eventDispatcher != null) {
                    eventDispatcher.dispatchPlayerStatus(volume);
                }
            }
        }

    }

    /**
     * Releases and re-initializes the engine; does nothing until start() has obtained one.
     */
    public static void stop() {
        if (engine == null) {
            return;
        }
        engine.release();
        engine.init();
    }

    /**
     * The singleton is built only while no engine exists. The ticker thread starts on every call,
     * and the calling thread is raised to priority 10, Thread.MAX_PRIORITY.
     */
    public static void start() {
        Navigator nav;
        if (engine == null) {
            if (instance == null) {
                instance = new Navigator();
            }
            nav = instance;
        }

        new BackgroundTicker().start();
        Thread.currentThread().setPriority(10);
    }

    /**
     * Clears autoAdvance, which isRunning reports, before releasing the engine; the flag is
     * cleared even when there is no engine.
     */
    public static void pause() {
        autoAdvance = false;
        if (engine == null) {
            return;
        }
        engine.release();
    }

    /**
     * All three conditions must hold. The result also picks the play-log threshold in
     * onTrackStarted and is passed to Track.notifyState in updatePosition.
     */
    public static boolean canPlay(Track track) {
        if (track == null) {
            return false;
        }
        return AppMain.instance.ready && UserSession.mode != 1 && !track.isBlocked();
    }

    /**
     * A track in state 3 switches at once. Otherwise, while the Dispatcher is busy, it builds a
     * popup whose ConfirmAction holds the track and returns without switching.
     */
    private static void requestPlay(Track track) {
        if (track.getState() == 3) {
            setCurrentSong(track);
        } else {
            if (Dispatcher.getInstance().isBusy()) {
                MenuEntry2 popup;
                ConfirmAction action = new ConfirmAction(track);
                (popup = new MenuEntry2((byte) 0, new int[]{0, 1}, Localizer.getString("popup.text.stop.download"))).setListener(action);
                return;
            }
            setCurrentSong(track);
        }
    }

    /**
     * Returns early for an unplayable track and for the track that is already current.
     */
    private static void setCurrentSong(Track track) {
        if (!track.isPlayable()) {
            return;
        }
        synchronized (lock) {

            if (track == currentSong) {
                return;
            }
            Track oldSong = currentSong;
            Track newSong = track;
            transition(oldSong, newSong, MediaController.getPosition());
            NavigationState.setSubject(track.trackId);
            // States 1 to 3 close the player and fall through into case 0; any other state leaves
            // currentSong unchanged.
            switch (MediaController.getPlayState()) {
                case 1:
                case 2:
                case 3:
                    engine.closePlayer();
                case 0:
                    // currentSong is assigned and nextSong cleared before preload runs, so preload
                    // takes its current-track branch. Both branches have the same effect.
                    currentSong = track;
                    if (nextSong == currentSong) {
                        nextSong = null;
                        preload(track);
                    } else {
                        nextSong = null;
                        preload(currentSong);
                    }
            }

            // Both tracks are released after the switch, the old one only when there was one.
            if (oldSong != null) {
                oldSong.release();
            }

            newSong.release();
        }
    }

    /**
     * Sets up the queue and the current track without asking the engine to play. stalled makes
     * getPlayState report 4 until the engine changes state.
     */
    public static void playQueue(String playlist, boolean saved, Vector tracks, int index) {
        stalled = true;
        queueSource = tracks;
        queueName = playlist;
        queueNameEncoded = saved;
        Track song = (Track) tracks.elementAt(index);
        rebuildQueue(shuffleOn, song);
        currentIndex = indexOfSong(song);
        currentSong = song;
    }

    /**
     * openAt and playTrack pass true for AppMain.instance.ready and the openList variants pass
     * false; canPlay depends on that flag.
     */
    public static void openAt(Playlist source, int startIndex) {
        currentSource = source;
        eventDispatcher.notifyMediaEvent(source);
        playAt(source.title, false, source.tracks, startIndex, true);
    }

    public static void openList(String query, Radio results, int startIndex) {
        currentSource = results;
        eventDispatcher.notifyMediaEvent(results);
        playAt(query, false, results.tracks, startIndex, false);
    }

    public static void openList(String album, ItemList2 source, int startIndex) {
        currentSource = source;
        eventDispatcher.notifyMediaEvent(source);
        playAt(album, false, source.items, startIndex, false);
    }

    public static void playTrack(String listTitle, boolean quiet, Vector tracks, int index) {
        currentSource = null;
        eventDispatcher.notifyMediaEvent(DefaultHolder.defaultValue);
        playAt(listTitle, quiet, tracks, index, true);
    }

    /**
     * An out-of-range startIndex returns before any state, including ready, is touched.
     */
    private static void playAt(String playlist, boolean saved, Vector tracks, int startIndex, boolean flag) {
        if (startIndex < 0 || startIndex >= tracks.size()) {
            return;
        }
        AppMain.instance.ready = flag;
        queueSource = tracks;
        queueName = playlist;
        queueNameEncoded = saved;
        Track song = (Track) tracks.elementAt(startIndex);
        rebuildQueue(shuffleOn, song);
        currentIndex = indexOfSong(song);
        requestPlay(song);
    }

    /**
     * Drops the preloaded follower so that playNext cannot reuse it.
     */
    public static void clearQueue() {
        eventDispatcher.notifyPlaybackEnded();
        engine.closePlayer();
        nextSong = null;
    }

    /**
     * Resumes through MediaController.play and reports the position. The restart sequence used
     * across this class is seekBack(-1), previous(), next(): seek to -1000 ms, pause, play.
     */
    public static boolean next() {
        if (engine == null) {
            return false;
        }
        MediaController.play();
        eventDispatcher.notifyTrackProgress(currentSong, MediaController.getPosition());
        return true;
    }

    /**
     * Pauses through MediaController.pause and reports the position as buffered.
     */
    public static boolean previous() {
        if (engine == null) {
            return false;
        }
        MediaController.pause();
        eventDispatcher.notifyTrackBuffered(currentSong, MediaController.getPosition());
        return true;
    }

    /**
     * Relative seek forward in ms, the seek bar's unit: 15000 moves on 15 s. Listeners get the
     * elapsed time before and after.
     */
    public static boolean seekForward(int offsetSec) {
        int before = elapsedMillis;
        // The argument is multiplied by 1000 before the relative seek, so 15 moves 15000 ms.
        MediaController.seekRelative(offsetSec * 1000);
        // updatePosition refreshes elapsedMillis, and may log the play, before listeners get the
        // old and new values.
        updatePosition();
        eventDispatcher.notifyTrackRangeRemoved(currentSong, before, elapsedMillis);
        return true;
    }

    /**
     * Seek back in ms: 15000 moves back 15 s. Callers pass -1 (0 or less) to restart the track.
     */
    public static boolean seekBack(int positionSec) {
        int before = elapsedMillis;
        // An absolute seek: -1 becomes -1000 ms, the value the restart sequence passes.
        MediaController.seekTo(positionSec * 1000);
        updatePosition();
        eventDispatcher.notifyTrackRange(currentSong, before, elapsedMillis);
        return true;
    }

    /**
     * A percentage from the engine, not milliseconds; 0 when there is no engine.
     */
    public static int getPosition() {
        if (engine == null) {
            return 0;
        }
        return MediaController.getProgressPercent();
    }

    public static void addPlayerListener(ItemListener l) {
        eventDispatcher.addPlayerListener(l);
    }

    public static void removePlayerListener(ItemListener l) {
        eventDispatcher.removePlayerListener(l);
    }

    public static void addQueueListener(IntCallback cb) {
        eventDispatcher.addTimeListener(cb);
    }

    public static void removeQueueListener(IntCallback cb) {
        eventDispatcher.removeTimeListener(cb);
    }

    public static int getVolume() {
        return volume;
    }

    public static int getCurrentVolume() {
        return volume;
    }

    public static int getPlayState() {
        if (engine == null) {
            return 0;
        }
        int state = MediaController.getPlayState();
        if (state == 0) {
            state = stalled ? 4 : state;
        } else {
            stalled = false;
        }
        return state;
    }

    public static void setRepeatMode(int mode) {
        repeatMode = mode;
    }

    public static int getRepeatMode() {
        return repeatMode;
    }

    /**
     * Rebuilds only on an actual change. Turning shuffle on puts the current track first.
     */
    public static void setRandom(boolean on) {
        if (shuffleOn != on) {
            shuffleOn = on;
            rebuildQueue(on, currentSong);
        }
    }

    public static boolean isRandom() {
        return shuffleOn;
    }

    public static Track getCurrentTrack() {
        return currentSong;
    }

    /**
     * The live vector, not a copy; rebuildQueue clears and refills its contents.
     */
    public static Vector getQueue() {
        return queue;
    }

    public static String getMessage() {
        if (queueNameEncoded) {
            return Localizer.getString(queueName);
        }
        return queueName;
    }

    /**
     * Returns false when there is no engine, when no playable track is found, or at the end of the
     * queue in repeat mode 0.
     */
    public static boolean playNext() {
        if (engine == null) {
            return false;
        }
        searchBackward = false;
        synchronized (lock) {
            // Repeat mode 2, or mode 1 with a one-track queue, never advances. The current track
            // gets the seekBack(-1)/previous()/next() sequence instead.
            if (repeatMode != 2 && (repeatMode != 1 || queue.size() != 1)) {
                int nextIdx = findNextIndex(currentIndex);
                if (nextIdx >= 0 && nextIdx < queue.size()) {
                    Track nextTrack = (Track) queue.elementAt(nextIdx);
                    if (nextTrack != null && !nextTrack.isPlayable()) {
                        return false;
                    }
                    boolean usedPrepared = false;
                    // A preloaded nextSong that is the computed next track is started directly,
                    // without a second index search.
                    if (nextSong != null && repeatMode != 2 && nextSong.sameAs(nextTrack)) {
                        usedPrepared = true;
                    }
                    if (!usedPrepared) {
                        int oldIndex = currentIndex;
                        // Recomputed from the same start, so it equals nextIdx.
                        currentIndex = findNextIndex(currentIndex);
                        // Example with repeat mode 0, three tracks and currentIndex 2:
                        // findNextIndex stays on 2, so notifyStateChanged fires for the last track
                        // and false is returned. In mode 1 the search would wrap to 0 instead.
                        if (oldIndex == currentIndex || currentIndex == -1) {
                            if (repeatMode == 2 || (repeatMode == 1 && queue.size() == 1)) {
                                seekBack(-1);
                                previous();
                                next();
                                return true;
                            } else {
                                if (currentIndex == queue.size() - 1) {
                                    eventDispatcher.notifyStateChanged();
                                }
                                return false;
                            }
                        }
                        if (currentIndex < 0 || currentIndex >= queue.size()) {
                            currentIndex = 0;
                        }
                        Track queued = (Track) queue.elementAt(currentIndex);
                        requestPlay(queued);
                        return true;
                    }
                    // the preloaded song is reused instead of looking up the queue again
                    if (nextSong == currentSong && (repeatMode == 1 || repeatMode == 2)) {
                        seekBack(-1);
                        previous();
                        next();
                    }
                    // The index is taken from queue because after shuffling the track can sit
                    // anywhere.
                    currentIndex = queue.indexOf(nextSong);
                    requestPlay(nextSong);
                    return true;
                }
                return false;
            }
            seekBack(-1);
            previous();
            next();
            return true;
        }
    }

    /**
     * Moves backward. After 10 s of play, or in repeat mode 2, it restarts the current track;
     * otherwise it moves to the nearest earlier playable track. At 4000 ms on index 3 it goes to
     * index 2 if that is playable, while at 12000 ms it restarts.
     */
    public static boolean skipAhead() {
        if (engine == null) {
            return false;
        }
        synchronized (lock) {
            if (repeatMode == 2 || elapsedMillis >= 10000) {
                seekBack(-1);
                previous();
                next();
                return true;
            }
            // findPrevIndex also sets searchBackward, so preload keeps moving backward past
            // unplayable tracks.
            int nextIdx = findPrevIndex(currentIndex);
            if (nextIdx == -1) {
                return false;
            }
            currentIndex = nextIdx;
            Track track = (Track) queue.elementAt(currentIndex);
            if (track != null && !track.isPlayable()) {
                return false;
            }
            requestPlay(track);
            return true;
        }
    }

    /**
     * ready is set before the range check, so it is set even when false is returned. Choosing the
     * current index with no preloaded match returns true and leaves playback as it is.
     */
    public static boolean playIndex(int index, boolean flag) {
        AppMain.instance.ready = true;
        if (index < 0 || index >= queue.size()) {
            return false;
        }
        searchBackward = false;
        synchronized (lock) {
            Track track = (Track) queue.elementAt(index);
            if (!track.isPlayable()) {
                return false;
            }
            boolean usedPrepared = false;
            if (nextSong != null && repeatMode != 2 && nextSong.sameAs(track)) {
                usedPrepared = true;
            }
            if (!usedPrepared) {
                int oldIndex = currentIndex;
                currentIndex = index;
                if (oldIndex == currentIndex) {
                    return true;
                }
                track = (Track) queue.elementAt(currentIndex);
                requestPlay(track);
            } else {
                currentIndex = index;
                requestPlay(track);
            }
            return true;
        }
    }

    /**
     * Events for any track other than the current one are ignored. When playNext cannot advance,
     * listeners are told and next() resumes the engine.
     */
    public static void onTrackFinished(Track track) {
        if (track != currentSong) {
            return;
        }
        elapsedMillis = 0;
        eventDispatcher.dispatchTrackRemoved(currentSong);
        if (!playNext()) {
            eventDispatcher.notifyStateChanged();
            next();
        }
    }

    /**
     * Clearing requested lets updatePosition log the new track once it passes the threshold;
     * position is the old track's position.
     */
    private static void transition(Track from, Track to, int position) {
        to.requested = false;
        elapsedMillis = 0;
        eventDispatcher.dispatchTrackTransition(from, to, position);
    }

    public static void reportError(int eventType, String message, Track track) {
        // Java monitors are reentrant, so onTrackFinished reaching playNext and preload under the same
        // lock does not deadlock.
        synchronized (lock) {
            if (eventDispatcher == null) {
                return;
            }
            eventDispatcher.notifyTextChanged(message);
            // Types 0 and 3 for the current track advance as if it had finished, 4 resyncs with
            // the server, and any other value only forwards the message.
            switch (eventType) {
                case 0:
                case 3:
                    if (currentSong == track) {
                        onTrackFinished(currentSong);
                    }
                    break;
                case 4:
                    ApiClient.syncWithServer(true, true);
            }
        }
    }

    /**
     * Looks ahead from currentIndex and offers that track to the engine through preload; nothing
     * happens when the search stays put or finds nothing.
     */
    public static void refreshNext() {
        searchBackward = false;
        int nextIdx = findNextIndex(currentIndex);
        if (nextIdx == currentIndex || nextIdx == -1) {
            return;
        }
        nextSong = (Track) queue.elementAt(nextIdx);
        preload(nextSong);
    }

    /**
     * With no engine time left, the result is true only when a following track is waiting that is
     * not in state 3. With time left, it is false only when the current track is in state 3.
     */
    public static boolean isPlaying() {
        boolean mainPlaying = engine != null && MediaController.getRemainingTime() > 0;
        if (!mainPlaying) {
            if (nextSong == null || nextSong.getState() == 3) {
                return false;
            }
            return true;
        }
        if (currentSong.getState() == 3) {
            return false;
        }
        return true;
    }

    /**
     * Picks its role by identity: nextSong is handed to the engine, while currentSong gets its
     * Strings check and a lyrics request. A null track clears Strings, and any other track is
     * ignored.
     */
    private static void preload(Track track) {
        synchronized (lock) {
            if (track == null) {
                Strings.clear();
                return;
            }
            if (track == nextSong) {
                if (!track.isPlayable()) {
                    int currentIdx = queue.indexOf(track);
                    // For an unplayable follower, the search goes on in the direction of the last
                    // move and recurses on the replacement; it stops if the search stays put or
                    // fails.
                    int nextIdx = searchBackward ? findPrevIndex(currentIdx) : findNextIndex(currentIdx);
                    if (currentIdx == nextIdx || nextIdx == -1) {
                        return;
                    }
                    nextSong = (Track) queue.elementAt(nextIdx);
                    preload(nextSong);
                } else {
                    if (currentSong == nextSong) {
                        return;
                    }
                    Track candidate = nextSong;
                    // A track in state 3, or an idle Dispatcher, queues the track directly. Only a
                    // busy Dispatcher with a track not in state 3 raises the ReplaceAction popup.
                    if (candidate.getState() == 3) {
                        engine.setNextTrack(candidate);
                    } else if (Dispatcher.getInstance().isBusy()) {
                        MenuEntry2 popup;
                        ReplaceAction action = new ReplaceAction(candidate);
                        (popup = new MenuEntry2((byte) 0, new int[]{0, 1}, Localizer.getString("popup.text.stop.download"))).setListener(action);
                    } else {
                        engine.setNextTrack(candidate);
                    }
                }
            } else if (track == currentSong) {
                String cachedUrl = track.picture;
                // Strings are cleared when the track's picture differs from the stored checksum,
                // unless the track is in state 3.
                if (cachedUrl == null || !cachedUrl.equals(Strings.getChecksum())) {
                    if (track.getState() != 3) {
                        Strings.clear();
                    }
                }
                // For an unplayable current track, currentIndex moves past it, transition switches
                // to the replacement, and the recursion checks that one in turn. With nothing else
                // to play, listeners get notifyStateChanged except in repeat mode 2.
                if (!track.isPlayable()) {
                    int oldIndex = queue.indexOf(track);
                    currentIndex = searchBackward ? findPrevIndex(oldIndex) : findNextIndex(oldIndex);
                    if (oldIndex == currentIndex || currentIndex == -1) {
                        if (repeatMode == 2) {
                            return;
                        }
                        eventDispatcher.notifyStateChanged();
                        return;
                    }
                    currentSong = (Track) queue.elementAt(currentIndex);
                    transition(track, currentSong, 0);
                    if (track != null) {
                        track.release();
                    }
                    currentSong.release();
                    preload(currentSong);
                } else {
                    ApiClient.requestLyrics(engine, track);
                }
            }
        }
    }

    /**
     * Track.thresholdMs is static, so the value from the latest started track applies to whatever
     * track updatePosition checks: 5000 ms when canPlay holds and 30000 ms otherwise.
     */
    public static void onTrackStarted(Track song) {
        elapsedMillis = 0;
        boolean canPlay = canPlay(song);
        MediaController.setUseFullLength(canPlay);
        if (canPlay) {
            Track.thresholdMs = 5 * 1000;
        } else {
            Track.thresholdMs = 30 * 1000;
        }
        eventDispatcher.dispatchTrackChanged(song);
    }

    /**
     * A shuffled queue is searched directly; otherwise queueSource is searched, and queue copies
     * its order.
     */
    private static int indexOfSong(Track track) {
        Vector source = queueSource;
        if (shuffleOn) {
            source = queue;
        }
        return source.indexOf(track);
    }

    public static void updatePosition() {
        if (engine == null) {
            elapsedMillis = 0;
            return;
        }
        elapsedMillis = MediaController.getPosition();
        // A play is logged once per transition. With a 30000 ms threshold it fires on the first
        // update past 30000 ms. requested is then set for every unregistered track, blocked or
        // not, so the log is not retried.
        if (currentSong != null && !currentSong.requested && elapsedMillis > Track.thresholdMs) {
            if (!currentSong.isRegistered()) {
                Track track = currentSong;
                if (!track.isBlocked()) {
                    int sourceType;
                    if (currentSource instanceof ItemList2) {
                        sourceType = 1;
                    } else if (currentSource instanceof Radio) {
                        sourceType = 2;
                    } else {
                        sourceType = 0;
                    }
                    if (!track.requested) {
                        ApiClient.logPlayedTrack(track, sourceType);
                    }
                }
                track.requested = true;
            }
        }
        eventDispatcher.dispatchTimeChanged(elapsedMillis);
        if (currentSong != null) {
            // Each update also pushes state 1 and the canPlay result to the current track.
            currentSong.notifyState(1, canPlay(currentSong));
        }
    }

    /**
     * When shuffling, the given track must be in queueSource, because it is swapped to position 0
     * before the rest is mixed.
     */
    private static void rebuildQueue(boolean shuffled, Track track) {
        if (queueSource != null) {
            int maxIndex = queueSource.size() - 1;
            queue.removeAllElements();
            for (int i = 0; i <= maxIndex; i++) {
                queue.addElement(queueSource.elementAt(i));
            }
            if (shuffled) {
                Random rng = new Random();
                // the given track is moved to the front, the rest is shuffled behind it
                int origin = indexOfSong(track);
                Track first = (Track) queue.elementAt(0);
                Track current = (Track) queue.elementAt(origin);
                queue.setElementAt(first, origin);
                queue.setElementAt(current, 0);
                // This guard is needed because nextInt(0) throws, so a two-track queue gets only
                // the front swap. With five tracks (maxIndex 4), each position from 1 to 4 is
                // swapped with one drawn from 1..3, and position 0 never moves.
                if (maxIndex > 1) {
                    for (int j = 1; j <= maxIndex; j++) {
                        int r = rng.nextInt(maxIndex - 1) + 1;
                        Track swapA = (Track) queue.elementAt(j);
                        Track swapB = (Track) queue.elementAt(r);
                        queue.setElementAt(swapA, r);
                        queue.setElementAt(swapB, j);
                    }
                }
            }
            // currentIndex is re-derived because the order has just changed.
            if (currentSong != null) {
                currentIndex = indexOfSong(currentSong);
            }
        }
    }

    /**
     * Walks back at most size steps and returns the index of the first playable track, or -1 if
     * none. In mode 0 it sticks at 0, in mode 1 it wraps to the last index, and in mode 2 it
     * re-checks startIndex each time. Example in mode 0 from index 2, with index 1 unplayable and
     * index 0 playable: 1 is rejected, 0 is accepted, and it returns 0.
     */
    private static int findPrevIndex(int startIndex) {
        Track candidate = null;
        int size = queue.size();
        int idx = startIndex;

        for (int i = 0; i < size; i++) {
            if (repeatMode != 2) {
                if (idx == 0) {
                    if (repeatMode == 1) {
                        idx = queue.size() - 1;
                    }
                } else {
                    idx--;
                }
            }
            candidate = (Track) queue.elementAt(idx);
            if (candidate != null && candidate.isPlayable()) {
                break;
            }
            candidate = null;
        }

        if (candidate == null) {
            return -1;
        }
        // Only a successful backward search records the direction.
        searchBackward = true;
        return idx;
    }

    /**
     * Mirror of findPrevIndex. In mode 0 it sticks at the last index, so from there it returns
     * that same index if the track is playable, which callers read as the end of the queue.
     */
    private static int findNextIndex(int startIndex) {
        Track candidate = null;
        int idx = startIndex;

        for (int i = 0, size = queue.size(); i < size; i++) {
            if (repeatMode != 2) {
                if (idx >= queue.size() - 1) {
                    if (repeatMode == 1) {
                        idx = 0;
                    }
                } else {
                    idx++;
                }
            }
            candidate = (Track) queue.elementAt(idx);
            if (candidate != null && candidate.isPlayable()) {
                break;
            }
            candidate = null;
        }

        if (candidate == null) {
            return -1;
        }
        return idx;
    }

    /**
     * Switches directly, without the busy-Dispatcher popup that requestPlay adds.
     */
    static void playTrack(Track song) {
        setCurrentSong(song);
    }

    static MediaController getEngine() {
        return engine;
    }

    static boolean isRunning() {
        return autoAdvance;
    }

}
