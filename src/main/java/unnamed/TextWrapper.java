package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * Measures and breaks text with the font registered under a font id (Strings.getFont).
 */
public final class TextWrapper {

	private TextWrapper() {
	}

	/**
	 * Breaks text into lines no wider than maxWidth: at spaces where it can, inside a word that is
	 * wider than a whole line, and always at '\n'. Null text gives one empty line.
	 */
	public static String[] wrapLines(String text, int maxWidth, int fontId) {
		Font font = Strings.getFont(fontId);
		Vector lines = new Vector();
		if (text == null) {
			text = "";
		}
		int start = 0;
		int len = text.length();
		do {
			int end = text.indexOf('\n', start);
			if (end == -1) {
				end = len;
			}
			wrapParagraph(font, text, start, end, maxWidth, lines);
			start = end + 1;
		} while (start <= len);
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	private static void wrapParagraph(Font font, String text, int start, int end, int maxWidth, Vector lines) {
		if (start >= end) {
			lines.addElement("");
			return;
		}
		while (start < end) {
			int fit = start;
			int lastSpace = -1;
			// Grows the line one character at a time while it still fits.
			while (fit < end && font.substringWidth(text, start, fit + 1 - start) <= maxWidth) {
				if (text.charAt(fit) == ' ') {
					lastSpace = fit;
				}
				fit++;
			}
			if (fit == end) {
				lines.addElement(text.substring(start, end));
				return;
			}
			int cut;
			if (fit < end && text.charAt(fit) == ' ') {
				cut = fit;
			} else if (lastSpace > start) {
				cut = lastSpace;
			} else {
				// A word wider than the line is split; at least one character goes on each line.
				cut = fit > start ? fit : start + 1;
			}
			lines.addElement(text.substring(start, cut));
			start = cut;
			while (start < end && text.charAt(start) == ' ') {
				start++;
			}
		}
	}

	/**
	 * Width of len characters of text from offset.
	 */
	public static int getSubstringWidth(String text, int offset, int len, int fontId) {
		return Strings.getFont(fontId).substringWidth(text, offset, len);
	}

	/**
	 * The longest part of text from offset on that is narrower than width.
	 */
	public static String clipText(String text, int width, int offset, int fontId) {
		Font font = Strings.getFont(fontId);
		int end = offset;
		while (end < text.length() && font.substringWidth(text, offset, end + 1 - offset) < width) {
			end++;
		}
		return text.substring(offset, end);
	}
}
