package unnamed;

import java.util.Vector;

/**
 * A JSON array, read as part of a Bundle. Its elements are the parsed values (Bundle, ArrayPayload,
 * String, Long, Double, Boolean or Bundle.NULL); a bad index or an element of another kind throws.
 */
public final class ArrayPayload {
	final Vector items = new Vector();

	public final int size() {
		return items.size();
	}

	/** The object at index. */
	public final Bundle getBundle(int index) {
		return (Bundle) items.elementAt(index);
	}

	/** The element at index as text, null for a JSON null. */
	public final String getString(int index) {
		return Bundle.text(items.elementAt(index));
	}

	/** The array as JSON text. */
	public final String toString() {
		StringBuffer out = new StringBuffer();
		out.append('[');
		for (int i = 0; i < items.size(); i++) {
			if (i > 0) {
				out.append(',');
			}
			Bundle.write(out, items.elementAt(i));
		}
		return out.append(']').toString();
	}
}
