/*
 * Registry of language codes and labels: each constructor call lowercases the code and appends the
 * instance to a static array, so the constants and static block fill it in declaration order.
 * values returns a copy, fromCode looks a code up ignoring case and retries with its first two
 * characters, and equality and hashing use only the code.
 */
package dz.utils.lang;

public final class Language {

	/**
	 * This must precede FRENCH and ENGLISH: initializers run in text order, so placed later it
	 * would replace their registered entries with an empty array.
	 */
	private static Language[] all = new Language[0];
	
	public static final Language FRENCH  = new Language("fr", "Français");
	public static final Language ENGLISH = new Language("en", "English");

	// the other languages are only registered
	static {
		new Language("es", "Español");
		new Language("pt", "Português");
		new Language("it", "Italiano");
		new Language("nl", "Nederlands");
		new Language("de", "Deutsch");
		new Language("ru", "P\u0443\u0441\u0441\u043a\u0438\u0439");
	}
	
	private String code;
	private String label;

	private Language(String code, String label) {
		this.code  = code.toLowerCase();
		this.label = label;
		
		register(this);
	}

	public String getCode() {
		return code;
	}

	public String getLabel() {
		return label;
	}
	
	private static synchronized void register(final Language language) {
		Language[] temp = new Language[(all == null ? 0 : all.length) + 1];
		if (all != null) {
			System.arraycopy(all, 0, temp, 0, all.length);
		}
		temp[temp.length - 1] = language;
		all = temp;
	}
	
	public static Language[] values() {
		Language[] copy = new Language[all == null ? 0 : all.length];
		System.arraycopy(all, 0, copy, 0, copy.length);
		
		return copy; 
	}
	
	public static Language fromCode(String code) {
		while (code != null) {
			String lowercodeCode = code.toLowerCase();
			for (int i = 0; i < all.length; i++) {
				if (all[i].code.equals(lowercodeCode)) {
					return all[i];
				}
			}
			
			// retry with the bare language part, e.g. "fr" for "fr_FR"
			if (lowercodeCode.length() > 2) {
				// Example: "FR_fr" misses, is cut to "FR" and matches "fr"; a miss of two
				// characters or fewer returns null.
				code = code.substring(0, 2);
			} else {
				return null;
			}
		}
		
		return null;
	}

	public String toString() {
		return new StringBuffer().append(label).
				append(" (").
				append(code).
				append(")").
				toString();
	}

	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		if (getClass() != object.getClass()) {
			return false;
		}
		final Language other = (Language) object;
		if (!this.code.equals(other.code)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int hash = 3;
		hash = 59 * hash + code.hashCode(); 
		return hash;
	}

}
