/*
 * Keeps the active language and one shared key-to-text table. Strings are loaded by reflection
 * from a class named after the language code, and text is formatted with numbered brace
 * placeholders. detectLocale prefers the device locale, falling back to the saved language and
 * then English. setLocale loads the strings and saves the choice through FeatureFlags.
 */
package unnamed;

import dz.utils.lang.Language;
import dz.utils.lang.LanguageLoader;

import java.util.Calendar;
import java.util.Hashtable;

public final class Localizer {
	private static Language currentLocale = null;
	private static Hashtable strings = new Hashtable();
	private static final Language defaultLocale = Language.ENGLISH;
	
	public static void detectLocale() {
		String s = System.getProperty("microedition.locale");
		System.out.println(s);

		Language l = Language.fromCode(s);
		String autoLang;
		// The saved language wins when the device locale is unknown or equals the stored
		// auto_lang. Otherwise the device locale is recorded as auto_lang and used.
		if (l == null || (autoLang = FeatureFlags.get("auto_lang")) != null && autoLang.equals(l.getCode())) {
			l = Language.fromCode(FeatureFlags.get("language"));
			if (l == null) l = defaultLocale;
		} else {
			FeatureFlags.putString("auto_lang", l.getCode());
		}
		
		setLocale(l);
	}
	
	public static void putString(String key, String value) {
		strings.put(key, value);
	}
	
	public static void setLocale(Language locale) {
		// Reloading is skipped only when the same non-null locale is already active. A null locale
		// makes loadLocale throw, so the code falls back to English.
		if (locale != null && locale == currentLocale)
			return;
		
		try {
			loadLocale(locale);
		} catch (Exception e) {
			try {
				locale = defaultLocale;
				loadLocale(locale);
			} catch (Exception e2) {
				throw new RuntimeException("Default locale could not be loaded !");
			}
		}
		// Runs only after a successful load, and saves English if the fallback was taken.
		FeatureFlags.putString("language", locale.getCode());
		FeatureFlags.save();
	}

	public static Language getLocale() {
		return currentLocale;
	}

	public static String formatDate(Calendar date) {
		String dateFormat = "";
		int month = date.get(Calendar.MONTH) + 1;
		int day = date.get(Calendar.DAY_OF_MONTH);
		int year = date.get(Calendar.YEAR);

		// MONTH is zero-based, hence the +1. French gets day/month/year and every other locale
		// month/day/year, with no zero padding.
		if (currentLocale == Language.FRENCH)
			dateFormat = dateFormat + day + "/" + month + "/" + year;
		else
			dateFormat = dateFormat + month + "/" + day + "/" + year;
		
		return dateFormat;
	}

	public static String getString(String key) {
		return formatString(key, null);
	}
	
	public static String formatString(String key, Object[] args) {
		// Text outside braces is copied and a top-level {n} becomes args[n]. For example, "Hi
		// {0}!" with args {"Ann"} gives "Hi Ann!". An unclosed "a {0" formats the tail "0", giving
		// "a Ann". Nested "{{0}}" passes "{0}" as the argument, which gives " - ". A stray '}'
		// drives the level negative, so the braces after it are copied as text.
		if (key == null || strings == null || currentLocale == null) return " - ";
		
		String locale = (String) strings.get(key);
		if (locale == null) return " - ";

		StringBuffer buffer = new StringBuffer();
		int level = 0, startIndex = -1, pendingIndex = 0;
		for (int i = 0; i < locale.length(); i++) {
			if (locale.charAt(i) == '{' && ++level == 1) {
				startIndex = i;
				buffer.append(locale.substring(pendingIndex, i));
				pendingIndex = i;
			}

			if (locale.charAt(i) == '}') {
				if (level == 1) {
					String arg = locale.substring(startIndex + 1, i);
					buffer.append(formatArgument(arg, args));
					startIndex = -1;
					pendingIndex = i + 1;
				}
				level--;
			}
		}
		
		if (level > 0) {
			String arg = locale.substring(startIndex + 1);
			buffer.append(formatArgument(arg, args));
		} else
			buffer.append(locale.substring(pendingIndex));
		return buffer.toString();
	}

	private static void loadLocale(Language locale) {
		try {
			if (locale == null)
				throw new Exception("Locale can't be null.");
	
			Class clazz = null;
			try {
				// The class name is dz.utils.lang.Lang_ plus the upper-cased code, so code ab
				// gives Lang_AB. That class fills the shared table, and currentLocale changes only
				// after the load succeeds.
				clazz = Class.forName("dz.utils.lang.Lang_" + locale.getCode().toUpperCase());
				LanguageLoader loader = (LanguageLoader) clazz.newInstance();
				loader.load(strings);
			} catch (Exception e) {
				throw new Exception("Resource loading failed for " + locale);
			}
			currentLocale = locale;
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}
	
	private static String formatArgument(String format, Object[] args) {
		try {
			int argIndex = Integer.parseInt(format);
			// Non-numeric text, a null args array, an index outside args and a null entry all give
			// " - ".
			if (args != null && argIndex >= 0 && argIndex < args.length && args[argIndex] != null)
				return args[argIndex].toString();
		} catch (NumberFormatException e) {
			// do nothing, on purpose !
		}
		return " - ";
	}

	/**
	 * The generic cast lets a checked Throwable propagate unwrapped. The RuntimeException return
	 * type exists only so callers can write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrow (Throwable x) throws T {
		throw (T)x; }
}
