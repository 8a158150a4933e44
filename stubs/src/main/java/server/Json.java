package server;

import java.util.ArrayList;
import java.util.List;

/**
 * A JSON object as the replacement gateway writes it: members in the order they are put, a key may
 * be put more than once (the client reads many values under the blank key "", one after the other,
 * so they are put in the order the client reads them). Values are String, Number, Boolean, null,
 * Json, a List, a String[] or a Bundle of the data file. The text is plain ASCII: other characters are written as \\u escapes,
 * because the client decodes answers with the platform's default charset.
 */
final class Json {
	private final List<String> keys = new ArrayList<String>();
	private final List<Object> values = new ArrayList<Object>();

	Json put(String key, Object value) {
		keys.add(key);
		values.add(value);
		return this;
	}

	public String toString() {
		StringBuilder out = new StringBuilder();
		write(out, this);
		return out.toString();
	}

	static String text(Object value) {
		StringBuilder out = new StringBuilder();
		write(out, value);
		return out.toString();
	}

	private static void write(StringBuilder out, Object value) {
		if (value == null) {
			out.append("null");
		} else if (value instanceof Json) {
			Json object = (Json) value;
			out.append('{');
			for (int i = 0; i < object.keys.size(); i++) {
				if (i > 0) {
					out.append(',');
				}
				write(out, object.keys.get(i));
				out.append(':');
				write(out, object.values.get(i));
			}
			out.append('}');
		} else if (value instanceof List || value instanceof Object[]) {
			List<?> list = value instanceof List ? (List<?>) value : java.util.Arrays.asList((Object[]) value);
			out.append('[');
			for (int i = 0; i < list.size(); i++) {
				if (i > 0) {
					out.append(',');
				}
				write(out, list.get(i));
			}
			out.append(']');
		} else if (value instanceof unnamed.Bundle) {
			// a block of the data file, written back as it was read
			out.append(value.toString());
		} else if (value instanceof String) {
			String s = (String) value;
			out.append('"');
			for (int i = 0; i < s.length(); i++) {
				char c = s.charAt(i);
				if (c == '"' || c == '\\') {
					out.append('\\').append(c);
				} else if (c < 0x20 || c > 0x7e) {
					out.append(String.format("\\u%04x", (int) c));
				} else {
					out.append(c);
				}
			}
			out.append('"');
		} else {
			out.append(value.toString());
		}
	}
}
