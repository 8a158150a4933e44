package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Receives the remaining store credits (gateway 5125). Each entry of results.data names a store
 * (STORE_NAME), its credit count (CREDITS) and, when the credits expire, the end date in seconds
 * since the epoch (DATE_END). The settings screen is then told with command 49: through
 * onCommand when the credits were read, through onCommandAlt when the request failed.
 */
final class LoadStoreDataCallback implements StateListener
{
    private final StoreManager manager;

    LoadStoreDataCallback(StoreManager manager)
    {
        this.manager = manager;
    }

    public final void onResult(Bundle bundle)
    {
        try
        {
            ArrayPayload stores = bundle.getBundle("results").getArray("data");
            for (int i = 0; i < stores.size(); i++)
            {
                Bundle store = stores.getBundle(i);
                String end = store.getString("DATE_END", null);
                Calendar until = null;
                if (end != null && !"".equals(end) && !"0".equals(end))
                {
                    until = Calendar.getInstance();
                    until.setTime(new Date(Long.parseLong(end) * 1000L));
                }
                StoreManager.addPending(this.manager, new EventEntry(store.getString("STORE_NAME", ""), store.getInt("CREDITS", 0), until));
            }
            // A store holding credits makes the store section available.
            if (stores.size() > 0)
            {
                StoreManager.markLoaded(this.manager, true);
            }
        }
        catch (Exception e)
        {
            notifyScreen(false);
            return;
        }
        notifyScreen(true);
    }

    public final void onStart()
    {
        notifyScreen(false);
    }

    public final void onStop()
    {
        notifyScreen(false);
    }

    public final void onError()
    {
        notifyScreen(false);
    }

    private static void notifyScreen(boolean loaded)
    {
        BaseScreen2 screen = BaseScreen.getInstance();
        if (screen == null)
        {
            return;
        }
        if (loaded)
        {
            screen.dispatchEvent(49, null, null);
        }
        else
        {
            screen.dispatchCommand(49, null, null);
        }
    }
}
