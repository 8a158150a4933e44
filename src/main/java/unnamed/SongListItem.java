/*
 * A list row for one track. The shown constructor sets mode 2 and picks a subtitle by
 * showArtistNameMode, and createChild builds or updates a DownloadActionPanel from the track's
 * state, title and number. onStart registers the row with its track and onStop removes it, and
 * every value or refresh callback in between reports the row to listener3 through onComplete.
 * onKey sets the row state to 0, 1 or 2, which picks how createChild configures the panel.
 * createChild itself moves the row between states 0 and 2 as the track becomes marked or unmarked.
 */
package unnamed;

import app.main.AppMain;

public final class SongListItem extends Behavior implements ValueSink, Refreshable
{
  private boolean selected = false;
  private Track track;
  private TaskListener listener3;
  private byte state = 0;
  /**
   * Icon styles indexed by the source type worked out in createChild, so that value must lie in 0
   * to 5.
   */
  private static Padding[] sources = new Padding[]{ new Padding(Strings.STYLE_PLAIN), new Padding(Strings.STYLE_ACCENT), new Padding(Strings.STYLE_ICON, Strings.STYLE_LABEL), new Padding(Strings.STYLE_MUTED), new Padding(Strings.STYLE_PLAIN), new Padding(Strings.STYLE_MUTED)  };
  private static String trackLabel = null;
  private static String tracksLabel = null;
  private String subtitle;
  private String label;
  private int labelDirty;
  private int position = 0;
  private String title = "";
  private int trackNumber = 0;
  // 0 = playlist, 1 = album, 2 = track
  private byte mode = -1;
  
  public SongListItem( EventHandler owner, TaskListener listener, Track track, boolean selected, int showArtistNameMode, String title, int trackNumber )
  {
    super( owner );
    
    listener3 = listener;
    mode = 2;
    this.track = track;
    this.title = title;
    this.trackNumber = trackNumber;
    
    subtitle = null;
    
    // A mode of 1 shows the album and 2 shows "album - artist"; any other value leaves the
    // subtitle null.
    if( showArtistNameMode == 1 ) subtitle = track.album;
    else if( showArtistNameMode == 2 ) subtitle = track.album + " - " + track.artist;
    
    this.selected = selected;
  }//SongListItem()

  private String getPrimaryText()
  {
    switch( mode )
    {
      case 0: return ((Playlist)null).title;
      case 1: return ((Album)null).title;
      case 2: return track.title;    
    }
    
    return null;
  }//getPrimaryText()
  
  private String getSecondaryText()
  {
    switch( mode )
    {
      //***********************************
      case 0: 
        if( labelDirty != 0 )
        {
          labelDirty = 0;
          
          int songs = ((Playlist)null).trackCount;
          
          if( trackLabel == null )
          {
            trackLabel = Localizer.getString("track.label");
            tracksLabel = Localizer.getString("tracks.label");
          }
          
          label = songs < 0? "-": songs + ( songs == 0 || songs == 1? trackLabel: tracksLabel );
        }
        
        return label;
      //***********************************
      case 1: return ((Album)null).subtitle;
      //***********************************
      case 2: return subtitle;
    }
    
    return null;
  }//getSecondaryText()
  
  private int getCountValue()
  {
    switch( mode )
    {
      case 0: return ((Playlist)null).getSize();
      case 1: return ((Album)null).getSize();
      // For a track, the count shown in state 2 is getQuality(2, false).
      case 2: return track.getQuality(2, false);      
    }
    
    return 0;
  }//getCountValue()  
  
  public final boolean isEnabled()
  {
    // A track row's enabled state comes only from track.isAvailable(), and offline mode is not
    // consulted for it.
    boolean onlineAvailable = AppMain.offlineMode == false;
    
    switch( mode )
    {
      case 0: return (((Playlist)null).isOfflineAvailable() == true)? true: onlineAvailable;
      case 1: return (((Album)null).isOfflineAvailable() == true)? true: onlineAvailable;
      case 2: return ((track).isAvailable());      
    }
    
    return true;
  }//isEnabled()  
  
