package unnamed;

public class FilePopupHandler implements TrackListener {
	private StoreManager owner;

	public FilePopupHandler(StoreManager owner2) {
		owner = owner2;
	}

	/**
	 * Only event type 6 is acted on; every handler here ignores other types.
	 */
	public final void onTrackIndexChanged(Track track, int type) {
		if(type != 6)
			return;
		StoreManager.playTrack(owner, track);
	}

	public final void onTrackFieldChanged(Track track, String db, int type) {
	}

	public final void onTrackFieldRemoved(Track track, String db, int type) {
		if(type != 6)
			return;
		StoreManager.setTrackState(owner, track, db, true);
		BaseScreen.getInstance().dispatchEvent(48, track.trackId, null);
		track.discard();
	}

	public final void onTrackFieldTyped(Track track, String db, byte datatype, int type) {
		if(type != 6)
			return;
		// Datatype 6 is handled as a removal, so the track is discarded there instead.
		if(datatype == 6) {
			onTrackFieldRemoved(track, db, type);
			return;
		}
		BaseScreen.getInstance().dispatchCommand(48, track.trackId, (datatype == 1? "popup.text.fileError": null));
		track.discard();
	}

	private FilePopupHandler() {
	}

	public static byte extractType(int i) {
		// The top four bits hold a type tag; the arithmetic shift sign-extends, so a tag of 8 or
		// more comes back negative, e.g. 0x90000005 gives -7.
		return (byte)((i & -268435456) >> 28);
	}

	public static int addTagged(int i, int i2) {
		int i3 = (i & 268435455) + (i2 & 268435455);
		byte stateAndPriority = extractType(i);
		// Mixed tags collapse to tag 1; matching tags are kept. The low 28-bit sums can carry into
		// the tag bits if they exceed 268435455.
		byte b = (extractType(i2) != stateAndPriority ? (byte)1 : stateAndPriority);
		return (b << 28) + i3;
	}

	public static int subtractTagged(int i, int i2) {
		// Low 28 bits subtract and clamp at zero, e.g. 3 - 5 gives 0; the tag of the first operand
		// is kept.
		int i3 = (i & 268435455) - (i2 & 268435455);
		if(i3 < 0) {
			i3 = 0;
		}
		return (extractType(i) << 28) + i3;
	}
}
