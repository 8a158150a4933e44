package unnamed;

public final class ApiRequest extends Behavior
{
    private String methodName = null;
    private Object[] apiParams = null;
    private String cacheKey = null;
    private Object[] cacheParams = null;
    private int priority2 = 2;
    private boolean inProgress = false;

    public ApiRequest(EventHandler eventHandler, String methodName, Object[] params, String param, Object[] param2, boolean param3)
    {
        super(eventHandler);
        this.methodName = methodName;
        // The params arguments are kept in apiParams and cacheParams.
        this.apiParams = params;
        this.cacheKey = param;
        this.cacheParams = param2;
        this.setActive(false);
        this.priority2 = 2;
    }

    public final ThemedPanel createChild(ThemedPanel emptyPanel)
    {
        OptionGroup rpc;
        // An existing OptionGroup is reused and relabelled instead of a new one being created.
        if (emptyPanel instanceof OptionGroup)
        {
            rpc = (OptionGroup) emptyPanel;
        }
        else
        {
            rpc = null;
        }
        if (rpc != null)
        {
            rpc.setLabels(this.methodName, this.apiParams, this.cacheKey, this.cacheParams);
            rpc.setSelection(this.priority2);
        }
        else
        {
            rpc = new OptionGroup(this.owner, this.methodName, this.apiParams, this.cacheKey, this.cacheParams, this.priority2);
        }
        return rpc;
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
        // Active maps to priority 1, inactive to 2.
        this.priority2 = (b ? 1 : 2);
        super.setActive(b);
    }
    
    public final void setPaused(boolean param)
    {
        this.inProgress = param;
        // Paused sets priority 4, unpaused -1, overriding the setActive values.
        this.priority2 = (this.inProgress ? 4 : -1);
        this.setEnabled(!param);
        this.notifyListener();
    }
}
