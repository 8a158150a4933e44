/*
 * Forwards cache-file reservation progress to the setup popup; the loader argument is not kept.
 */
package unnamed;

final class ProgressListener implements ProgressListener3 {

    private final TextRowItem popup;

    ProgressListener(CacheFileLoader cacheFileLoader, TextRowItem progress) {
        this.popup = progress;
    }

    @Override // unnamed.ProgressListener3
    public final void onProgress(int bytesRead) {
        // For example, 80 units already done plus 5242880 bytes read gives 80 + 40 = 120.
        this.popup.setSeekMax(CacheFileLoader.getInitProgress() + (bytesRead / 131072));
    }
}
