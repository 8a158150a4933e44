package unnamed;

import app.main.AppMain;

/**
 * Opens the owner's link when the dialog answers with command 14.
 */
class OwnerCommandListener implements StatusListener
{
    private final LinkItem owner;

    OwnerCommandListener(LinkItem linkItem)
    {
        owner = linkItem;
    }

    /**
     * Any command other than 14 is ignored.
     */
    public final void onResult(PopupDialog popupDialog, byte command)
    {
        switch(command)
        {
        default:
            break;

        case 14:
            AppMain.instance.openWebUrl(owner.url, true);
            break;
        }
    }
}
