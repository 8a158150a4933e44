/*
 * Static coordinator between the in-memory tracks, playlists and albums and the SyncManager
 * singleton, which queues per-track state changes with their relation keys until flush writes them
 * out. updateState merges a job's key into a track's relation list and picks the track's new
 * state. submit and refreshAll queue changes. processAll walks every playlist and album, prepares
 * pending ones and acts on each by status. Jobs sent for reload are counted in totalCount and
 * completions in doneCount; finishItem starts the shutdown task when the two match. The flags
 * started and resumed make setup steps run once until resetAll clears them.
 */
package unnamed;

import app.main.AppMain;

import java.util.Enumeration;
import java.util.Vector;

public final class ProcessManager 
{
	private static boolean started = false;
	private static boolean resumed = false;
	private static boolean wasLocal = false;
	/**
	 * Fetched once when the class loads and shared by every method.
	 */
	private static SyncManager manager = SyncManager.getInstance();
	private static int totalCount = 0;
	private static int doneCount = 0;
	private static boolean loadChecked = false;

	/**
	 * Walks every pending track id and flushes once at the end, so all changes queued here are
	 * written together.
	 */
	public static synchronized void refreshAll() 
	{
        Enumeration enumeration = manager.getPendingIds();
        String trackKey;
        Track track;
        while (enumeration.hasMoreElements()) 
        {
            trackKey = (String)enumeration.nextElement();
            // Ids that no longer resolve to a Track are skipped.
            track = Track.getById(trackKey);
            if(track != null)
            {
                String key = ResourcePaths.buildPath(2, track);
                // A track with no buildable path gets a state-0 change with no relation keys.
                if(key == null)
                {
                    manager.queueChange(trackKey, null, (byte)0, track.title, track.source);
                }                
                // A track whose path already has a database entry also gets a state-0 change with
                // no relation keys.
                if(DatabaseHelper.hasEntry(2, key))
                {
                    manager.queueChange(trackKey, null, (byte)0, track.title, track.source);
                }                    
            }

        }
        flush();
    }

    /**
     * started is set only after the call returns, so later calls skip applyPendingDetails until
     * resetAll clears the flag.
     */
    public static synchronized void applyDetailsOnce() 
    {        
        if(!started)
        {
            manager.applyPendingDetails();
        }
        started = true;
    }

    /**
     * Applies pending entries on the first call, and again when the previous call saw mode 0 and
     * the mode is now 1. For example, mode 0 then mode 1 applies twice, while mode 1 then mode 1
     * applies once. wasLocal records whether this call saw mode 0.
     */
    public static synchronized void pause() 
    {
        if(!resumed || (wasLocal && UserSession.mode == 1))
        {
            manager.applyPendingEntries();
        }
        wasLocal = UserSession.mode == 0;
        resumed = true;
    }

    public static void removeRecord(String key) 
    {
        manager.removeKey(key);
    }

    /**
     * Callers pass the job key (type prefix plus id), a label, the track count and the job status.
     */
    public static void addRecord(String key, String value, int i, int j) 
    {
        manager.storeDetail(key, value, i, j);
    }

    public static void updateRecords(Vector vector, Vector vector1, Vector vector2, Vector vector3) 
    {
        manager.queueAll(vector, vector1, vector2, vector3);
    }

    public static synchronized void submit(Track track) 
    {        
        byte state = track.getState();
        // Outside mode 1, a non-local track in state 3 is queued as state 5; the Track object
        // itself keeps state 3.
        if(UserSession.mode != 1 && track.getState() == 3 && !track.isLocal())
        {
            state = (byte)5;
        }
        manager.queueChange(
            track.trackId, 
            manager.getRelationKeys(track.trackId), 
            state, 
            track.title, 
            track.source
        );
        // Unlike updateState, this flushes at once.
        manager.flushQueues();
    }

