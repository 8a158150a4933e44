/*
 * Callback with a single onTick method that takes no data and returns nothing.
 */
package unnamed;

public interface TickListener {
   void onTick();
}
