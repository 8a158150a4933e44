/*
 * List entry that wraps one Job and builds or refreshes a FormRow for it. The row's body style
 * comes from styleTable, chosen by the item's type code, and its layout comes from a private state
 * that onKey sets and createChild keeps in step with the item. Playlist items show a localized
 * track count; any other item shows an artist name and subtitle. onStart and onStop register the
 * view as a listener on the item, and each value it then receives is reported to listener2 as
 * completion.
 */
package unnamed;

import app.main.AppMain;

public final class MediaEntryView extends Behavior implements ValueSink
{      
  private Job item;
  
  // Indexed by the item's state index
  private static final Padding[] styleTable = new Padding[]
  { new Padding( -1 ), new Padding( Strings.ICON_STATE_WAITING ),
    new Padding( Strings.ICON_STATE_LOADING, Strings.ICON_STATE_LOADING_FOCUSED ),
    new Padding( Strings.ICON_STATE_READY ), new Padding( -1 ),
    new Padding( Strings.ICON_STATE_ERROR ) };

  private Padding style;
  private byte mode = 0;
  private String label;
  private String subtitle;
  private boolean selected = false;
  private byte state = 0;
  private TaskListener listener2;
  /**
   * Shared by every instance and loaded once, on first need, from the localizer; tracksLabel is
   * always loaded together with it.
   */
  private static String trackLabel = null;
  private static String tracksLabel = null;

  public MediaEntryView( EventHandler handler, TaskListener listener, Job item, boolean link, Padding style )
  {
    super( handler );

    listener2 = listener;
    this.item = item;

    // Playlists get mode 3, which makes buildLabel recompute the count on every call. Any other
    // item is treated as an Album, in mode 1 when linked and mode 2 otherwise.
    if( this.item instanceof Playlist )
    {
      mode = 3;

      int temp = this.item.trackCount;
      
      if( trackLabel == null )
      {
        trackLabel = Localizer.getString( "track.label" );
        tracksLabel = Localizer.getString( "tracks.label" );
      }

      // A negative count shows "-", 0 and 1 use the singular label, and larger counts use the
      // plural, so 5 becomes "5" followed by tracksLabel.
      label = temp < 0 ? "-" : ( temp != 0 && temp != 1 ? temp + tracksLabel : temp + trackLabel );
      subtitle = "";
    }
    else
    {
      label = ( ( Album )this.item ).artistName;
      subtitle = ( ( Album )this.item ).subtitle;
      mode = link ? ( byte )1 : ( byte )2;
    }

    this.style = style;
  }

  public final ThemedPanel createChild( ThemedPanel holder )
  {
    FormRow holder0 = null;
    // The type code must be a valid index into styleTable, 0 to 5.
    byte index = item.getTypeCode();
    Padding style = styleTable[ index ];

    // Follow the item into and out of state 2
    if (state == 2)
    {
        if (index != 2)
        {
            state = 0;
        }
    } else if ((state == 0) && (index == 2))
    {
        state = 2;
    }

    // Each case reuses holder when it is a FormRow and resets every visible property so nothing
    // from its previous item remains; otherwise it builds a new row. State 1 passes the current
    // active flag, and state 2 turns on the size indicator.
    switch( state )
    {
      case 0:

        if( holder instanceof FormRow )
          holder0 = ( FormRow )holder;

        if( holder0 != null )
        {
          holder0.setToggled( false, false );
          holder0.setBodyColor( style );
          holder0.setHeaderColor( this.style );
          holder0.setLabels( this.item.title, buildLabel(), this.subtitle );
          holder0.setIndicatorState( false, 0 );
          holder0.setVisible( isEnabled() );

          return holder0;
        }

        return new FormRow( owner, style, this.item.title, buildLabel(), this.subtitle, false, isEnabled(), false, false, mode, this.style );

      case 1:

        holder0 = null;

        if( holder instanceof FormRow )
          holder0 = ( FormRow )holder;

        if( holder0 != null )
        {
          holder0.setToggled( true, active );
          holder0.setBodyColor( style );
          holder0.setHeaderColor( this.style );
          holder0.setLabels( this.item.title, buildLabel(), this.subtitle );
          holder0.setIndicatorState( false, 0 );
          holder0.setVisible( isEnabled() );

          return holder0;
        }

        return new FormRow( owner, style, this.item.title, buildLabel(), this.subtitle, false, isEnabled(), active, true, mode, this.style );        

      case 2:

        holder0 = null;

        if( holder instanceof FormRow )
          holder0 = ( FormRow )holder;

        if( holder0 != null )
        {
          holder0.setToggled( false, item.started );
          holder0.setBodyColor( style );
          holder0.setHeaderColor( this.style );
          holder0.setLabels( this.item.title, buildLabel(), this.subtitle );
          holder0.setIndicatorState( true, this.item.getSize() );
          holder0.setVisible( isEnabled() );

          return holder0;
        }

        return new FormRow( owner, style, this.item.title, buildLabel(), this.subtitle, true, isEnabled(), item.started, false, mode, this.style );

    }

    return null;
  }

  private String buildLabel()
  {
    if( mode == 3 )
    {
      int temp = item.trackCount;

      if( trackLabel == null )
      {
        trackLabel = Localizer.getString( "track.label" );
        tracksLabel = Localizer.getString( "tracks.label" );
      }

      label = temp < 0 ? "-" : ( temp != 0 && temp != 1 ? temp + tracksLabel : temp + trackLabel );
    }

    return label;
  }

  public final void setStyle( Padding style )
  {
    this.style = style;
  }

  /**
   * Entries the item can serve offline stay enabled; all others are enabled only while the app is
   * not in offline mode.
   */
  public final boolean isEnabled()
  {
    boolean isOn = AppMain.instance.offlineMode == false;
    
    if( item.isOfflineAvailable() )
      return true;

    return isOn;
  }

  public final boolean isReady()
  {
    return true;
  }

  public final void onStart()
  {
    this.item.addListener( this );
  }

  public final void onStop()
  {
    this.item.removeListener( this );
  }

  /**
   * Key 1 enters state 1 and copies item.started into the active flag. Key 2 is refused while in
   * state 1, so that state is left only through key 0.
   */
  public final boolean onKey( byte key )
  {
    switch( key )
    {
      case 0:

        this.state = 0;
        return true;


      case 1:

        this.state = 1;
        boolean temp = item.started;
        setActive( temp );
        return true;

      case 2:

        if( this.state == 1 )
          return false;

        this.state = 2;        
        return true;
    }

    return false;
  }

  public final Object getValue()
  {
    return this.item;
  }

  public final boolean isSelected()
  {
    return this.selected;
  }

  public final void setSelected( boolean is )
  {
    this.selected = is;
  }

  /**
   * The received value is ignored: each notification just reports this view as complete to
   * listener2, when one was given.
   */
  public final void acceptByte( byte value )
  {
    if( this.listener2 != null )
      this.listener2.onComplete( this );
  }

  public final void acceptInt( int value )
  {
    if( this.listener2 != null )
      this.listener2.onComplete( this );
  }
}