    /**
     * Merges the job's key (typePrefix followed by id) into the track's relation keys and decides
     * the track's new state from the requested state and the existing records. Then it queues the
     * track with the updated keys. The change is only queued; flush writes it.
     */
    public static synchronized void updateState(Track track, Job job, byte state, boolean flag)
    {
        boolean flagCopy = flag;
        byte newState = state;
        Job job2 = job;
        Track track2 = track;
        Vector keys = new Vector();
        byte recordedState = newState;
        String trackKey = track2.trackId;
        String jobKey = (new StringBuffer()).append(job2.typePrefix).
            append(job2.id).toString();
        Vector records;
        // With no existing relations, the job key becomes the only key and the requested state is
        // applied unchanged (else branch).
        if((records = manager.getRelations(trackKey)).size() > 0)
        {
            PendingRecord record;
            // The for-update runs after each body, so recordedState ends as the kind of the last
            // record. For example, records of kind 3 then 1 leave recordedState at 1.
            for(Enumeration enumeration = records.elements(); enumeration.hasMoreElements(); 
                recordedState = (byte)record.kind)
            {
                record = (PendingRecord)enumeration.nextElement();
                keys.addElement(record.key);
            }

            switch(newState)
            {
            // A request for 1 adds the job key. If other keys are present too, a last recorded
            // kind of 3 or 5 replaces the 1; kinds 1, 4 or any other keep 1.
            case 1: // '\001'
                if(!keys.contains(jobKey))
                {
                    keys.addElement(jobKey);
                }
                if(keys.size() > 1)
                {
                    switch(recordedState)
                    {
                    case 1: // '\001'
                        newState = 1;
                        break;

                    case 3: // '\003'
                    case 5: // '\005'
                        newState = recordedState;
                        break;

                    case 4: // '\004'
                        newState = (byte)1;
                        break;

                    default:
                    	break;
                    }
                }
                break;

            // States 3 and 5 only make sure the job key is present; the requested state is applied
            // as given.
            case 3: // '\003'
            case 5: // '\005'
                if(!keys.contains(jobKey))
                {
                    keys.addElement(jobKey);
                }
                break;

            // A request for 4 removes the job key. The track becomes 4 only when no keys remain.
            // If keys remain, or the key was never there, it takes the last recorded kind. For
            // example, keys [A, B] with A removed leave B, so the state is the last record's kind.
            case 4: // '\004'
                if(keys.contains(jobKey))
                {
                    keys.removeElement(jobKey);
                    if(keys.size() <= 0)
                    {
                        newState = (byte)4;
                    } else
                    {
                        newState = recordedState;
                    }
                } else
                {
                    newState = recordedState;
                }
                break;

            default:
            	break;
            }
            track2.setState(newState, flagCopy);
        } else
        {
            keys.addElement(jobKey);
            track2.setState(newState, flagCopy);
        }
        // track.getState() is queued rather than newState, so whatever setState stored is what is
        // recorded.
        manager.queueChange(track.trackId, keys, track.getState(), track.title, track.source);
    }

    public static synchronized void flush() 
    {
        manager.flushQueues();
    }

    /**
     * Marks the job for reload (status 3) and stores that under its key with an empty label. It
     * then moves the current tracks into a new snapshot and empties the track list, so finishItem
     * can compare the old track set with the new one.
     */
    private static void prepareStop(Job job) 
    {
        job.status = 3;
        addRecord((new StringBuffer()).append(job.typePrefix).
                append(job.id).
                toString(), "", job.trackCount, job.status);
        Enumeration enumeration = job.tracks.elements();
        // The snapshot is filled before removeAllElements; reversing the order would lose the old
        // tracks.
        job.snapshot = new Vector();
        Track track;
        while(enumeration.hasMoreElements()) 
        {
            track = (Track)enumeration.nextElement();
            job.snapshot.addElement(track);
        }

        job.tracks.removeAllElements();
        job.setStatus((byte)1);
    }

    /**
     * Acts on job.status. Status 3 counts one reload in totalCount and sends the matching API
     * request. Status 2 clears pending and adds the job to the dispatcher. Status 4 removes it
     * from the dispatcher. Status 0 and any other value do nothing.
     */
    private static void dispatchState(Job job) 
    {
        // Anything that is not a Playlist is cast to Album, so only these two job kinds may be
        // passed.
        boolean isPlaylist = (job instanceof Playlist);
        Vector vector;
        (vector = new Vector()).addElement(job);
        switch(job.status) 
        {
            case 3: 
                totalCount++;
                if(isPlaylist) {
                    ApiClient.requestPlaylistTracks((Playlist)job);
                } else {
                    ApiClient.requestAlbumUpdate((Album)job);
                }
                break;
            case 0: 
            default:
                break;
            case 2: 
            	job.pending = false;
                if(isPlaylist) {
                    Dispatcher.getInstance().addPlaylists(vector);
                } else {
                    Dispatcher.getInstance().addAlbums(vector);
                }
                break;
            case 4: 
                if(isPlaylist) {
                    Dispatcher.getInstance().removePlaylists(vector);
                } else {
                    Dispatcher.getInstance().removeAlbums(vector);
                }
                break;
        }        
    }

