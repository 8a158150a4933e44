/*
 * create builds an empty list and calls the inherited resetTimes before returning it.
 */
package unnamed;

import java.util.Vector;

public final class ItemList2 extends DownloadQuota implements DefaultHolder {

    public Vector items = new Vector();

    public static ItemList2 create() {
        ItemList2 list = new ItemList2();
        resetTimes();
        return list;
    }
}
