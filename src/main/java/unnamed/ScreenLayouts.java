package unnamed;

public final class ScreenLayouts {
    /**
     * Breakpoints on the shorter screen side, scanned in order; every table below is indexed by
     * the size index this yields.
     */
    private static final int[] breakpoints = new int[]{240, 320, 480};
    public static int[] columnCounts = new int[]{4, 8, 8};
    public static int[] rowCounts = new int[]{4, 8, 8};
    public static int[] spacingX = new int[]{4, 8, 8};
    public static int[] spacingY = new int[]{4, 8, 8};
    public static int[] thumbSizes = new int[]{4, 70, 125};
    public static int[] titleLengths = new int[]{10, 26, 25};
    public static int[] itemHeights = new int[]{20, 20, 20};
    public static int[] marginSizes = new int[]{4, 4, 4};
    public static int[] iconSizes = new int[]{4, 4, 8};
    public static int[] labelSizes = new int[]{4, 4, 4};
    public static int[] bottomSpacings = new int[]{8, 8, 8};
    public static int[] fontSizes = new int[]{10, 12, 14};

    /**
     * Counts breakpoints the shorter side falls below, e.g. 300x400 gives 2 and 200x400 gives 3,
     * so tables need one entry per possible index.
     */
    public static int getSizeIndex(int width, int height) {
        int smallest = Math.min(width, height);

        int index;
        for(index = 0; index < breakpoints.length && smallest < breakpoints[index]; ++index) {
        }

        return index;
    }
}
