/*
 * Contract for a store of library items: load or clear it, query per-key timestamp, size and
 * presence, and list its items.
 */
package unnamed;

import java.util.Vector;

public interface LibraryStore {
	
	public void load();
	
	public void clear();
	
	public long getTimestamp(String key);
	public long getSize(String key);
	
	public boolean hasKey(String key);
	
	public Vector getItems();
	
	public int getCount();
	
	public String getName();

}
