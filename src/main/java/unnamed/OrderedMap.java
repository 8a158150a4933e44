/*
 * Maps string keys to values while also keeping the values in insertion order. A Hashtable answers
 * lookups and a Vector holds the order, and putEntry, removeEntry and clear update both together.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class OrderedMap {
	private Hashtable index = null;
	private Vector order = null;

	public OrderedMap() {
		index = new Hashtable();
		order = new Vector();
	}

	public final int putEntry(String key, Object value) {
		// Replacing a key moves its value to the end. removeElement drops the first equal value,
		// so when two keys hold equal values the other key's entry may be the one removed. Returns
		// the new count.
		Object old = index.put(key, value);
		if (old != null)
			order.removeElement(old);
		order.addElement(value);
		return order.size();
	}

	public final void removeEntry(String key) {
		Object old = index.remove(key);
		if (old != null)
			order.removeElement(old);
	}

	public final Object getAt(int i) {
		return order.elementAt(i);
	}

	public final Object lookup(String key) {
		return index.get(key);
	}

	public final Enumeration elements() {
		return order.elements();
	}

	public final int size() {
		return order.size();
	}

	public final Enumeration keys() {
		return index.keys();
	}

	public final Enumeration orderedElements() {
		return order.elements();
	}

	public final void clear() {
		index.clear();
		order.removeAllElements();
	}
}
