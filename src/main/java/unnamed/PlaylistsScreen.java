/*
 * Playlist screen whose single list holds two sections, each a title row followed by its entries
 * or an empty panel. Commands 0 and 1 rebuild the first and second section, and ownCount records
 * how many rows the first takes so the second can be found behind it. A header stripe carries a
 * tap area that toggles downloads management; while it is on, entries switch to mode 1 and their
 * events collect playlists into ownSelected and friendSelected, which the Dispatcher receives when
 * management ends. The screen also builds its options menu from the selected entry and replays or
 * re-requests the playlist data on refresh.
 */
package unnamed;

import app.main.AppMain;

import java.util.Vector;

public class PlaylistsScreen extends ItemListScreen
{
  public static String typeParam = "type";
  public static String userParam = "user";
  private Vector ownSelected, friendSelected;
  private boolean downloadsManaging = false;
  private Box contentLayout, listArea, footerBar;
  private IconView headerView, addButton;
  private TextLabel countLabel, toggleButton;
  private int ownCount = 0;
  /**
   * Guards ownSelected and friendSelected, which are replaced, filled and handed off from separate
   * event paths.
   */
  private static final Object lock = new Object();

  public final int getScreenType()
  {
    return 2;
  }

  protected final boolean hasMessage()
  {
    return true;
  }

  protected final String getMessage()
  {
    return Localizer.getString( "screen.playlists.title" );
  }

  public final ChainedHandler createView()
  {
    list.selectItem( 0 );
    return null;
  }

  protected final void attach( Box root )
  {
    // The smaller of the two margins is used as the insets around the header icon and toggle
    // label.
    final int headerHeight = Math.min( Dimens.MARGIN_HORIZONTAL, Dimens.MARGIN_VERTICAL );

    Box stripe = WidgetFactory.createBox( this, 0, 2, -1, 0, -1, -2 );
    stripe.setBackgroundImage( Strings.HEADER_BACKGROUND, 0xffe0e0e0 );
    stripe.setVisible( true );
    contentLayout = stripe;
    headerView = WidgetFactory.createIcon( this, Strings.ICON_DOWNLOADS );
    headerView.setInsets( headerHeight, 0, headerHeight, 0 );

    toggleButton = WidgetFactory.createLabel( this, "screen.playlists.enterDownloadsManagement", null, false, new ColorScheme( 0xffa0a0a0, 0xff404040, 0xff404040 ) );
    toggleButton.setAnchor( -2, -2 );
    toggleButton.setFontSize( Strings.TOGGLE_FONT );
    toggleButton.setInsets( 0, 0, headerHeight, 0 );

    countLabel = WidgetFactory.createLabel( this, "", true, 0xff000000 );
    countLabel.setAnchor( -3, -2 );
    countLabel.propagateVisible( true );
    countLabel.setFontSize( Strings.COUNT_FONT );
    countLabel.setAlignment( 2 );

    addButton = WidgetFactory.createIcon( this, new Padding( Strings.ICON_ADD, Strings.ICON_ADD_FOCUSED ) );
    addButton.propagateVisible( true );
    addButton.setInsets( Dimens.GAP, 0, 0, 0 );

    IconView syncView = WidgetFactory.createIcon( this, Strings.ICON_SEPARATOR );

    // listArea groups the icon and toggle label; onEvent treats any event whose source is this box
    // as a tap on the toggle.
    listArea = WidgetFactory.createBox( this, 0, 1, -2, -1 );
    listArea.setPassThrough( true );
    listArea.setColorSource( new ColorScheme( 0, 0xffa0a0a0 ) );    

    listArea.appendChild( headerView );
    listArea.appendChild( toggleButton );

    footerBar = WidgetFactory.createBox( this, 0, 1, -3, -1 );
    footerBar.appendChild( countLabel );
    footerBar.appendChild( addButton );
    footerBar.setBounds( Dimens.GAP, 0, Dimens.GAP, 0 );

    stripe.appendChild( listArea );
    stripe.appendChild( syncView );
    stripe.appendChild( footerBar );
    root.appendChild( stripe );

    // The item list sits below the stripe and is the field the command handlers fill.
    list = WidgetFactory.createItemRow( this );
    list.setPriority( 50 );
    root.appendChild( list );
  }

  protected final void onPrepare()
  {
  }

  protected final void onActivate( boolean onAttach )
  {
    list.requestFocus();
    // The toggle area is hidden when activation comes from attaching and shown otherwise.
    listArea.setVisible( !onAttach );
    toggleButton.setVisible( !onAttach );
  }

  protected final void onReset()
  {
  }

