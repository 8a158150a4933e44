/*
 * Callback that receives the popup and a status byte.
 */
package unnamed;

public interface StatusListener
{
    void onResult(PopupDialog popup, byte status);
}
