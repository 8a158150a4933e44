/*
 * Callback contract with three no-argument hooks for the start, progress and completion of an
 * operation.
 */
package unnamed;

public interface ProgressListener2 {
    void onStart();
    void onProgress();
    void onDone();
}
