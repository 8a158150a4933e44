/*
 * Keeps a text label that incoming events set, shows it through a LabelItem view and exposes it as
 * the widget's value.
 */
package unnamed;

public final class FlagWidget extends Behavior implements EventHandler {

    private int mode = 0;

    private String label;

    public FlagWidget(EventHandler eventHandler, int type) {
        super(eventHandler);
        this.mode = 1;
    }

    @Override // unnamed.Host
    protected final ThemedPanel createChild(ThemedPanel item) {
        LabelItem labelItem;
        if (item instanceof LabelItem) {
            labelItem = (LabelItem) item;
        } else {
            labelItem = null;
        }
        // A recycled LabelItem is rebound to this widget and relabelled; otherwise a new one is
        // built.
        if (labelItem != null) {
            labelItem.setListener(this);
            labelItem.setLabel(this.label);
        } else {
            labelItem = new LabelItem(this.owner, this, this.mode, this.label);
        }
        return labelItem;
    }

    @Override // unnamed.EventHandler
    public final void onStart() {
    }

    @Override // unnamed.EventHandler
    public final void onStop() {
    }

    @Override // unnamed.EventHandler
    public final boolean onKey(byte b) {
        return false;
    }

    @Override // unnamed.Host
    public final Object getValue() {
        return this.label;
    }

    @Override // unnamed.Host
    public final boolean isReady() {
        return true;
    }

    /**
     * Code 100 stores the text and returns false, leaving the event unhandled. Code 16 stores it,
     * passes entry to the sending panel and returns true. Other codes change nothing. obj must be
     * a String or null and the handler a ThemedPanel, or the casts throw ClassCastException.
     */
    @Override // unnamed.EventHandler
    public final boolean onEvent(ChainedHandler chainedHandler, byte b, Object obj) {
        if (b == 100) {
            this.label = (String) obj;
        }
        if (b != 16) {
            return false;
        }
        this.label = (String) obj;
        ((ThemedPanel) chainedHandler).dispatchEnter(this);
        return true;
    }
}
