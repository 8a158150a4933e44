/*
 * Wraps one of four kinds of value (a Track, an Album, an Article or a plain string) and turns it
 * into the matching panel for a list row. The constructor used decides which field is set.
 * createChild, getValue and isReady test the fields in the fixed order tile, iconSource,
 * imageSource, text, so the first non-null one wins. When a Track is held, onStart and onStop
 * register and remove this entry with it. Any value pushed into acceptByte or acceptInt is
 * reported to owner2 as a completion.
 */
package unnamed;

public final class MenuEntry extends Behavior implements ValueSink {

    /**
     * Null when the text-only constructor is used; in that case value callbacks are ignored.
     */
    private TaskListener owner2 = null;

    private Article imageSource = null;

    private Album iconSource = null;

    private Track tile = null;

    private String text = null;

    private boolean animated = false;

    public MenuEntry(EventHandler owner, TaskListener owner2, Article imageSource) {
        super(owner);
        this.owner2 = owner2;
        this.imageSource = imageSource;
    }

    public MenuEntry(EventHandler owner, TaskListener owner2, Album iconSource) {
        super(owner);
        this.owner2 = owner2;
        this.iconSource = iconSource;
    }

    public MenuEntry(EventHandler owner, String text) {
        super(owner);
        this.text = text;
    }

    /**
     * animated makes createChild use a DownloadForm rather than a DownloadSummaryPanel.
     */
    public MenuEntry(EventHandler owner, TaskListener owner2, Track tile, boolean animated) {
        super(owner);
        this.owner2 = owner2;
        this.tile = tile;
        this.animated = animated;
    }

    /**
     * A container of the right panel type is updated in place and returned. Any other container,
     * including null, is replaced by a new panel. Null is returned only when all four fields are
     * null.
     */
    public final ThemedPanel createChild(ThemedPanel container) {
        if (tile != null) {
            if (animated) {
                final DownloadForm downloadForm = container instanceof DownloadForm ? (DownloadForm) container
                        : new DownloadForm(owner);
                downloadForm.updateProgress(tile.title, tile.downloaded, tile.isDownloaded(),
                        tile.isLocal(), tile.getQuality(6, false));
                return downloadForm;
            }
            final DownloadSummaryPanel downloadSummaryPanel = container instanceof DownloadSummaryPanel ? (DownloadSummaryPanel) container
                    : new DownloadSummaryPanel(owner);
            downloadSummaryPanel.setItem(tile.title, tile.artist, tile.album, tile.isDownloaded(),
                    tile.isLocal(), tile.getQuality(6, false));

            return downloadSummaryPanel;
        }
        else if (iconSource != null) {
            final ArtistHeaderView artistHeaderView = container instanceof ArtistHeaderView ? (ArtistHeaderView) container
                    : new ArtistHeaderView(owner);

            if (!Strings.isCoverCached(iconSource.label)) {
                // The request is made only while the cover is not cached, with this entry passed
                // as its ValueSink; the title is shown at once with whatever cover index Strings
                // reports.
                ApiClient.requestAlbumImage(iconSource, this);
            }
            artistHeaderView.setTitle(iconSource.title, Strings.getCoverIndex(iconSource.label, false));
            return artistHeaderView;
        }
        else if (imageSource != null) {
            LoadingDialog loadingDialog = container instanceof LoadingDialog ? (LoadingDialog) container
                    : null;
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(owner, imageSource.name, false, null, -1);
            }
            else {
                // A reused dialog is reset to progress -1 and this entry's name, the same values a
                // new dialog is built with.
                loadingDialog.setProgressValue(-1);
                loadingDialog.setMessage(imageSource.name, false, null);
            }
            return loadingDialog;
        }
        else if (text != null) {
            LoadingDialog loadingDialog = container instanceof LoadingDialog ? (LoadingDialog) container
                    : null;
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(owner, text, false, null, -1);
            }
            else {
                loadingDialog.setProgressValue(-1);
                loadingDialog.setMessage(text, false, null);
            }
            return loadingDialog;
        }
        return null;
    }

    public final Object getValue() {
        if (tile != null) {
            return tile;
        }
        if (iconSource != null) {
            return iconSource;
        }
        if (imageSource != null) {
            return imageSource;
        }
        return text;
    }

    /**
     * Only a Track-backed entry reports ready.
     */
    public final boolean isReady() {
        if (tile != null) {
            return true;
        }
        return false;
    }

    public final void onStart() {
        if (tile != null) {
            tile.attachListener(this);
        }
    }

    public final void onStop() {
        if (tile != null) {
            tile.removeValueSink(this);
        }
    }

    public final boolean onKey(byte code) {
        return false;
    }

    /**
     * The byte itself is not used; its arrival alone is reported.
     */
    public final void acceptByte(byte source) {
        if (owner2 != null) {
            owner2.onComplete(this);
        }
    }

    public final void acceptInt(int source) {
        if (owner2 != null) {
            owner2.onComplete(this);
        }
    }

}
