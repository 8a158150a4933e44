package unnamed;

/**
 * A header row that does not keep a fixed size, so the layout sizes it.
 */
public final class HeaderRow extends Widget
{
  public HeaderRow( EventHandler owner )
  {
    super(owner);
    
    setColors( -1, -1644826 );
    setMargins(-1, 1);
  }//HeaderRow()
  
  protected final boolean isFixedSize()
  {
    return false;
  }//isFixedSize()
}//HeaderRow
