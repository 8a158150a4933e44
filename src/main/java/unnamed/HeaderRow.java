/*
 * A ThemedPanel row whose constructor sets its background and anchor, and which reports itself as
 * not fixed in size.
 */
package unnamed;

public final class HeaderRow extends ThemedPanel
{
  public HeaderRow( EventHandler owner )
  {
    super(owner);
    
    setBackgroundImage( -1, -1644826 );
    setAnchor(-1, 1);
  }//HeaderRow()
  
  protected final boolean isFixedSize()
  {
    return false;
  }//isFixedSize()
}//HeaderRow
