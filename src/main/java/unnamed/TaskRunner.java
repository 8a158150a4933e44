/*
 * On its own thread, calls update once on the action set's active action, if it has one.
 */
package unnamed;

final class TaskRunner extends Thread
{
  private final ActionSet source;

  TaskRunner(ActionSet source)
  {
    this.source = source;
  }

  public final void run()
  {
    ConnectionInfo active;
    if ((active = this.source
      .getActiveAction()) != null)
      active.update();
  }
}
