/*
 * Callback that hands one int value to its implementer.
 */
package unnamed;

public interface IntCallback {
	void onValue(int i);
}
