/*
 * Behavior that supplies a NoDataPanel: createChild reuses the given panel when it already is one
 * and otherwise creates one for owner. Start, stop and key handling do nothing, it reports no
 * value, and it is never ready.
 */
package unnamed;

public final class EmptyPanel extends Behavior {
    
    public EmptyPanel(EventHandler eventcontext) {
        super(eventcontext);
    }
    
    protected final ThemedPanel createChild(ThemedPanel wrapped) {
        NoDataPanel target = (wrapped instanceof NoDataPanel ? (NoDataPanel) wrapped : null);
        if (target == null)
            target = new NoDataPanel(owner);
        return target;
    }
    
    public final void onStart() {}
    
    public final void onStop() {}
    
    public final boolean onKey(byte etype) {
        return false;
    }
    
    public final Object getValue() {
        return null;
    }
    
    public final boolean isReady() {
        return false;
    }
}
