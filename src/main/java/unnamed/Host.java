package unnamed;

public interface Host {

    /**
     * Called when a child component raises an event.
     */
    void onChildEvent(Component child);

    /**
     * Called when the host should refresh itself.
     */
    void onHostRefresh();
}
