/*
 * Callback interface that receives a Hashtable of data to load.
 */
package dz.utils.lang;

import java.util.Hashtable;

public interface LanguageLoader {

    void load(Hashtable data);

}
