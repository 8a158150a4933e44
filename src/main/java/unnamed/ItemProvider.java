/*
 * Supplies value items built against a parent handler, plus their count.
 */
package unnamed;

public interface ItemProvider {
	public ValueItem[] loadItems(EventHandler parentHandler);

	public int getItemCount();
}
