/*
 * Holds title and info label keys with their arguments plus a selection mode, and turns them into
 * an OptionGroup panel. The mode changes with each call: setActive stores 1 or 2 and setPaused
 * stores 4 or -1. createChild copies whichever mode was set last into the group it returns.
 */
package unnamed;

public final class ApiRequest extends Behavior
{
    private String titleKey = null;
    private Object[] titleArgs = null;
    private String infoKey = null;
    private Object[] infoArgs = null;
    private int mode = 2;
    private boolean inProgress = false;

    public ApiRequest(EventHandler eventHandler, String titleKey, Object[] titleArgs, String infoKey, Object[] infoArgs, boolean param3)
    {
        super(eventHandler);
        this.titleKey = titleKey;
        this.titleArgs = titleArgs;
        this.infoKey = infoKey;
        this.infoArgs = infoArgs;
        // Runs the superclass setter and leaves mode at 2.
        this.setActive(false);
        this.mode = 2;
    }

    /**
     * An OptionGroup passed in is relabelled and reselected in place and returned. Any other
     * panel, or null, fails the instanceof test and yields a new OptionGroup built from the same
     * values.
     */
    public final ThemedPanel createChild(ThemedPanel emptyPanel)
    {
        OptionGroup group;
        if (emptyPanel instanceof OptionGroup)
        {
            group = (OptionGroup) emptyPanel;
        }
        else
        {
            group = null;
        }
        if (group != null)
        {
            group.setLabels(this.titleKey, this.titleArgs, this.infoKey, this.infoArgs);
            group.setSelection(this.mode);
        }
        else
        {
            group = new OptionGroup(this.owner, this.titleKey, this.titleArgs, this.infoKey, this.infoArgs, this.mode);
        }
        return group;
    }
    
    public final Object getValue()
    {
        return null;
    }
    
    public final boolean isReady()
    {
        return true;
    }
    
    public final void onStart()
    {
    }
    
    public final void onStop()
    {
    }
    
    public final boolean onKey(byte keyCode)
    {
        return false;
    }
    
    public final void setActive(boolean b)
    {
        // Active maps to mode 1, inactive to 2.
        this.mode = (b ? 1 : 2);
        super.setActive(b);
    }
    
    public final void setPaused(boolean paused)
    {
        this.inProgress = paused;
        // Paused sets mode 4, unpaused -1, overriding the setActive values.
        this.mode = (this.inProgress ? 4 : -1);
        // Enabled is always the inverse of paused, and the listener is notified only after both
        // mode and enabled have changed.
        this.setEnabled(!paused);
        this.notifyListener();
    }
}
