package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;

/**
 * The device's writable storage roots, read through JSR-75. Each item is a ByteRange whose label
 * is the root's file URL, source its name, offset its total size and length its free bytes (as
 * StorageChoicePopup shows them). A key is a file URL and stands for the root it lies on: getSize
 * gives that root's total size and getTimestamp its free bytes, both read afresh.
 */
final class DeviceLibraryStore implements LibraryStore {

    private static final String FILE_PREFIX = "file:///";

    private final Vector roots = new Vector();

    /**
     * Lists the roots again; a root that cannot be opened or written is left out, and a device
     * that refuses the listing has none.
     */
    public final synchronized void load() {
        roots.removeAllElements();
        Enumeration names;
        try {
            names = FileSystemRegistry.listRoots();
        } catch (RuntimeException e) {
            return;
        }
        while (names.hasMoreElements()) {
            String name = (String) names.nextElement();
            String url = FILE_PREFIX + name;
            FileConnection conn = null;
            try {
                conn = (FileConnection) Connector.open(url, Connector.READ);
                if (conn.exists() && conn.canWrite()) {
                    roots.addElement(new ByteRange(url, name, conn.totalSize(), conn.availableSize()));
                }
            } catch (Exception e) {
            } finally {
                close(conn);
            }
        }
    }

    public final synchronized void clear() {
        roots.removeAllElements();
    }

    /**
     * Free bytes of the root holding the key, 0 when no root holds it.
     */
    public final long getTimestamp(String key) {
        return measure(rootOf(key), false);
    }

    /**
     * Total size of the root holding the key, 0 when no root holds it.
     */
    public final long getSize(String key) {
        return measure(rootOf(key), true);
    }

    /**
     * Whether another root has more free bytes than the one holding the key.
     */
    public final synchronized boolean hasKey(String key) {
        String root = rootOf(key);
        if (root == null) {
            return false;
        }
        long free = measure(root, false);
        for (int i = 0; i < roots.size(); i++) {
            ByteRange other = (ByteRange) roots.elementAt(i);
            if (!other.label.equals(root) && other.length > free) {
                return true;
            }
        }
        return false;
    }

    /**
     * The roots as listed now, since a memory card may have been inserted or removed.
     */
    public final synchronized Vector getItems() {
        load();
        Vector items = new Vector(roots.size());
        for (int i = 0; i < roots.size(); i++) {
            items.addElement(roots.elementAt(i));
        }
        return items;
    }

    public final synchronized int getCount() {
        return roots.size();
    }

    /**
     * The device's own music folder, or null when it names none.
     */
    public final String getName() {
        return System.getProperty("fileconn.dir.music");
    }

    private synchronized String rootOf(String key) {
        if (key == null) {
            return null;
        }
        String best = null;
        for (int i = 0; i < roots.size(); i++) {
            String root = ((ByteRange) roots.elementAt(i)).label;
            if (key.startsWith(root) && (best == null || root.length() > best.length())) {
                best = root;
            }
        }
        return best;
    }

    private static long measure(String root, boolean total) {
        if (root == null) {
            return 0L;
        }
        FileConnection conn = null;
        try {
            conn = (FileConnection) Connector.open(root, Connector.READ);
            return total ? conn.totalSize() : conn.availableSize();
        } catch (Exception e) {
            return 0L;
        } finally {
            close(conn);
        }
    }

    private static void close(FileConnection conn) {
        if (conn != null) {
            try {
                conn.close();
            } catch (Exception e) {
            }
        }
    }
}
