/*
 * Reads the battery level from a system property into one static field that every instance shares.
 * getMin re-reads it, and getMax reports only a change since the previous read.
 */
package unnamed;

public final class BatteryLevelReader implements Bounded {
    private static int batteryLevel = -1;

    public final int getMin() {
        String levelProp = java.lang.System.getProperty("com.nokia.mid.batterylevel");
        try {
            batteryLevel = Integer.parseInt(levelProp);
            return batteryLevel;
        } catch (Exception ignored) {
            // A missing or non-numeric property reads as 0.
            batteryLevel = 0;
            return 0;
        }
    }

    public final int getMax() {
        int previous = batteryLevel;
        getMin();
        if (batteryLevel != previous) {
            return batteryLevel;
        }
        return -1;
    }
}
