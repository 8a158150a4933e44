/*
 * Resolves and saves the directories for the cache and the music store in FeatureFlags under
 * "cache.location" and "store.location". A saved path is kept while it exists. Otherwise
 * chooseStorage offers storage roots, and a directory is created under the chosen one. When
 * EventEntry.hasRecord matches a saved path, the user may be offered a move to bigger storage.
 * Getters may show popups and act on the answer; listeners hear only cache moves.
 */
package unnamed;

import app.main.AppMain;

import java.util.Enumeration;
import java.util.Vector;

public final class StorageLocator {
    /**
     * Both flags are set the first time hasRecord matches, so the bigger-storage question comes at
     * most once for the cache and once for the store.
     */
    private static boolean cacheChecked = false;
    private static boolean storeChecked = false;
    /**
     * PairCallback listeners told (old path, new path) on cache changes; nothing here removes
     * them.
     */
    private static Vector listeners = new Vector();

    public static long getCacheSize() {
        String location = getCacheLocation();
        return ResourceHolder.getLibraryStore().getSize(location);
    }

    /**
     * Resolving the location first may show storage popups.
     */
    public static long getCacheAvailableSpace() {
        return EventEntry.getRecordAge(getCacheLocation());
    }

    public static synchronized String getCacheLocation() {
        String location = FeatureFlags.get("cache.location");
        if (location == null) {
            return selectDefaultLocation();
        }
        // Writable here only means non-null and reported by FileHandle.exists.
        boolean writable = isWritableLocation(location);
        if (writable) {
            if (cacheChecked) {
                return location;
            }
            if (EventEntry.hasRecord(location)) {
                cacheChecked = true;
                // On a yes, a new root is chosen and listeners learn of the move; on a no, the
                // saved path stays.
                if (confirmBiggerStorage()) {
                    return chooseCacheLocation(location);
                }
            }
            return location;
        } else {
            // Answer 1 asks about exiting yet still returns the missing path; any other answer
            // picks a new default.
            MenuEntry2 menu = new MenuEntry2((byte) 0, new int[]{0, 1}, Localizer.getString("popup.text.storage.wrong"));
            int result = menu.show();
            if (result == 1) {
                AppMain.instance.confirmExit(false);
                return location;
            } else {
                return selectDefaultLocation();
            }
        }
    }

    public static String chooseCacheLocation(String oldPath) {
        String newPath = selectDefaultLocation();
        if (newPath == null) {
            return null;
        }
        notifyLocationChanged(oldPath, newPath);
        return newPath;
    }

    private static boolean isWritableLocation(String path) {
        return path != null && FileHandle.exists(path);
    }

    private static String selectDefaultLocation() {
        String cachePath = null;
        ByteRange choice = chooseStorage(false);
        // With no root or no pick, the user is told, asked about exiting, and gets null; nothing
        // is saved.
        if (choice == null) {
            String message = Localizer.getString("bb.noMemoryCard");
            MenuEntry2 menu = new MenuEntry2((byte) 0, new int[]{2}, message);
            menu.show();
            AppMain.instance.confirmExit(false);
        } else {
            String path = choice.label;
            if (path != null) {
                cachePath = path + "deezer" + "/";
                // A newly created directory notifies nobody; an existing one is announced with a
                // null old path.
                if (!FileHandle.exists(cachePath)) {
                    FileHandle.createDirectory(cachePath);
                } else {
                    notifyLocationChanged(null, cachePath);
                }
            }
            // The database version resets to 0 with every new cache location, and a null path is
            // saved as well.
            FeatureFlags.putString("database.version", String.valueOf(0));
            FeatureFlags.putString("cache.location", cachePath);
            FeatureFlags.save();
        }
        return cachePath;
    }

    public static long getStoreAvailableSpace() {
        return EventEntry.getRecordAge(getStoreLocation());
    }

