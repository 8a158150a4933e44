/*
 * Fans player and media-time events out to registered listeners. Each add first tries to
 * instantiate an adapter class by name. If that succeeds, the adapter is registered instead of the
 * caller's listener and remembered in a table keyed by it; otherwise the listener itself is
 * registered. Removal uses the table to find what was registered. List changes and walks all hold
 * the dispatcher's lock, so callbacks run while it is held.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class SyncDispatcher {

    /**
     * Player listeners or their adapters, in add order, without duplicates.
     */
    private Vector playerListeners = new java.util.Vector();
    /**
     * Maps each caller's player listener to the adapter registered for it.
     */
    private Hashtable playerAdapters = new Hashtable();
    /**
     * The same list-and-table pair for time listeners.
     */
    private Vector timeListeners = new java.util.Vector();
    private Hashtable timeAdapters = new Hashtable();

    public final void addPlayerListener(ItemListener listener) {
        try {
            // Any failure, including a missing class or a failed cast, falls back to registering
            // the listener directly.
            EmptyTrackListener adapter = (EmptyTrackListener) Class.forName("deezer.android.media.UISyncablePlayerControllerAdapter").newInstance();
            addPlayerListenerOnce(adapter);
            playerAdapters.put(listener, adapter);
        } catch (Exception ignored) {
            addPlayerListenerOnce(listener);
        }
    }

    private synchronized void addPlayerListenerOnce(ItemListener listener) {
        // Null and already-present entries (by equals) are ignored, so each listener is held once.
        if (listener != null && !playerListeners.contains(listener)) {
            playerListeners.addElement(listener);
        }
    }

    public final synchronized void removePlayerListener(ItemListener listener) {
        if (listener == null) {
            return;
        }
        // A stored adapter means the adapter, not the listener, sits in the list.
        EmptyTrackListener adapter = (EmptyTrackListener) playerAdapters.get(listener);
        if (adapter != null) {
            playerListeners.removeElement(adapter);
            playerAdapters.remove(listener);
        } else {
            playerListeners.removeElement(listener);
        }
    }

    public final void addTimeListener(IntCallback listener) {
        try {
            ClippedCanvas adapter = (ClippedCanvas) Class.forName("deezer.android.media.UISyncableMediaTimeAdapter").newInstance();
            addTimeListenerOnce(adapter);
            timeAdapters.put(listener, adapter);
        } catch (Exception ignored) {
            addTimeListenerOnce(listener);
        }
    }

    private synchronized void addTimeListenerOnce(IntCallback listener) {
        if (listener != null && !timeListeners.contains(listener)) {
            timeListeners.addElement(listener);
        }
    }

    public final synchronized void removeTimeListener(IntCallback listener) {
        if (listener == null) {
            return;
        }
        ClippedCanvas adapter = (ClippedCanvas) timeAdapters.get(listener);
        if (adapter != null) {
            timeListeners.removeElement(adapter);
            timeAdapters.remove(listener);
        } else {
            timeListeners.removeElement(listener);
        }
    }

    // Walks the player listeners without notifying them of this event.
    public final synchronized void notifyMediaEvent(DefaultHolder event) {
        java.util.Enumeration en = playerListeners.elements();
        while (en.hasMoreElements()) {
            en.nextElement();
        }
    }

    /**
     * Each player listener receives the track through onTrackRemoved.
     */
    public final synchronized void dispatchTrackChanged(Track track) {
        java.util.Enumeration en = playerListeners.elements();
        while (en.hasMoreElements()) {
            ItemListener listener = (ItemListener) en.nextElement();
            if (listener != null) {
                listener.onTrackRemoved(track);
            }
        }
    }

    /**
     * Reaches no listener, so track removals stop here.
     */
    public final synchronized void dispatchTrackRemoved(Track track) {
        java.util.Enumeration en = playerListeners.elements();
        while (en.hasMoreElements()) {
            en.nextElement();
        }
    }

    /**
     * Only toTrack reaches listeners, through onTrackAdded; fromTrack and mode are not passed on.
     */
    public final synchronized void dispatchTrackTransition(Track fromTrack, Track toTrack, int mode) {
        java.util.Enumeration en = playerListeners.elements();
        while (en.hasMoreElements()) {
            ItemListener listener = (ItemListener) en.nextElement();
            if (listener != null) {
                listener.onTrackAdded(toTrack);
            }
        }
    }

    /**
     * Reported to each player listener as onFinished.
     */
    public final synchronized void notifyStateChanged() {
        java.util.Enumeration en = playerListeners.elements();
        while (en.hasMoreElements()) {
            ItemListener listener = (ItemListener) en.nextElement();
            if (listener != null) {
                listener.onFinished();
            }
        }
    }

    /**
     * This and the walk-only methods below reach no listener, so text, progress, buffering, end
     * and range events go nowhere.
     */
    public final synchronized void notifyTextChanged(String text) {
        java.util.Enumeration en = playerListeners.elements();
        while (en.hasMoreElements()) {
            en.nextElement();
        }
    }

    /**
     * The only event sent to time listeners, as onValue(time).
     */
    public final synchronized void dispatchTimeChanged(int time) {
        java.util.Enumeration en = timeListeners.elements();
        while (en.hasMoreElements()) {
            IntCallback listener = (IntCallback) en.nextElement();
            if (listener != null) {
                listener.onValue(time);
            }
        }
    }

    /**
     * Player status goes out as onProgress(status).
     */
    public final synchronized void dispatchPlayerStatus(int status) {
        java.util.Enumeration en = playerListeners.elements();
        while (en.hasMoreElements()) {
            ItemListener listener = (ItemListener) en.nextElement();
            if (listener != null) {
                listener.onProgress(status);
            }
        }
    }

    public final synchronized void notifyTrackProgress(Track track, int progress) {
        java.util.Enumeration en = playerListeners.elements();
        while (en.hasMoreElements()) {
            en.nextElement();
        }
    }

    public final synchronized void notifyTrackBuffered(Track track, int progress) {
        java.util.Enumeration en = playerListeners.elements();
        while (en.hasMoreElements()) {
            en.nextElement();
        }
    }

    public final synchronized void notifyPlaybackEnded() {
        java.util.Enumeration en = playerListeners.elements();
        while (en.hasMoreElements()) {
            en.nextElement();
        }
    }

    public final synchronized void notifyTrackRange(Track track, int startTime, int endTime) {
        java.util.Enumeration en = playerListeners.elements();
        while (en.hasMoreElements()) {
            en.nextElement();
        }
    }

    public final synchronized void notifyTrackRangeRemoved(Track track, int startTime, int endTime) {
        java.util.Enumeration en = playerListeners.elements();
        while (en.hasMoreElements()) {
            en.nextElement();
        }
    }
}
