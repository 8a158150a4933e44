/*
 * Popup dialog whose body is one text label holding the message passed to the constructor. It
 * reports a title, refuses focus and handles no commands itself, so button results go to whatever
 * listener the caller sets. addItem stores one Span per call in items.
 */
package unnamed;

import java.util.Vector;

public final class MenuEntry2 extends PopupDialog {
    private Vector items= new Vector();
    private String text;

    public MenuEntry2(byte type, int[] buttons, String s) {
        super(s, (byte) 0, buttons);
        this.text= s;
    }

    /**
     * The labels replace the default texts of the buttons; a null label keeps the default.
     */
    public MenuEntry2(byte type, int[] buttons, String s, String[] labels) {
        super(s, (byte) 0, buttons, labels);
        this.text= s;
    }

    public final void addItem(byte type, int i, int j, int k) {
        this.items.addElement(new Span((byte) 1, 2, j, k));
    }

    protected final boolean canFocus() {
        return false;
    }

    protected final boolean hasTitle() {
        return true;
    }

    /**
     * The label is built from the dialog's stored text and is the only child added to the box.
     */
    protected final void layout(EventHandler handler, Box box) {
        TextLabel label= WidgetFactory.createTextLabel(handler, this.text, false, -16777216);
        int size= this.items.size();
        for( int i= 0; i < size; i++ )
        {
            this.items.elementAt(i);
        }
        box.addChild(label);
    }

    protected final boolean handleCommand(ChainedHandler source, byte action, Object object) {
        return false;
    }
}
