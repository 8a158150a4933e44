/*
 * When a popup reports status 2, opens the store sync URL built from the device key; every other
 * status is ignored.
 */
package unnamed;

import app.main.AppMain;

final class ResultHandler implements StatusListener
{
    ResultHandler(final BuyListScreen screen) {}
    
    public final void onResult(final PopupDialog popup, final byte popup1)
    {
        if (popup1 == 2)
        {
            AppMain.instance.openWebUrl(StoreManager.buildSyncUrl(ServerConfig.getDeviceKey()), true);
        }
    }
}