  private boolean isFlagged()
  {
    switch( mode )
    {
      case 0: return ((Playlist)null).loading;
      case 1: return ((Album)null).loading;      
    }
    
    return false;
  }//isFlagged()  
  
  public final boolean isVisible()
  {
    // Selected rows, non-track rows, and tracks that are enabled or playable are always shown; a
    // track that is neither is hidden only when AppMain.isHideUnavailable() is true.
    if( this.selected == true ) return true;
    
    if( this.mode != 2 || isEnabled() != false || track.isPlayable() != false ) return true;
    
    return AppMain.isHideUnavailable() == false;
  }//isVisible()
  
  public final ThemedPanel createChild(ThemedPanel child)
  {
    DownloadActionPanel wrap = null;
    byte sourceType = 0;
    
    switch( mode )
    {
      case 0: sourceType = ((Playlist)null).getTypeCode(); break;
      case 1: sourceType = ((Album)null).getTypeCode(); break;
      // A marked track uses source type 2 whatever its state; otherwise getState() is the index
      // into sources.
      case 2: sourceType = track.marked ? (byte)2 : track.getState(); break;      
    }
    
    Padding source = sources[sourceType];
    
    // State 2 follows source type 2: from 0 it becomes 2 when the source is 2, and from 2 it drops
    // to 0 once the source changes, while state 1 is left alone. For example, marking a track in
    // state 0 gives state 2, and unmarking it gives 0 again.
    if( this.state == 2 )
    {
      if( sourceType != 2 ) this.state = 0;
    }
    else
    {
      if( this.state == 0 && sourceType == 2 )
      {
        this.state = 2;
      }
    }
    
    boolean isPlaying = false;
    
    // The tracks are compared by reference, so only the same Track object as the current one marks
    // the row as playing.
    if( this.track != null && this.track == Navigator.getCurrentTrack() ) isPlaying = true;    
    // Only non-track rows are drawn locked.
    boolean drawLocked = mode != 2;
    
    int downloaded = 0;
    
    // The value is 1 only for a track row whose track is downloaded, and 0 otherwise.
    if( this.track != null && mode == 2 )
    {
      if( this.track.isDownloaded() == true ) downloaded = 1;
    }
    
    switch( state )
    {
      case 0: 
      {
        // A DownloadActionPanel passed in is updated in place and returned; any other child, or
        // null, is replaced by a new panel.
        if( child instanceof DownloadActionPanel ) wrap = (DownloadActionPanel)child;
        
        if( wrap != null )
        {
          wrap.setProgress(false, -1, downloaded);
          wrap.setDownloading( false, false );
          wrap.setIconStyle( source );
          wrap.setTitleAndStatus( getPrimaryText(), getSecondaryText() );
          wrap.setSize( title, trackNumber );
          wrap.setProgressVisible( false, 0 );
          wrap.propagateVisible( isPlaying );
          wrap.propagateEnabled( drawLocked );
          wrap.setVisible( isEnabled() );
        }
        else wrap = new DownloadActionPanel( owner, source, getPrimaryText(), getSecondaryText(), false, 0, isEnabled(), false, false, isPlaying, drawLocked, title, trackNumber, false, -1, downloaded );
      }
      break;
    //***********************************************
      case 1:
      {
        if( child instanceof DownloadActionPanel ) wrap = (DownloadActionPanel)child;
        
        if( wrap != null )
        {
          wrap.setProgress(false, -1, downloaded);
          // State 1 shows the panel as downloading, passing the inherited active value.
          wrap.setDownloading( true, active );
          wrap.setIconStyle( source );
          wrap.setTitleAndStatus( getPrimaryText(), getSecondaryText() );
          wrap.setSize( title, trackNumber );
          wrap.setProgressVisible( false, 0 );
          wrap.propagateVisible( isPlaying );
          wrap.propagateEnabled( drawLocked );
          wrap.setVisible( isEnabled() );          
        }
        else wrap = new DownloadActionPanel( owner, source, getPrimaryText(), getSecondaryText(), false, 0, isEnabled(), true, active, isPlaying, drawLocked, title, trackNumber, false, -1, downloaded );
      }
      break;
    //***********************************************
      case 2:
      {
        if( child instanceof DownloadActionPanel ) wrap = (DownloadActionPanel)child;

        if( wrap != null )
        {
          wrap.setProgress(false, -1, downloaded);
          wrap.setDownloading( false, isFlagged() );
          wrap.setIconStyle( source );
          wrap.setTitleAndStatus( getPrimaryText(), getSecondaryText() );
          wrap.setSize( title, trackNumber );
          // State 2 shows the count from getCountValue instead of hiding it.
          wrap.setProgressVisible( true, getCountValue() );
          wrap.propagateVisible( isPlaying );
          wrap.propagateEnabled( drawLocked );
          wrap.setVisible( isEnabled() );          
        }
        else wrap = new DownloadActionPanel( owner, source, getPrimaryText(), getSecondaryText(), true, getCountValue(), true, false, isFlagged(), isPlaying, drawLocked, title, trackNumber, false, -1, downloaded );     
      }
      break;
    }
    
    return wrap;
  }//createChild()
  
