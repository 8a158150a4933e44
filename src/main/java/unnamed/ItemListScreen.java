/*
 * Base for list screens whose rows are MediaEntryView items. It keeps a table from an image id to
 * the row last marked for that id. renameItem marks the visible row whose job matches a name and
 * restores the style of the row that held the id before. deleteItems walks a range of rows and
 * asks ApiClient for a playlist image or an album URL for each unmarked row. Both methods refresh
 * the list slots after a change.
 */
package unnamed;

import java.util.Hashtable;

public abstract class ItemListScreen extends BaseScreen {
    protected ItemRow list;
    /**
     * Keys are Integer ids from Strings. renameItem looks up the old holder here, unselects it and
     * resets its style; any exception in that step is ignored.
     */
    private Hashtable rowsById = new Hashtable();

    protected final boolean renameItem(String name, int previousStyle, int mode) {
        int firstIndex = this.list.getFirstIndex();
        int endIndex = this.list.getLastIndex() + 1;
        int id;
        // Mode 0 takes the id from Strings.cachedIdFor and any other mode from
        // Strings.getAlbumImageId, both called with true.
        if (mode == 0) {
            id = Strings.cachedIdFor(name, true);
        } else {
            id = Strings.getAlbumImageId(name, true);
        }

        try {
            Integer key = new Integer(id);
            MediaEntryView previousRow;
            if ((previousRow = (MediaEntryView) this.rowsById.get(key)) != null) {
                previousRow.setSelected(false);
                previousRow.setStyle(new Padding(previousStyle));
            }
        } catch (Exception e) {
        }

        // Only the visible rows from the first index to the last index are searched. The first row
        // whose job id equals name gets a Padding built from the id, is selected and is stored in
        // the table. The method returns true whether or not a row matched.
        for (int index = firstIndex; index < endIndex; ++index) {
            if (this.list.getItem(index) instanceof MediaEntryView) {
                MediaEntryView row;
                Job job;
                if ((job = (Job) (row = (MediaEntryView) this.list.getItem(index)).getValue()).id.equals(name)) {
                    row.setStyle(new Padding(id));
                    row.setSelected(true);
                    Integer key = new Integer(id);
                    this.rowsById.put(key, row);
                    this.list.refreshSlots();
                    return true;
                }
            }
        }

        return true;
    }

    protected final boolean deleteItems(int[] range) {
        int count = this.list.getItemCount();
        if (range != null && range.length == 2) {
            int first = range[0];
            int last = range[1];
            // The range needs a non-empty list and 0 <= first <= last <= count. For example, {2,
            // 5} on 10 items passes, while {5, 2} or a null array returns false.
            if (count != 0 && last >= 0 && first >= 0 && last <= count && first <= last && last >= first) {
                for (int index = first; index <= last; ++index) {
                    if (this.list.getItem(index) instanceof MediaEntryView) {
                        MediaEntryView row;
                        if (!(row = (MediaEntryView) this.list.getItem(index)).isSelected()) {
                            if (row.getValue() instanceof Playlist) {
                                Playlist playlist;
                                Strings.cachedIdFor((playlist = (Playlist) row.getValue()).id, false);
                                ApiClient.requestPlaylistImage(playlist);
                            } else {
                                Album album;
                                Strings.getAlbumImageId((album = (Album) row.getValue()).id, false);
                                ApiClient.requestAlbumUrl(album);
                            }
                        }
                    }
                }

                this.list.refreshSlots();
                return true;
            }

            return false;
        }

        return false;
    }
}
