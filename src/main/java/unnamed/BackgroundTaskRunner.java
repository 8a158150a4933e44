/*
 * Runnable whose only work is calling FeatureFlags.save on whatever thread runs it.
 */
package unnamed;

final class BackgroundTaskRunner implements Runnable {
    public final void run() {
        FeatureFlags.save();
    }
}
