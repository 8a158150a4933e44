/*
 * Callback for a container told about child or layout changes.
 */
package unnamed;

public interface Host {

    void onChildChanged(Component child);

    void onLayoutChanged();
}
