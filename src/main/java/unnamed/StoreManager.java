package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Manages purchased tracks, downloads, and MP3 file paths.
 * Singleton that also builds the store payment and sync URLs.
 */
public final class StoreManager
{
    private static final StoreManager s_instance = new StoreManager();
    /** Whether buying tracks is enabled */
    private boolean enabled;
    /** Whether the stored downloads have been synchronised */
    private boolean loaded;
    /** Whether any purchased track was found */
    private boolean purchased;
    /** Entries received from the store */
    private Vector pendingList;
    
    private StoreManager()
    {
        new Vector();
        enabled = true;
        loaded = false;
        purchased = false;
        pendingList = new Vector();
        Dispatcher.getInstance().addListener(new FilePopupHandler(this));
    }
    
    public static StoreManager getInstance()
    {
        return s_instance;
    }
    
    /**
     * Runs only once until reset() clears loaded.
     */
    public final void syncTracks()
    {
        if (loaded)
        {
            return;
        }
        
        for (Enumeration enm = DownloadRegistry.getEntryEnum(); enm.hasMoreElements(); )
        {
            // Any stored entry marks the user as having purchases.
            purchased  = true;
            RadioStation ts = (RadioStation)enm.nextElement();
            NamedRegistry cc = NamedRegistry.lookup(ts.name);
            cc.dispose(true);
            cc.setLocked(ts.enabled);
        }
        
        loaded = true;
        // Event 50 reports whether any purchased track was found.
        BaseScreen.getInstance().dispatchEvent(50, null, purchased ? Boolean.TRUE : Boolean.FALSE);
    }
    
    public static void clearQueueData()
    {
        DownloadRegistry.flush();
    }

    public static void flushQueue()
    {
        DownloadRegistry.shutdown();
    }
    
    public final boolean isEnabled()
    {
        return enabled;
    }
    
    /**
     * Returns whether the user can access the store.
     * True if buying is enabled or if user has purchased tracks.
     * @return true if store is accessible
     */
    public final boolean isStoreAvailable()
    {
        return enabled || purchased;
    }
    
    /**
     * The argument is ignored: this always disables buying and stores false.
     */
    public final void setEnabled(boolean enabled)
    {
        this.enabled = false;
        FeatureFlags.putString("store.buy.tracks", String.valueOf(false));
    }
    
    public final void startBuy(Track track)
    {
        new StartBuyTask(this, track).start();
    }
    
    public final void startDownload(Track ht)
    {
        new SaveTrackThread(this, ht).start();
    }
    
    public static boolean isFirstUsage()
    {
        // Tracked per user; true until markFirstUsageDone has saved false.
        return FeatureFlags.getBooleanOrDefault("store.first.usage_" + UserSession.userId, true);
    }
    
    public static void markFirstUsageDone()
    {
        FeatureFlags.putString("store.first.usage_" + UserSession.userId, String.valueOf(false));
        FeatureFlags.save();
    }
    
    /**
     * Builds store payment URL for track purchase.
     * @param track track to purchase
     * @return payment URL, or null if store unavailable
     */
    public final String buildPaymentUrl(Track track)
    {
        if (!enabled)
        {
            return null;
        }
        else
        {
            String trackId = track.trackId;
            String template = "http://m.musicstore.example/store/payment.php?product_type=track&product_id={0}&sid={1}";
            // Placeholders {0} and {1} are replaced by the track id and the device key.
            int idPos = template.indexOf("{0}");
            int sidPos = template.indexOf("{1}");
            String head = template.substring(0, idPos);
            String middle = template.substring(idPos + "{0}".length(), sidPos);
            String tail = template.substring(sidPos + "{1}".length());
            String portal = "";
            // For this operator code a portal parameter is appended.
            if ("orangefr".equals(ResourceHolder.getNoValue()))
            {
                portal = "&portail=appliCarrier";
            }
            return head + trackId + middle + ServerConfig.getDeviceKey() + tail + portal;
        }
    } 
    
    
    /**
     * Clears the pending list and requests store data from the server.
     */
    public final void loadStoreData()
    {
        Object[] params = new Object[0];
        LoadStoreDataCallback callback = new LoadStoreDataCallback(this);
        pendingList.removeAllElements();
        ApiRequest2.callGatewayFull(5125, params, callback, null, null, 1, false);
    }
    
    public final Vector getPendingList()
    {
        return pendingList;
    } 
    
