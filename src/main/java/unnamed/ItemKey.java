/*
 * A key holding a type byte, name and value arrays and an owning screen, whose hash and equality
 * depend on the type alone.
 */
package unnamed;

final class ItemKey {

    public byte type;
    
    public String[] names;
    public String[] values;
    public BaseScreen owner;

    /**
     * Set to the type, so two keys with the same type are equal even if their arrays or owner
     * differ.
     */
    private int hash = 0;

    /**
     * Shared empty array used in place of null, so the public constructor never leaves names or
     * values null.
     */
    private static final String[] EMPTY;

    private ItemKey() {
    	
    }
    
    public ItemKey(byte b, String[] keys, String[] values, BaseScreen parent) {
    	type = b;
     	names = keys == null ? EMPTY : keys;
     	this.values = values == null ? EMPTY : values;
    	owner = parent;
    	hash = type;
    }
    
    public final int hashCode() { 
        return hash;
    }

    public final boolean equals(Object obj) {
        if(!(obj instanceof ItemKey)) {
            return false;
        }

        if(hash == ((ItemKey) obj).hash) {
        	return true;
        } 
        
        return false;
    }

    static {
    	EMPTY = new String[0];
    }
}
