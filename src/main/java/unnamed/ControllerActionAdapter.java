/*
 * Event handler tied to one ButtonItem2. It calls the owner's update for event type 16 and reports
 * only that type as handled.
 */
package unnamed;

final class ControllerActionAdapter implements EventHandler
{      
  private final ButtonItem2 owner;

  ControllerActionAdapter( ButtonItem2 owner0 )
  {
    this.owner = owner0;
  }

  public final boolean onEvent( ChainedHandler source, byte type, Object value )
  {
    boolean issued = false;

    if( type == 16 )
    {
      owner.update();
      issued = true;
    }

    return issued;
  }
}
