/*
 * Handles track events of type 6 for a StoreManager: index changes start playback, removed fields
 * update track state and dispatch event 48, and typed fields either do the same or dispatch
 * command 48. Static helpers pack a 4-bit tag above a 28-bit count in one int.
 */
package unnamed;

public class FilePopupHandler implements TrackListener {
	private StoreManager owner;

	public FilePopupHandler(StoreManager owner2) {
		owner = owner2;
	}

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
		if(datatype == 6) {
			onTrackFieldRemoved(track, db, type);
			return;
		}
		BaseScreen.getInstance().dispatchCommand(48, track.trackId, (datatype == 1? "popup.text.fileError": null));
		track.discard();
	}

	private FilePopupHandler() {
	}

	/**
	 * The shift is arithmetic, so a tag with its top bit set comes back negative.
	 */
	public static byte extractType(int tagged) {
		return (byte)((tagged & -268435456) >> 28);
	}

	/**
	 * Differing tags give tag 1; example: tag 2 count 5 plus tag 3 count 7 gives tag 1 count 12.
	 */
	public static int addTagged(int first, int second) {
		int sum = (first & 268435455) + (second & 268435455);
		byte firstTag = extractType(first);
		byte tag = (extractType(second) != firstTag ? (byte)1 : firstTag);
		return (tag << 28) + sum;
	}

	/**
	 * Clamps at 0 and keeps the first tag; example: count 3 minus count 8 gives count 0.
	 */
	public static int subtractTagged(int first, int second) {
		int difference = (first & 268435455) - (second & 268435455);
		if(difference < 0) {
			difference = 0;
		}
		return (extractType(first) << 28) + difference;
	}
}
