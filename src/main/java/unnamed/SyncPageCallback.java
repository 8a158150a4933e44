package unnamed;

/**
 * Receives a page of the user's store tracks (gateway 2051) and registers those the download
 * registry does not hold yet. A failed page changes nothing; the next sync asks again.
 */
final class SyncPageCallback implements StateListener
{
    SyncPageCallback(StoreManager manager)
    {
    }

    public final void onResult(Bundle bundle)
    {
        Bundle results = bundle.getBundle("results");
        if (results == null)
        {
            return;
        }
        ItemListStore page = new ItemListStore();
        page.restoreItems(results);
        StoreManager.ensureLoaded(page);
    }

    public final void onStart()
    {
    }

    public final void onStop()
    {
    }

    public final void onError()
    {
    }
}