  public final Object getValue()
  {
    switch( mode )
    {
    //*********************************
      case 0: return null;
      case 1: return null;
      case 2: return track;
    }

    return null;
  }//getValue()
  
  public final void acceptByte(byte val)
  {
    // Value and refresh callbacks all report this row to listener3's onComplete; with no listener
    // they do nothing.
    if( listener3 != null ) listener3.onComplete(this);
  }//acceptByte()
  
  public final void acceptInt(int val)
  {
    if( listener3 != null ) listener3.onComplete(this);
  }//acceptInt()
  
  public final void refresh()
  {
    if( listener3 != null ) listener3.onComplete(this);
  }//refresh()
  
  public final void onStart()
  {
    switch( mode )
    {
      case 2:
        // The row is registered both as value sink and as refreshable; onStop removes both
        // registrations, so the track stops calling this row.
        track.attachListener(this);
        track.addRefreshListener(this);        
      break;
      //*******************************************
      case 0:
        ((Playlist)null).addListener(this);
      break;
      //*******************************************
      case 1:
        ((Album)null).addListener(this);        
      break;
    }
  }//onStart()
  
  public final void onStop()
  {
    switch( mode )
    {
      //*******************************************      
      case 2:
        track.removeValueSink(this);
        track.removeRefreshable(this);
      break;
      //*******************************************      
      case 0:
        ((Playlist)null).removeListener(this);
      break;
      //*******************************************      
      case 1:
        ((Album)null).removeListener(this);        
      break;
    }
  }//onStop()
  
  /**
   * Keys 0 and 1 always set the state, and key 1 also sets active from isFlagged(), which is false
   * for a track row. Key 2 is refused while the state is 1, and any other key returns false with
   * the state unchanged.
   */
  public final boolean onKey(byte keyCode)
  {
    switch( keyCode )
    {
      case 0:
      {
        state = keyCode;
        
        return true;
      }
    //*********************************
      case 1:      
      {
        state = keyCode;
        this.setActive( isFlagged() );        
        
        return true;
      }
    //*******************************************
      case 2:
      {
        if( state == 1 ) return false;
        
        state = keyCode;
        
        return true;
      }
    }
    return false;
  }//onKey()
  
  public final boolean isReady()
  {
    return true;
  }//isInteractive()
  
  public static void clearAll()
  { 
    // The shared labels are read again, in the current language, when next needed.
    trackLabel = null;
    tracksLabel = null;
  }
}//SongListItem
