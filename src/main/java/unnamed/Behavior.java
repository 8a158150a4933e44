/*
 * Base for components bound to an owning EventHandler that carry enabled, visible, active and
 * dirty flags and wrap a ThemedPanel. Subclasses supply the panel through createChild plus the
 * start, stop, key, value and readiness hooks. attach links each new panel back to this object and
 * to the stored EventHandler, and setActive reports to the stored TaskListener.
 */
package unnamed;

public abstract class Behavior {
    public int priority;
    protected EventHandler owner;
    private TaskListener listener;
    private EventHandler parentRef;
    protected boolean enabled = true;
    private boolean visible = true;
    protected boolean active = false;
    protected boolean dirty = false;

    protected Behavior(EventHandler owner) {
        this(owner, WidgetFactory.nextId());
    }

    private Behavior(EventHandler owner, int id) {
        this.owner = owner;
    }

    /**
     * Stores the TaskListener that notifyListener reports to.
     */
    public final void setParentRef(TaskListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the EventHandler that attach hands to each new panel. attach reads it at call time,
     * so it passes null if this has not run yet.
     */
    public final void setListener(EventHandler parentRef) {
        this.parentRef = parentRef;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isVisible() {
        return this.visible;
    }

    /**
     * Notifies the listener on every call, even when the flag does not change.
     */
    public void setActive(boolean active) {
        this.active = active;
        this.notifyListener();
    }

    public final boolean isActive() {
        return this.active;
    }

    protected final void notifyListener() {
        if (this.listener != null) {
            this.listener.onComplete(this);
        }

    }

    public final ThemedPanel attach(ThemedPanel panel) {
        (panel = this.createChild(panel)).setHost(this);
        panel.setHandler(this.parentRef);
        return panel;
    }

    protected abstract ThemedPanel createChild(ThemedPanel panel);

    public abstract void onStart();

    public abstract void onStop();

    public abstract boolean onKey(byte keyCode);

    public abstract Object getValue();

    public abstract boolean isReady();
}
