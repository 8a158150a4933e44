/*
 * Callbacks a screen implements: refresh and hide, its menu items and their handling, whether it
 * may close, key presses, and commands and events, each of the last two with an alternative
 * variant.
 */
package unnamed;

public interface ScreenHandler {

	public void onRefresh(String[] keys, String[] values, boolean restore);
	
	public void onHide();
	
	public Cell[] getMenuItems();
	
	public boolean handleMenuItem(Cell item);

	public Cell[] getMenuItemsFor(Object target);

	public boolean canClose();
	
	public boolean onCommand(int cmd, String name, Object target);
	public boolean onCommandAlt(int cmd, String name, Object target);
	public void onKeyPress(byte key);

	public boolean onEvent(int cmd, String name, Object target);
	public boolean onEventAlt(int cmd, String name, Object target);
	
}
