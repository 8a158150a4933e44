/*
 * Mutable record of one pending relation; ProcessManager reads key as a relation key and kind as a
 * track state. Every field starts null or zero.
 */
package unnamed;

public final class PendingRecord 
{
    public PendingRecord() 
    {
        label = null;
        key = null;
        kind = 0;
        index = 0;
        extra = null;
    }

    public String label;
    public String key;
    public int kind;
    public int index;
    public String extra;
}
