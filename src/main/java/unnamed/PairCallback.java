/*
 * Callback that receives two string tokens in one call.
 */
package unnamed;

public interface PairCallback {
	void onPair(String firstToken, String secondToken);
}
