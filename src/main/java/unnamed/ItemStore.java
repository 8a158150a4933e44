package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds the album list. The current store and its key are shared statically.
 */
public final class ItemStore {
	
	public Vector items = new Vector();
	
	private static Hashtable cache = null;

	public static boolean loaded = false;

	public Vector added = new Vector();

	public Vector removed = new Vector();
	
	private static String currentKey = "";
	private static ItemStore currentStore = null;
	
	public ItemStore() {
	}
	
	/**
	 * Loads albums from given Records and stores them in memory in preloaded state
	 */
	
	public final boolean loadFromRecords(ArrayPayload records) {
		try {
			load(records, true);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	public static boolean isCurrent(String key) {
		// A null or empty key never matches, so after clearCurrent nothing counts as current.
		if (key == null || "".equalsIgnoreCase(key)) {
			return false;
		}
		return key.equals(currentKey);
	}
	
	public static void setCurrent(String key, ItemStore store) {
		currentKey = key;
		currentStore = store;
	}
	
	public static ItemStore getCurrent() {
		return currentStore;
	}
	
	public static void clearCurrent() {
		currentKey = "";
		currentStore = null;
	}
	
	/**
	 * Clears the in-memory cache and loads the albums from given Records
	 */
	
	public final void replaceAll(ArrayPayload records) {
		try {
			cache = null;
			load(records, false);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Compares given album records with all known albums, collects the new ones in added
	 * and the known albums missing from the records in removed
	 */
	
	public final void diffWith(ArrayPayload records) {
		try {
			int cnt = records.size();
			Hashtable h = new Hashtable();
			Enumeration et = Album.getAll();
			while (et.hasMoreElements()) {
				Album album = (Album) et.nextElement();
				h.put(album.id, album);
			}
			for (int i = 0; i < cnt; i++) {
				String id = records.getBundle(i).getString("ALB_ID");
				Album album = Album.getOrCreate(id);
				// A negative position is raised to 0 for every album named in the records.
				if (album.position < 0) album.position = 0;
				
				if (h.containsKey(album.id)) { // already in here
					h.remove(album.id);
				} else {
					added.addElement(album);
				}
			}
			
			Enumeration at = h.elements();
			while (at.hasMoreElements()) {
				Album s = (Album) at.nextElement();
				removed.addElement(s);
			}
		
		} catch (Exception e) {
		}
	}
	
	public final void updateAll(String artistId, String artistName) {
		Enumeration e = items.elements();
		while (e.hasMoreElements()) {
			Album album = (Album) e.nextElement();
			album.artistName = artistName;
			album.artistId = artistId;
		}
	}
	
	/**
	 * Just load albums, don't modify cache or do anything else
	 */
	
	public final void loadFromStorage(Bundle bundle) {
		try {
			ArrayPayload recs = bundle.getArray("data");
			load(recs, false);
		} catch (Exception e) {
		}
	}
	
	private void load(ArrayPayload recs, boolean preload) {
		items.removeAllElements();
		try {
			int index = 0;
			int max = recs.size();
			for (int i = 0; i < max; i++) {
				Album album = Album.fromJson(recs.getBundle(i));
				// Insertion sort. Pinned albums go into the first index slots and the rest go
				// after them. Each part is ordered by artist, then title. Ties go after existing
				// entries, so equal keys keep record order.
				if (preload) {
					album.favorite = true;
					// pinned albums are kept ahead of the others, both parts sorted by artist and title
					if (album.pinned) {
						int k = 0;
						while (k < index) {
							Album rgroup = (Album) items.elementAt(k);
							if (rgroup.artistName.compareTo(album.artistName) < 0) {
								k++; continue;
							} else if (rgroup.artistName.compareTo(album.artistName) == 0) {
								if (rgroup.title.compareTo(album.title) <= 0) {
									k++; continue;
								} else break;
							} else break;
						}
						items.insertElementAt(album, k);
						index++;
					} else {
						int k = index;
						while (k < items.size()) {
							Album rgroup = (Album) items.elementAt(k);
							if (rgroup.artistName.compareTo(album.artistName) < 0) {
								k++; continue;
							} else if (rgroup.artistName.compareTo(album.artistName) == 0) {
								if (rgroup.title.compareTo(album.title) <= 0) {
									k++; continue;
								} else break;
							} else break;
						}
						items.insertElementAt(album, k);
					}
				} else {
					items.addElement(album);
				}
				// For a preload, an album whose extraText is not exactly "" gets "" and is marked
				// pending (its tracks are asked for again).
				if (preload) {
					if (album.extraText != null && album.extraText.equals("")) {
						album.pending = album.pending;
					} else {
						album.extraText = "";
						album.pending = true;
					}
				}
			}
		} catch (Exception e) {
		}
	}
	
}
