package server;

import java.util.ArrayList;
import java.util.List;

import unnamed.Bundle;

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
		StringBuffer out = new StringBuffer();
		write(out, this);
		StringBuilder ascii = new StringBuilder(out.length());
		for (int i = 0; i < out.length(); i++) {
			char c = out.charAt(i);
			if (c > 0x7e) {
				ascii.append(String.format("\\u%04x", (int) c));
			} else {
				ascii.append(c);
			}
		}
		return ascii.toString();
	}

	private static void write(StringBuffer out, Object value) {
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
		} else {
			// strings quoted as the client writes them; numbers, booleans and the blocks of the
			// data file (Bundle) as their text
			Bundle.write(out, value);
		}
	}
}
