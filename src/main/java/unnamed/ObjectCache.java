package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The view slots of an ItemRow: maps each list item to the ThemedPanel that shows it, and keeps
 * released panels in a free pool so an item scrolled into view reuses a panel of the class it
 * builds instead of creating a new one.
 */
final class ObjectCache {
	private final Hashtable panels = new Hashtable();
	private final Vector free = new Vector();
	/** Behavior class to the class of panel its createChild returns. */
	private final Hashtable panelClasses = new Hashtable();

	ObjectCache(ItemRow owner) {
	}

	/**
	 * The panel the item has now, or null.
	 */
	ThemedPanel peek(Behavior item) {
		return (ThemedPanel) panels.get(item);
	}

	/**
	 * The item's panel, built now when it has none, from a free panel of the right class when
	 * there is one.
	 */
	ThemedPanel acquire(Behavior item) {
		ThemedPanel panel = peek(item);
		if (panel != null) {
			return panel;
		}
		ThemedPanel recycled = takeFree((Class) panelClasses.get(item.getClass()));
		panel = item.attach(recycled);
		if (recycled != null && panel != recycled) {
			free.addElement(recycled);
		}
		panelClasses.put(item.getClass(), panel.getClass());
		panels.put(item, panel);
		return panel;
	}

	private ThemedPanel takeFree(Class type) {
		if (type == null) {
			return null;
		}
		for (int i = free.size() - 1; i >= 0; i--) {
			ThemedPanel panel = (ThemedPanel) free.elementAt(i);
			if (panel.getClass() == type) {
				free.removeElementAt(i);
				return panel;
			}
		}
		return null;
	}

	/**
	 * Binds the item's panel to the item again, so it shows the item's current content.
	 */
	ThemedPanel refreshEntry(Behavior item) {
		ThemedPanel old = peek(item);
		ThemedPanel panel = item.attach(old);
		if (panel != old) {
			if (old != null) {
				free.addElement(old);
			}
			panels.put(item, panel);
		}
		return panel;
	}

	/**
	 * The item no longer has a panel; its panel goes to the free pool.
	 */
	void release(Behavior item) {
		ThemedPanel panel = (ThemedPanel) panels.remove(item);
		if (panel != null) {
			free.addElement(panel);
		}
	}

	void clearFree() {
		free.removeAllElements();
	}

	void clearAll() {
		panels.clear();
		free.removeAllElements();
	}
}