    /**
     * Internal method to request a page of tracks from server.
     * @param start starting index
     * @param count number to request
     * @param order sort order
     * @param first true for first page, false for continuation
     */
    private static void requestPage(int start, int count, int order, boolean first)
    {
        // With the list already loaded, the cached subscription is used instead of a server
        // request.
        if (ItemListStore.loaded)
        {
            if (first)
            {
                NavigationState.showItems(UserSession.pendingSubscription.getItems());
                return;
            }
            
            BaseScreen.getInstance().dispatchEvent(47, null, UserSession.pendingSubscription);
        }
        else
        {
            // Gateway call 4613 fetches the first page and 7046 a later page.
            ApiRequest2.callGatewayFull(first ? 4613 : 7046, new Object[]{"start", String.valueOf(start), "nb", String.valueOf(count), "order", String.valueOf(order), "ARRAY_DEFAULT", Track.DEFAULT_FIELDS_A}, null, null, null, 4, false);
        }
    }
    
    /** Loads first page of purchased tracks */
    public final void fetchFirstPage()
    {
        requestPage(0, 400, 7, true);
    }
    
    /** Loads a page of purchased tracks from server */
    public final void fetchDefaultPage()
    {
        requestPage(0, 400, 7, false);
    } 
    

    public static void resetFirstFlag()
    {
        ItemListStore.loaded = false;
    }

    public final void fetchSyncPage()
    {
        // Start is the current registry count; nb is that count plus 400.
        int start = DownloadRegistry.getCount();
        int count = DownloadRegistry.getCount() + 400;
        int order = 0;
        ApiRequest2.callGatewayFull(2051, new Object[]{"start", String.valueOf(start), "nb", String.valueOf(count), "order", String.valueOf(order), "ARRAY_DEFAULT", Track.SYNC_ARRAY}, new SyncPageCallback(this), null, null, 1, false);
    }
    
    /** Adds the list's items to the download registry if it holds fewer entries */
    public static void ensureLoaded(final ItemListStore purchaseList)
    {
        if (DownloadRegistry.getCount()<purchaseList.size())
        {
            DownloadRegistry.addMissing(purchaseList.getItems());
        }
    }
    
    /**
     * Builds sync URL for device synchronization.
     * @param deviceKey device authentication key
     * @return formatted sync URL
     */
    public static String buildSyncUrl(String deviceKey)
    {
        final String marker = "http://m.musicstore.example/carrier/sync/?sid={0}";
        final String key = "{0}";
        int pos = marker.indexOf(key);
        // Replaces {0} in the template with the device key.
        return marker.substring(0, pos) + deviceKey + marker.substring(pos + key.length());
    }
    
    
    /**
     * Clears all store data and resets loaded state.
     */
    public final void reset()
    {
        pendingList.removeAllElements();
        DownloadRegistry.clear();
        loaded = false;
    }
    
    /**
     * Path is prefix + artist/album/title.mp3, each part passed through toSafeFileName; prefix
     * must end with a separator.
     */
    static String buildMp3Path(final StoreManager manager, final Track track, String prefix)
    {
        StringBuffer sb = new StringBuffer();
        sb.append(prefix);
        sb.append(FileHandle.toSafeFileName(track.artist));
        sb.append("/");
        sb.append(FileHandle.toSafeFileName(track.album));
        sb.append("/");
        sb.append(FileHandle.toSafeFileName(track.title));
        sb.append(".mp3");
        return sb.toString();
    }
    
    static void setTrackState(final StoreManager manager, final Track track, final String out, final boolean flag)
    {
        NamedRegistry cc = NamedRegistry.lookup(track.key());
        cc.setLocked(flag);
        DownloadRegistry.setActive(track.key(), flag);
    }
    
    static void addPending(final StoreManager manager, final EventEntry se)
    {
        manager.pendingList.addElement(se);
    }
    
    static boolean markLoaded(final StoreManager manager, final boolean purchased)
    {
        // Always sets purchased to true and returns true, whatever the argument.
        manager.purchased = true;
        return true;
    }
    
    static boolean isLoaded(final StoreManager manager)
    {
        return manager.purchased;
    }
    
    static void playTrack(final StoreManager manager, final Track track)
    {
        final Object[] args = new Object[] 
        {
            "songs", new String[] {track.trackId}
        };
        // Blocks the calling thread until the callback notifies on args; an interrupt also ends
        // the wait. The request is sent under the lock, so a fast answer cannot notify first.
        synchronized(args)
        {
            ApiRequest2.callGatewayFull(4869, args, new ResultCallback(manager, track, args), null, null, 1, false);
            try
            {
                args.wait();
            }
            catch (InterruptedException e) {}
        }
    }
}
