package unnamed;

/**
 * Listener interface for task completion callbacks.
 */
public interface TaskListener
{
    /**
     * Called when a task completes.
     *
     * @param screen the task that completed
     */
    void onComplete(Behavior screen);
}
