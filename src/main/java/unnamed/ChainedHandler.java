/*
 * Component that sends each event first to the handler given to setHandler. If that handler is
 * absent or returns false, the event goes to the handler taken from getScreen() when the object
 * was built. dispatch returns false only when neither handler claims the event.
 */
package unnamed;

public abstract class ChainedHandler extends Component {
    private EventHandler defaultHandler = this.getScreen();
    private EventHandler handler = null;

    protected ChainedHandler(EventHandler handler) {
        super(handler);
    }

    public final void setHandler(EventHandler listener) {
        this.handler = listener;
    }

    protected final boolean dispatch(ChainedHandler sender, byte eventType, Object data) {

        if (this.handler != null && this.handler.onEvent(sender, eventType, data))
            return true;
        
        if (this.defaultHandler != null)
            return this.defaultHandler.onEvent(sender, eventType, data);
        
        return false;
    }
}
