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
     * Counts the breakpoints after the first that the shorter side reaches, e.g. 240x320 gives 0,
     * 360x640 gives 1 and 480x800 gives 2, so every table has one entry per breakpoint.
     */
    public static int getSizeIndex(int width, int height) {
        int smallest = Math.min(width, height);

        int index;
        for(index = 0; index < breakpoints.length - 1 && smallest >= breakpoints[index + 1]; ++index) {
        }

        return index;
    }
}
