/*
 * Holds shared state for choosing a network: four vectors handed to StationActionListener, the
 * choice tile, its two listeners and a lock. waitForNetworkChoice sets the event listener on the
 * tile and blocks on the lock until NetworkEventListener notifies it, then returns true unless
 * offline.forced is set; without StationActionListener support it returns true at once. The
 * package-private getters give NetworkMenuBuilder and NetworkEventListener the same objects.
 */
package app.main;

import java.util.Vector;

import unnamed.FeatureFlags;
import unnamed.ItemSelectionListener;
import unnamed.ItemTile;
import unnamed.Localizer;
import unnamed.StatusListener;
import unnamed.StationActionListener;

public final class NetworkState {

    /**
     * Monitor for the wait/notify handshake with NetworkEventListener.
     */
    private static final Object lock = new Object();

    private static final Vector names = new Vector();
    private static final Vector ids = new Vector();
    private static final Vector types = new Vector();
    private static final Vector extras = new Vector();

    private static final ItemSelectionListener menuListener = new NetworkMenuBuilder();
    private static final StatusListener eventListener = new NetworkEventListener();

    private static final ItemTile networkChoice = new ItemTile("chosenetwork",
            (byte) 0,
            ItemTile.SINGLE_TYPE,
            new int[]{9},
            Localizer.getString("popup.mode.text"),
            "",
            "",
            menuListener,
            null);

    public static boolean waitForNetworkChoice() {
        if (StationActionListener.isSupported()) {
            StationActionListener.isEnabledFor(names, ids, types, extras);
            networkChoice.setListener(eventListener);
            // blocks until the popup listener notifies the lock
            try {
                synchronized (lock) {
                    // The wait has no timeout and swallows interrupts, so the notify must come
                    // after this wait begins for the call to return.
                    lock.wait();
                }
            } catch (Exception exc) {
            }
            return !FeatureFlags.getBoolean("offline.forced");
        }
        return true;
    }

    static Vector getNames() {
        return names;
    }

    static Vector getTypes() {
        return types;
    }

    static Vector getIds() {
        return ids;
    }

    static Vector getExtras() {
        return extras;
    }

    static ItemTile getNetworkChoice() {
        return networkChoice;
    }

    static Object getLock() {
        return lock;
    }

}
