/*
 * Does two separate jobs. A static helper returns a sorted copy of a Vector of Track objects. As a
 * StatusListener, it records the storage option a user picks in a StorageChoicePopup and wakes
 * whoever waits on the popup's lock2 monitor.
 */
package unnamed;

import java.util.Vector;

public class SortedListHandler implements StatusListener {
    private StorageChoicePopup source;

    public SortedListHandler() {
    }

    /**
     * Returns a new Vector in every case and leaves items untouched. Null items, a null comparator
     * or an empty list give an empty Vector. Every element must be a Track, since quickSort casts
     * each one.
     */
    public static Vector sortedCopy(Vector items, Comparator comparator) {
        if (items != null && comparator != null && items.size() != 0) {
            Vector copy;
            (copy = new Vector(items.size()))
                    .setSize(items.size());

            for (int i = 0; i < items.size(); ++i) {
                copy.setElementAt(items.elementAt(i), i);
            }

            quickSort(copy, comparator, 0, items.size() - 1);
            return copy;
        } else {
            return new Vector();
        }
    }

    /**
     * In-place Hoare-style quicksort that partitions around the middle element, recurses on the
     * left part and loops on the right part instead of recursing. Equal elements can change order.
     */
    private static void quickSort(Vector items, Comparator comparator, int low, int high) {
        while (true) {
            int left = low;
            int right = high;
            Track pivot = (Track) items.elementAt(low + (high - low) / 2);

            while (left <= right) {
                while (comparator.compare((Track) items.elementAt(left), pivot) < 0) {
                    ++left;
                }

                while (comparator.compare((Track) items.elementAt(right), pivot) > 0) {
                    --right;
                }

                if (left <= right) {
                    if (left != right) {
                        Track first = (Track) items.elementAt(left);
                        Track second = (Track) items.elementAt(right);
                        items.setElementAt(first, right);
                        items.setElementAt(second, left);
                    }

                    ++left;
                    --right;
                }
            }

            if (low < right) {
                quickSort(items, comparator, low, right);
            }

            if (left >= high) {
                return;
            }

            low = left;
        }
    }

    /**
     * Results set a storage option only when they come from source.
     */
    SortedListHandler(StorageChoicePopup source) {
        this.source = source;
    }

    public void onResult(PopupDialog dialog, byte result) {
        if (dialog == this.source) {
            // Result 9 clears the choice. Result 2, or a selection at index 0 or 1, stores the
            // option at the selected index, and any other case leaves the choice as it was.
            if (result == 9) {
                StorageChoicePopup.setResult(this.source, null);
            } else if (result == 2 || this.source.getSelectedIndex() == 0 || this.source.getSelectedIndex() == 1) {
                StorageChoicePopup.setResult(this.source, (ByteRange) StorageChoicePopup
                        .getStorageOptions(this.source).elementAt(this.source.getSelectedIndex()));
            }
        }

        // Notifies on every call, even for another dialog or when nothing was stored, so a waiting
        // thread resumes either way.
        synchronized (StorageChoicePopup.lock2) {
            StorageChoicePopup.lock2.notify();
        }

    }
}
