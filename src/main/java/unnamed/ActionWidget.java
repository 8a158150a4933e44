/*
 * Adapts an action description (name, target, target arguments and a selection mode) into an
 * OptionGroup view. When the host passes in an existing group, that group is updated; otherwise a
 * new one is built. The mode is fixed in the constructor and pushed to the group on every
 * createChild call, while setTargetArgs can change the target arguments later.
 */
package unnamed;

public final class ActionWidget extends Behavior {

    private String actionName = null;

    private Object[] actionArgs = null;

    private String target = null;

    private Object[] targetArgs = null;

    private int mode = -1;

    public ActionWidget(EventHandler eventHandler, String actionName, Object[] args, String target, Object[] targetArgs,
            int selectionType) {
        super(eventHandler);
        this.actionName = actionName;
        this.actionArgs = null;
        this.target = target;
        this.targetArgs = targetArgs;
        this.mode = -1;
        // Any selectionType other than 1 or 2 keeps mode at -1; type 1 maps to mode 0 and type 2
        // to mode 3.
        if (selectionType == 1) {
            this.mode = 0;
        } else if (selectionType == 2) {
            this.mode = 3;
        }
    }

    public final void setTargetArgs(Object[] args) {
        this.targetArgs = args;
        // The arguments are stored first, so anything that reacts to notifyListener by calling
        // createChild already sees the new values.
        notifyListener();
    }

    @Override // unnamed.Host
    public final ThemedPanel createChild(ThemedPanel item) {
        OptionGroup group;
        if (item instanceof OptionGroup) {
            group = (OptionGroup) item;
        } else {
            group = null;
        }
        if (group != null) {
            group.setLabels(this.actionName, this.actionArgs, this.target, this.targetArgs);
            group.setSelection(this.mode);
        } else {
            group = new OptionGroup(this.owner, this.actionName, this.actionArgs, this.target, this.targetArgs,
                    this.mode);
        }
        return group;
    }

    @Override // unnamed.EventHandler
    public final void onStart() {
    }

    @Override // unnamed.EventHandler
    public final void onStop() {
    }

    @Override // unnamed.EventHandler
    public final boolean onKey(byte b) {
        return true;
    }

    @Override // unnamed.Host
    public final Object getValue() {
        return null;
    }

    @Override // unnamed.Host
    public final boolean isReady() {
        return true;
    }
}
