/*
 * Callback taking an ItemTile, a key code and text, and returning a boolean.
 */
package unnamed;

public interface KeyHandler {
   boolean onKey(ItemTile tile, int keyCode, String text);
}
