package unnamed;

/**
 * Lets the user choose the folder store tracks are saved to, off the UI thread: the storage
 * popup blocks until a choice is made, and StorageLocator saves it as "store.location".
 */
final class MusicFolderChangeThread extends Thread
{
    MusicFolderChangeThread(SettingsScreen app)
    {
    }

    public final void run()
    {
        StorageLocator.getMusicLocation();
    }
}
