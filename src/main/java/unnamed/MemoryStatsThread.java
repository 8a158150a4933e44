/*
 * Computes cache storage figures on its own thread and writes them into the settings screen's disk
 * rows. These are available and total megabytes, used megabytes with the percent of total, and the
 * cache location as the change item's argument.
 */
package unnamed;

final class MemoryStatsThread extends Thread {
    private final SettingsScreen app;

    MemoryStatsThread(SettingsScreen app) {
        this.app = app;
    }

    public final void run() {
        long totalMb = StorageLocator.getCacheSize() / 1048576L;
        long availableMb = StorageLocator.getCacheAvailableSpace() / 1048576L;
        long usedMb;
        int usedPercent;
        // Sizes are whole megabytes, truncated. The percent is 0 when used or total is 0 MB; for
        // example, 30 MB used of 120 MB gives 25.
        if ((usedMb = DatabaseHelper.computeUsed() / 1048576L) != 0L && totalMb != 0L) {
            usedPercent = (int) (usedMb * 100L / totalMb);
        } else {
            usedPercent = 0;
        }

        SettingsScreen.getDiskAvailableValues()[0] = String.valueOf(availableMb);
        SettingsScreen.getDiskAvailableValues()[1] = String.valueOf(totalMb);
        SettingsScreen.getDiskAvailableItem(app).setValues(SettingsScreen.getDiskAvailableValues());
        SettingsScreen.getDiskUsedValues()[0] = String.valueOf(usedMb);
        SettingsScreen.getDiskUsedValues()[1] = String.valueOf(usedPercent);
        SettingsScreen.getDiskUsedItem(app).setValues(SettingsScreen.getDiskUsedValues());
        SettingsScreen.getDiskChangeItem(app).setTargetArgs(new String[]{StorageLocator.getCacheLocation()});
    }
}
