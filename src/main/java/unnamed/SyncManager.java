/*
 * Keeps pending library changes in storage and replays them into in-memory playlists, albums and
 * tracks. The single instance, a SyncDatabase, supplies the storage through the abstract methods.
 * applyPendingEntries and applyPendingDetails read stored records and rebuild membership, track
 * state and SessionStats counters. queueChange compares a new relation list with the stored one
 * and buffers the differences in parallel vectors, which flushQueues later writes back in a fixed
 * order. Every public final method is synchronized on the instance, so buffering and flushing do
 * not interleave.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public abstract class SyncManager {
	private static SyncManager instance = null;

	/**
	 * Ids queued by queueChange when it gets no relations and type 0; flushQueues passes each one
	 * to addKey.
	 */
	private Vector removedKeys = new Vector();
	/**
	 * addedKeys, addedTypes and addedFlags are parallel: entry i of each describes one state
	 * change, so they grow and clear together.
	 */
	private Vector addedKeys = new Vector();
	private Vector addedTypes = new Vector();
	private Vector addedFlags = new Vector();
	/**
	 * removedRelations and removedRelationKeys pair an id with a relation key to drop, index by
	 * index.
	 */
	private Vector removedRelations = new Vector();
	private Vector removedRelationKeys = new Vector();
	/**
	 * The four changed vectors are parallel: id, new relation key, type and changeId for one
	 * relation to store.
	 */
	private Vector changedKeys = new Vector();
	private Vector changedValues = new Vector();
	private Vector changedTypes = new Vector();
	private Vector changedNames = new Vector();

	protected SyncManager() {
	}

	/**
	 * Created lazily on the first call.
	 */
	public static SyncManager getInstance() {
		if(instance == null) {
			instance = new SyncDatabase();
		}
		return instance;
	}

	/**
	 * For each pending record, the key prefix picks the container: p_ a playlist of type 0, pf_ a
	 * playlist of type 1, a_ an album. Any other key changes no membership but still sets the
	 * track state. A track already in a container is not added to it twice.
	 */
	public final synchronized void applyPendingEntries() {
		try {
			Vector pendingRecords = getKeys();

			// Recounted from zero on each call; kinds 3 and 5 count, read before kind 5 is
			// remapped below.
			SessionStats.playCount = 0;

			for(Enumeration enumeration = pendingRecords.elements(); enumeration.hasMoreElements();) {
				PendingRecord record = (PendingRecord)enumeration.nextElement();
				String label = record.label;
				String key = record.key;
				String extra = record.extra;
				int kind = record.kind;
				int index = record.index;

				if(kind == 3 || kind == 5) {
					SessionStats.playCount++;
				}
				
				Track track = Track.fromId(label);

				if(!key.startsWith("p_")) {
					if(key.startsWith("pf_")) {
						String name = key.substring("pf_".length());
						Playlist playlist = Playlist.getOrCreate(name, (byte)1);
						if(!playlist.tracks.contains(track)) {
							playlist.tracks.addElement(track);
						}
						track.playlistIds.addElement(playlist.id);
					} else if(key.startsWith("a_")) {
						String name = key.substring("a_".length());
						Album album = Album.getOrCreate(name);
						if(!album.tracks.contains(track)) {
							album.tracks.addElement(track);
						}
						track.albumIds.addElement(album.id);
					}
				} else {
					// Append to playlist
					String name = key.substring("p_".length());
					Playlist playlist = Playlist.getOrCreate(name, (byte)0);
					if(!playlist.tracks.contains(track)) {
						playlist.tracks.addElement(track);
					}
					track.playlistIds.addElement(playlist.id);
				}

				// Kind 5 becomes 1 in session mode 1, and otherwise 3 with the track marked
				// syncable; other kinds pass through unchanged.
				if(kind == 5 && UserSession.mode == 1) {
					kind = 1;
				} else if(kind == 5) {
					kind = 3;
					track.syncable = true;
				}

				track.setState((byte)kind, false);
				track.release();

				track.title = extra;

				// source keeps the smallest index seen across records.
				if(track.source > index) {
					track.source = index;
				}
			}

			// Refresh all playlists and albums
			Enumeration enumeration1 = Playlist.getAll();
			while(enumeration1.hasMoreElements()) {
				Playlist playlist = (Playlist)enumeration1.nextElement();
				playlist.refresh(false);
			}
			
			enumeration1 = Album.getAll();
			while(enumeration1.hasMoreElements()) {
				Album album = (Album)enumeration1.nextElement();
				album.refresh(false);
			}
		} catch(Exception exception) {
			// Any exception ends the replay at that record and skips both refresh loops.
			return;
		}
		return;
	}

	/**
	 * Replays stored detail records into playlists (p_ type 0, pf_ type 1) and albums (a_) through
	 * their applyEntry methods; other prefixes are ignored. skipCount counts playlist records with
	 * count 1 and pauseCount album records with count 1, both reset first. Unlike
	 * applyPendingEntries, an exception here reaches the caller.
	 */
	public final synchronized void applyPendingDetails() {
		Vector pendingDetails = getDetails();

		SessionStats.pauseCount = 0;
		SessionStats.skipCount = 0;

		for(Enumeration details = pendingDetails.elements(); details.hasMoreElements();) {
			PendingRecord detail = (PendingRecord)details.nextElement();

			String id = detail.label;
			String changeId = detail.key;
			int state = detail.kind;
			int count = detail.index;

			if(id.startsWith("p_")) {
				String name = id.substring("p_".length());
				Playlist.applyEntry(name, changeId, state, count, (byte)0);
				
				if(count == 1) {
					SessionStats.skipCount++;
				}
			} else if(id.startsWith("pf_")) {
				String name = id.substring("pf_".length());
				Playlist.applyEntry(name, changeId, state, count, (byte)1);

				if(count == 1) {
					SessionStats.skipCount++;
				}
			} else if(id.startsWith("a_")) {
				// Album
				String text = id.substring("a_".length());
				Album.applyEntry(text, state, count, changeId);

				if(count == 1) {
					SessionStats.pauseCount++;
				}
			}
		}
	}

	/**
	 * Sizes are read once at the start. The queues are written in order: removed ids, state
	 * changes, relation removals, new relations, and each is cleared only after all its entries
	 * are stored. An exception leaves the failing queue and all later ones intact, so the next
	 * flush writes their entries again, including ones already stored.
	 */
	public final synchronized void flushQueues() {
		int removeCount = removedKeys.size();
		int addCount = addedKeys.size();
		int relationRemoveCount = removedRelations.size();
		int changeCount = changedKeys.size();
		if(removeCount == 0 && addCount == 0 && relationRemoveCount == 0 && changeCount == 0) {
			return;
		}

		try {
			for(int i = 0; i < removeCount; i++) {
				addKey((String)removedKeys.elementAt(i));
			}
			removedKeys.removeAllElements();

			// Reads addedTypes and addedFlags at the same i, relying on the parallel vectors
			// having equal size.
			for(int i = 0; i < addCount; i++) {
				storeType((String)addedKeys.elementAt(i), ((Integer)addedTypes.elementAt(i)).byteValue(),
						((Integer)addedFlags.elementAt(i)).intValue());
			}
			addedKeys.removeAllElements();
			addedTypes.removeAllElements();
			addedFlags.removeAllElements();

			for(int i = 0; i < relationRemoveCount; i++) {
				removeRelation((String)removedRelations.elementAt(i), (String)removedRelationKeys.elementAt(i));
			}
			removedRelations.removeAllElements();
			removedRelationKeys.removeAllElements();

			for(int i = 0; i < changeCount; i++) {
				storeChange((String)changedKeys.elementAt(i), (String)changedValues.elementAt(i),
						((Integer)changedTypes.elementAt(i)).byteValue(), (String)changedNames.elementAt(i));
			}
			changedKeys.removeAllElements();
			changedValues.removeAllElements();
			changedTypes.removeAllElements();
			changedNames.removeAllElements();

			return;
		} catch(Exception exception) {
			return;
		}
	}

	/**
	 * Copies relationKeys first, so removing matched keys below does not change the caller's
	 * Vector.
	 */
	public final synchronized void queueChange(String id, Vector relationKeys, byte type, String changeId, int flags) {
		if(relationKeys != null) {
			Vector tempRelations = new Vector();
			for(Enumeration elements = relationKeys.elements(); elements.hasMoreElements();) {
				tempRelations.addElement(elements.nextElement());
			}
			relationKeys = tempRelations;
		}

		// Taken before matched keys are removed; when it is 0, no relation removals are queued.
		int relationCount = relationKeys == null ? 0 : relationKeys.size();
		if(relationKeys == null && type == 0) {
			// No relations, only queue the id
			removedKeys.addElement(id);
			return;
		}
		if(relationKeys == null) {
			relationKeys = new Vector();
		}

		// Collect existing relations
		Vector existingRelations = getRelations(id);

		// Queue state changes and relations that no longer exist
		for(Enumeration enumeration = existingRelations.elements(); enumeration.hasMoreElements();) {
			PendingRecord oldRelation = (PendingRecord)enumeration.nextElement();
			String oldKey = oldRelation.key;

			int oldState = oldRelation.kind;
			int oldIndex = oldRelation.index;
			// A state change is queued once for each existing relation whose type or flags differ,
			// so the same id can be queued several times.
			if(type != oldState || flags != oldIndex) {
				// Change in state
				addedKeys.addElement(id);
				addedTypes.addElement(new Integer(type));
				addedFlags.addElement(new Integer(flags));
			}

			// Keys already related need no new entry
			int relationIndex = relationKeys.indexOf(oldKey);
			if(relationIndex != -1) {
				relationKeys.removeElementAt(relationIndex);
			}

			// Example: stored relations {A,B} and new list {B,C}. A is queued for removal, B is
			// dropped from the list, and C remains for the loop below to queue.
			if(relationCount != 0 && relationIndex == -1) {
				removedRelations.addElement(id);
				removedRelationKeys.addElement(oldKey);
			}
		}

		// Queue the remaining new relations
		int relationMissingCount = relationKeys.size();
		for(int i = 0; i < relationMissingCount; i++) {
			String relation = (String)relationKeys.elementAt(i);
			changedKeys.addElement(id);
			changedValues.addElement(relation);
			changedTypes.addElement(new Integer(type));
			changedNames.addElement(changeId);
		}
	}

	/**
	 * Storage operations the subclass provides: flushQueues writes through addKey, storeType,
	 * removeRelation and storeChange, and the apply methods read getKeys and getDetails.
	 */
	public abstract Vector getKeys();
	public abstract Vector getDetails();
	public abstract Vector getRelations(String id);
	public abstract Vector getRelationKeys(String id);
	public abstract Enumeration getPendingIds();
	public abstract void storeRelation(String id, String relation);
	public abstract void storeEvent(TextRowItem state);
	public abstract boolean hasPending();
	public abstract void removeKey(String relation);
	public abstract void addKey(String id);
	public abstract void storeType(String id, byte type, int index);
	public abstract void removeRelation(String id, String relation);
	public abstract void storeChange(String id, String changeId, byte type, String relation);

	public abstract void storeDetail(String id, String changeId, int state, int index);

	/**
	 * Stores detail records directly instead of through the buffers, reading the four vectors in
	 * parallel by the index of ids. A shorter vector or a wrong element type throws, and the
	 * remaining entries are skipped while earlier ones stay stored.
	 */
	public final synchronized void queueAll(Vector ids, Vector changeIds, Vector states, Vector indexes) {
		int count = ids.size();
		try {
			for(int i = 0; i < count; i++) {
				String id = (String)ids.elementAt(i);
				String changeId = (String)changeIds.elementAt(i);
				int state = ((Integer)states.elementAt(i)).intValue();
				int index = ((Integer)indexes.elementAt(i)).intValue();
				storeDetail(id, changeId, state, index);
			}
			return;
		} catch(Exception exception) {
			return;
		}
	}

	public abstract String toText(Vector ids);
	public abstract void clearPending();
	public abstract void commit();
}
