package unnamed;

/**
 * Shares the item through the method picked in the share-method chooser. The chooser reports 2
 * when an entry is picked; its selection is the method code.
 */
final class CodeListener implements StatusListener {
	private final ShareHelper helper;
	private final Object item;
	private final byte kind;

	CodeListener(ShareHelper helper, Object item, byte kind) {
		this.helper = helper;
		this.item = item;
		this.kind = kind;
	}

	public final void onResult(PopupDialog popup, byte status) {
		Object method;
		if (status == 2 && (method = ((ItemTile) popup).getSelection()) != null) {
			ShareHelper.shareTo(this.helper, ((Byte) method).byteValue(), this.item, this.kind);
		}
	}
}
