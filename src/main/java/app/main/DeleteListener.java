/*
 * Pair callback that first clears ApiClient's offline log, the Navigator queue and the
 * StoreManager queue, then resets database state for each non-null name of the pair while a
 * progress popup is shown.
 */
package app.main;

import unnamed.ApiClient;
import unnamed.DatabaseHelper;
import unnamed.Localizer;
import unnamed.Navigator;
import unnamed.PairCallback;
import unnamed.StoreManager;
import unnamed.TextRowItem;

final class DeleteListener implements PairCallback {

    /**
     * Local methods
     */
    private static void deleteFile(String found, boolean bool) {
        TextRowItem progress = null;
        try {
            // The progress row is shown with a seek maximum of 0 during DatabaseHelper.resetState;
            // the finally block dismisses it even if the reset throws, and the null check covers a
            // failing constructor.
            progress = new TextRowItem((byte) 1,
                    null,
                    Localizer.getString("popup.text.deleting"),
                    (byte) 1);
            progress.show();
            progress.setSeekMax(0);
            DatabaseHelper.resetState(found, bool, progress);
        } finally {
            if (progress != null) {
                progress.dismiss();
            }
        }
    }


    public final void onPair(String primary, String secondary) {

        ApiClient.clearOfflineLog();
        Navigator.clearQueue();
        StoreManager.flushQueue();

        if (primary != null) {
            // The flag is true only when the names differ: "a" and "b" give true, while "a" and
            // "a" give false and that name is reset twice.
            deleteFile(primary, !primary.equals(secondary));
        }

        if (secondary != null) {
            deleteFile(secondary, false);
        }

    }

}
