/*
 * An inert connection entry named CLOSE_POPUP: update does nothing and isAvailable always returns
 * false.
 */
package unnamed;

public final class ClosePopupItem extends ConnectionInfo
{

    public ClosePopupItem()
    {
        name = "CLOSE_POPUP";
    }

    public final void update()
    {
    }

    public final boolean isAvailable()
    {
        return false;
    }
}
