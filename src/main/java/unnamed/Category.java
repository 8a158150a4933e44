/*
 * Represents a category of radios and keeps every created instance in a static table keyed by id,
 * which getCategory reads. A category is built either from an id and title or from a Bundle whose
 * fields are named by FIELD_KEYS. loadItems replaces the item list with Radio objects parsed from
 * an ArrayPayload, then marks the category loaded and records the time that isExpired checks.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

public final class Category {

	public static final String[] FIELD_KEYS = new String[] {
		"CATEGORY_ID",
		"CATEGORY_TITLE",
		"CATEGORY_IMAGE",
		"TAG_PICTURE",
		"NB_RADIO"
	};
	
	private long lastUpdate = 0;
	
	/**
	 * Keyed by id, so a later category with the same id replaces the earlier entry.
	 */
	private static final Hashtable categories = new Hashtable();
	
	public static final Category getCategory(String id) {
		return (Category) categories.get(id);
	}
	
	public String title = "";
	public String id = "";
	public String image = "";
	public String picture = "";
	
	public int radioCount = -1;
	
	public boolean loaded = false;
	public Vector items = new Vector();
	
	public static Category create(String id, String title) {
		Category cat = new Category();
		
		cat.id = id;
		categories.put(cat.id, cat);
		
		cat.title = title;

		return cat;
	}

	public static Category fromSource(Bundle src) {
		Category cat = new Category();
		
		try {
			cat.id = src.getString(FIELD_KEYS[0]);
			// Registered before the other fields are read, so if a later read throws, the partly
			// filled category stays in the table and is still returned.
			categories.put(cat.id, cat);
			
			cat.title = src.getString(FIELD_KEYS[1]);
			// Read and discarded; image is built from the picture field instead.
			src.getString(FIELD_KEYS[2]);
			
			String picture = src.getString(FIELD_KEYS[3]);
			cat.radioCount = src.getInt(FIELD_KEYS[4], -1);
			
			if (picture != null && !"".equals(picture)) {
				cat.picture = picture;
				cat.image = ServerConfig.buildImageUrl(picture, (byte) 6);
			} else {
				cat.picture = "";
				cat.image = "";
			}

		} catch (Exception e) {}

		return cat;
	}
	
	final boolean isExpired() {
		// 15,000,000 ms is 250 minutes; while lastUpdate is still 0 (never loaded) this is true.
		return System.currentTimeMillis() - lastUpdate >= 15000000L;
	}
	
	public final void loadItems(ArrayPayload list) {
		// Cleared first, so a parse failure partway leaves only the radios parsed so far, and
		// loaded and lastUpdate are not updated.
		items.removeAllElements();
		
		try {
			int count = list.size();
			Radio radio;
			Bundle childSrc;
			for (int i = 0; i < count; i++) {
				childSrc = list.getBundle(i);
				radio = Radio.parse(childSrc);
				
				items.addElement(radio);
			}
			
			loaded = true;
			lastUpdate = System.currentTimeMillis();
		} catch (Exception e) {}
	}
	
}
