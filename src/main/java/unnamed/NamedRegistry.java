/*
 * Keeps one shared instance per name in a static Hashtable, created on first lookup; register also
 * records a Track as a listener once. dispose marks the instance and asks each registered track to
 * persist if ready. clearAll empties the table, so later lookups build fresh instances.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class NamedRegistry {
	private static Hashtable instances = new Hashtable();
	public String name = null;
	private boolean disposed = false;
	private boolean locked = false;
	private Vector listeners = new Vector();

	private NamedRegistry() {
		// empty
	}

	public static NamedRegistry register(String name2, Track track) {
		NamedRegistry instance = lookup(name2);
		// contains compares with equals, so the same track is added at most once.
		if(!instance.listeners.contains(track)) {
			instance.listeners.addElement(track);
		}
		return instance;
	}

	public static NamedRegistry lookup(String name2) {
		NamedRegistry instance = (NamedRegistry)instances.get(name2);
		if(instance == null) {
			instance = new NamedRegistry();
			instance.name = name2;
			instances.put(name2, instance);
		}
		return instance;
	}

	public final void dispose(boolean disposing) {
		disposed = true;
		for(Enumeration e = listeners.elements();e.hasMoreElements();) {
			((Track)e.nextElement()).persistIfReady();
		}
	}

	public final boolean isDisposed() {
		return disposed;
	}

	public final void setLocked(boolean locked2) {
		locked = locked2;
	}

	public final boolean isLocked() {
		return locked;
	}

	public static void clearAll() {
		instances.clear();
	}
}