    /**
     * Playlists are handled before albums. A pending job that needs loading is prepared for
     * reload; any other pending job is refreshed. Every job, pending or not, is then dispatched by
     * its status.
     */
    public static void processAll() 
    {
        Enumeration enumeration;
        Playlist playlist;
        enumeration = Playlist.getAll();
        do 
        {
        	if(!enumeration.hasMoreElements()) {
                break;
            }
            if((playlist = (Playlist)enumeration.nextElement()).pending) {
                if(playlist.needsLoad) {
                    prepareStop(playlist);
                } else {
                    playlist.refresh(false);
                }
            }
            dispatchState(playlist);
        } while(true);
        Album album;
        enumeration = Album.getAll();
        do 
        {
        	if(!enumeration.hasMoreElements()) {
                break;
            }
            if((album = (Album)enumeration.nextElement()).pending) {
                if(album.needsLoad) {
                    prepareStop(album);
                } else {
                    album.refresh(false);
                }
            }
            dispatchState(album);
        } while(true);
        // When no job was sent for reload, the dispatcher is enabled and the init task starts at
        // once. Otherwise finishItem starts the shutdown task once every reload is counted.
        if(totalCount == 0)
        {
            Dispatcher.getInstance().enabled = true;
            (new Thread(new AppInitTask())).start();
        }        
    }

    /**
     * Reconciles a job after reload. Old snapshot tracks are marked, and current tracks are
     * unmarked and processed, so the tracks left marked are those that dropped out of the job.
     * Those get markFailed. For example, snapshot {A, B} and tracks {B, C} leave only A marked.
     */
    public static synchronized void finishItem(Job job) 
    {
        Track track;
        if(job.snapshot != null) {
            // The for-update sets marked after each element is read, so every snapshot track ends
            // up marked.
            for(Enumeration enumeration1 = job.snapshot.elements(); enumeration1.hasMoreElements();track.marked = true) {
                track = (Track)enumeration1.nextElement();
            }
        }
        Enumeration enumeration = job.tracks.elements();
        do 
        {
        	if(!enumeration.hasMoreElements()) {
                break;
            }
            (track = (Track)enumeration.nextElement()).marked = false;
            job.process(track, false, true);
        } while(true);
        // Queued changes from processing are written before the job refreshes.
        flush();
        job.refresh(false);
        job.needsLoad = false;
        if(job.snapshot != null) {
            // Tracks still marked are no longer part of the job
            Enumeration enumeration2 = job.snapshot.elements();
        	do 
            {
            	if(!enumeration2.hasMoreElements()) {
                    break;
                }
                if((track = (Track)enumeration2.nextElement()).marked) {
                    job.markFailed(track, false, true);
                }
            } while(true);
            flush();
            job.snapshot.removeAllElements();
            job.snapshot = null;
        }
        job.refresh(false);
        // The counts match only on the last of the reloads counted in processAll. For example,
        // with 3 reloads the shutdown task starts on the third call.
        doneCount++;
        if(totalCount == doneCount)
        {
            Dispatcher.getInstance().enabled = true;
            (new Thread(new AppShutdownTask())).start();
        } 
        job.status = 1;
        // Stores status 1 with the job's label, where prepareStop stored status 3 with an empty
        // label.
        addRecord((new StringBuffer()).append(job.typePrefix).append(job.id).toString(), job.label, job.trackCount, job.status);
    }

    /**
     * Returns null when the manager has no relation keys for the given key.
     */
    public static synchronized Enumeration getEntries(String key)
    {
        Vector vector;
        if((vector = manager.getRelationKeys(key)) != null)
        {
            return vector.elements();
        } else
        {
            return null;
        }
    }

    public static synchronized String serialize(Vector vector)
    {
        return manager.toText(vector);
    }

    /**
     * Sets the track's source to 2 and state to 1, then submits it, which queues the change and
     * flushes.
     */
    public static void retryItem(Track track) 
    {
        String string = ResourcePaths.buildPath(2, track);
        track.source = 2;
        DatabaseHelper.hasEntry(2, string);
        track.setState((byte)1, true);
        submit(track);
    }

