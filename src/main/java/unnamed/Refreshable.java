/*
 * A single-method hook that callers invoke to refresh an object.
 */
package unnamed;

public interface Refreshable {

    void refresh();
}