  public synchronized final boolean onCommand( int id, String url, Object list0 )
  {
    boolean processed = false;

    // 0: own playlists, 1: friends' playlists
    if( id == 0 || id == 1 )
    {
      processed = true;

      // Every element of list0 must be a Playlist; each becomes an entry that reports to this
      // screen and to the list.
      Vector ownItems = ( Vector )list0;
      int ownLength = ownItems.size();
      Behavior[] playlists = new Behavior[ ownLength ];

      for( int i = 0; i < ownLength; i++ )
        playlists[ i ] = new MediaEntryView( this, list, ( Playlist )ownItems.elementAt( i ), true, new Padding( Strings.ICON_PLAYLIST ) );

      if( id == 0 )
      {
        // When the list holds at least ownCount rows, the previous first section is dropped and
        // rebuilt at the top. An empty list gets an EmptyPanel counted as one entry, so ownCount
        // ends at 2; three playlists give 4.
        if( list.getItemCount() != 0 && list.getItemCount() >= ownCount )
          list.removeItems( 0, ownCount );

        list.insertItem( new LabelElementFactory( this, "screen.playlists.title", null ), 0 );

        if( playlists.length != 0 )
          list.insertItems( playlists, 1 );
        else
        {
          list.insertItem( new EmptyPanel( this ), 1 );
          ownLength = 1;
        }

        ownCount = ownLength + 1;
      }
      else
      {
        // Everything after the first section is the friends' section, so it is removed whole and
        // rebuilt from row ownCount.
        if( list.getItemCount() != 0 && list.getItemCount() >= ownCount )
          list.removeItems( ownCount, list.getItemCount() - ownCount );

        list.insertItem( new LabelElementFactory( this, "screen.friendsplaylists.title", null ), ownCount );

        if( playlists.length != 0 )
          list.insertItems( playlists, ownCount + 1 );
        else
          list.insertItem( new EmptyPanel( this ), ownCount + 1 );
      }

      // ownLength is reused here for the total across both session lists. Only a total above one
      // takes the plural message, so 0 and 1 use the single form.
      ownLength = UserSession.favoritePlaylists == null ? 0 : UserSession.favoritePlaylists.playlists.size();
      ownLength += UserSession.firstOffer == null ? 0 : UserSession.firstOffer.playlists.size();

      if( ownLength > 1 )
        countLabel.setMessage( "label.playlist.plural", new Object[]
            {
              String.valueOf( ownLength )
            } );
      else
        countLabel.setMessage( "label.playlist.single", new Object[]
            {
              String.valueOf( ownLength )
            } );
    }
    else if( id == 35 )
    {
      // Command 35 is passed to renameItem with the playlist icon, and its result becomes the
      // return value.
      processed = this.renameItem( url, Strings.ICON_PLAYLIST, 0 );
    }

    return processed;
  }

  public final boolean onCommandAlt( int id, String url, Object list0 )
  {
    boolean processed = false;

    switch( id )
    {
      case 1:
      case 0:

        // The alternate path for commands 0 and 1 only refreshes the visible slots; 35 is
        // acknowledged without further work.
        list.refreshSlots();
        processed = true;
        break;

      case 35:

        processed = true;
        break;
    }

    return processed;
  }

  public final void onRefresh( String[] keys, String[] values, boolean forwards )
  {
    // The toggle label is reset first so it matches downloadsManaging on every refresh.
    toggleButton.setMessage( downloadsManaging ? "screen.playlists.exitDownloadsManagement" : "screen.playlists.enterDownloadsManagement", null );

    // A forwards refresh with cached session data replays it through dispatchEvent. Otherwise both
    // lists are requested again through ApiClient and tip 0 is shown.
    if( forwards && UserSession.firstOffer != null )
    {
      list.clearItems();
      dispatchEvent( 0, null, UserSession.firstOffer.playlists );
      // the friends' section went with the cleared rows: it is rebuilt from its list too
      if( UserSession.favoritePlaylists != null )
        dispatchEvent( 1, null, UserSession.favoritePlaylists.playlists );
    }
    else
    {
      ApiClient.requestUserAlbums();
      ApiClient.requestFavoritePlaylists();

      AppMain.instance.showTip( 0 );
    }
  }

  public final void onHide()
  {
    list.stopAll();
  }

  public final Cell[] getMenuItems()
  {
    int extraCount = 0;
    int songCount = 0;
    Object selected = null;
    boolean extend = false;

    // Only non-touch devices use the focused row; on touch screens selected stays null, so the
    // menu holds just item 8.
    if( !KeyConfig.touchScreen )
    {
      selected = list.getSelectedItem();

      if( selected instanceof MediaEntryView )
        selected = ( ( MediaEntryView )selected ).getValue();
      else
        selected = null;
    }

    Cell[] pair = getMenuItemsFor( selected );

    // getMenuItemsFor returns a non-empty array for any non-null playlist. Item 26 is therefore
    // added exactly when a playlist entry is selected, giving two slots; otherwise there is one.
    if( pair != null && pair.length > 0 )
    {
      songCount++;
      extend = true;
    }

    songCount++;

    pair = new Cell[songCount];

    if( extend )
    {
      pair[ extraCount++ ] = MenuCommands.getItem( 26, selected != null, selected );
    }

    // Item 8 comes last and is enabled only when not offline.
    pair[ extraCount ] = MenuCommands.getItem( 8, AppMain.instance.offlineMode == false, null );    
    return MenuCommands.buildItemArray( pair );
  }

