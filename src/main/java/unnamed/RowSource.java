/*
 * Declares what a row source offers: readiness, counts and an index, filling four vectors,
 * localizing strings, and a target object.
 */
package unnamed;

import java.util.Vector;

public interface RowSource {

    boolean isReady();

    boolean fillRows(Vector books, Vector countries, Vector regionIds, Vector cities);

    int getCount();

    int getRowCount();

    int getIndex();

    int getSize();

    String localize(String s);

    void setTarget(Object obj);
}
