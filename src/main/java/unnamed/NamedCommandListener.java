/*
 * Dialog result listener that keeps only the URL string. On command 14 it passes that string to
 * the application instance's openWebUrl with true; all other commands are ignored.
 */
package unnamed;

import app.main.AppMain;

/**
 * Opens the given link when the dialog answers with command 14.
 */
final class NamedCommandListener implements StatusListener
{
    NamedCommandListener(LinkItem linkItem, String string)
    {
        commandName = string;
    }

    public final void onResult(PopupDialog popupDialog, byte command)
    {
        switch(command)
        {
        default:
            break;

        case 14:
            AppMain.instance.openWebUrl(commandName, true);
            break;
        }
    }

    private final String commandName;
}
