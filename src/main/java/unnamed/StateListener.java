/*
 * Callbacks taking a result Bundle plus start, stop and error signals.
 */
package unnamed;

public interface StateListener {

    void onResult(Bundle b);

    void onStart();
    
    void onStop();

    void onError();
}