    public static void startLoad(TextRowItem item) 
    {
        manager.storeEvent(item);
    }

    /**
     * The first call returns whether the manager has pending data; every later call returns true.
     * resetAll does not clear loadChecked.
     */
    public static synchronized boolean tryInit()
    {
        if(!loadChecked)
        {
        	loadChecked = true;
            return manager.hasPending();
        } else
        {
        	loadChecked = true;
            return true;
        }
    }

    /**
     * Runs pause and applyDetailsOnce, then loads playlists, albums and tracks in three passes on
     * the calling thread. The seek max is raised after each element.
     */
    public static void loadWithProgress(TextRowItem item) 
    {
        pause();
        applyDetailsOnce();
        float progress1 = 0.0F;
        item.setSeekProgress(300);
        float step;
        float progress;
        // Each playlist adds 100/count to progress1, for example 25 each for 4 playlists.
        // progress1 is not reset between passes, so the three passes together climb toward 300.
        // The int cast truncates the running total.
        progress = ((step = 100F / (float)Playlist.count()) == 0.0F) ? 100F : step;
        Playlist playlist;
        for(Enumeration enumeration = Playlist.getAll(); enumeration.hasMoreElements();
            item.setSeekMax((int)(progress1 += progress)))
        {
            // Only pending playlists are requested, and each gets up to about 2000 ms to become
            // cached.
            if((playlist = (Playlist)enumeration.nextElement()).pending)
            {
                ApiClient.requestPlaylist(playlist);
                // Wait up to two seconds for the playlist to load
                for(int i = 0; !playlist.cached && i < 2000;)
                {
                    try
                    {
                        Thread.sleep(10L);
                        // The counter advances only when the sleep returns normally, so an
                        // interrupted sleep does not count toward the limit.
                        i += 10;
                    } catch(Exception _ex) { }
                }

            }
        }

        float progress2;
        progress2 = ((step = 100F / (float)Album.count()) == 0.0F) ? 100F : step;
        Album album;
        for(Enumeration enumeration1 = Album.getAll(); enumeration1.hasMoreElements();
            item.setSeekMax((int)(progress1 += progress2)))
        {
            // Every album is requested, not only pending ones.
            ApiClient.requestAlbum(album = (Album)enumeration1.nextElement());
            // Wait up to two seconds for the album to load
            for(int j = 0; !album.cached && j < 2000;)
            {
                try
                {
                    Thread.sleep(10L);
                    j += 10;
                } catch(Exception _ex)
                {                    
                }
            }
        }

        float progress4;
        progress4 = ((step = 100F / (float)Track.total()) == 0.0F) ? 100F : step;
        Track track;
        for(Enumeration enumeration2 = Track.all(); enumeration2.hasMoreElements();
            item.setSeekMax((int)(progress1 += progress4)))
        {
            String string = (track = (Track)enumeration2.nextElement()).trackId;
            String string1 = track.title;
            // Stores the id-to-title relation for each track.
            manager.storeRelation(string, string1);
        }
    }

    /**
     * Clears the caches and the started and resumed flags, so applyDetailsOnce and pause act as on
     * their first call. wasLocal, loadChecked, totalCount and doneCount keep their values.
     */
    public static void resetAll() 
    {
        Playlist.clearCache();
        Track.clearCache();
        Album.clearCache();
        NamedRegistry.clearAll();
        started = false;
        resumed = false;
        PlaylistStore.fromCache = false;
        PlaylistStore.changed = false;
        ItemStore.loaded = false;
        CustoHelper.clearCusto(true);
    }

    /**
     * Resets, cancels the dispatcher and commits the manager, in that order, before requesting
     * fresh album and playlist lists. The requests are skipped in offline mode or when the session
     * is not ready.
     */
    public static synchronized void restart() 
    {
    	resetAll();
        Dispatcher.getInstance().cancel();
        manager.commit();
        if(!AppMain.instance.offlineMode && UserSession.isReady())
        {
            ApiClient.requestAlbumsRefresh();
            ApiClient.requestFavoriteAlbumsList();
            ApiClient.requestUserPlaylists();
        }
    }

    public static void persist() 
    {
        manager.clearPending();
    }
}
