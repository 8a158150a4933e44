package unnamed;

/**
 * Runnable that runs one of the owner's rebuild methods,
 * chosen by its current filter mode.
 */
final class TaskDispatcher implements Runnable
{
    private final BuyListScreen owner;
    
    TaskDispatcher(final BuyListScreen screen)
    {
        this.owner = screen;
    }
    
    public final void run()
    { 
        // Mode 0 rebuilds tracks, 1 letters, 2 artists; other values do nothing.
        switch (BuyListScreen.getFilterMode(this.owner))
        {
            case 0: BuyListScreen.rebuildTrackList(this.owner); break;
            case 1: BuyListScreen.rebuildLetterList(this.owner); break;
            case 2: BuyListScreen.rebuildArtistList(this.owner); break;
        }
        
    }
}
