package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A JSON object, parsed from text with new Bundle(String), the form in which the gateway answers.
 * Strings are kept as String, numbers as Long or Double, true/false as Boolean and null as NULL;
 * the getters convert leniently (a number reads as its text, "1" and "true" read as true). Members
 * keep their order, so toString() writes the object back in the order it was read. A key may occur
 * more than once (many key names are blank, ""): each read of such a key hands out its next value,
 * in the order of the text, and after the last one starts again at the first.
 */
public final class Bundle {
	/** Stands for a JSON null, which a Hashtable cannot hold. */
	static final Object NULL = new Object();

	/** Each key's values, in order (a Vector). */
	private final Hashtable values = new Hashtable();
	/** For each key read more than once: the index of its next value (an Integer). */
	private final Hashtable next = new Hashtable();
	/** The members' keys and values in order, a repeated key once per occurrence. */
	private final Vector order = new Vector();
	private final Vector members = new Vector();

	/** Parses one JSON object; malformed text throws IllegalArgumentException. */
	public Bundle(String json) {
		int[] pos = new int[1];
		expect(json, pos, '{');
		parseMembers(this, json, pos);
		if (skipSpace(json, pos) < json.length()) {
			throw new IllegalArgumentException("text after the JSON object");
		}
	}

	private Bundle() {
	}

	private void put(String key, Object value) {
		Vector all = (Vector) values.get(key);
		if (all == null) {
			values.put(key, all = new Vector());
		}
		all.addElement(value);
		order.addElement(key);
		members.addElement(value);
	}

	/** The key's value for this read: its only value, or the next of its repeated values. */
	private Object get(String key) {
		Vector all = (Vector) values.get(key);
		if (all == null) {
			return null;
		}
		if (all.size() == 1) {
			return all.elementAt(0);
		}
		Integer index = (Integer) next.get(key);
		int i = index == null ? 0 : index.intValue();
		next.put(key, new Integer((i + 1) % all.size()));
		return all.elementAt(i);
	}

	/** The value as text (numbers and booleans too, objects and arrays as JSON), null if absent or null. */
	public final String getString(String key) {
		return text(get(key));
	}

	public final String getString(String key, String fallback) {
		String value = text(get(key));
		return value == null ? fallback : value;
	}

	/** The nested object, or null if the key is absent or holds no object. */
	public final Bundle getBundle(String key) {
		Object value = get(key);
		return value instanceof Bundle ? (Bundle) value : null;
	}

	/** The nested array, or null if the key is absent or holds no array. */
	public final ArrayPayload getArray(String key) {
		Object value = get(key);
		return value instanceof ArrayPayload ? (ArrayPayload) value : null;
	}

	/** true for true, "true" and 1; false otherwise, also when absent. */
	public final boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	public final boolean getBoolean(String key, boolean fallback) {
		Object value = get(key);
		if (value == null || value == NULL) {
			return fallback;
		}
		if (value instanceof Boolean) {
			return ((Boolean) value).booleanValue();
		}
		String text = text(value);
		return "true".equals(text) || "1".equals(text);
	}

	/** Reads a number or numeric string; absent or not a number throws NumberFormatException. */
	public final int getInt(String key) {
		Object value = get(key);
		if (value instanceof Double) {
			return ((Double) value).intValue();
		}
		return Integer.parseInt(String.valueOf(text(value)).trim());
	}

