/*
 * Holds a display text and a payload for a checkable list row, where state 1 means checked and 0
 * unchecked. createChild either reuses a ChoicePanel container, setting its text and passing the
 * checked flag to setVisible, or builds a new one. getValue returns the payload rather than the
 * text.
 */
package unnamed;

public final class ValueItem extends Behavior {

    private boolean modified = false;

    private String text = null;

    private String label = null;

    private Object[] options = null;

    // 1 选中, 0 未选中
    private byte state = 0;
    
    private Object payload;
    
    public ValueItem(EventHandler owner, String text, Object payload) {
        super(owner);
        this.text = text;
        modified = false;
        this.payload = payload;
    }

    protected final ThemedPanel createChild(ThemedPanel container) {
        final boolean checked = state == 1;
        ChoicePanel labeledPanel = container instanceof ChoicePanel ? (ChoicePanel) container
                : null;
        if (labeledPanel != null) {
            labeledPanel.setText(text, null);
            labeledPanel.setVisible(checked);
        }
        else {
            labeledPanel = new ChoicePanel(owner, null, text, null, checked);
        }
        return labeledPanel;
    }

    public final Object getValue() {
        return payload;
    }
    
    public final boolean isReady() {
        return true;
    }
    
    public final void onStart() {
    }
    
    public final void onStop() {
    }

    public final boolean onKey(byte key) {
        final byte state = this.state;
        // Key 1 checks the item and any other key unchecks it; true is returned only when the
        // state actually changed.
        this.state = key == 1 ? (byte) 1 : (byte) 0;
        if (this.state != state) {
            return true;
        }
        return false;
    }

}