    public static String getStoreLocation() {
        String location = FeatureFlags.get("store.location");
        if (location == null) {
            location = ResourceHolder.getLibraryStore().getName();
        }
        if (location == null) {
            return selectMusicLocation();
        }
        boolean writable = isWritableLocation(location);
        if (writable) {
            if (storeChecked) {
                return location;
            }
            if (EventEntry.hasRecord(location)) {
                storeChecked = true;
                if (confirmBiggerStorage()) {
                    return selectMusicLocation();
                }
            }
            return location;
        } else {
            // Unlike the cache, answer 1 returns null without an exit prompt.
            MenuEntry2 menu = new MenuEntry2((byte) 0, new int[]{0, 1}, Localizer.getString("popup.text.storage.wrong"));
            int result = menu.show();
            if (result == 1) {
                return null;
            } else {
                return selectMusicLocation();
            }
        }
    }

    private static String selectMusicLocation() {
        ByteRange choice = chooseStorage(true);
        if (choice == null) {
            return null;
        }
        String path = choice.label;
        String musicPath;
        if (path == null) {
            musicPath = null;
        } else {
            musicPath = path + "Music" + "/";
            if (!FileHandle.exists(musicPath)) {
                FileHandle.createDirectory(musicPath);
            }
        }
        // Saved even when null; store moves notify no listeners.
        FeatureFlags.putString("store.location", musicPath);
        FeatureFlags.save();
        return musicPath;
    }

    /**
     * Prompts again whenever there is more than one root, and overwrites the saved store path.
     */
    public static String getMusicLocation() {
        return selectMusicLocation();
    }

    private static ByteRange chooseStorage(boolean music) {
        Vector roots = ResourceHolder.getLibraryStore().getItems();
        int count = roots.size();
        // No roots give null; a single root is used without a popup.
        if (count == 0) {
            return null;
        }
        if (count == 1) {
            return (ByteRange) roots.elementAt(0);
        }
        Vector sorted = roots;
        Vector sizes = new Vector();
        int size = sorted.size();
        int bestIndex = 0;
        int secondIndex = 0;
        long bestAvailable = 0;
        long secondAvailable = 0;
        // Keeps the two largest offsets: for 5, 9, 7 the loop ends with best index 1 and second
        // index 2. If no offset is above 0, both stay 0 and one root is offered twice.
        for (int idx = 0; idx < size; idx++) {
            long available = ((ByteRange) sorted.elementAt(idx)).offset;
            if (available > secondAvailable) {
                secondAvailable = available;
                secondIndex = idx;
            }
            if (secondAvailable > bestAvailable) {
                long t1 = bestAvailable;
                bestAvailable = secondAvailable;
                secondAvailable = t1;
                int t2 = bestIndex;
                bestIndex = secondIndex;
                secondIndex = t2;
            }
        }
        ByteRange topChoice = (ByteRange) sorted.elementAt(bestIndex);
        ByteRange secondChoice = (ByteRange) sorted.elementAt(secondIndex);
        sizes.addElement(topChoice);
        sizes.addElement(secondChoice);
        String text = music ? "popup.text.storage.music.choose" : "popup.text.storage.choose";
        ByteRange result = StorageChoicePopup.chooseStorage(sizes, text);
        // Same key that confirmBiggerStorage hands to its popup.
        FeatureFlags.putString("suggest.bigger.storage.ns", "true");
        return result;
    }

    private static boolean confirmBiggerStorage() {
        String message = Localizer.getString("popup.text.storage.biggest");
        NeverShowAgainPopup popup = new NeverShowAgainPopup((byte) 0, new int[]{0, 1}, message, "suggest.bigger.storage.ns", (byte) 1);
        int result = popup.show();
        // Button index 0 counts as accepting the move.
        return result == 0;
    }

    public static void addStorageListener(PairCallback listener) {
        listeners.addElement(listener);
    }

    /**
     * Listeners run in registration order on the caller's thread.
     */
    private static void notifyLocationChanged(String oldPath, String newPath) {
        Enumeration e = listeners.elements();
        while (e.hasMoreElements()) {
            PairCallback listener = (PairCallback) e.nextElement();
            listener.onPair(oldPath, newPath);
        }
    }
}