	public final int getInt(String key, int fallback) {
		try {
			return getInt(key);
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	/** Reads a number or numeric string; absent or not a number throws NumberFormatException. */
	public final long getLong(String key) {
		Object value = get(key);
		if (value instanceof Double) {
			return ((Double) value).longValue();
		}
		return Long.parseLong(String.valueOf(text(value)).trim());
	}

	public final boolean hasKey(String key) {
		return values.containsKey(key);
	}

	/** The keys in the order they were read, a repeated key once per occurrence. */
	public final Enumeration keys() {
		return order.elements();
	}

	public final int size() {
		return order.size();
	}

	/** The object as JSON text. */
	public final String toString() {
		StringBuffer out = new StringBuffer();
		out.append('{');
		for (int i = 0; i < order.size(); i++) {
			if (i > 0) {
				out.append(',');
			}
			write(out, order.elementAt(i));
			out.append(':');
			write(out, members.elementAt(i));
		}
		return out.append('}').toString();
	}

	/** Text form of a parsed value, as getString returns it. */
	static String text(Object value) {
		if (value == null || value == NULL) {
			return null;
		}
		return value instanceof String ? (String) value : value.toString();
	}

	/** Writes a parsed value (or a Number or Boolean) as JSON; strings are quoted and escaped. */
	public static void write(StringBuffer out, Object value) {
		if (value == NULL) {
			out.append("null");
		} else if (!(value instanceof String)) {
			out.append(value.toString());
		} else {
			String s = (String) value;
			out.append('"');
			for (int i = 0; i < s.length(); i++) {
				char c = s.charAt(i);
				if (c == '"' || c == '\\') {
					out.append('\\').append(c);
				} else if (c == '\n') {
					out.append("\\n");
				} else if (c == '\r') {
					out.append("\\r");
				} else if (c == '\t') {
					out.append("\\t");
				} else if (c < 0x20) {
					String hex = Integer.toHexString(c);
					out.append("\\u");
					for (int n = hex.length(); n < 4; n++) {
						out.append('0');
					}
					out.append(hex);
				} else {
					out.append(c);
				}
			}
			out.append('"');
		}
	}

	private static int skipSpace(String s, int[] pos) {
		while (pos[0] < s.length() && s.charAt(pos[0]) <= ' ') {
			pos[0]++;
		}
		return pos[0];
	}

	private static char next(String s, int[] pos) {
		if (skipSpace(s, pos) >= s.length()) {
			throw new IllegalArgumentException("unexpected end of JSON");
		}
		return s.charAt(pos[0]++);
	}

	private static void expect(String s, int[] pos, char wanted) {
		if (next(s, pos) != wanted) {
			throw new IllegalArgumentException("expected " + wanted + " at " + (pos[0] - 1));
		}
	}

	/** Reads the members of an object whose opening brace is already consumed. */
	private static Bundle parseMembers(Bundle object, String s, int[] pos) {
		if (next(s, pos) == '}') {
			return object;
		}
		pos[0]--;
		do {
			expect(s, pos, '"');
			String key = parseString(s, pos);
			expect(s, pos, ':');
			object.put(key, parseValue(s, pos));
		} while (next(s, pos) == ',');
		pos[0]--;
		expect(s, pos, '}');
		return object;
	}

	/** Parses the value at pos[0] and moves pos[0] past it. */
	private static Object parseValue(String s, int[] pos) {
		char c = next(s, pos);
		if (c == '{') {
			return parseMembers(new Bundle(), s, pos);
		}
		if (c == '[') {
			ArrayPayload array = new ArrayPayload();
			if (next(s, pos) == ']') {
				return array;
			}
			pos[0]--;
			do {
				array.items.addElement(parseValue(s, pos));
			} while (next(s, pos) == ',');
			pos[0]--;
			expect(s, pos, ']');
			return array;
		}
		if (c == '"') {
			return parseString(s, pos);
		}
		int start = pos[0] - 1;
		while (pos[0] < s.length() && ",:]}".indexOf(s.charAt(pos[0])) < 0 && s.charAt(pos[0]) > ' ') {
			pos[0]++;
		}
		String word = s.substring(start, pos[0]);
		if (word.equals("true")) {
			return Boolean.TRUE;
		}
		if (word.equals("false")) {
			return Boolean.FALSE;
		}
		if (word.equals("null")) {
			return NULL;
		}
		try {
			if (word.indexOf('.') < 0 && word.indexOf('e') < 0 && word.indexOf('E') < 0) {
				try {
					return new Long(Long.parseLong(word));
				} catch (NumberFormatException tooLong) {
				}
			}
			return new Double(Double.parseDouble(word));
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("bad JSON value " + word);
		}
	}

	/** Reads a string whose opening quote is already consumed. */
	private static String parseString(String s, int[] pos) {
		StringBuffer out = new StringBuffer();
		while (true) {
			if (pos[0] >= s.length()) {
				throw new IllegalArgumentException("unterminated JSON string");
			}
			char c = s.charAt(pos[0]++);
			if (c == '"') {
				return out.toString();
			}
			if (c != '\\') {
				out.append(c);
				continue;
			}
			char e = s.charAt(pos[0]++);
			switch (e) {
			case 'b':
				out.append('\b');
				break;
			case 'f':
				out.append('\f');
				break;
			case 'n':
				out.append('\n');
				break;
			case 'r':
				out.append('\r');
				break;
			case 't':
				out.append('\t');
				break;
			case 'u':
				out.append((char) Integer.parseInt(s.substring(pos[0], pos[0] + 4), 16));
				pos[0] += 4;
				break;
			default:
				out.append(e);
			}
		}
	}
}
