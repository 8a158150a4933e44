package unnamed;

public interface ComponentHost {

    /**
     * Called when a child component raises an event.
     */
    void onChildEvent(Component child);

    /**
     * Called when the host should refresh itself.
     */
    void onHostRefresh();
}