  public final Cell[] getMenuItemsFor( Object media )
  {
    Cell[] pair = null;
    int songCount = 0;
    int extraCount = 0;
    boolean forEdit = false;
    boolean forDelete = false;
    boolean forArrange = false;
    boolean forShare = false;

    // media must be a Playlist. Each non-null one gets either edit or delete depending on started,
    // so the array holds one to three items.
    if( media == null )
      return null;

    if( ShareHelper.getInstance().hasShareMethods() )
    {
      forShare = true;
      songCount++;
    }

    if( media != null && ( ( Playlist )media ).started )
    {
      forDelete = true;
      songCount++;
    }
    else if( media != null )
    {
      forEdit = true;
      songCount++;
    }

    if( ( ( Playlist )media ).type == 0 || ( ( Playlist )media ).type == 1 )
    {
      forArrange = true;
      songCount++;
    }
    
    // Items are placed in the order edit or delete, then arrange, then share. A started playlist
    // of type 1 with sharing available gives items 11, 33 and 15.
    pair = new Cell[songCount];

    if( forEdit )
      pair[ extraCount++ ] = MenuCommands.getItem( 10, media != null, media );

    if( forDelete )
      pair[ extraCount++ ] = MenuCommands.getItem( 11, AppMain.instance.offlineMode == false, media );

    if( forArrange )
      pair[ extraCount++ ] = MenuCommands.getItem( 33, AppMain.instance.offlineMode == false, media );    

    if( forShare )
      pair[ extraCount ] = MenuCommands.getItem( 15, ShareHelper.getInstance().hasAvailableMethod(), media );

    return pair;
  }

  public final boolean onEvent( ChainedHandler source, byte type, Object value )
  {
    boolean processed = false;

    // lastState holds the mode being left. Entering management sets every row to mode 1 and starts
    // empty selections; leaving it sets mode 0 and hands the selections to the Dispatcher.
    if( source == listArea )
    {
      boolean lastState = downloadsManaging;
      downloadsManaging = !downloadsManaging;
      toggleButton.setMessage( downloadsManaging ? "screen.playlists.exitDownloadsManagement" : "screen.playlists.enterDownloadsManagement", null );

      int len = list.getItemCount();

      for( int i = 0; i < len; i++ )
        list.setItemMode( i, lastState ? ( byte )0 : ( byte )1 );

      if( lastState )
      {
        synchronized( lock )
        {
          if( ownSelected.size() > 0 )
            AppMain.instance.showTip( 2 );

          // Removals are applied before additions, and tip 2 is shown only when something was
          // chosen for adding.
          Dispatcher.getInstance().removePlaylists( friendSelected );

          Dispatcher.getInstance().addPlaylists( ownSelected );
        }
      }
      else
      {
        AppMain.instance.showTip( 3 );

        synchronized( lock )
        {
          ownSelected = new Vector();
          friendSelected = new Vector();
        }
      }

      processed = true;
    }
    else if( source == this.addButton && type == 98 )
    {
      AppMain.instance.showTip( 1 );
    }
    else if( value instanceof MediaEntryView )
    {
      switch( type )
      {
        case 16:

          // Within this switch, list is a local Playlist that hides the list field.
          Playlist list = ( Playlist )( ( MediaEntryView )value ).getValue();

          sendRequest( AppMain.instance.SCREEN_PLAYLIST_FAVORITE, true, new String[]
              {
                PlaylistFavoriteScreen.idParam, PlaylistFavoriteScreen.nameParam
              }, new String[]
              {
                list.id, list.title
              } );

          processed = true;
          break;

        case 17:

          list = ( Playlist )( ( MediaEntryView )value ).getValue();
          // The result of tryEnqueue becomes the handled flag.
          processed = GameCanvas2.tryEnqueue( list );
          break;

        case 18:

          list = ( Playlist )( ( MediaEntryView )value ).getValue();
          synchronized( lock )
          {
            // Events 18 and 19 cancel each other. Event 18 first undoes a pending 19 for the same
            // playlist and only otherwise adds it to ownSelected; event 19 does the reverse.
            if( friendSelected.contains( list ) )
              friendSelected.removeElement( list );
            else
              ownSelected.addElement( list );
          }

          processed = true;
          break;

        case 19:

          list = ( Playlist )( ( MediaEntryView )value ).getValue();
          synchronized( lock )
          {
            if( ownSelected.contains( list ) )
              ownSelected.removeElement( list );
            else
              friendSelected.addElement( list );
          }

          processed = true;
          break;
      }
    }
    else if( 27 == type && value instanceof int[] )
    {
      // Event 27 carrying an int array is handed to deleteItems.
      processed = this.deleteItems( ( int[] )value );
    }

    return processed;
  }
}
